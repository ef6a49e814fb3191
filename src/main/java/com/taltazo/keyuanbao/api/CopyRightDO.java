package com.taltazo.keyuanbao.api;

import java.io.Serializable;

/**
 * One selectable option; value is a String even when numeric, as in the sample 0.
 */
public class CopyRightDO implements Serializable{

    /**
     * id : 4
     * name : >=100条
     * value : 0
     */

    public int id;
    public String name;// 页面上展示的名称
    public String value;// 调用接口时的值
    public String create_time;
    public String desc;// 自定义输入的条件,如果condition为Int时传递,为../时传递/后面的值
    public String condition;// 该项选中时自定义输入的是Int还是Float还是String
}

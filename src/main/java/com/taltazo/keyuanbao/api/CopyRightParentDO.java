package com.taltazo.keyuanbao.api;

import java.io.Serializable;
import java.util.List;

/**
 * Group of options under one parent name; listHave is null until set.
 */
public class CopyRightParentDO implements Serializable{
    public String name;// 父类名称
    public List<CopyRightDO> listHave;
}

/*
 * One page of GaodeDO results; unlike the other page classes, totalSize here is an int.
 */
package com.taltazo.keyuanbao.api;

import java.io.Serializable;
import java.util.List;

public class GaodePageResultDO implements Serializable {
    public int totalpage;// 一共多少页
    public  int totalSize;// 总条数
    public  int currentPageIndex;// 当前页
    public List<GaodeDO> list;
}

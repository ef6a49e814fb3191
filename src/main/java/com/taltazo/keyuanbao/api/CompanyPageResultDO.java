/*
 * One page of CompanyDO results; totalSize is a long while the page counters are ints.
 */
package com.taltazo.keyuanbao.api;

import java.io.Serializable;
import java.util.List;

public class CompanyPageResultDO implements Serializable {
    public int totalpage;// 一共多少页
    public long totalSize;// 总条数
    public int currentPageIndex;// 当前页
    public List<CompanyDO> list;
}

/*
 * One page of GongxuDO records with the page index, total record count and page count.
 */
package com.taltazo.keyuanbao.api;

import java.io.Serializable;
import java.util.List;

public class GongxuPageResultDO implements Serializable {

    public int currentPageIndex;

    public List<GongxuDO> list;
    public long totalSize;
    public int totalpage;

}

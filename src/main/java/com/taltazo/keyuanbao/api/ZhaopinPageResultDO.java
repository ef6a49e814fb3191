/*
 * One page of ZhaopinDO records with page index, total size and page count.
 */
package com.taltazo.keyuanbao.api;

import java.io.Serializable;
import java.util.List;

public class ZhaopinPageResultDO implements Serializable {

    public int currentPageIndex;
    public List<ZhaopinDO> list;
    public long totalSize;
    public int totalpage;

}

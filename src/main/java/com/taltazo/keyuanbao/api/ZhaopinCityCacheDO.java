/*
 * Pairs a ZhaopinCityDO list with a long timestamp. The one constructor takes both, so there is no
 * no-argument constructor.
 */
package com.taltazo.keyuanbao.api;

import java.io.Serializable;
import java.util.List;

public class ZhaopinCityCacheDO implements Serializable {
    public List<ZhaopinCityDO> list;
    public long                timestamp;


    public ZhaopinCityCacheDO(List<ZhaopinCityDO> list, long timestamp) {
        this.list = list;
        this.timestamp = timestamp;
    }

}

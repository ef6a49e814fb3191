/*
 * One page of place results: count, page and pageSize, plus a list of MapInfoDO rows. Each row
 * holds a place's id, name, tel, type, location, address, area names, urls and from, all as
 * strings. A row's toString prints all eleven fields.
 */
package com.taltazo.keyuanbao.api;

import java.io.Serializable;
import java.util.List;

public class MapInfoPageDO implements Serializable {


    public int count;
    /**
     * Starts as null; nothing here links its size to count or pageSize.
     */
    public List<MapInfoDO> list;
    public int page;
    public int pageSize;

    public static class MapInfoDO implements Serializable {

        public String id;
        public String name;
        public String tel;
        public String type;
        public String location;
        public String address;
        public String adname;
        public String cityname;
        public String pname;
        public String urls;
        public String from;

        @Override
        public String toString() {
            // Each value sits in single quotes, so a null field prints as 'null'. That looks the
            // same as a field holding the text null.
            final StringBuilder sb = new StringBuilder();
            sb.append("MapInfoDO{");
            sb.append("id='").append(id).append('\'');
            sb.append(", name='").append(name).append('\'');
            sb.append(", tel='").append(tel).append('\'');
            sb.append(", type='").append(type).append('\'');
            sb.append(", location='").append(location).append('\'');
            sb.append(", address='").append(address).append('\'');
            sb.append(", adname='").append(adname).append('\'');
            sb.append(", cityname='").append(cityname).append('\'');
            sb.append(", pname='").append(pname).append('\'');
            sb.append(", urls='").append(urls).append('\'');
            sb.append(", from='").append(from).append('\'');
            sb.append('}');
            return sb.toString();
        }
    }


}

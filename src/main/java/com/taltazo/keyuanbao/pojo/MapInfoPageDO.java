/*
 * Serializable page of place records. pageSize, page and count describe the page, and list holds
 * MapInfoDO entries, each a set of public string fields. MapInfoDO's toString prints every field
 * as name='value' in declaration order.
 */
package com.taltazo.keyuanbao.pojo;

import java.io.Serializable;
import java.util.List;

public class MapInfoPageDO implements Serializable {

    public int pageSize, page, count;

    public List<MapInfoDO> list;

    public static class MapInfoDO implements Serializable {

        public String id;
        public String name;
        public String tel;
        public String type;
        /**
         * location is kept as a single string, not split into separate coordinate fields.
         */
        public String location;
        public String address;
        public String adname;
        public String cityname;
        public String pname;
        public String urls;
        public String from;

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("MapInfoDO{");
            // Each value is wrapped in single quotes; a null field prints as 'null' because
            // StringBuilder.append writes the text null.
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

/*
 * A city name with a count.
 */
package com.taltazo.keyuanbao.api;

import java.io.Serializable;

public class ZhaopinCityDO implements Serializable {
    public String city;
    public int    count;

    @Override
    public String toString() {
        // Prints the city, then the count in brackets, so Xi with 12 gives Xi[12], and a null city
        // gives null[12].
        final StringBuilder sb = new StringBuilder();
        sb.append(city)
          .append("[")
          .append(count)
          .append("]");
        return sb.toString();
    }
}

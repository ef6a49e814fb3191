/*
 * Search input made of city, job and company strings.
 */
package com.taltazo.keyuanbao.api;

import java.io.Serializable;

public class ZhaopinParamDO implements Serializable {

    public String city;
    public String job;
    public String company;

    @Override
    public String toString() {
        // Prints each field in single quotes, so city a, job b and a null company give
        // ZhaopinParamDO{city='a', job='b', company='null'}.
        final StringBuilder sb = new StringBuilder();
        sb.append("ZhaopinParamDO{");
        sb.append("city='").append(city).append('\'');
        sb.append(", job='").append(job).append('\'');
        sb.append(", company='").append(company).append('\'');
        sb.append('}');
        return sb.toString();
    }

}

/*
 * One company type option with an int id, the type text and a boolean isSelect flag.
 */
package com.taltazo.keyuanbao.api;

import java.io.Serializable;

public class CompanyTypeDO implements Serializable{
    public int id;
    public String company_type;
    public boolean isSelect;
}

/*
 * A tree node for categories: each node has a name and typeCode, and typeList holds child nodes of
 * the same class, so the data sets how deep the tree goes.
 */
package com.taltazo.keyuanbao.api;

import java.io.Serializable;
import java.util.List;

public class GaodeTypeDO implements Serializable {

    public String name;
    public String typeCode;


    /**
     * Never set here, so it stays null until filled.
     */
    public List<GaodeTypeDO> typeList;

    public String getName() {
        return name;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public List<GaodeTypeDO> getTypeList() {
        return typeList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setTypeList(List<GaodeTypeDO> typeList) {
        this.typeList = typeList;
    }

    public boolean isSelect;

}

/*
 * Picker row holding one province's display name and code; the picker shows getPickerViewText,
 * which returns the name.
 */
package com.taltazo.keyuanbao.entity;

import com.contrarywind.interfaces.IPickerViewData;


import java.io.Serializable;

public class ProvinceBean implements IPickerViewData, Serializable {
    public String province;
    public String provinceCode;


    /**
     * The code comes first and the name second, the reverse of the field order.
     */
    public ProvinceBean(String provinceCode,String province) {
        this.provinceCode=provinceCode;
        this.province = province;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
    /**
     * Underscore accessor names for the provinceCode field.
     */
    public String getProvince_code() {
        return provinceCode;
    }

    public void setProvince_code(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    @Override
    public String getPickerViewText() {
        return province;
    }
}

package com.taltazo.keyuanbao.pojo;

/**
 * One search radius choice: the text shown, the radius in metres and whether it is the chosen one.
 */
public class Radius {
    private String name;
    private Integer value;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

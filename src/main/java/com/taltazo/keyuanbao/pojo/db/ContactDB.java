package com.taltazo.keyuanbao.pojo.db;

import org.litepal.crud.LitePalSupport;

/**
 * A contact the app added to the phone's address book (LitePal table): its saved name and number.
 */
public class ContactDB extends LitePalSupport {
    private String name;
    private String number;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}

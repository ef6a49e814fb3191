package com.taltazo.keyuanbao.ui.autodial.model;

import app.contacts.dial.item.Typed;

/**
 * One phone number of one contact, shown as a contact row (type 2). Two models are equal when
 * they hold the same contact id and number, so a selection survives reloading the list.
 */
public class ContactModel implements Typed {
    public int contactId;
    public String contactName;
    public String firstLetter;
    public String number;
    /**
     * The caller-show text set for this contact; nothing in the app assigns one yet.
     */
    public String callerShowName = "";

    public ContactModel(int contactId, String name, String firstLetter, String number) {
        this.contactId = contactId;
        this.contactName = name;
        this.firstLetter = firstLetter;
        this.number = number;
    }

    @Override
    public int getType() {
        return 2;
    }

    public String getContactName() {
        return contactName;
    }

    public String getNumber() {
        return number;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public String getCallerShowName() {
        return callerShowName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ContactModel)) {
            return false;
        }
        ContactModel other = (ContactModel) o;
        return contactId == other.contactId
                && (number == null ? other.number == null : number.equals(other.number));
    }

    @Override
    public int hashCode() {
        return 31 * contactId + (number == null ? 0 : number.hashCode());
    }
}

/*
 * Carries one bind result as public fields, with call_mode as an int and success as a boolean. Its
 * toString prints all thirteen fields in declaration order, so the whole object reads as one line.
 */
package com.taltazo.keyuanbao.api;

import java.io.Serializable;

public class FfhBindDO implements Serializable{

    public String default_call_card_id;
    public String forwarding_card_id;
    public String forwarding_phone_number;
    public int call_mode;
    public String tel_b;
    public String now_task_number_id;
    /**
     * A primitive boolean, so it reads false whenever the source leaves it out.
     */
    public boolean success;
    public String cdr_date;
    public String cdr_id;
    public String bind_id;
    public String tel_x;
    public String provider;
    public String caller;

    /**
     * Wraps each string in single quotes, so a null field prints as 'null' and an empty one as ''.
     */
    @Override
    public String toString() {
        return "FfhBindDO{" +
                "default_call_card_id='" + default_call_card_id + '\'' +
                ", forwarding_card_id='" + forwarding_card_id + '\'' +
                ", forwarding_phone_number='" + forwarding_phone_number + '\'' +
                ", call_mode=" + call_mode +
                ", tel_b='" + tel_b + '\'' +
                ", now_task_number_id='" + now_task_number_id + '\'' +
                ", success=" + success +
                ", cdr_date='" + cdr_date + '\'' +
                ", cdr_id='" + cdr_id + '\'' +
                ", bind_id='" + bind_id + '\'' +
                ", tel_x='" + tel_x + '\'' +
                ", provider='" + provider + '\'' +
                ", caller='" + caller + '\'' +
                '}';
    }
}

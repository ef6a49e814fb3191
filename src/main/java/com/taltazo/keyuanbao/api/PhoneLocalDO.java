/*
 * Holds two strings, local and yys, as public fields.
 */
package com.taltazo.keyuanbao.api;

import java.io.Serializable;

public class PhoneLocalDO implements Serializable {

    public String local;
    public String yys;
}

/*
 * A name and telephone pair with an isChecked flag that starts false.
 */
package com.taltazo.keyuanbao.api;

import java.io.Serializable;

public class OperatorsDO implements Serializable {

    public String name;
    public String telephone;
    public boolean isChecked = false;
}

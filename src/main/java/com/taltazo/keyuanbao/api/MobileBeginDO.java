/*
 * Wraps the list of mobileBegins strings in one Serializable object.
 */
package com.taltazo.keyuanbao.api;

import java.io.Serializable;
import java.util.List;

public class MobileBeginDO implements Serializable {

    public List<String> mobileBegins;

}

/*
 * Wraps the list of mobileMiddles strings in one Serializable object.
 */
package com.taltazo.keyuanbao.api;

import java.io.Serializable;
import java.util.List;

public class MobileMidDO implements Serializable {
    public List<String> mobileMiddles;
}

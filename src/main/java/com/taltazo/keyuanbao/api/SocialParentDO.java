/*
 * A named group whose SocialDO entries sit in listHave.
 */
package com.taltazo.keyuanbao.api;

import java.io.Serializable;
import java.util.List;

public class SocialParentDO implements Serializable {

    public List<SocialDO> listHave;
    public String name;
}

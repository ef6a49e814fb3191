/*
 * One page of OperatorsDO rows, with page_index, page_size and total_size.
 */
package com.taltazo.keyuanbao.api;

import java.io.Serializable;
import java.util.List;

public class MobileSearchPageResult implements Serializable {

    public int page_index;
    public int page_size;
    public int total_size;

    public List<OperatorsDO> list;
}

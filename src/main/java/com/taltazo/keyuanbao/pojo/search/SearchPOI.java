package com.taltazo.keyuanbao.pojo.search;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a place-around search: the total count and the places of this page.
 */
public class SearchPOI {
    private int count;
    private List<Poi> pois = new ArrayList<>();

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<Poi> getPois() {
        return pois;
    }

    public void setPois(List<Poi> pois) {
        this.pois = pois == null ? new ArrayList<>() : pois;
    }
}

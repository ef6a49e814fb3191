package com.taltazo.keyuanbao.pojo.search;

/**
 * A photo of a place.
 */
public class Photo {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

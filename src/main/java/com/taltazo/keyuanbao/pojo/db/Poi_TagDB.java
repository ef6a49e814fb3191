package com.taltazo.keyuanbao.pojo.db;

import org.litepal.crud.LitePalSupport;

/**
 * A tag a user gave a merchant (LitePal table).
 */
public class Poi_TagDB extends LitePalSupport {
    private String poiId;
    private String userId;
    private String tagName;

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}

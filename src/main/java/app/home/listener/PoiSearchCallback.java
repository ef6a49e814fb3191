/*
 * Converts a nearby-POI search result into PoiDB rows and hands the whole list to HomeFragment's
 * adapter; failures are ignored. Each Poi is copied field by field, adding a combined address, a
 * parsed LatLng, an int distance and the photo URLs joined into one string.
 */
package app.home.listener;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.pojo.db.PoiDB;
import com.taltazo.keyuanbao.pojo.search.Photo;
import com.taltazo.keyuanbao.pojo.search.Poi;
import com.taltazo.keyuanbao.pojo.search.SearchPOI;
import com.taltazo.keyuanbao.ui.fragment.HomeFragment;

import java.util.ArrayList;
import java.util.List;

public class PoiSearchCallback implements Api.Callback {
    public final HomeFragment icoFragment;

    public PoiSearchCallback(HomeFragment fragment) {
        this.icoFragment = fragment;
    }

    @Override
    public void onFial(int code, String msg) {

    }

    @Override
    public void onSuccess(Object obj) {
        SearchPOI result = (SearchPOI) obj;

        List<PoiDB> list = new ArrayList<>();
        List<Poi> poiList = result.getPois();
        for (Poi poi : poiList) {
            PoiDB poiDb = new PoiDB();
            poiDb.setPoiId(poi.getId());
            poiDb.setName(poi.getName());
            // Joins pname, cityname, adname and address with single spaces, so A, B, C, D gives "A
            // B C D"; a null part is written as null.
            String address = String.format("%s %s %s %s", poi.getPname(), poi.getCityname(), poi.getAdname(), poi.getAddress());
            poiDb.setAddress(address);
            poiDb.setCity(poi.getCityname());
            poiDb.setWebsite(poi.getWebsite());
            poiDb.setType(poi.getType());
            poiDb.setPhone(poi.getTel());

            // 位置格式为 "经度,纬度"
            try {
                String location = poi.getLocation();
                if (!TextUtils.isEmpty(location)) {
                    String[] array = location.split(",");
                    // The location text is longitude first, so "116.4,39.9" gives LatLng(39.9,
                    // 116.4). Malformed text throws and is caught below, and the POI is still
                    // listed but has no position.
                    LatLng latLng = new LatLng(Double.parseDouble(array[1]), Double.parseDouble(array[0]));
                    poiDb.setLatLng(latLng);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            int dist = (int) poi.getDistance();
            poiDb.setDistance(dist);

            StringBuilder photoUrls = new StringBuilder();
            List<Photo> photos = poi.getPhotos();
            for (Photo photo : photos) {
                // Every URL is followed by a semicolon, including the last: two photos give
                // "u1;u2;" and no photos give an empty string.
                photoUrls.append(photo.getUrl());
                photoUrls.append(";");
            }
            poiDb.setPhotos(photoUrls.toString());

            list.add(poiDb);
        }

        icoFragment.adapter.setData(list);
    }
}

/*
 * Holds one AMapLocationClient built from the application context, which LocationStarter
 * configures and starts after permission is granted.
 */
package app.location;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;

public class LocationClientHolder {

    public AMapLocationClient client = null;

    public LocationClientHolder(Context context) {
        client = new AMapLocationClient(context.getApplicationContext());
    }
}

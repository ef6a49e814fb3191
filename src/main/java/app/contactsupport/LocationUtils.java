/*
 * Reports whether location is on, meaning the GPS provider or the network provider is enabled.
 */
package app.contactsupport;

import android.content.Context;
import android.location.LocationManager;

public class LocationUtils {
	
	public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // True if either provider is on; both must be off to return false.
        return gps || network;
    }
}

/*
 * Abstract base for map overlays that subclasses bind to a view and later release. The base holds
 * the map activity and uses it to convert dp values to pixels.
 */
package app.map;

import android.app.Activity;
import android.view.View;

import com.amap.api.maps.offlinemap.OfflineMapActivity;

public abstract class MapOverlayBase {
  public OfflineMapActivity mapActivity;

  public MapOverlayBase() {
    this.mapActivity = null;
  }

  public abstract void bindView(View view);

  public final int dpToPx(float dp) {
    Activity activity = this.mapActivity;
    // Scales by densityDpi/160 and rounds half up, so 10dp at 240 dpi gives 15. With no activity
    // set, the dp value is only truncated.
    return activity != null ? (int)(dp * ((float)activity.getResources().getDisplayMetrics().densityDpi / 160.0F) + 0.5F) : (int)dp;
  }

  public abstract void release();
}

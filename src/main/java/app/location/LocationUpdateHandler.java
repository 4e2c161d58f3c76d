/*
 * Receives locations through LocationHelper.LocationCallback and, for each one, sends the map a
 * new MarkerOptions with a fixed label, then the same coordinates with 15.0f.
 */
package app.location;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zenrodor.framework.location.MapsActivityCurrentPlace;

public class LocationUpdateHandler extends LocationHelper.LocationCallback {
    public final MapsActivityCurrentPlace activity;

    public LocationUpdateHandler(MapsActivityCurrentPlace activity) {

        this.activity = activity;
    }

    @Override
    public void onLocationReceived(Location location) {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        MarkerOptions markerRequest = new MarkerOptions().b("LocationUtils 获取的位置").a(latLng).a("LocationUtils 获取的位置");
        // Each call sends a fresh marker; this class keeps no reference to earlier ones.
        activity
                .getMap()
                .a(markerRequest);
        activity.getMap().a(e.k.b.d.d.d.a.a_2.a(latLng, 15.0f));
    }

    /**
     * Errors and a disabled location service are ignored; no marker or map call follows.
     */
    @Override
    public void onLocationError() {

    }

    @Override
    public void onLocationDisabled() {

    }
}

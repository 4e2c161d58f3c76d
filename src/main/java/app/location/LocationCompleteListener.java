package app.location;

import android.location.Location;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.zenrodor.framework.location.MapsActivityCurrentPlace;

public class LocationCompleteListener implements e.k.b.d.m.e_2<Location> {
    public final MapsActivityCurrentPlace activity;

    public LocationCompleteListener(MapsActivityCurrentPlace activity) {
        this.activity = activity;
    }
    @Override
    public void onComplete(e.k.b.d.m.j_2<Location> task) {
        if (task.d()) {
            // Set the map's camera position to the current location of the device.
            MapsActivityCurrentPlace.setLastKnownLocation(activity, task.b());
            if (MapsActivityCurrentPlace.getLastKnownLocation(activity) != null) {
                // Zoom 15 matches the other location handlers, so a change belongs in all of them.
                MapsActivityCurrentPlace.getMap(activity)
                        .a(e.k.b.d.d.d.a.a_2.a(new LatLng(MapsActivityCurrentPlace.getLastKnownLocation(activity).getLatitude(),
                        MapsActivityCurrentPlace.getLastKnownLocation(activity).getLongitude()), 15.0f));
            }
        } else {
            Log.d(MapsActivityCurrentPlace.TAG, "Current location is null. Using defaults.");
            Log.e(MapsActivityCurrentPlace.TAG, "Exception: %s", task.a());
            // Without a location the camera moves to the activity's default location at the same
            // zoom.
            MapsActivityCurrentPlace.getMap(activity).a(e.k.b.d.d.d.a.a_2.a(MapsActivityCurrentPlace.getDefaultLocation(activity), 15.0f));
            MapsActivityCurrentPlace.getMap(activity).b().a(false);
        }
    }
}

/*
 * Reacts to a device-location task: on success the result is stored on the activity and, if not
 * null, its coordinates are passed to the map with 15.0f; on failure it logs and uses the
 * activity's default location.
 */
package app.location;

import android.location.Location;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.zenrodor.framework.location.MapsActivityCurrentPlace;

public class LocationCompleteListener implements OnCompleteListener<Location> {
    public final MapsActivityCurrentPlace activity;

    public LocationCompleteListener(MapsActivityCurrentPlace activity) {
        this.activity = activity;
    }
    @Override
    public void onComplete(Task<Location> task) {
        if (task.isSuccessful()) {
            // Set the map's camera position to the current location of the device.
            activity.setLastKnownLocation(task.getResult());
            // A successful task may still hold a null result; then nothing more happens, not even
            // the default-location branch.
            if (activity.getLastKnownLocation() != null) {
                activity.getMap()
                        .a(e.k.b.d.d.d.a.a_2.a(new LatLng(activity.getLastKnownLocation().getLatitude(),
                        activity.getLastKnownLocation().getLongitude()), 15.0f));
            }
        } else {
            Log.d(MapsActivityCurrentPlace.TAG, "Current location is null. Using defaults.");
            // The exception goes in the Throwable argument, so its stack trace is logged.
            Log.e(MapsActivityCurrentPlace.TAG, "Exception: %s", task.getException());
            activity.getMap().a(e.k.b.d.d.d.a.a_2.a(activity.getDefaultLocation(), 15.0f));
            activity.getMap().b().a(false);
        }
    }
}

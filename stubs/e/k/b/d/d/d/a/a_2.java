package e.k.b.d.d.d.a;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for the Maps SDK's CameraUpdateFactory (play-services-maps, not served) under the obfuscated name the
 * app calls: a(latLng, zoom) is a move to that point at that zoom.
 */
public final class a_2 {
    private a_2() {
    }

    public static CameraUpdate a(LatLng latLng, float zoom) {
        return new CameraUpdate(new CameraPosition(latLng, zoom));
    }
}

package e.k.b.d.i;

import android.view.View;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Stand-in for the Maps SDK's GoogleMap (play-services-maps, not served) under the obfuscated names the app calls.
 * It draws nothing; it keeps its camera position and UI settings.
 */
public final class b_2 {

    /** Stand-in for GoogleMap.InfoWindowAdapter: a(marker) gives the info window view, or null for the default. */
    public interface a_2 {
        View a(e.k.b.d.i.b.b_2 marker);
    }

    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0f);

    /** The camera's current position. */
    public CameraPosition a() {
        return cameraPosition;
    }

    /** Turns the my-location layer on or off. */
    public void a(boolean enabled) {
    }

    public UiSettings b() {
        return uiSettings;
    }

    /** Adds a marker from the options and returns it. */
    public e.k.b.d.i.b.b_2 a(MarkerOptions options) {
        return new e.k.b.d.i.b.b_2(options);
    }

    /** Moves the camera at once. */
    public void a(CameraUpdate update) {
        cameraPosition = update.getPosition();
    }

    public void a(a_2 adapter) {
    }

}

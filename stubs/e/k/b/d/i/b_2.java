package e.k.b.d.i;

import android.view.View;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Maps SDK's GoogleMap (play-services-maps, not served) under the obfuscated names the app calls.
 * It draws nothing; it keeps its markers, camera position, my-location layer flag, UI settings and info window
 * adapter.
 */
public final class b_2 {

    /** Stand-in for GoogleMap.InfoWindowAdapter: a(marker) gives the info window view, or null for the default. */
    public interface a_2 {
        View a(e.k.b.d.i.b.b_2 marker);
    }

    private final List<e.k.b.d.i.b.b_2> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0f);
    private boolean myLocationEnabled;
    private a_2 infoWindowAdapter;

    /** The camera's current position. */
    public CameraPosition a() {
        return cameraPosition;
    }

    /** Turns the my-location layer on or off. */
    public void a(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public UiSettings b() {
        return uiSettings;
    }

    /** Adds a marker from the options and returns it. */
    public e.k.b.d.i.b.b_2 a(MarkerOptions options) {
        e.k.b.d.i.b.b_2 marker = new e.k.b.d.i.b.b_2(options);
        markers.add(marker);
        return marker;
    }

    /** Moves the camera at once. */
    public void a(CameraUpdate update) {
        cameraPosition = update.getPosition();
    }

    public void a(a_2 adapter) {
        infoWindowAdapter = adapter;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public List<e.k.b.d.i.b.b_2> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /** The info window view for a marker: the adapter's, or null (the default window). */
    public View getInfoWindow(e.k.b.d.i.b.b_2 marker) {
        return infoWindowAdapter == null ? null : infoWindowAdapter.a(marker);
    }
}

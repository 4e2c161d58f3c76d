package e.k.b.d.i.b;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Stand-in for the Maps SDK's Marker (play-services-maps, not served) under the obfuscated name the app uses:
 * a marker placed on the map from its options.
 */
public final class b_2 {
    private final String title;
    private final LatLng position;
    private final String snippet;

    public b_2(MarkerOptions options) {
        this.title = options.getTitle();
        this.position = options.getPosition();
        this.snippet = options.getSnippet();
    }

    public String getTitle() {
        return title;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getSnippet() {
        return snippet;
    }
}

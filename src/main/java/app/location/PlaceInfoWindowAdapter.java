package app.location;

import android.view.View;

import com.zenrodor.framework.location.MapsActivityCurrentPlace;

/**
 * Created per activity; since a() returns null, every marker keeps the default info window.
 */
public class PlaceInfoWindowAdapter implements e.k.b.d.i.b_2.a_2 {
    public final MapsActivityCurrentPlace activity;

    public PlaceInfoWindowAdapter(MapsActivityCurrentPlace activity) {
        this.activity = activity;
    }

    // No custom info window view; the default one is used.
    @Override
    public View a(e.k.b.d.i.b.b_2 marker) {
        return null;
    }
}

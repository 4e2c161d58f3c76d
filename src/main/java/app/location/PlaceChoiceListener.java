package app.location;

import android.content.DialogInterface;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zenrodor.framework.location.MapsActivityCurrentPlace;

import app.util.LogHelper;

/**
 * Handles a pick in the place dialog; which indexes the arrays last filled by
 * PlaceLikelihoodListener and must be below their length.
 */
public class PlaceChoiceListener implements DialogInterface.OnClickListener{
    public final MapsActivityCurrentPlace activity;

    public PlaceChoiceListener(MapsActivityCurrentPlace activity) {
        this.activity = activity;
    }

    /**
     * Callback invoked when the user makes a selection in the place dialog.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The "which" argument contains the position of the selected item.
        LatLng markerLatLng = activity.getLikelyPlaceLatLngs()[which];
        String markerSnippet = activity.getLikelyPlaceAddresses()[which];
        // Only with attributions does the snippet become the address, a newline, then the list's
        // string form; otherwise it is the address alone.
        if (activity.getLikelyPlaceAttributions()[which] != null) {
            markerSnippet = LogHelper.concatBuilder(markerSnippet, "\n")
                    .append(activity.getLikelyPlaceAttributions()[which]).toString();
        }

        // Add a marker for the selected place, with an info window
        // showing information about that place.
        activity.getMap().a(new MarkerOptions()
                .b(activity.getLikelyPlaceNames()[which])
                .a(markerLatLng)
                .a(markerSnippet));

        // Position the map's camera at the location of the marker.
        activity
                .getMap()
                .a(e.k.b.d.d.d.a.a_2.a(markerLatLng,
                        15.0f));
    }
}

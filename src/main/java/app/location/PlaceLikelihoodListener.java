package app.location;

import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.PlaceLikelihood;
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse;
import com.zenrodor.framework.location.MapsActivityCurrentPlace;

import java.util.List;

public class PlaceLikelihoodListener implements e.k.b.d.m.e_2<FindCurrentPlaceResponse> {
    public final MapsActivityCurrentPlace activity;

    public PlaceLikelihoodListener(MapsActivityCurrentPlace activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(e.k.b.d.m.j_2<FindCurrentPlaceResponse> task) {
        // Both d() and a non-null b() are needed; otherwise only a log line is written and the
        // place arrays keep their old contents.
        if (task.d() && task.b() != null) {
            FindCurrentPlaceResponse likelyPlaces = task.b();

            // Set the count, handling cases where less than 5 entries are returned.
            int count;
            // Caps the list at 5: three results give count 3, eight give count 5.
            if (likelyPlaces.getPlaceLikelihoods().size() < 5) {
                count = likelyPlaces.getPlaceLikelihoods().size();
            } else {
                count = 5;
            }

            int i = 0;
            // The four arrays are replaced together with one length, so index i names the same
            // place in each; PlaceChoiceListener relies on that.
            MapsActivityCurrentPlace.setLikelyPlaceNames(activity,new String[count]);
            MapsActivityCurrentPlace.setLikelyPlaceAddresses(activity,new String[count]);
            MapsActivityCurrentPlace.setLikelyPlaceAttributions(activity,new List[count]);
            MapsActivityCurrentPlace.setLikelyPlaceLatLngs(activity,new LatLng[count]);

            for (PlaceLikelihood placeLikelihood : likelyPlaces.getPlaceLikelihoods()) {
                // Build a list of likely places to show the user.
                MapsActivityCurrentPlace.getLikelyPlaceNames(activity)[i] = placeLikelihood.getPlace().getName();
                MapsActivityCurrentPlace.getLikelyPlaceAddresses(activity)[i] = placeLikelihood.getPlace().getAddress();
                MapsActivityCurrentPlace.getLikelyPlaceAttributions(activity)[i] = placeLikelihood.getPlace().getAttributions();
                MapsActivityCurrentPlace.getLikelyPlaceLatLngs(activity)[i] = placeLikelihood.getPlace().getLatLng();

                i++;
                // Stops once count entries are filled, as the response may hold more.
                if (i > (count - 1)) {
                    break;
                }
            }

            // Show a dialog offering the user the list of likely places.
            MapsActivityCurrentPlace.showPlaceDialog(activity);
        } else {
            Log.e(MapsActivityCurrentPlace.TAG, "Exception: %s", task.a());
        }
    }
}

package app.location;

import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.PlaceLikelihood;
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.zenrodor.framework.location.MapsActivityCurrentPlace;

import java.util.List;

public class PlaceLikelihoodListener implements OnCompleteListener<FindCurrentPlaceResponse> {
    public final MapsActivityCurrentPlace activity;

    public PlaceLikelihoodListener(MapsActivityCurrentPlace activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<FindCurrentPlaceResponse> task) {
        // Both isSuccessful() and a non-null getResult() are needed; otherwise only a log line is written and the
        // place arrays keep their old contents.
        if (task.isSuccessful() && task.getResult() != null) {
            FindCurrentPlaceResponse likelyPlaces = task.getResult();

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
            activity.setLikelyPlaceNames(new String[count]);
            activity.setLikelyPlaceAddresses(new String[count]);
            activity.setLikelyPlaceAttributions(new List[count]);
            activity.setLikelyPlaceLatLngs(new LatLng[count]);

            for (PlaceLikelihood placeLikelihood : likelyPlaces.getPlaceLikelihoods()) {
                // Build a list of likely places to show the user.
                activity.getLikelyPlaceNames()[i] = placeLikelihood.getPlace().getName();
                activity.getLikelyPlaceAddresses()[i] = placeLikelihood.getPlace().getAddress();
                activity.getLikelyPlaceAttributions()[i] = placeLikelihood.getPlace().getAttributions();
                activity.getLikelyPlaceLatLngs()[i] = placeLikelihood.getPlace().getLatLng();

                i++;
                // Stops once count entries are filled, as the response may hold more.
                if (i > (count - 1)) {
                    break;
                }
            }

            // Show a dialog offering the user the list of likely places.
            activity.showPlaceChoiceDialog();
        } else {
            Log.e(MapsActivityCurrentPlace.TAG, "Exception: %s", task.getException());
        }
    }
}

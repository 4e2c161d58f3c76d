package com.zenrodor.framework.location;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import c.A.N;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import app.log.ImagePreviewLayouts;
import app.log.MenuIds;
import app.log.ResourceIds;
import app.log.StringIds;

import app.location.LocationCompleteListener;
import app.location.LocationHelper;
import app.location.LocationUpdateHandler;
import app.location.LocationUpdateType;
import app.location.PlaceChoiceListener;
import app.location.PlaceInfoWindowAdapter;
import app.location.PlaceLikelihoodListener;

import com.google.android.gms.location.LocationServices;
import e.k.b.d.i.b_2;
import e.k.b.d.i.d_2;
import com.google.android.gms.location.FusedLocationProviderClient;

import lombok.Getter;
import lombok.Setter;

import java.util.Arrays;
import java.util.List;

@SuppressWarnings("deprecation")
public class MapsActivityCurrentPlace extends AppCompatActivity implements d_2 {

    public static final String TAG = MapsActivityCurrentPlace.class.getSimpleName();

    @Getter
    public b_2 map;

    @Getter
    @Setter
    public Location lastKnownLocation;

    public boolean locationPermissionGranted;

    @Getter
    @Setter
    public List[] likelyPlaceAttributions;

    @Getter
    @Setter
    public LatLng[] likelyPlaceLatLngs;

    @Getter
    @Setter
    public String[] likelyPlaceNames;

    /**
     * Fallback position for the marker shown when location permission is off.
     */
    @Getter
    public final LatLng defaultLocation = new LatLng(-33.8523341, 151.2106085);
    @Setter
    @Getter
    public String[] likelyPlaceAddresses;

    public FusedLocationProviderClient fusedLocationClient;

    public PlacesClient placesClient;

    public final void requestLocationPermission() {
        // If permission is already granted, the flag is set at once. Otherwise only the system
        // prompt is shown, and the flag is set later in onRequestPermissionsResult, which looks
        // for request code 1.
        if (ContextCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            this.locationPermissionGranted = true;
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    public final void showPlaceChoiceDialog() {
        PlaceChoiceListener choiceListener = new PlaceChoiceListener(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose a place");
        // The dialog lists likelyPlaceNames, so that array must be filled before this is called.
        // The listener receives the chosen position.
        builder.setItems(likelyPlaceNames, choiceListener);
        builder.create().show();
    }

    public final void updateLocationUi() {
        // Does nothing until the map callback has stored the map.
        if (map == null) {
            return;
        }
        // The location layer calls can throw SecurityException if permission changes between the
        // check and the call.
        try {
            if (locationPermissionGranted) {
                map.a(true);
                map.b().a(true);
            } else {
                map.a(false);
                map.b().a(false);
                // Without permission, the stale location is dropped and the user is asked again.
                lastKnownLocation = null;
                requestLocationPermission();
            }
        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retrieve location and camera position from saved instance state.
        if (savedInstanceState != null) {
            lastKnownLocation = savedInstanceState.getParcelable("location");
            CameraPosition cameraPosition = savedInstanceState.getParcelable("camera_position");
        }

        setContentView(ImagePreviewLayouts.activity_maps);


        // The Places SDK must be initialized with this key before createClient is called.
        String placeApiKey = N.d(StringIds.places_api_key);

        // Initialize the SDK
        Places.initialize(getApplicationContext(), placeApiKey);
        // Create a new Places client instance
        placesClient = Places.createClient(this);

        // Construct a FusedLocationProviderClient.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // Build the map.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(ResourceIds.map);
        // The map arrives asynchronously through a(b_2). Until then map stays null and the menu
        // and UI methods return early.
        mapFragment.a(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuIds.current_place_menu, menu);
        return true;
    }

    /**
     * Handles a click on the menu option to get a place.
     *
     * @param item The menu item to handle.
     * @return Returns true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ResourceIds.option_get_place) {
            // The item is still reported as handled while the map is not ready.
            if (map == null) return true;
            if (locationPermissionGranted) {

                // Use fields to define the data types to return.
                List<Place.Field> placeFields = Arrays.asList(Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG);

                // Use the builder to create a FindCurrentPlaceRequest.
                FindCurrentPlaceRequest request = FindCurrentPlaceRequest.newInstance(placeFields);

                // Call findCurrentPlace and handle the response (first check that the user has granted permission).
                placesClient.findCurrentPlace(request).addOnCompleteListener(new PlaceLikelihoodListener(this));
            } else {
                // The user has not granted permission.
                Log.i(TAG, "The user did not grant location permission.");

                // Add a default marker, because the user hasn't selected a place.
                map.a(new MarkerOptions()
                        .b("Default Location")
                        .a(defaultLocation)
                        .a("No places found, because location permission is disabled"));

                // Prompt the user for permission.
                requestLocationPermission();
            }
        }
        // Returns true for every menu item, not only option_get_place.
        return true;
    }

    /**
     * Handles the result of the request for location permissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Reset first, so another request code or a cancelled request, which gives empty arrays,
        // leaves permission off.
        locationPermissionGranted = false;
        if (requestCode == 1) { // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                locationPermissionGranted = true;
            }
        }
        // A request made while another is pending is answered at once with empty arrays, and a
        // denial may be answered at once too; asking again from here would recurse without end.
        if (grantResults.length == 0 || !locationPermissionGranted) return;
        updateLocationUi();
    }

    /**
     * Saves the state of the map.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Camera position and location are saved only once the map exists.
        if (map != null) {
            outState.putParcelable("camera_position", map.a());
            outState.putParcelable("location", lastKnownLocation);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void a(b_2 googleMap) {
        // Entry point once the map is ready: store it, attach the info window adapter, then check
        // permission and update the UI.
        map = googleMap;
        map.a(new PlaceInfoWindowAdapter(this));

        // Prompt the user for permission.
        requestLocationPermission();

        // Turn on the My Location layer and the related control on the map.
        updateLocationUi();

        try {
            // Right after a first-time prompt the flag is still false, so the last known location
            // is fetched only when permission was granted earlier.
            if (locationPermissionGranted) {
                fusedLocationClient.getLastLocation().addOnCompleteListener(this, new LocationCompleteListener(this));
            }

            // This update request runs whether or not permission was granted.
            LocationHelper.INSTANCE.getLocation(new LocationUpdateHandler(this), LocationUpdateType.IMMEDIATELY);

        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage());
        }
    }
}

/*
 * Writes the latitude and then the longitude of UpdateLocationMutation's variables to the given
 * writer, under the keys "lat" and "lng".
 */
package app.graphql;

import e.b.a.a.g_2;
import e.b.a.a.h_2;

import java.io.IOException;

public class LatLngMarshaller implements g_2 {

    public final UpdateLocationMutation.UpdateLocationVariables latLng;

    public LatLngMarshaller(UpdateLocationMutation.UpdateLocationVariables latLng){
        this.latLng = latLng;
    }

    @Override
    public void a(h_2 writer) throws IOException {
        writer.a("lat", latLng.latitude);
        writer.a("lng", latLng.longitude);
    }
}

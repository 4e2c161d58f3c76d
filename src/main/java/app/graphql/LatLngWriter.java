/*
 * For each of lat and lng in the heartbeat variables, passes the name and its a value to the given
 * h_2, but only when that field's b flag is true; otherwise the name is skipped.
 */
package app.graphql;

import java.io.IOException;

public class LatLngWriter implements e.b.a.a.g_2 {

    public final VallaRiaHeartbeatMutation.Variables locationInput;

    public LatLngWriter(VallaRiaHeartbeatMutation.Variables locationInput){
        this.locationInput = locationInput;
    }
    @Override
    public void a(e.b.a.a.h_2 listWriter) throws IOException {

        if (this.locationInput.lat.b) {
            listWriter.a("lat", this.locationInput.lat.a);
        }
        if (this.locationInput.lng.b) {
            listWriter.a("lng", this.locationInput.lng.a);
        }
    }

}

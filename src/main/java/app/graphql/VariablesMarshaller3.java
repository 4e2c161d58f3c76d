/*
 * Writes GetUserProfileQuery variables: uid is written unconditionally as an ID custom-type value,
 * while lat and lng are written only when their b flag marks a value present.
 */
package app.graphql;

import app.data.model.CustomType;

import java.io.IOException;

public class VariablesMarshaller3 implements e.b.a.a.g_2 {

    public final GetUserProfileQuery.Variables variables;
    public VariablesMarshaller3(GetUserProfileQuery.Variables variables) {
        this.variables = variables;
    }
    @Override
    public void a(e.b.a.a.h_2 writer) throws IOException {
        // uid has no presence check, so it is written even when its value is null.
        writer.a("uid", CustomType.ID, variables.uid);
        if (variables.lat.b) {
            writer.a("lat", variables.lat.a);
        }
        if (variables.lng.b) {
            writer.a("lng", variables.lng.a);
        }
    }
}

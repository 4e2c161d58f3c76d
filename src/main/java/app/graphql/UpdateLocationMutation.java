/*
 * Describes the updateLocation mutation, which sends a latitude and longitude as required floats
 * and reads back a nullable Boolean. The coordinates pass from the builder or constructor into
 * UpdateLocationVariables, which keeps them both as fields and in a map under the keys lat and
 * lng. d() returns those variables, and their a() wraps them in a LatLngMarshaller. b() supplies
 * UpdateLocationDataMapper, which reads the field at index 0 of RESPONSE_FIELDS and wraps the
 * result in UpdateLocationData.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UpdateLocationMutation implements e.b.a.a.j_2 {
    /**
     * Collapsing the whitespace gives "mutation updateLocation($lat:Float!, $lng:Float!) {
     * updateLocation(lat:$lat, lng:$lng) }".
     */
    public static final String QUERY_DOCUMENT = "mutation updateLocation($lat:Float!, $lng:Float!) {\n  updateLocation(lat:$lat, lng:$lng)\n}".replaceAll("\\s *", " ");

    public static final e.b.a.a.m_2 OPERATION_NAME = new UpdateLocationOperation();

    public final UpdateLocationVariables variables;

    /**
     * Takes primitive doubles, so neither coordinate can be null, and each value is stored exactly
     * as given, with no range check.
     */
    public UpdateLocationMutation(double latitude, double longitude) {
        this.variables = new UpdateLocationVariables(latitude, longitude);
    }

    @Override
    public String a() {
        return "3cee1d2cdea729eb257974870e9715f2133bd9dde1bb308a50ca544ec30184a2";
    }

    @Override
    public q<UpdateLocationData> b() {
        return new UpdateLocationData.UpdateLocationDataMapper();
    }

    @Override
    public String c() {
        return QUERY_DOCUMENT;
    }

    @Override
    public e.b.a.a.k_2.b_2 d() {
        return variables;
    }

    @Override
    public e.b.a.a.m_2 name() {
        return OPERATION_NAME;
    }

    @Override
    public UpdateLocationData a(e.b.a.a.k_2.a_2 data) {
        // This is an unchecked cast: any other data type throws ClassCastException.
        return (UpdateLocationData) data;
    }

    public static UpdateLocationMutationBuilder builder() {
        return new UpdateLocationMutationBuilder();
    }

    public static class UpdateLocationData implements e.b.a.a.k_2.a_2 {
        public static final p[] RESPONSE_FIELDS;

        static {
            p[] fields = new p[1];
            // Two argument entries, lat and lng, each a {kind: Variable, variableName} map, bind
            // the field's arguments to $lat and $lng. These names must match the keys in valueMap
            // and in the document.
            Map<String, Object> arguments = new HashMap<>(2);
            Map<String, Object> latArgument = new HashMap<>(2);
            latArgument.put("kind", "Variable");
            latArgument.put("variableName", "lat");
            arguments.put("lat", Collections.unmodifiableMap(latArgument));
            Map<String, Object> lngArgument = new HashMap<>(2);
            lngArgument.put("kind", "Variable");
            lngArgument.put("variableName", "lng");
            arguments.put("lng", Collections.unmodifiableMap(lngArgument));
            fields[0] = p.a("updateLocation", "updateLocation", Collections.unmodifiableMap(arguments), true,
                    Collections.emptyList());
            RESPONSE_FIELDS = fields;
        }

        /**
         * May be null, and equals, hashCode and toString each handle that case.
         */
        public final Boolean updateLocation;

        public transient volatile String cachedToString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCodeComputed;

        public UpdateLocationData(Boolean updateLocation) {
            this.updateLocation = updateLocation;
        }

        @Override
        public r a() {
            return new UpdateLocationDataMarshaller(this);
        }

        public static final class UpdateLocationDataMapper implements q<UpdateLocationData> {
            @Override
            public UpdateLocationData a(s responseReader) {
                final p field = RESPONSE_FIELDS[0];
                Boolean updateLocation = ((e.b.a.e.f.a_2) responseReader).a(field);
                return new UpdateLocationData(updateLocation);
            }
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Data{"
                        + "updateLocation=" + updateLocation
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof UpdateLocationData) {
                UpdateLocationData that = (UpdateLocationData) o;
                return ((this.updateLocation == null) ? (that.updateLocation == null) : this.updateLocation.equals(that.updateLocation));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                // Worked example: TRUE gives 1000003 ^ 1231 = 1001100, FALSE gives 1001110, and
                // null gives 1000003.
                h ^= (updateLocation == null) ? 0 : updateLocation.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

    }

    public static final class UpdateLocationVariables extends e.b.a.a.k_2.b_2 {
        public final double latitude;

        public final double longitude;

        /**
         * Transient, so Java serialization leaves it out, and b() returns a read-only view of it,
         * not a copy.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public UpdateLocationVariables(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
            // The doubles are autoboxed to Double, and the LinkedHashMap keeps the order lat then
            // lng, so b() lists them in that order.
            this.valueMap.put("lat", latitude);
            this.valueMap.put("lng", longitude);
        }

        @Override
        public e.b.a.a.g_2 a() {
            return new LatLngMarshaller(this);
        }

        @Override
        public Map<String, Object> b() {
            return Collections.unmodifiableMap(valueMap);
        }
    }

    public static final class UpdateLocationMutationBuilder {
        /**
         * A field that is never set stays 0.0, so calling build() without latitude(...) sends lat
         * 0.0.
         */
        public double latitude;

        public double longitude;

        public UpdateLocationMutationBuilder() {
        }

        /**
         * Each setter returns this, which allows chaining, for example
         * builder().latitude(37.5).longitude(127.0).build().
         */
        public UpdateLocationMutationBuilder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public UpdateLocationMutationBuilder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public UpdateLocationMutation build() {
            return new UpdateLocationMutation(latitude, longitude);
        }
    }
}

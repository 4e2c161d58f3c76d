/*
 * Describes a GraphQL mutation whose document declares no variables and asks only for the
 * deleteLocation field, and turns its result into an immutable Data holding one nullable Boolean.
 * The operation hands out its document, name, variables and a fresh result mapper. The mapper
 * reads the field with descriptor FIELDS[0], and Data hands itself to DeleteLocationDataMarshaller
 * to be written back with that same descriptor. Data computes its hash code and string form on
 * first use and caches them.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;

import java.util.Collections;

public final class DeleteLocationMutation implements e.b.a.a.j_2 {
    /**
     * Each whitespace character plus any spaces after it collapses to one space, so the stored
     * document reads "mutation deleteLocation { deleteLocation }".
     */
    public static final String QUERY_DOCUMENT = "mutation deleteLocation {\n  deleteLocation\n}".replaceAll("\\s *", " ");
    public static final e.b.a.a.m_2 OPERATION_NAME = new DeleteLocationName();
    /**
     * The same variables object is returned by every call to d().
     */
    public final e.b.a.a.k_2.b_2 variables = e.b.a.a.k_2.a;

    public static final class Builder {
        public Builder() {
        }

        /**
         * The mutation takes no input, so the builder only creates a new instance.
         */
        public DeleteLocationMutation build() {
            return new DeleteLocationMutation();
        }
    }

    public static class Data implements e.b.a.a.k_2.a_2 {
        /**
         * Index 0 is shared by DataMapper for reading and by DeleteLocationDataMarshaller for
         * writing, so both must keep using that position.
         */
        public static final p[] FIELDS = {p.a("deleteLocation", "deleteLocation", null, true, Collections.emptyList())};
        /**
         * Lazy caches for toString and hashCode; volatile so a value stored by one thread is seen
         * by others, transient so default Java serialization leaves them out.
         */
        public volatile transient String cachedString;
        public volatile transient int hashCode;
        public volatile transient boolean isHashCodeComputed;
        public final Boolean deleteLocation;

        public static final class DataMapper implements q {
            @Override
            public Object a(s reader) {
                p deleteLocationField = Data.FIELDS[0];
                // The reader must be an e.b.a.e.f.a_2 or the cast throws ClassCastException.
                return new Data(((e.b.a.e.f.a_2) reader).a(deleteLocationField));
            }
        }

        public Data(Boolean deleteLocation) {
            this.deleteLocation = deleteLocation;
        }

        @Override
        public r a() {
            return new DeleteLocationDataMarshaller(this);
        }

        @Override
        public boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Data)) {
                return false;
            }
            Data data = (Data) obj;
            Boolean deleteLocation = this.deleteLocation;
            // Null-aware comparison: two Data objects with null deleteLocation are equal, and null
            // never equals a non-null value.
            if (deleteLocation == null) {
                if (data.deleteLocation != null) {
                    equal = false;
                }
            } else if (!deleteLocation.equals(data.deleteLocation)) {
                equal = false;
            }
            return equal;
        }

        @Override
        public int hashCode() {
            if (!this.isHashCodeComputed) {
                Boolean deleteLocation = this.deleteLocation;
                // Example: null gives 0 ^ 1000003 = 1000003; Boolean.TRUE hashes to 1231, giving
                // 1231 ^ 1000003 = 1001100. deleteLocation is final, so a second thread racing
                // through this block stores the same number.
                this.hashCode = (deleteLocation == null ? 0 : deleteLocation.hashCode()) ^ 1000003;
                this.isHashCodeComputed = true;
            }
            return this.hashCode;
        }

        @Override
        public String toString() {
            // Built once, e.g. "Data{deleteLocation=true}" or "Data{deleteLocation=null}", then
            // reused on later calls.
            if (this.cachedString == null) {
                StringBuilder builder = new StringBuilder("Data{deleteLocation=");
                builder.append(this.deleteLocation);
                builder.append("}");
                this.cachedString = builder.toString();
            }
            return this.cachedString;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Object a(e.b.a.a.k_2.a_2 data) {
        // Unchecked cast: passing any object that is not a Data throws ClassCastException.
        return (Data) data;
    }

    @Override
    public q<Data> b() {
        // The mapper keeps no state, so a new one per call is enough.
        return new Data.DataMapper();
    }

    @Override
    public String c() {
        return QUERY_DOCUMENT;
    }

    @Override
    public e.b.a.a.k_2.b_2 d() {
        return this.variables;
    }

    @Override
    public e.b.a.a.m_2 name() {
        return OPERATION_NAME;
    }

    @Override
    public String a() {
        return "2c1e3e8a9b410a719a637f0121e8a9021412b2d945b54584a40e25d6efae3110";
    }
}

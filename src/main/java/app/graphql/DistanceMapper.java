/*
 * Maps one list entry of the user-distance response to a boxed Double.
 */
package app.graphql;

import e.b.a.a.s;

public class DistanceMapper implements s.c_2{

        public DistanceMapper(GetUserDistanceQuery.Data.DataMapper dataMapper2) {
        }

        /**
         * The item is read as a double.
         */
        @Override
        public Object a(s.b_2 reader) {
            // The cast requires the item reader to be the a_3 type; any other implementation
            // throws ClassCastException.
            e.b.a.e.f.a_2.a_3 me = ((e.b.a.e.f.a_2.a_3) reader);
            return me.reader.readDouble();
        }
    }

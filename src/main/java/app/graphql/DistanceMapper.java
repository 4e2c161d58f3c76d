package app.graphql;

import e.b.a.a.s;

import java.math.BigDecimal;

public class DistanceMapper implements s.c_2{

        public DistanceMapper(GetUserDistanceQuery.Data.DataMapper dataMapper2) {
        }

        /**
         * me.b must be a non-null BigDecimal, and doubleValue rounds it to the nearest double.
         */
        @Override
        public Object a(s.b_2 reader) {
            e.b.a.e.f.a_2.a_3 me = ((e.b.a.e.f.a_2.a_3) reader);
            // report the resolved scalar before converting it
            me.this$0.e_4.a(me.b);
            return ((BigDecimal) me.b).doubleValue();
        }
    }

package app.graphql;

import e.b.a.a.s;

public class FeedResultFactoryReader implements s.d_2 {
        public final FeedResultFactory factory;

        public FeedResultFactoryReader(FeedResultFactory factory) {
            this.factory = factory;
        }

        /**
         * Delegates to factory.holder.edgeFieldMapper, so both factory and holder must be non-null.
         */
        @Override
        public Object a(s reader) {
            return factory.holder.edgeFieldMapper.a(reader);
        }
    }

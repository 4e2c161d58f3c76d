/*
 * Builds PublishMomentMutation.PublishMomentFragments. It reads a Moment through the momentMapper
 * inside the given mapper's publishMomentFragmentsMapper, passes the value to DisplayUtils.a with
 * an olaaMoment message, and then wraps it.
 */
package app.graphql;

import app.bridge.Moment;
import common.util.DisplayUtils;
import e.b.a.a.s;

public class PublishMomentFragmentsResolver    implements   s.a_2 {
      public final PublishMomentMutation.PublishMomentData.PublishMomentDataMapper mapper;

      public PublishMomentFragmentsResolver(PublishMomentMutation.PublishMomentData.PublishMomentDataMapper mapper) {
        this.mapper = mapper;
      }

      @Override public Object a(String field, s reader) {
        Moment olaaMoment = mapper.publishMomentFragmentsMapper.momentMapper.a(reader);
        DisplayUtils.a(olaaMoment, "olaaMoment == null");
        return new PublishMomentMutation.PublishMomentFragments(olaaMoment);
      }
}

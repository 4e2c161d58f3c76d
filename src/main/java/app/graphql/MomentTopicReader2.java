/*
 * Builds the fragments holder of a GetListByTopicQuery TopicDetail: it reads a MomentTopic with
 * the mapper reached through the given TopicDetail.Mapper, null-checks it and wraps it in
 * Fragments. The conditionalType argument is not consulted.
 */
package app.graphql;

import app.bridge.MomentTopic;
import c.AppContext;
import e.b.a.a.s;

public class MomentTopicReader2 implements s.a_2 {
  public final GetListByTopicQuery.TopicDetail.Mapper resolver;

  public MomentTopicReader2(GetListByTopicQuery.TopicDetail.Mapper resolver) {
    this.resolver = resolver;
  }

  @Override
  public Object a(String conditionalType, s reader) {
    final MomentTopic momentTopic = resolver.fragmentsFieldMapper.momentTopicFieldMapper.a(reader);
    AppContext.DisplayUtils.checkNotNull(momentTopic, "momentTopic == null");
    return new GetListByTopicQuery.TopicDetail.Fragments(momentTopic);
  }
}

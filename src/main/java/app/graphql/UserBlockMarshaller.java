/*
 * Marshals a FeedQuery.TopicNode. Its typename goes to the writer first under RESPONSE_FIELDS[0],
 * and then the fragments obtained through getFragments marshal themselves into the same writer.
 */
package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

public class UserBlockMarshaller    implements   r {
      public final FeedQuery.TopicNode topicNode;

      public UserBlockMarshaller(FeedQuery.TopicNode topicNode) {
        this.topicNode = topicNode;
      }

      @Override public void a(t writer) {
        writer.b(FeedQuery.TopicNode.RESPONSE_FIELDS[0], topicNode.typename);

        final FeedQuery.TopicNode.TopicNodeFragments fragments = FeedQuery.TopicNode.getFragments(topicNode);
        
        r fragmentsMarshaller = fragments.marshaller();
        fragmentsMarshaller.a(writer);
      }
}

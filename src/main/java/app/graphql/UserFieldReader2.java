/*
 * Acts as the per-element callback for MomentListReader: it reads one topic-list edge with the
 * TopicListMapper's edgeMapper.
 */
package app.graphql;

import e.b.a.a.s;

public class UserFieldReader2 implements s.d_2 {
    public final MomentListReader momentListReader;

    public UserFieldReader2(MomentListReader momentListReader) {
        this.momentListReader = momentListReader;
    }

    @Override
    public Object a(s reader) {
        return momentListReader.mapper.edgeMapper.a(reader);
    }
}

/*
 * Forwards the typename and reader to the AsMoment mapper's fragmentsFieldMapper, swapping their
 * order to fit its a(s, typename) signature.
 */
package app.graphql;

import e.b.a.a.s;

public class ScalarFieldMapper implements s.a_2 {

    public final PostListQuery.AsMoment.AsMomentMapper source;

    public ScalarFieldMapper(PostListQuery.AsMoment.AsMomentMapper source) {
        this.source = source;
    }

    @Override
    public Object a(String typename, s s) {
        return source.fragmentsFieldMapper.a(s, typename);
    }
}

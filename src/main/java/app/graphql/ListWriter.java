package app.graphql;

import e.b.a.a.t;

import java.util.List;

/**
 * Writes a list of BlockListQuery.Edge items, each with its own marshaller.
 */
public class ListWriter implements t.b_2 {
	public ListWriter(BlockListBlockedUsersMarshaller rawField) {
	}

	@Override
	public void a(List items, t.a_2 listItemWriter) {
		// Any element that is not an BlockListQuery.Edge throws ClassCastException.
		for (BlockListQuery.Edge item : (List<BlockListQuery.Edge>) items) {
			((e.b.a.e.f.b_2.b_3) listItemWriter).a(item.marshaller());
		}
	}
}

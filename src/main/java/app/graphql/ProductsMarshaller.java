package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

/**
 * Writes GetUserDistanceQuery.Data as two list fields, users and userDistance, each with its own item writer.
 */
public class ProductsMarshaller implements r {
	public final GetUserDistanceQuery.Data instance;

	public ProductsMarshaller(GetUserDistanceQuery.Data data) {
		this.instance = data;
	}

	@Override
	public void a(t writer) {
		e.b.a.e.f.b_2 realWriter = (e.b.a.e.f.b_2) writer;
		realWriter.a(GetUserDistanceQuery.Data.FIELDS[0], this.instance.users, new FeedItemListWriter(this));
		realWriter.a(GetUserDistanceQuery.Data.FIELDS[1], this.instance.userDistance, new DoubleListWriter(this));
	}
}

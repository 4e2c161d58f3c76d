package app.graphql;

import e.b.a.a.r;
import e.b.a.a.t;

import java.util.List;

public class FragmentListWriter implements t.b_2 {
    

	public FragmentListWriter(ListWriter3 listWriter) {
		
	}

	@Override
	public void a(List list, t.a_2 listItemWriter) {
		// Each element must be an AppNotice. The ListWriter3 passed to the constructor is
		// never kept or used.
		for (NoticeViewQuery.AppNotice item : (List<NoticeViewQuery.AppNotice>)list) {
  		  r nextMarshaller = item.marshaller();
  		  ((e.b.a.e.f.b_2.b_3) listItemWriter).a(nextMarshaller);
           
  	}
	}
	
	
}

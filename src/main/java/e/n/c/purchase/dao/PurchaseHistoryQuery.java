package e.n.c.purchase.dao;

import android.database.Cursor;

import c.v.u;

import e.n.c.purchase.model.PurchaseHistoryBean;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import unnamed.x;

/**
 * Reads every row of the wrapped query into a list of PurchaseHistoryBean, in cursor order.
 */
public class PurchaseHistoryQuery
  implements Callable
{
  public final PurchaseHistoryDaoImpl dao;
  public final u statement;
  
  public PurchaseHistoryQuery(PurchaseHistoryDaoImpl paramPurchaseHistoryDaoImpl, u paramRoomSQLiteQuery)
  {
    dao = paramPurchaseHistoryDaoImpl;
    statement = paramRoomSQLiteQuery;
  }
  
  @Override
  public Object call()
    throws Exception
  {
    Cursor localCursor = dao.database.a(statement, null);
    try
    {
      // Indexes are resolved by column name once, before the loop; the names match the insert's
      // column list.
      int i = x.a(localCursor, "orderId");
      int j = x.a(localCursor, "product_id");
      int k = x.a(localCursor, "price_currency_code");
      int m = x.a(localCursor, "price");
      int n = x.a(localCursor, "purchase_data");
      int i1 = x.a(localCursor, "signature");
      int i2 = x.a(localCursor, "userid");
      // An empty result gives an empty list, never null.
      ArrayList localArrayList = new ArrayList(localCursor.getCount());
      while (localCursor.moveToNext()) {
        localArrayList.add(new PurchaseHistoryBean(localCursor.getString(i), localCursor.getString(j), localCursor.getString(k), localCursor.getString(m), localCursor.getString(n), localCursor.getString(i1), localCursor.getString(i2)));
      }
      return localArrayList;
    }
    finally
    {
      // Runs even if building a bean throws, so the cursor is always closed.
      localCursor.close();
    }
  }
  
  @Override
  public void finalize()
  {
    statement.b();
  }
}

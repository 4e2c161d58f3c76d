/*
 * Callable that the LiveData runs on each table change: it executes the stored statement, maps
 * every cursor row to a PurchaseHistoryBean and returns the list.
 */
package e.n.c.purchase.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import e.n.c.purchase.model.PurchaseHistoryBean;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class PurchaseHistoryQuery
  implements Callable
{
  public final PurchaseHistoryDaoImpl dao;
  public final RoomSQLiteQuery statement;
  
  public PurchaseHistoryQuery(PurchaseHistoryDaoImpl paramPurchaseHistoryDaoImpl, RoomSQLiteQuery paramRoomSQLiteQuery)
  {
    dao = paramPurchaseHistoryDaoImpl;
    statement = paramRoomSQLiteQuery;
  }
  
  @Override
  public Object call()
    throws Exception
  {
    Cursor localCursor = dao.database.query(statement, null);
    try
    {
      // Indexes are looked up by column name once per run; a missing column throws instead of
      // reading the wrong one.
      int i = CursorUtil.getColumnIndexOrThrow(localCursor, "orderId");
      int j = CursorUtil.getColumnIndexOrThrow(localCursor, "product_id");
      int k = CursorUtil.getColumnIndexOrThrow(localCursor, "price_currency_code");
      int m = CursorUtil.getColumnIndexOrThrow(localCursor, "price");
      int n = CursorUtil.getColumnIndexOrThrow(localCursor, "purchase_data");
      int i1 = CursorUtil.getColumnIndexOrThrow(localCursor, "signature");
      int i2 = CursorUtil.getColumnIndexOrThrow(localCursor, "userid");
      // With no matching rows the result is an empty list, never null.
      ArrayList localArrayList = new ArrayList(localCursor.getCount());
      while (localCursor.moveToNext()) {
        localArrayList.add(new PurchaseHistoryBean(localCursor.getString(i), localCursor.getString(j), localCursor.getString(k), localCursor.getString(m), localCursor.getString(n), localCursor.getString(i1), localCursor.getString(i2)));
      }
      return localArrayList;
    }
    finally
    {
      // Closed even if a lookup or read throws.
      localCursor.close();
    }
  }
  
  @Override
  public void finalize()
  {
    // The statement is reused on every call, so it is released only when this object is finalized.
    statement.release();
  }
}

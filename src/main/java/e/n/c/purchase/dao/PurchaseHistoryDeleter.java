/*
 * Room delete adapter that removes PurchaseHistoryBean rows by orderId alone.
 */
package e.n.c.purchase.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import e.n.c.purchase.model.PurchaseHistoryBean;

public class PurchaseHistoryDeleter
  extends EntityDeletionOrUpdateAdapter<PurchaseHistoryBean>
{
  public PurchaseHistoryDeleter(PurchaseHistoryDaoImpl paramPurchaseHistoryDaoImpl, RoomDatabase paramRoomDatabase)
  {
    super(paramRoomDatabase);
  }
  
  @Override
  public String createQuery()
  {
    return "DELETE FROM `PurchaseHistoryBean` WHERE `orderId` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement paramSupportSQLiteStatement, PurchaseHistoryBean paramPurchaseHistoryBean)
  {
    // Only orderId is bound to the single placeholder, so every row with that orderId is removed
    // whatever its userid.
    paramSupportSQLiteStatement.bindString(1, paramPurchaseHistoryBean.getOrderId());
  }
}

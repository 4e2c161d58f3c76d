/*
 * Binds a PurchaseHistoryBean's seven fields to the insert statement, turning each null field into
 * SQL NULL instead of a string.
 */
package e.n.c.purchase.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import e.n.c.purchase.model.PurchaseHistoryBean;

public class PurchaseHistoryInserter
  extends EntityInsertionAdapter<PurchaseHistoryBean>
{
  public PurchaseHistoryInserter(PurchaseHistoryDaoImpl paramPurchaseHistoryDaoImpl, RoomDatabase paramRoomDatabase)
  {
    super(paramRoomDatabase);
  }
  
  /**
   * Placeholder indexes 1 to 7 must follow the column order in createQuery: orderId, product_id,
   * price_currency_code, price, purchase_data, signature, userid; moving one side without the
   * other shifts values into the wrong columns.
   */
  @Override
  public void bind(SupportSQLiteStatement paramSupportSQLiteStatement, PurchaseHistoryBean paramPurchaseHistoryBean)
  {
    String str = paramPurchaseHistoryBean.getOrderId();
    if (str == null) {
      paramSupportSQLiteStatement.bindNull(1);
    } else {
      paramSupportSQLiteStatement.bindString(1, str);
    }
    str = paramPurchaseHistoryBean.getProductId();
    if (str == null) {
      paramSupportSQLiteStatement.bindNull(2);
    } else {
      paramSupportSQLiteStatement.bindString(2, str);
    }
    str = paramPurchaseHistoryBean.getCurrencyCode();
    if (str == null) {
      paramSupportSQLiteStatement.bindNull(3);
    } else {
      paramSupportSQLiteStatement.bindString(3, str);
    }
    // Price is stored as text; a bean whose price is null gets NULL at index 4, not an empty
    // string.
    str = paramPurchaseHistoryBean.getPrice();
    if (str == null) {
      paramSupportSQLiteStatement.bindNull(4);
    } else {
      paramSupportSQLiteStatement.bindString(4, str);
    }
    str = paramPurchaseHistoryBean.getPurchaseData();
    if (str == null) {
      paramSupportSQLiteStatement.bindNull(5);
    } else {
      paramSupportSQLiteStatement.bindString(5, str);
    }
    str = paramPurchaseHistoryBean.getSignature();
    if (str == null) {
      paramSupportSQLiteStatement.bindNull(6);
    } else {
      paramSupportSQLiteStatement.bindString(6, str);
    }
    if (paramPurchaseHistoryBean.getUserId() == null) {
      paramSupportSQLiteStatement.bindNull(7);
    } else {
      paramSupportSQLiteStatement.bindString(7, paramPurchaseHistoryBean.getUserId());
    }
  }
  
  @Override
  public String createQuery()
  {
    // OR IGNORE makes a row that breaks a table constraint be skipped without error, leaving the
    // existing row unchanged and letting the rest of a batch go on.
    return "INSERT OR IGNORE INTO `PurchaseHistoryBean` (`orderId`,`product_id`,`price_currency_code`,`price`,`purchase_data`,`signature`,`userid`) VALUES (?,?,?,?,?,?,?)";
  }
}

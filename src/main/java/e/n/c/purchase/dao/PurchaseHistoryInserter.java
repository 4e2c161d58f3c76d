package e.n.c.purchase.dao;

import c.v.s;
import c.y.a.f_2;
import e.n.c.purchase.model.PurchaseHistoryBean;

/**
 * Binds a PurchaseHistoryBean to the insert in c(); parameter indexes 1 to 7 must follow that
 * statement's column order.
 */
public class PurchaseHistoryInserter
  extends c.v.c_2<PurchaseHistoryBean>
{
  public PurchaseHistoryInserter(PurchaseHistoryDaoImpl paramPurchaseHistoryDaoImpl, s paramRoomDatabase)
  {
    super(paramRoomDatabase);
  }
  
  @Override
  public void a(f_2 paramSupportSQLiteStatement, PurchaseHistoryBean paramPurchaseHistoryBean)
  {
    // Each field is checked for null before binding, one branch per column; moving a field means
    // changing its index here too.
    String str = paramPurchaseHistoryBean.orderId;
    if (str == null) {
      paramSupportSQLiteStatement.c(1);
    } else {
      paramSupportSQLiteStatement.a(1, str);
    }
    str = paramPurchaseHistoryBean.productId;
    if (str == null) {
      paramSupportSQLiteStatement.c(2);
    } else {
      paramSupportSQLiteStatement.a(2, str);
    }
    str = paramPurchaseHistoryBean.currencyCode;
    if (str == null) {
      paramSupportSQLiteStatement.c(3);
    } else {
      paramSupportSQLiteStatement.a(3, str);
    }
    str = paramPurchaseHistoryBean.price;
    if (str == null) {
      paramSupportSQLiteStatement.c(4);
    } else {
      paramSupportSQLiteStatement.a(4, str);
    }
    str = paramPurchaseHistoryBean.purchaseData;
    if (str == null) {
      paramSupportSQLiteStatement.c(5);
    } else {
      paramSupportSQLiteStatement.a(5, str);
    }
    str = paramPurchaseHistoryBean.signature;
    if (str == null) {
      paramSupportSQLiteStatement.c(6);
    } else {
      paramSupportSQLiteStatement.a(6, str);
    }
    if (paramPurchaseHistoryBean.getUserId() == null) {
      paramSupportSQLiteStatement.c(7);
    } else {
      paramSupportSQLiteStatement.a(7, paramPurchaseHistoryBean.getUserId());
    }
  }
  
  @Override
  public String c()
  {
    // INSERT OR IGNORE skips a row that conflicts with an existing key or unique constraint
    // instead of replacing it.
    return "INSERT OR IGNORE INTO `PurchaseHistoryBean` (`orderId`,`product_id`,`price_currency_code`,`price`,`purchase_data`,`signature`,`userid`) VALUES (?,?,?,?,?,?,?)";
  }
}

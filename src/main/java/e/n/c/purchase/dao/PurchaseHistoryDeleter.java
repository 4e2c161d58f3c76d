package e.n.c.purchase.dao;

import c.v.s;
import e.n.c.purchase.model.PurchaseHistoryBean;

public class PurchaseHistoryDeleter
  extends c.v.b_2<PurchaseHistoryBean>
{
  public PurchaseHistoryDeleter(PurchaseHistoryDaoImpl paramPurchaseHistoryDaoImpl, s paramRoomDatabase)
  {
    super(paramRoomDatabase);
  }
  
  @Override
  public String c()
  {
    // Removes every row whose orderId equals the single bound value; other columns play no part.
    return "DELETE FROM `PurchaseHistoryBean` WHERE `orderId` = ?";
  }
}

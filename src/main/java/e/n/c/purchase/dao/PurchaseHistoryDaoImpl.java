package e.n.c.purchase.dao;

import c.v.s;
import e.n.c.purchase.model.PurchaseHistoryBean;

/**
 * Both adapters are built once here with the same database and reused for every insert and delete.
 */
public final class PurchaseHistoryDaoImpl
  implements PurchaseHistoryDao
{
  public final s database;
  public final c.v.c_2<PurchaseHistoryBean> insertionAdapter;
  public final c.v.b_2<PurchaseHistoryBean> deletionAdapter;
  
  public PurchaseHistoryDaoImpl(s paramRoomDatabase)
  {
    database = paramRoomDatabase;
    insertionAdapter = new PurchaseHistoryInserter(this, paramRoomDatabase);
    deletionAdapter = new PurchaseHistoryDeleter(this, paramRoomDatabase);
  }
}

/*
 * Implements PurchaseHistoryDao on Room: reads come back as LiveData that reruns
 * PurchaseHistoryQuery whenever the purchaseHistoryBean table changes, while saves and deletes
 * each run in their own transaction through adapters built once in the constructor.
 */
package e.n.c.purchase.dao;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import e.n.c.purchase.model.PurchaseHistoryBean;

import java.util.List;

public final class PurchaseHistoryDaoImpl
  implements PurchaseHistoryDao
{
  public final RoomDatabase database;
  public final EntityInsertionAdapter<PurchaseHistoryBean> insertionAdapter;
  public final EntityDeletionOrUpdateAdapter<PurchaseHistoryBean> deletionAdapter;
  
  public PurchaseHistoryDaoImpl(RoomDatabase paramRoomDatabase)
  {
    database = paramRoomDatabase;
    insertionAdapter = new PurchaseHistoryInserter(this, paramRoomDatabase);
    deletionAdapter = new PurchaseHistoryDeleter(this, paramRoomDatabase);
  }

  @Override
  public LiveData<List<PurchaseHistoryBean>> observePurchaseHistory(String userId)
  {
    // SQLite table names ignore case, so this lowercase name and the quoted name in the adapters
    // refer to the same table.
    RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM purchaseHistoryBean WHERE userid =(?)", 1);
    statement.bindString(1, userId);
    // The prepared statement goes to the query object, which reuses it on every rerun.
    return database.getInvalidationTracker().createLiveData(new String[] {"purchaseHistoryBean"}, false, new PurchaseHistoryQuery(this, statement));
  }

  @Override
  public void savePurchaseHistory(PurchaseHistoryBean... purchaseHistory)
  {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the batch
      // back, so the varargs are saved all or none.
      insertionAdapter.insert(purchaseHistory);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteCache(PurchaseHistoryBean purchaseHistory)
  {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deletionAdapter.handle(purchaseHistory);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}

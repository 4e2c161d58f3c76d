package app.core.kit.database;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zenrodor.framework.database.OlaaDatabase_Impl;

/**
 * The schema of OlaaDatabase: its one table, PurchaseHistoryBean, as the entity declares it.
 */
public class DatabaseMigration extends RoomOpenHelper.Delegate {
    public final OlaaDatabase_Impl database;

    public DatabaseMigration(OlaaDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    protected void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `PurchaseHistoryBean` (`orderId` TEXT NOT NULL, `product_id` TEXT NOT NULL, "
                + "`price_currency_code` TEXT NOT NULL, `price` TEXT NOT NULL, `purchase_data` TEXT NOT NULL, "
                + "`signature` TEXT NOT NULL, `userid` TEXT NOT NULL, PRIMARY KEY(`orderId`))");
    }

    @Override
    protected void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `PurchaseHistoryBean`");
    }

    @Override
    protected void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    protected void onOpen(SupportSQLiteDatabase db) {
        database.onOpened(db);
    }
}

/*
 * Room database implementation with one table, PurchaseHistoryBean, and one DAO over it.
 * createOpenHelper builds the SQLite helper whose open callback runs the schema delegate. onOpened
 * stores the handle and starts change tracking. getDao creates the DAO lazily, only once, and
 * shares it between threads.
 */
package com.zenrodor.framework.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.core.kit.database.DatabaseMigration;
import e.n.c.purchase.dao.PurchaseHistoryDao;
import e.n.c.purchase.dao.PurchaseHistoryDaoImpl;

import java.util.HashMap;
import java.util.Set;

public final class OlaaDatabase_Impl extends OlaaDatabase {

    public volatile PurchaseHistoryDao purchaseHistoryDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper _openCallback;
        // RoomOpenHelper takes the schema delegate, then an identity hash and a legacy hash that
        // it checks against the stored schema when the database opens.
        _openCallback = new RoomOpenHelper(config, new DatabaseMigration(this, 1), "dbdf22c3e6bb7eb05be4158b28ec493e", "7042e919591021d878e9c074d60f70ad");
        Context context = config.context;
        String name = config.name;
        // This check runs after the callback is built but before any SQLite helper is created.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Only PurchaseHistoryBean is watched, and the empty maps mean no shadow tables and no
        // views depend on it.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PurchaseHistoryBean");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, since the delete below runs synchronously against
        // the database.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `PurchaseHistoryBean`");
            super.setTransactionSuccessful();
        } finally {
            // If the DELETE throws, the transaction was never marked successful, so ending it here
            // rolls it back.
            super.endTransaction();
        }
    }

    /** Called by the schema delegate when the file is open: the database and its change tracking start. */
    public void onOpened(SupportSQLiteDatabase db) {
        // The handle is kept for later queries, and the tracker is set up on the same open
        // database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    public PurchaseHistoryDao getDao() {
        // This is the fast path without a lock; because the field is volatile, a DAO set by
        // another thread is seen fully built.
        if (purchaseHistoryDao != null)
            return purchaseHistoryDao;

        synchronized (this) {
            // The field is checked again under the lock, so two threads racing past the first
            // check still create only one DAO.
            if (purchaseHistoryDao == null) {
                purchaseHistoryDao = new PurchaseHistoryDaoImpl(this);
            }
            return purchaseHistoryDao;
        }
    }
}

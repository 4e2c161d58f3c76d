package com.zenrodor.framework.database;

import android.content.Context;

import c.v.h_2;
import c.v.t;

import app.core.kit.database.DatabaseMigration;
import e.n.c.purchase.dao.PurchaseHistoryDao;
import e.n.c.purchase.dao.PurchaseHistoryDaoImpl;

import java.util.HashMap;
import java.util.Set;

public final class OlaaDatabase_Impl extends OlaaDatabase {

    public volatile PurchaseHistoryDao purchaseHistoryDao;

    @Override
    public c.y.a.c_2 a(c.v.a_2 config) {
        t _openCallback;
        // The migration object and both hash strings are handed to the open callback together with
        // the config.
        _openCallback = new t(config, new DatabaseMigration(this, 1), "dbdf22c3e6bb7eb05be4158b28ec493e", "7042e919591021d878e9c074d60f70ad");
        Context context = config.b;
        String name = config.c;
        // Fails before any helper is built when the config has no context.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        c.y.a.c_2.b_2 _sqliteConfig = new c.y.a.c_2.b_2(context, name, _openCallback);
        final c.y.a.c_2 _helper = config.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public h_2 d() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // PurchaseHistoryBean is the only table registered, with no shadow tables and no views.
        return new h_2(this, _shadowTablesMap, _viewTables, "PurchaseHistoryBean");
    }

    @Override
    public PurchaseHistoryDao getDao() {
        // Double-checked creation: the volatile field lets later callers skip the lock, and the
        // check inside the lock builds only one DAO when threads race.
        if (purchaseHistoryDao != null)
            return purchaseHistoryDao;

        synchronized (this) {
            if (purchaseHistoryDao == null) {
                purchaseHistoryDao = new PurchaseHistoryDaoImpl(this);
            }
            return purchaseHistoryDao;
        }
    }
}

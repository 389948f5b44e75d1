package com.tordalio.fansclub.db.dao;

import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;

public class FcDatabase_Impl extends FcDatabase {

    private volatile EmoticonDao _emoticonDao;

    @Override
    protected a.a.b.a.d_2 createOpenHelper(DatabaseConfiguration configuration) {
        // The identity hash must equal the one written to room_master_table on create; a mismatch
        // stops the database from opening.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new FcDatabaseOpenCallback(this, 1), "354d471d8a4cf9de8284870ccce3d478", "d45db639dd034b5c74fd3b655a23f30d");
        final a.a.b.a.d_2.b_2 _sqliteConfig = a.a.b.a.d_2.b_2.a(configuration.b)
                .a(configuration.c)
                .a(_openCallback)
                .a();
        final a.a.b.a.d_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker e() {
        // Only TB_EmoticonMaster is tracked, so only changes to that table notify observers.
        return new InvalidationTracker(this, "TB_EmoticonMaster");
    }

    @Override
    public void c() {
        super.a();
        final a.a.b.a.c_2 _db = super.i().c();
        try {
            super.b();
            // The delete runs inside a transaction, which is always ended in finally even if it
            // throws.
            _db.c("DELETE FROM `TB_EmoticonMaster`");
            super.l();
        } finally {
            super.f();
            // The checkpoint and VACUUM run only after the transaction has ended, since VACUUM
            // cannot run inside one.
            _db.e("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.N()) {
                _db.c("VACUUM");
            }
        }
    }

    @Override
    public EmoticonDao emoticonDao() {
        // Double-checked creation: the volatile field lets the fast path skip the lock once the
        // DAO exists.
        if (_emoticonDao != null) {
            return _emoticonDao;
        } else {
            synchronized(this) {
                if(_emoticonDao == null) {
                    _emoticonDao = new EmoticonDaoImpl(this);
                }
                return _emoticonDao;
            }
        }
    }
}

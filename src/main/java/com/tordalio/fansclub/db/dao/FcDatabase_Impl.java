/*
 * Concrete FcDatabase that wires Room to the SQLite file. createOpenHelper wraps
 * FcDatabaseOpenCallback in a RoomOpenHelper with the schema hashes, and the invalidation tracker
 * watches TB_EmoticonMaster. emoticonDao lazily builds one shared EmoticonDaoImpl. clearAllTables
 * empties the emoticon table and then compacts the file.
 */
package com.tordalio.fansclub.db.dao;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;

public class FcDatabase_Impl extends FcDatabase {

    /**
     * volatile makes a DAO set inside the synchronized block visible to threads that read it on
     * the unsynchronized fast path.
     */
    private volatile EmoticonDao _emoticonDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1 matches the @Database annotation; the first hash is the same string
        // createAllTables writes into room_master_table.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new FcDatabaseOpenCallback(this, 1), "354d471d8a4cf9de8284870ccce3d478", "d45db639dd034b5c74fd3b655a23f30d");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "TB_EmoticonMaster");
    }

    @Override
    public void clearAllTables() {
        // Must be called off the main thread: FcDatabase's builder does not allow main-thread
        // queries, so this check throws there.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `TB_EmoticonMaster`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint and VACUUM run even if the delete failed; VACUUM is skipped while an
            // outer transaction is open, because SQLite cannot vacuum inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public EmoticonDao emoticonDao() {
        if (_emoticonDao != null) {
            return _emoticonDao;
        } else {
            // The null check is repeated under the lock, so two threads racing past the first
            // check still create only one DAO.
            synchronized(this) {
                if(_emoticonDao == null) {
                    _emoticonDao = new EmoticonDaoImpl(this);
                }
                return _emoticonDao;
            }
        }
    }

    // FcDatabaseOpenCallback is not nested in this class, so it reaches RoomDatabase's protected
    // members through these.
    java.util.List<Callback> getCallbacks() {
        return mCallbacks;
    }

    void setDatabase(SupportSQLiteDatabase db) {
        mDatabase = db;
    }

    void initInvalidationTracker(SupportSQLiteDatabase db) {
        internalInitInvalidationTracker(db);
    }
}

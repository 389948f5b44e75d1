/*
 * Tells RoomOpenHelper how to build, drop, open and check the emoticon schema. createAllTables
 * runs on a new file. onCreate and onOpen then forward to any callbacks registered on the
 * database. onOpen also attaches the open connection and starts invalidation tracking through
 * FcDatabase_Impl's package-level accessors. validateMigration compares the live TB_EmoticonMaster
 * layout with the expected columns and throws on any difference.
 */
package com.tordalio.fansclub.db.dao;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

class FcDatabaseOpenCallback extends RoomOpenHelper.Delegate {
    FcDatabaseOpenCallback(FcDatabase_Impl db,int version) {
        super(version);
        this.database=db;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase _db) {
        // This table layout must match the column checks in validateMigration and the hash passed in
        // FcDatabase_Impl.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TB_EmoticonMaster` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `outUserId` TEXT, `img` TEXT, `smallImg` TEXT, `sequence` INTEGER NOT NULL, `width` INTEGER, `height` INTEGER, `size` INTEGER, `format` TEXT, `contentMd5` TEXT, PRIMARY KEY(`id`))");
        // room_master_table keeps the identity hash that RoomOpenHelper reads on open to detect a
        // schema change made without a version change.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"354d471d8a4cf9de8284870ccce3d478\")");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the emoticon table is dropped; the next createAllTables overwrites the
        // room_master_table row through INSERT OR REPLACE.
        _db.execSQL("DROP TABLE IF EXISTS `TB_EmoticonMaster`");
    }

    @Override
    protected void onCreate(SupportSQLiteDatabase _db) {
        // The callback list may be null when none were added to the builder, and FcDatabase's
        // builder adds none.
        if (this.database.getCallbacks() != null) {
            for (int _i = 0, _size = this.database.getCallbacks().size(); _i < _size; _i++) {
                this.database.getCallbacks().get(_i).onCreate(_db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is attached and the tracker initialised before any callback runs, so
        // callbacks see a database that is ready to use.
        this.database.setDatabase(_db);
        this.database.initInvalidationTracker(_db);
        if (this.database.getCallbacks() != null) {
            for (int _i = 0, _size = this.database.getCallbacks().size(); _i < _size; _i++) {
                this.database.getCallbacks().get(_i).onOpen(_db);
            }
        }
    }

    @Override
    protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String,TableInfo.Column> _columnsTBEmoticonMaster=new HashMap<>(11);
        // The boolean marks NOT NULL (true only for id, userId and sequence); the last argument is
        // the primary-key position, 1 only for id. A file where, say, width is TEXT fails the
        // check.
        _columnsTBEmoticonMaster.put("id",new TableInfo.Column("id","INTEGER",true,1));
        _columnsTBEmoticonMaster.put("userId",new TableInfo.Column("userId","INTEGER",true,0));
        _columnsTBEmoticonMaster.put("outUserId",new TableInfo.Column("outUserId","TEXT",false,0));
        _columnsTBEmoticonMaster.put("img",new TableInfo.Column("img","TEXT",false,0));
        _columnsTBEmoticonMaster.put("smallImg",new TableInfo.Column("smallImg","TEXT",false,0));
        _columnsTBEmoticonMaster.put("sequence",new TableInfo.Column("sequence","INTEGER",true,0));
        _columnsTBEmoticonMaster.put("width",new TableInfo.Column("width","INTEGER",false,0));
        _columnsTBEmoticonMaster.put("height",new TableInfo.Column("height","INTEGER",false,0));
        _columnsTBEmoticonMaster.put("size",new TableInfo.Column("size","INTEGER",false,0));
        _columnsTBEmoticonMaster.put("format",new TableInfo.Column("format","TEXT",false,0));
        _columnsTBEmoticonMaster.put("contentMd5",new TableInfo.Column("contentMd5","TEXT",false,0));
        // The empty sets state that the table is expected to have no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTBEmoticonMaster=new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesTBEmoticonMaster=new HashSet<>(0);
        final TableInfo _infoTBEmoticonMaster=new TableInfo("TB_EmoticonMaster",_columnsTBEmoticonMaster,_foreignKeysTBEmoticonMaster,_indicesTBEmoticonMaster);
        final TableInfo _existingTBEmoticonMaster=TableInfo.read(_db,"TB_EmoticonMaster");
        if(!_infoTBEmoticonMaster.equals(_existingTBEmoticonMaster)) {
            throw new IllegalStateException("Migration didn't properly handle TB_EmoticonMaster(com.tordalio.fansclub.entity.EmoticonImgBean).\n Expected:\n"+_infoTBEmoticonMaster+"\n Found:\n"+_existingTBEmoticonMaster);
        }
    }
    /**
     * Used to reach the callback list, the connection setter and the tracker setup.
     */
    final FcDatabase_Impl database;
}

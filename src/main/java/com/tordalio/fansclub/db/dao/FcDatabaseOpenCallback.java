package com.tordalio.fansclub.db.dao;

import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.c.b_2;

import java.util.HashMap;
import java.util.HashSet;

class FcDatabaseOpenCallback extends RoomOpenHelper.Delegate {
    FcDatabaseOpenCallback(FcDatabase_Impl db,int version) {
        super(version);
        this.database=db;
    }

    @Override
    public void a(a.a.b.a.c_2 _db) {
        // This table layout must match the column checks in e and the hash passed in
        // FcDatabase_Impl.
        _db.c("CREATE TABLE IF NOT EXISTS `TB_EmoticonMaster` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `outUserId` TEXT, `img` TEXT, `smallImg` TEXT, `sequence` INTEGER NOT NULL, `width` INTEGER, `height` INTEGER, `size` INTEGER, `format` TEXT, `contentMd5` TEXT, PRIMARY KEY(`id`))");
        _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the schema hash that is checked on later opens.
        _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"354d471d8a4cf9de8284870ccce3d478\")");
    }

    @Override
    public void b(a.a.b.a.c_2 _db) {
        // Dropping the table discards all stored emoticons.
        _db.c("DROP TABLE IF EXISTS `TB_EmoticonMaster`");
    }

    @Override
    protected void c(a.a.b.a.c_2 _db) {
        if (this.database.h != null) {
            for (int _i = 0, _size = this.database.h.size(); _i < _size; _i++) {
                this.database.h.get(_i).a(_db);
            }
        }
    }

    @Override
    public void d(a.a.b.a.c_2 _db) {
        // The open database is stored before observers are notified so they see it.
        this.database.c = _db;
        this.database.a(_db);
        if (this.database.h != null) {
            for (int _i = 0, _size = this.database.h.size(); _i < _size; _i++) {
                this.database.h.get(_i).b(_db);
            }
        }
    }

    @Override
    protected void e(a.a.b.a.c_2 _db) {
        // Each entry is name, type, not-null flag, and primary key position; only id has position
        // 1.
        final HashMap<String,b_2.a_2> _columnsTBEmoticonMaster=new HashMap<>(11);
        _columnsTBEmoticonMaster.put("id",new b_2.a_2("id","INTEGER",true,1));
        _columnsTBEmoticonMaster.put("userId",new b_2.a_2("userId","INTEGER",true,0));
        _columnsTBEmoticonMaster.put("outUserId",new b_2.a_2("outUserId","TEXT",false,0));
        _columnsTBEmoticonMaster.put("img",new b_2.a_2("img","TEXT",false,0));
        _columnsTBEmoticonMaster.put("smallImg",new b_2.a_2("smallImg","TEXT",false,0));
        _columnsTBEmoticonMaster.put("sequence",new b_2.a_2("sequence","INTEGER",true,0));
        _columnsTBEmoticonMaster.put("width",new b_2.a_2("width","INTEGER",false,0));
        _columnsTBEmoticonMaster.put("height",new b_2.a_2("height","INTEGER",false,0));
        _columnsTBEmoticonMaster.put("size",new b_2.a_2("size","INTEGER",false,0));
        _columnsTBEmoticonMaster.put("format",new b_2.a_2("format","TEXT",false,0));
        _columnsTBEmoticonMaster.put("contentMd5",new b_2.a_2("contentMd5","TEXT",false,0));
        final HashSet<b_2.b_3> _foreignKeysTBEmoticonMaster=new HashSet<>(0);
        final HashSet<b_2.d_2> _indicesTBEmoticonMaster=new HashSet<>(0);
        final b_2 _infoTBEmoticonMaster=new b_2("TB_EmoticonMaster",_columnsTBEmoticonMaster,_foreignKeysTBEmoticonMaster,_indicesTBEmoticonMaster);
        final b_2 _existingTBEmoticonMaster=b_2.a(_db,"TB_EmoticonMaster");
        // Any difference between the expected and actual table aborts opening with both layouts in
        // the message.
        if(!_infoTBEmoticonMaster.equals(_existingTBEmoticonMaster)) {
            throw new IllegalStateException("Migration didn't properly handle TB_EmoticonMaster(com.tordalio.fansclub.entity.EmoticonImgBean).\n Expected:\n"+_infoTBEmoticonMaster+"\n Found:\n"+_existingTBEmoticonMaster);
        }
    }
    final FcDatabase_Impl database;
}

/*
 * Implements EmoticonDao against a RoomDatabase with hand-built SQL. Each write opens a
 * transaction and hands the bean to one of three adapters, which bind its fields to a prepared
 * statement. The transaction commits only if the adapter returns without throwing. getAll runs a
 * fixed query and maps each cursor row back into an EmoticonImgBean, rebuilding the nested
 * ImgInfoBean from five image columns. The adapters are built once in the constructor and reused
 * on every call.
 */
package com.tordalio.fansclub.db.dao;

import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.tordalio.fansclub.entity.EmoticonImgBean;
import com.tordalio.fansclub.entity.ImgInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * FcDatabase_Impl.emoticonDao() creates one instance per database and returns it to every caller.
 */
public class EmoticonDaoImpl implements EmoticonDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;
    private final EntityDeletionOrUpdateAdapter deletionAdapter;
    private final EntityDeletionOrUpdateAdapter updateAdapter;

    /**
     * All three adapters use the database passed here, so their statements run inside the
     * transactions this class opens.
     */
    public EmoticonDaoImpl(RoomDatabase database) {
        this.database=database;
        insertionAdapter=new EmoticonInsertionAdapter(this,database);
        deletionAdapter=new EmoticonDeletionAdapter(this,database);
        updateAdapter=new EmoticonUpdateAdapter(this,database);
    }

    @Override
    public void insertAll(List<EmoticonImgBean> emoticonImgBeanList) {
        // The whole list is atomic: if any element fails, the finally block ends the transaction
        // without setTransactionSuccessful and every row from this call is rolled back.
        this.database.beginTransaction();
        try {
            // The cast selects the adapter's Iterable overload, which inserts each element in
            // turn.
            this.insertionAdapter.insert((Iterable)emoticonImgBeanList);
            this.database.setTransactionSuccessful();
        } finally{
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(EmoticonImgBean emoticonImgBean) {
        this.database.beginTransaction();
        try {
            // Only the id is matched, so the bean's other fields are ignored; if no row has that
            // id, nothing is removed and no error is raised.
            this.deletionAdapter.handle(emoticonImgBean);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
    @Override
    public void update(EmoticonImgBean emoticonImgBean) {
        this.database.beginTransaction();
        try {
            // The row is found by the bean's id; a bean whose id matches no row changes nothing.
            this.updateAdapter.handle(emoticonImgBean);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<EmoticonImgBean> getAll() {
        final String _sql = "SELECT * FROM TB_EmoticonMaster ORDER BY sequence DESC";
        // The query has no placeholders, hence zero arguments; the acquired statement must be
        // released, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.database.query(_statement);
        try {
            // Indexes are looked up once by name before the loop; getColumnIndexOrThrow throws if
            // the table lacks any of these columns.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
            final int _cursorIndexOfOutUserId = _cursor.getColumnIndexOrThrow("outUserId");
            final int _cursorIndexOfImg = _cursor.getColumnIndexOrThrow("img");
            final int _cursorIndexOfSmallImg = _cursor.getColumnIndexOrThrow("smallImg");
            final int _cursorIndexOfSequence = _cursor.getColumnIndexOrThrow("sequence");
            final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
            final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
            final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
            final int _cursorIndexOfFormat = _cursor.getColumnIndexOrThrow("format");
            final int _cursorIndexOfContentMd5 = _cursor.getColumnIndexOrThrow("contentMd5");
            // Presized from the row count; an empty table yields an empty list, not null.
            final List<EmoticonImgBean> _result = new ArrayList<EmoticonImgBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ImgInfoBean _tmpImgInfo;
                    // ImgInfoBean stays null only when all five image columns are NULL, which is
                    // the shape the insertion adapter writes for a bean without image info. If
                    // even one is set (say width 120, the rest NULL), a full ImgInfoBean is built.
                    if (!(_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfFormat) && _cursor.isNull(_cursorIndexOfContentMd5))) {
                        _tmpImgInfo = new ImgInfoBean();
                        _tmpImgInfo.setWidth(_cursor.getInt(_cursorIndexOfWidth));
                        _tmpImgInfo.setHeight(_cursor.getInt(_cursorIndexOfHeight));
                        _tmpImgInfo.setSize(_cursor.getLong(_cursorIndexOfSize));
                        _tmpImgInfo.setFormat(_cursor.getString(_cursorIndexOfFormat));
                        _tmpImgInfo.setContentMd5(_cursor.getString(_cursorIndexOfContentMd5));
                    } else {
                        _tmpImgInfo = null;
                    }
                final EmoticonImgBean _item;
                _item = new EmoticonImgBean();
                // id, userId and sequence are NOT NULL columns, so they are read without a null
                // check.
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setUserId(_cursor.getLong(_cursorIndexOfUserId));
                _item.setOutUserId(_cursor.getString(_cursorIndexOfOutUserId));
                _item.setImg(_cursor.getString(_cursorIndexOfImg));
                _item.setSmallImg(_cursor.getString(_cursorIndexOfSmallImg));
                _item.setSequence(_cursor.getLong(_cursorIndexOfSequence));
                _item.setImgInfo(_tmpImgInfo);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, on normal return and on any
            // exception.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(EmoticonImgBean emoticonImgBean) {
        this.database.beginTransaction();
        try {
            // INSERT OR REPLACE deletes an existing row with the same id and writes the new one
            // whole; values are not merged.
            this.insertionAdapter.insert(emoticonImgBean);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}

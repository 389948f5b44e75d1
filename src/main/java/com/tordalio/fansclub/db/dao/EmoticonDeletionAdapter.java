/*
 * Supplies the delete statement for one emoticon row and binds only the bean's id to its single
 * placeholder.
 */
package com.tordalio.fansclub.db.dao;

import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.tordalio.fansclub.entity.EmoticonImgBean;

class EmoticonDeletionAdapter extends EntityDeletionOrUpdateAdapter<EmoticonImgBean> {
    EmoticonDeletionAdapter(final EmoticonDaoImpl emoticonDaoImpl,RoomDatabase database) {
        super(database);
        this.daoImpl=emoticonDaoImpl;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `TB_EmoticonMaster` WHERE `id` = ?";
    }

    @Override
    public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, EmoticonImgBean value) {
        // Position 1 is the only placeholder; other rows are untouched because id is the primary
        // key.
        stmt.bindLong(1, value.getId());
    }
    final EmoticonDaoImpl daoImpl;
}

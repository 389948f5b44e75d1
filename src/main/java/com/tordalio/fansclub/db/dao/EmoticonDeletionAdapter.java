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
    public String c() {
        // Rows are matched by id alone, so other fields of the passed bean are ignored.
        return "DELETE FROM `TB_EmoticonMaster` WHERE `id` = ?";
    }

    @Override
    public void bind(a.a.b.a.h stmt, EmoticonImgBean value) {
        stmt.a(1, value.getId());
    }
    final EmoticonDaoImpl daoImpl;
}

package com.tordalio.fansclub.db.dao;

import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.tordalio.fansclub.entity.EmoticonImgBean;
import com.tordalio.fansclub.entity.ImgInfoBean;

class EmoticonUpdateAdapter extends EntityDeletionOrUpdateAdapter<EmoticonImgBean> {
    EmoticonUpdateAdapter(final EmoticonDaoImpl emoticonDaoImpl,
            RoomDatabase database) {
        super(database);
        this.daoImpl=emoticonDaoImpl;
    }

    @Override
    public String c() {
        // The id is bound twice: index 1 sets it and index 12 selects the row to change.
        return "UPDATE OR REPLACE `TB_EmoticonMaster` SET `id` = ?,`userId` = ?,`outUserId` = ?,`img` = ?,`smallImg` = ?,`sequence` = ?,`width` = ?,`height` = ?,`size` = ?,`format` = ?,`contentMd5` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(a.a.b.a.h stmt, EmoticonImgBean value) {
        stmt.a(1, value.getId());
        stmt.a(2, value.getUserId());
        if (value.getOutUserId() == null) {
            stmt.d(3);
        } else {
            stmt.a(3, value.getOutUserId());
        }
        if (value.getImg() == null) {
            stmt.d(4);
        } else {
            stmt.a(4, value.getImg());
        }
        if (value.getSmallImg() == null) {
            stmt.d(5);
        } else {
            stmt.a(5, value.getSmallImg());
        }
        stmt.a(6, value.getSequence());
        final ImgInfoBean _tmpImgInfo = value.getImgInfo();
        // Same flattening as on insert: a null ImgInfoBean clears columns 7 to 11.
        if (_tmpImgInfo != null) {
            stmt.a(7, _tmpImgInfo.getWidth());
            stmt.a(8, _tmpImgInfo.getHeight());
            stmt.a(9, _tmpImgInfo.getSize());
            if (_tmpImgInfo.getFormat() == null) {
                stmt.d(10);
            } else {
                stmt.a(10, _tmpImgInfo.getFormat());
            }
            if (_tmpImgInfo.getContentMd5() == null) {
                stmt.d(11);
            } else {
                stmt.a(11, _tmpImgInfo.getContentMd5());
            }
        } else {
            stmt.d(7);
            stmt.d(8);
            stmt.d(9);
            stmt.d(10);
            stmt.d(11);
        }
        // Uses the bean's current id, so changing the id in an update moves the row instead of
        // finding it by the old one.
        stmt.a(12, value.getId());
    }
    final EmoticonDaoImpl daoImpl;
}

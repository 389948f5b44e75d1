/*
 * Binds an EmoticonImgBean into an UPDATE OR REPLACE that rewrites every column of the row whose
 * id equals the bean's id. Positions 1 to 11 carry the new values in createQuery's column order,
 * and position 12 selects the row.
 */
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
    public String createQuery() {
        // id is both set and matched with the same value, so the primary key of the updated row
        // does not change.
        return "UPDATE OR REPLACE `TB_EmoticonMaster` SET `id` = ?,`userId` = ?,`outUserId` = ?,`img` = ?,`smallImg` = ?,`sequence` = ?,`width` = ?,`height` = ?,`size` = ?,`format` = ?,`contentMd5` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, EmoticonImgBean value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        if (value.getOutUserId() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getOutUserId());
        }
        if (value.getImg() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getImg());
        }
        if (value.getSmallImg() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getSmallImg());
        }
        stmt.bindLong(6, value.getSequence());
        // Same flattening as the insertion adapter: a null ImgInfoBean sets all five image columns
        // to NULL.
        final ImgInfoBean _tmpImgInfo = value.getImgInfo();
        if (_tmpImgInfo != null) {
            stmt.bindLong(7, _tmpImgInfo.getWidth());
            stmt.bindLong(8, _tmpImgInfo.getHeight());
            stmt.bindLong(9, _tmpImgInfo.getSize());
            if (_tmpImgInfo.getFormat() == null) {
                stmt.bindNull(10);
            } else {
                stmt.bindString(10, _tmpImgInfo.getFormat());
            }
            if (_tmpImgInfo.getContentMd5() == null) {
                stmt.bindNull(11);
            } else {
                stmt.bindString(11, _tmpImgInfo.getContentMd5());
            }
        } else {
            stmt.bindNull(7);
            stmt.bindNull(8);
            stmt.bindNull(9);
            stmt.bindNull(10);
            stmt.bindNull(11);
        }
        // The same id goes to the WHERE placeholder; if a caller changed the bean's id, the update
        // targets that id, not the row originally loaded.
        stmt.bindLong(12, value.getId());
    }
    final EmoticonDaoImpl daoImpl;
}

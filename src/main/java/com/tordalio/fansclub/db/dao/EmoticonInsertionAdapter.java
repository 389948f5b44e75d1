/*
 * Turns an EmoticonImgBean into the arguments of an insert-or-replace on TB_EmoticonMaster. Its
 * nested ImgInfoBean is flattened into the width, height, size, format and contentMd5 columns.
 * Positions 1 to 11 follow the column order in createQuery.
 */
package com.tordalio.fansclub.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;

import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.tordalio.fansclub.entity.EmoticonImgBean;
import com.tordalio.fansclub.entity.ImgInfoBean;

class EmoticonInsertionAdapter extends EntityInsertionAdapter<EmoticonImgBean> {
    EmoticonInsertionAdapter(final EmoticonDaoImpl emoticonDaoImpl,
            RoomDatabase __database) {
        super(__database);
        this.daoImpl = emoticonDaoImpl;
    }

    @Override
    public String createQuery() {
        // OR REPLACE: if the id already exists, that row is deleted and replaced, so no value from
        // the old row survives.
        return "INSERT OR REPLACE INTO `TB_EmoticonMaster`(`id`,`userId`,`outUserId`,`img`,`smallImg`,`sequence`,`width`,`height`,`size`,`format`,`contentMd5`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, EmoticonImgBean value) {
        // id, userId and sequence are NOT NULL in the table, so they are bound as numbers with no
        // null branch.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        // Each nullable string needs an explicit bindNull, because bindString does not accept
        // null.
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
        final ImgInfoBean _tmpImgInfo = value.getImgInfo();
        // A null ImgInfoBean is stored as NULL in all five columns, which getAll reads back as no
        // image info. A non-null one always writes numbers for width, height and size, even when
        // they are zero.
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
    }
    final EmoticonDaoImpl daoImpl;
}

package com.tordalio.fansclub.db.dao;

import a.a.b.a.h;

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
    public String c() {
        // Placeholder order must match the bind indices below: 1 id through 11 contentMd5.
        return "INSERT OR REPLACE INTO `TB_EmoticonMaster`(`id`,`userId`,`outUserId`,`img`,`smallImg`,`sequence`,`width`,`height`,`size`,`format`,`contentMd5`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(h stmt, EmoticonImgBean value) {
        stmt.a(1, value.getId());
        stmt.a(2, value.getUserId());
        // Nullable text columns are bound as SQL NULL, because a null string cannot be bound
        // directly.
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
        // Image info is stored flattened in columns 7 to 11; a null ImgInfoBean writes NULL to all
        // five, which getAll reads back as null.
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
    }
    final EmoticonDaoImpl daoImpl;
}

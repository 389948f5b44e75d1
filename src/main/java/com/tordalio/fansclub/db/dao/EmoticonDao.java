/*
 * Declares the data-access operations for emoticon rows in TB_EmoticonMaster: read all, insert one
 * or many, delete and update. Inserts overwrite any row that has the same primary key.
 */
package com.tordalio.fansclub.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.tordalio.fansclub.entity.EmoticonImgBean;

import java.util.List;

/**
 * 表情数据库DAO
 */
@Dao
public interface EmoticonDao {
    /**
     * Rows with higher sequence values come first in the list.
     */
    @Query("SELECT * FROM TB_EmoticonMaster ORDER BY sequence DESC")
    List<EmoticonImgBean> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<EmoticonImgBean> emoticonImgBeanList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(EmoticonImgBean emoticonImgBean);

    @Delete
    void delete(EmoticonImgBean emoticonImgBean);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(EmoticonImgBean emoticonImgBean);
}

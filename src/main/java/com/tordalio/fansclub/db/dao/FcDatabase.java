/*
 * Room database holding only the emoticon table; initialize builds it once and stores it in a
 * static field.
 */
package com.tordalio.fansclub.db.dao;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;

import com.tordalio.fansclub.application.FcApp;
import com.tordalio.fansclub.entity.EmoticonImgBean;

@Database(entities =EmoticonImgBean.class,version = 1,exportSchema = false)
public abstract class FcDatabase extends RoomDatabase {
    public static void initialize(){
        // If the version changes and no migration is given, tables are dropped and recreated, so
        // stored emoticons are lost.
        FcDatabase instance=(FcDatabase) Room.databaseBuilder(FcApp.getAppContext(),FcDatabase.class,"db_fc")
                .fallbackToDestructiveMigration()
            .build();
        FcDatabase.instance=instance;
    }
    private static FcDatabase instance;
    /**
     * Returns null until initialize has run.
     */
    public static FcDatabase getInstance(){
        return instance;
    }
    public abstract EmoticonDao emoticonDao();
}

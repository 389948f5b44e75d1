/*
 * Holds the logged-in user in memory as one process-wide instance and passes each new user to a
 * SQLite helper over fans_club_user_manager.db. The helper's onCreate defines a login_user table
 * keyed by id. Login state is just whether a user is currently set.
 */
package com.tordalio.fansclub.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tordalio.fansclub.application.FcApp;
import com.tordalio.fansclub.entity.MineBean;

/**
 * FansClub User Manager
 *
 * 此类用于管理当前登录的用户。
 */
public class FCUM {
    private static final String DATABASE_NAME="fans_club_user_manager.db";
    private static final int DATABASE_VERSION=1;
    private UserDbHelper dbHelper;
    private MineBean currentUser;

    //使用枚举类型实现线程安全的单例模式
    public static FCUM getInstance(){
        return Instance.INSTANCE.instance;
    }

    /**
     * Becomes false again if setCurrentUser is passed null.
     */
    public boolean isLoggedIn(){
        return currentUser!=null;
    }

    private FCUM(){
        dbHelper=new UserDbHelper();
    }

    /**
     * 通知管理器最新的用户信息
     */
    public void setCurrentUser(MineBean user){
        // The field is set before the helper is called, so isLoggedIn reflects the new user even
        // if saving throws.
        this.currentUser=user;
        dbHelper.saveUser(user);
    }
    public void clear(){

    }

    private class UserDbHelper extends SQLiteOpenHelper {
        public UserDbHelper(){
            super(FcApp.getAppContext(),DATABASE_NAME,null,DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // SQLiteOpenHelper runs this only when the database file does not exist yet, so
            // editing these columns does not change copies already on a device.
            String sql="create table login_user(id INT primary key,userName TEXT,headImg TEXT,headImgSmall TEXT,signature TEXT,country TEXT,province TEXT,city TEXT,gold TEXT,interest TEXT,phone TEXT,backgroundImg TEXT,outId TEXT,nimToken TEXT)";//创建数据库并指定表
            db.execSQL(sql);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }

        void saveUser(MineBean user){
        }
    }

    private static enum Instance{
        INSTANCE;
        FCUM instance=new FCUM();
    }
}

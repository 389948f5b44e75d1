/*
 * Stores an IM login (account, token, app key) in a local SQLite table. Saving clears the table
 * and inserts one row, loading reads the first row back, and clearing deletes every row. onCreate
 * builds the table when the database is first created, and each method opens its own database
 * handle and closes it when done.
 */
package com.tordalio.fansclub.module.im.core;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.Nullable;

import com.netease.nimlib.sdk.auth.LoginInfo;

public class LoginInfoDbHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "NLoginInfoDB";
    public static final int DB_VERSION = 1;

    public LoginInfoDbHelper(@Nullable Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public void saveLoginInfo(LoginInfo loginInfo) {
        // Clearing first leaves a single row, so loadLoginInfo's first-row read finds the latest
        // save.
        clearLoginInfo();
        SQLiteDatabase database = getWritableDatabase();
        // The three values are bound as parameters instead of being concatenated into the SQL
        // text.
        String sql = "insert into " + "tb_nim_login" + "(\"account\", \"token\", \"appKey\")" + "VALUES (?,?,?)";
        database.execSQL(sql, new Object[]{loginInfo.getAccount(), loginInfo.getToken(), loginInfo.getAppKey()});
        database.close();
    }

    public LoginInfo loadLoginInfo() {
        SQLiteDatabase database = getReadableDatabase();
        LoginInfo loginInfo = null;
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("select * from tb_nim_login;", null);
            if (cursor.moveToFirst()) {
                // Column 0 is the autoincrement id, so account, token and appKey sit at columns 1
                // to 3, in the order onCreate declares them.
                String account = cursor.getString(1);
                String token = cursor.getString(2);
                String appKey = cursor.getString(3);
                loginInfo = new LoginInfo(account, token, appKey);
            }
        } catch (Exception e) {
            // an unreadable table yields no login info
        } finally {
            if (cursor != null) cursor.close();
        }
        // loginInfo is still null here when the table is empty or the query threw.
        database.close();
        return loginInfo;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        StringBuilder sql = new StringBuilder();
        sql.append("create table ")
                .append("tb_nim_login").append("(")
                .append("id integer PRIMARY KEY autoincrement,")
                .append("account text,")
                .append("token text,")
                .append("appKey text")
                .append(")");
        sqLiteDatabase.execSQL(sql.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    public void clearLoginInfo() {
        SQLiteDatabase database = getWritableDatabase();
        String sql = "delete from " + "tb_nim_login" + " where 1 = 1";
        database.execSQL(sql);
        database.close();
    }
}

/*
 * Wraps an Android Context so databases opened through it live under the directory in
 * ConstStr.sqlitePath rather than the default database folder. getDatabasePath builds the file
 * path, and both openOrCreateDatabase overrides open that file directly.
 */
package com.cy.cyphonecoverapp.dataLayer.sqlite;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import com.cy.cyphonecoverapp.baseconfig.Const.ConstStr;

import java.io.File;
import java.io.IOException;

/**
 * 类说明:sqlite数据库使用的上下文
 *      重写上下文，使得数据库存放到指定目录中
 */
public class DatabaseContext extends ContextWrapper {
    public DatabaseContext(Context context) {
        super(context);
    }

    @Override
    public File getDatabasePath(String name) {
        String sqlitePath = ConstStr.sqlitePath;
        // For a name such as "restore.db" the result is sqlitePath + "/restore.db".
        String dbfile = sqlitePath + "/" + name;
        File  f = new File(sqlitePath);
        if(!f.exists()) {
            f.mkdirs();
        }
        // Stays false when createNewFile throws or reports failure, in which case the method
        // returns null.
        boolean isFileCreateSuccess = false;
        //数据库文件是否创建成功
        File file = new File(dbfile);
        if (!file.exists()) {
            try {
                isFileCreateSuccess = file.createNewFile();//创建文件
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else
            isFileCreateSuccess = true;
        //返回数据库文件对象
        if (isFileCreateSuccess)
            return file;
        else
            return null;

    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode,
                                               SQLiteDatabase.CursorFactory factory) {
        // The mode and factory arguments are ignored; the file from getDatabasePath is opened with
        // no cursor factory.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), null);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode,
                                               SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        // Same as the three-argument form; the error handler is not passed on either.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), null);

    }

}

/*
 * Lazily builds one greenDAO session over restore_data.db and returns that same session on every
 * later call. The database is opened through a DatabaseContext wrapped around the application
 * context. The RestoreDataEntity table is created if it is missing, and only that DAO's config is
 * registered with the session.
 */
package com.cy.cyphonecoverapp.dataLayer.sqlite;

import android.content.Context;

import com.cy.cyphonecoverapp.dataLayer.DaoSession;
import com.cy.cyphonecoverapp.dataLayer.RestoreDataEntityDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 类说明: 数据库的唯一会话, 数据库文件经 DatabaseContext 放在 ConstStr.sqlitePath 下
 */
public class DBManager {
    private static final String DB_NAME = "restore_data.db";
    private static DaoSession daoSession;

    /**
     * synchronized so that two first calls on different threads cannot each build a session. The
     * static field keeps only the application context, never the caller's context.
     */
    public static synchronized DaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            Database db = new StandardDatabase(new DatabaseContext(context.getApplicationContext())
                    .openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null));
            // Passing true makes the create IF NOT EXISTS, so opening a database that already has
            // the table does not fail.
            RestoreDataEntityDao.createTable(db, true);
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap = new HashMap<>();
            daoConfigMap.put(RestoreDataEntityDao.class, new DaoConfig(db, RestoreDataEntityDao.class));
            daoSession = new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
        }
        return daoSession;
    }
}

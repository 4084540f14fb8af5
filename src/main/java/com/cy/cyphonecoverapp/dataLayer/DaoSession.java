/*
 * A greenDAO session that owns the only DAO for restore records: the constructor copies that DAO's
 * config from the map, attaches an identity scope of the given type, builds the DAO and registers
 * it for the entity class.
 */
package com.cy.cyphonecoverapp.dataLayer;

import com.cy.cyphonecoverapp.dataLayer.sqlite.entitis.RestoreDataEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session holding the DAOs of this SQLite database.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig restoreDataEntityDaoConfig;

    private final RestoreDataEntityDao restoreDataEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so this session's identity scope stays separate from the config in the map; the
        // map must hold an entry for RestoreDataEntityDao, otherwise get returns null and the
        // clone call throws.
        restoreDataEntityDaoConfig = daoConfigMap.get(RestoreDataEntityDao.class).clone();
        restoreDataEntityDaoConfig.initIdentityScope(type);

        restoreDataEntityDao = new RestoreDataEntityDao(restoreDataEntityDaoConfig, this);

        registerDao(RestoreDataEntity.class, restoreDataEntityDao);
    }

    public void clear() {
        // Empties the identity scope, so later loads build new entity objects instead of returning
        // ones cached by this session.
        restoreDataEntityDaoConfig.clearIdentityScope();
    }

    public RestoreDataEntityDao getRestoreDataEntityDao() {
        return restoreDataEntityDao;
    }

}

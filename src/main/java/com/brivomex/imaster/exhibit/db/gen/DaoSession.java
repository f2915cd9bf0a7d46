/*
 * Per-session holder for the five greenDAO DAOs. It clones each DaoConfig from the map built by
 * DaoMaster, gives every clone its own identity scope of the requested type, builds one DAO on
 * each clone, and registers the DAOs by entity class so the generic base-class methods can find
 * them. Cloning keeps the identity caches of separate sessions apart while all of them use the
 * same database.
 */
package com.brivomex.imaster.exhibit.db.gen;

import com.brivomex.imaster.exhibit.entity.IMConversationData;
import com.brivomex.imaster.exhibit.entity.MainIndexFunc;
import com.brivomex.imaster.exhibit.entity.MainTabBar;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.entity.UserScanRecord;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig mainTabBarDaoConfig;
    private final DaoConfig iMConversationDataDaoConfig;
    private final DaoConfig userScanRecordDaoConfig;
    private final DaoConfig userInfoNewDaoConfig;
    private final DaoConfig mainIndexFuncDaoConfig;

    private final MainTabBarDao mainTabBarDao;
    private final IMConversationDataDao iMConversationDataDao;
    private final UserScanRecordDao userScanRecordDao;
    private final UserInfoNewDao userInfoNewDao;
    private final MainIndexFuncDao mainIndexFuncDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map needs an entry for every DAO class, since a missing one yields null and the
        // clone call throws; initIdentityScope comes after the clone so the cache belongs to this
        // session alone.
        mainTabBarDaoConfig = daoConfigMap.get(MainTabBarDao.class).clone();
        mainTabBarDaoConfig.initIdentityScope(type);

        iMConversationDataDaoConfig = daoConfigMap.get(IMConversationDataDao.class).clone();
        iMConversationDataDaoConfig.initIdentityScope(type);

        userScanRecordDaoConfig = daoConfigMap.get(UserScanRecordDao.class).clone();
        userScanRecordDaoConfig.initIdentityScope(type);

        userInfoNewDaoConfig = daoConfigMap.get(UserInfoNewDao.class).clone();
        userInfoNewDaoConfig.initIdentityScope(type);

        mainIndexFuncDaoConfig = daoConfigMap.get(MainIndexFuncDao.class).clone();
        mainIndexFuncDaoConfig.initIdentityScope(type);

        // Each DAO is built on its own cloned config, so it works through this session's identity
        // scope.
        mainTabBarDao = new MainTabBarDao(mainTabBarDaoConfig, this);
        iMConversationDataDao = new IMConversationDataDao(iMConversationDataDaoConfig, this);
        userScanRecordDao = new UserScanRecordDao(userScanRecordDaoConfig, this);
        userInfoNewDao = new UserInfoNewDao(userInfoNewDaoConfig, this);
        mainIndexFuncDao = new MainIndexFuncDao(mainIndexFuncDaoConfig, this);

        // Registering by entity class lets the inherited insert, load and delete methods pick the
        // DAO that matches the object passed in.
        registerDao(MainTabBar.class, mainTabBarDao);
        registerDao(IMConversationData.class, iMConversationDataDao);
        registerDao(UserScanRecord.class, userScanRecordDao);
        registerDao(UserInfoNew.class, userInfoNewDao);
        registerDao(MainIndexFunc.class, mainIndexFuncDao);
    }
    
    /**
     * Empties the identity caches only; database rows stay, and later loads build fresh objects
     * from them.
     */
    public void clear() {
        mainTabBarDaoConfig.clearIdentityScope();
        iMConversationDataDaoConfig.clearIdentityScope();
        userScanRecordDaoConfig.clearIdentityScope();
        userInfoNewDaoConfig.clearIdentityScope();
        mainIndexFuncDaoConfig.clearIdentityScope();
    }

    public MainTabBarDao getMainTabBarDao() {
        return mainTabBarDao;
    }

    public IMConversationDataDao getIMConversationDataDao() {
        return iMConversationDataDao;
    }

    public UserScanRecordDao getUserScanRecordDao() {
        return userScanRecordDao;
    }

    public UserInfoNewDao getUserInfoNewDao() {
        return userInfoNewDao;
    }

    public MainIndexFuncDao getMainIndexFuncDao() {
        return mainIndexFuncDao;
    }

}

/*
 * Checks the greenDAO data layer under Robolectric. One test inserts a row into each of four
 * entity tables through the shared session from GreenDaoManager, clears the session cache and
 * loads the rows back. The other test first builds a version-17 database with a plain
 * SQLiteOpenHelper, then opens the same file through DaoMaster.DevOpenHelper and checks that it
 * comes back empty and at the current schema version.
 */
package com.brivomex.imaster.exhibit;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brivomex.imaster.exhibit.db.gen.DaoMaster;
import com.brivomex.imaster.exhibit.db.gen.DaoSession;
import com.brivomex.imaster.exhibit.db.gen.MainIndexFuncDao;
import com.brivomex.imaster.exhibit.db.manager.GreenDaoManager;
import com.brivomex.imaster.exhibit.entity.IMConversationData;
import com.brivomex.imaster.exhibit.entity.MainIndexFunc;
import com.brivomex.imaster.exhibit.entity.MainTabBar;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.entity.UserScanRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DaoTest {

    @Test
    public void entitiesRoundTripThroughTheirDaos() {
        DaoSession session = GreenDaoManager.getInstance().getSession();
        // insert returns the new row key; the null first argument leaves the id to the database.
        long tab = session.getMainTabBarDao().insert(new MainTabBar(null, "Home", "", "IndexFragment", 1));
        long conversation = session.getIMConversationDataDao().insert(new IMConversationData(null, "service_01", "Service", ""));
        long scan = session.getUserScanRecordDao().insert(new UserScanRecord(null, "u1", "ex1", 42L));
        session.getMainIndexFuncDao().insert(new MainIndexFunc("f9", "e9", "", "FunShowActivity", "All", 10, "", "NATIVE", 1));
        // clear() empties the session's identity scope, so the loads below read from the database
        // instead of returning the inserted objects.
        session.clear();

        assertEquals("IndexFragment", session.getMainTabBarDao().load(tab).getInClass());
        assertEquals("Service", session.getIMConversationDataDao().load(conversation).getName());
        assertEquals("ex1", session.getUserScanRecordDao().load(scan).getContent());
        // MainIndexFunc is looked up by its ExhID property; unique() throws if more than one row
        // matches.
        assertEquals("All", session.getMainIndexFuncDao().queryBuilder()
                .where(MainIndexFuncDao.Properties.ExhID.eq("e9")).unique().getTitle());
    }

    @Test
    public void devOpenHelperRebuildsAnOlderSchemaEmpty() {
        Context context = RuntimeEnvironment.getApplication();
        // A version-17 helper creates USER_INFO_NEW with a column the current entity lacks and
        // stores one row; onUpgrade is empty because this helper only ever creates.
        SQLiteOpenHelper older = new SQLiteOpenHelper(context, "upgrade.db", null, 17) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE USER_INFO_NEW (_id INTEGER PRIMARY KEY, OLD_COLUMN TEXT)");
                db.execSQL("INSERT INTO USER_INFO_NEW (OLD_COLUMN) VALUES (?)", new Object[]{"old"});
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // Opening writable runs onCreate and stamps version 17 on the file, and closing releases
        // it before the other helper opens the same name.
        older.getWritableDatabase();
        older.close();

        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "upgrade.db");
        DaoSession session = new DaoMaster(helper.getWritableDb()).newSession();
        // The higher schema version triggers DevOpenHelper's upgrade, which drops and recreates
        // all tables, so the old row is gone.
        assertEquals(0, session.getUserInfoNewDao().count());
        UserInfoNew user = new UserInfoNew();
        user.setUserAccountId("u9");
        session.getUserInfoNewDao().insert(user);
        session.clear();
        // The insert and read work against the recreated table, which has the current entity's
        // columns.
        assertEquals("u9", session.getUserInfoNewDao().queryBuilder().unique().getUserAccountId());
        assertEquals(DaoMaster.SCHEMA_VERSION, helper.getReadableDatabase().getVersion());
        helper.close();
    }
}

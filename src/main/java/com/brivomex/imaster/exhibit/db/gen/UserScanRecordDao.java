/*
 * Maps UserScanRecord objects to rows of the USER_SCAN_RECORD table and back, keyed by a Long id.
 * The column order is id, user account id, content, then scan time. That order is shared by the
 * Properties ordinals, the CREATE TABLE text, the statement bind positions and the cursor offsets,
 * so a column change has to be made in all four places. Writes pass through bindValues, reads
 * through readKey and readEntity, and after an insert updateKeyAfterInsert copies the new SQLite
 * row id back into the entity.
 */
package com.brivomex.imaster.exhibit.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.brivomex.imaster.exhibit.entity.UserScanRecord;

/** 
 * DAO for table "USER_SCAN_RECORD".
*/
public class UserScanRecordDao extends AbstractDao<UserScanRecord, Long> {

    public static final String TABLENAME = "USER_SCAN_RECORD";

    /**
     * Properties of entity UserScanRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and column name.
         * Only Id is the primary key, and it is stored in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserAccountId = new Property(1, String.class, "userAccountId", false, "USER_ACCOUNT_ID");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        /**
         * A primitive long matches the NOT NULL column, so scan time is read and bound without any
         * null check.
         */
        public final static Property ScanTime = new Property(3, long.class, "scanTime", false, "SCAN_TIME");
    }


    public UserScanRecordDao(DaoConfig config) {
        super(config);
    }

    public UserScanRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating the table again does nothing; with false, SQLite raises
        // an error if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT lets SQLite assign a new _id when an insert leaves it unbound, and SQLite
        // never reuses the id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_SCAN_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"USER_ACCOUNT_ID\" TEXT," + // 1: userAccountId
                "\"CONTENT\" TEXT," + // 2: content
                "\"SCAN_TIME\" INTEGER NOT NULL" + // 3: scanTime
                ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_SCAN_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserScanRecord entity) {
        // Null fields are skipped rather than bound, so clearing is needed first. Without it, a
        // reused statement keeps the previous entity's value at that index. For example, a record
        // with null content inserted after one with content "a" would also get "a".
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Statement parameters are 1-based, so column ordinal 0 binds at index 1, and each
            // later column sits one higher.
            stmt.bindLong(1, id);
        }

        String userAccountId = entity.getUserAccountId();
        if (userAccountId != null) {
            stmt.bindString(2, userAccountId);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
        stmt.bindLong(4, entity.getScanTime());
    }

    /**
     * Does the same binding for Android's SQLiteStatement, and it must stay in step with the
     * DatabaseStatement overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserScanRecord entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userAccountId = entity.getUserAccountId();
        if (userAccountId != null) {
            stmt.bindString(2, userAccountId);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
        stmt.bindLong(4, entity.getScanTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns start in the cursor row. A NULL id gives null
        // here, where getLong would return 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserScanRecord readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow the column order, and only the nullable columns are
        // checked with isNull.
        UserScanRecord entity = new UserScanRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userAccountId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.getLong(offset + 3) // scanTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserScanRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserAccountId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setScanTime(cursor.getLong(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(UserScanRecord entity, long rowId) {
        // An entity inserted with a null id gets the row id SQLite assigned, so it then has a key
        // for later updates and deletes.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserScanRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserScanRecord entity) {
        // Only an entity whose id is set counts as keyed; a new entity with a null id is not.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks entities as changeable in place, which the setter-based readEntity
        // overload depends on.
        return true;
    }
    
}

/*
 * Maps MainTabBar objects to the MAIN_TAB_BAR table, which has an auto-incremented integer key,
 * three text columns and a NOT NULL integer sequence. bindValues writes and readEntity reads in
 * the order fixed by the Properties ordinals and the CREATE statement, so a new column has to be
 * added to all of them at the same position. An insert writes the generated row id back into the
 * entity.
 */
package com.brivomex.imaster.exhibit.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.brivomex.imaster.exhibit.entity.MainTabBar;

/** 
 * DAO for table "MAIN_TAB_BAR".
*/
public class MainTabBarDao extends AbstractDao<MainTabBar, Long> {

    public static final String TABLENAME = "MAIN_TAB_BAR";

    /**
     * Properties of entity MainTabBar.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key. Ordinals are cursor offsets, and bind indexes are one higher.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property IconUrl = new Property(2, String.class, "iconUrl", false, "ICON_URL");
        public final static Property InClass = new Property(3, String.class, "inClass", false, "IN_CLASS");
        /**
         * A primitive int, so it is never null and is stored in a NOT NULL column.
         */
        public final static Property Sequence = new Property(4, int.class, "sequence", false, "SEQUENCE");
    }


    public MainTabBarDao(DaoConfig config) {
        super(config);
    }

    public MainTabBarDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SEQUENCE is declared NOT NULL, which matches the fact that it is always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"MAIN_TAB_BAR\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"ICON_URL\" TEXT," + // 2: iconUrl
                "\"IN_CLASS\" TEXT," + // 3: inClass
                "\"SEQUENCE\" INTEGER NOT NULL" + // 4: sequence
                ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAIN_TAB_BAR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MainTabBar entity) {
        // Clears values left from any earlier use of the statement, so null fields that are
        // skipped become NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so SQLite assigns the next AUTOINCREMENT value on insert.
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(3, iconUrl);
        }

        String inClass = entity.getInClass();
        if (inClass != null) {
            stmt.bindString(4, inClass);
        }
        // Always bound: a tab with sequence 3 stores 3 at index 5, in column SEQUENCE.
        stmt.bindLong(5, entity.getSequence());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MainTabBar entity) {
        // Same as the other overload but for the raw platform statement; keep the two in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(3, iconUrl);
        }

        String inClass = entity.getInClass();
        if (inClass != null) {
            stmt.bindString(4, inClass);
        }
        stmt.bindLong(5, entity.getSequence());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the _id column at the start of this entity's columns; offset shifts it when other
        // columns come first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MainTabBar readEntity(Cursor cursor, int offset) {
        // Only the int sequence is read without a null check, because its column cannot hold NULL.
        MainTabBar entity = new MainTabBar( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // iconUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // inClass
            cursor.getInt(offset + 4) // sequence
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MainTabBar entity, int offset) {
        // Refreshes an existing object in place, mirroring the constructor mapping.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIconUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setInClass(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSequence(cursor.getInt(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(MainTabBar entity, long rowId) {
        // Stores the generated id, so row 12 becomes id 12 and a later save of the same object
        // updates the row instead of inserting a new one.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MainTabBar entity) {
        // Returns null for a null entity rather than failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MainTabBar entity) {
        // An entity with no id is taken as not yet inserted. The entity itself must not be null
        // here, because it is dereferenced.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

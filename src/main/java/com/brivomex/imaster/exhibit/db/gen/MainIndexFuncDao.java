/*
 * Maps MainIndexFunc objects to the MAIN_INDEX_FUNC table, which has no primary key. Its ID is an
 * ordinary text column, so two rows may share the same id. Seven text columns and two integer
 * columns are written by the two bindValues methods and read by the two readEntity methods, all in
 * the same ordinal order. With no key, every key method returns null or false, so rows are found
 * by querying their properties rather than by key, and an insert leaves the entity unchanged.
 */
package com.brivomex.imaster.exhibit.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.brivomex.imaster.exhibit.entity.MainIndexFunc;

/** 
 * DAO for table "MAIN_INDEX_FUNC".
*/
public class MainIndexFuncDao extends AbstractDao<MainIndexFunc, Void> {

    public static final String TABLENAME = "MAIN_INDEX_FUNC";

    /**
     * Properties of entity MainIndexFunc.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Not a key, since the fourth argument is false; despite its name it maps to a plain TEXT
         * column.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property ExhID = new Property(1, String.class, "exhID", false, "EXH_ID");
        public final static Property IconUrl = new Property(2, String.class, "iconUrl", false, "ICON_URL");
        public final static Property InClass = new Property(3, String.class, "inClass", false, "IN_CLASS");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        /**
         * Sequence and Status are primitive ints backed by NOT NULL columns.
         */
        public final static Property Sequence = new Property(5, int.class, "sequence", false, "SEQUENCE");
        public final static Property Url = new Property(6, String.class, "url", false, "URL");
        public final static Property UrlType = new Property(7, String.class, "urlType", false, "URL_TYPE");
        public final static Property Status = new Property(8, int.class, "status", false, "STATUS");
    }


    public MainIndexFuncDao(DaoConfig config) {
        super(config);
    }

    public MainIndexFuncDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Without an _id column SQLite still keeps its hidden rowid, but this DAO never reads it.
        db.execSQL("CREATE TABLE " + constraint + "\"MAIN_INDEX_FUNC\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"EXH_ID\" TEXT," + // 1: exhID
                "\"ICON_URL\" TEXT," + // 2: iconUrl
                "\"IN_CLASS\" TEXT," + // 3: inClass
                "\"TITLE\" TEXT," + // 4: title
                "\"SEQUENCE\" INTEGER NOT NULL," + // 5: sequence
                "\"URL\" TEXT," + // 6: url
                "\"URL_TYPE\" TEXT," + // 7: urlType
                "\"STATUS\" INTEGER NOT NULL" + // 8: status
                ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAIN_INDEX_FUNC\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MainIndexFunc entity) {
        // Clearing first makes every text field left unbound because it is null come out as NULL,
        // instead of a value left from an earlier row.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String exhID = entity.getExhID();
        if (exhID != null) {
            stmt.bindString(2, exhID);
        }

        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(3, iconUrl);
        }

        String inClass = entity.getInClass();
        if (inClass != null) {
            stmt.bindString(4, inClass);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
        // Bound without a null check because a primitive int cannot be null. An unset sequence is
        // stored as 0, which meets the NOT NULL rule.
        stmt.bindLong(6, entity.getSequence());

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(7, url);
        }

        String urlType = entity.getUrlType();
        if (urlType != null) {
            stmt.bindString(8, urlType);
        }
        // Status goes to index 9 for ordinal 8, the last column.
        stmt.bindLong(9, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MainIndexFunc entity) {
        // Mirror of the other overload for the raw platform statement; the two must bind the same
        // indexes.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String exhID = entity.getExhID();
        if (exhID != null) {
            stmt.bindString(2, exhID);
        }

        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(3, iconUrl);
        }

        String inClass = entity.getInClass();
        if (inClass != null) {
            stmt.bindString(4, inClass);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
        stmt.bindLong(6, entity.getSequence());

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(7, url);
        }

        String urlType = entity.getUrlType();
        if (urlType != null) {
            stmt.bindString(8, urlType);
        }
        stmt.bindLong(9, entity.getStatus());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so there is nothing to read.
        return null;
    }    

    @Override
    public MainIndexFunc readEntity(Cursor cursor, int offset) {
        // Text columns are null-checked, but sequence and status are read with getInt directly
        // because their columns are NOT NULL.
        MainIndexFunc entity = new MainIndexFunc( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // exhID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // iconUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // inClass
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.getInt(offset + 5), // sequence
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // url
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // urlType
            cursor.getInt(offset + 8) // status
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MainIndexFunc entity, int offset) {
        // Refills an existing object in place, using the same offsets as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setExhID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIconUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setInClass(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSequence(cursor.getInt(offset + 5));
        entity.setUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUrlType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStatus(cursor.getInt(offset + 8));
     }

    /**
     * The row id from the insert is dropped here, because the entity has no key field to hold it.
     */
    @Override
    protected final Void updateKeyAfterInsert(MainIndexFunc entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(MainIndexFunc entity) {
        // Always null, whatever the entity holds.
        return null;
    }

    /**
     * Always false, so the base class treats every entity as not yet stored and save() inserts a
     * new row each time.
     */
    @Override
    public boolean hasKey(MainIndexFunc entity) {
        // TODO
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Declared updateable, even though no key is ever written back.
        return true;
    }
    
}

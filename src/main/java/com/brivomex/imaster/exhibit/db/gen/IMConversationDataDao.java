/*
 * Maps IMConversationData objects to the IMCONVERSATION_DATA table for greenDAO; the table has an
 * auto-incremented integer key and three text columns. Writes go through bindValues and reads
 * through readEntity, and both depend on the column order set by the Properties ordinals and the
 * CREATE statement. After an insert the new row id is written back into the entity, and an entity
 * with its id set counts as already stored.
 */
package com.brivomex.imaster.exhibit.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.brivomex.imaster.exhibit.entity.IMConversationData;

/** 
 * DAO for table "IMCONVERSATION_DATA".
*/
public class IMConversationDataDao extends AbstractDao<IMConversationData, Long> {

    public static final String TABLENAME = "IMCONVERSATION_DATA";

    /**
     * Properties of entity IMConversationData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 must stay the key column _id. Property ordinals are the cursor offsets used in
         * readEntity and are one less than the bind indexes.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Account = new Property(1, String.class, "account", false, "ACCOUNT");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property HeadImg = new Property(3, String.class, "headImg", false, "HEAD_IMG");
    }


    public IMConversationDataDao(DaoConfig config) {
        super(config);
    }

    public IMConversationDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS, so it can run on a
        // database that already has the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"IMCONVERSATION_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"ACCOUNT\" TEXT," + // 1: account
                "\"NAME\" TEXT," + // 2: name
                "\"HEAD_IMG\" TEXT" + // 3: headImg
                ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IMCONVERSATION_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IMConversationData entity) {
        // Clearing first matters because the statement may be reused: a null field is simply not
        // bound, and it must end up as NULL rather than the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // SQL parameters count from 1, so column ordinal 0 binds at index 1.
            stmt.bindLong(1, id);
        }

        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String headImg = entity.getHeadImg();
        if (headImg != null) {
            stmt.bindString(4, headImg);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, IMConversationData entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String headImg = entity.getHeadImg();
        if (headImg != null) {
            stmt.bindString(4, headImg);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of this entity's slice of the cursor; offset is nonzero
        // when the entity's columns follow other columns in a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public IMConversationData readEntity(Cursor cursor, int offset) {
        // Each column is checked for NULL first, so a null text comes back as null; the
        // constructor arguments follow the ordinal order.
        IMConversationData entity = new IMConversationData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // account
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // headImg
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, IMConversationData entity, int offset) {
        // Refills an existing object in place with the same mapping, so the setters must cover
        // every column.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHeadImg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(IMConversationData entity, long rowId) {
        // With AUTOINCREMENT the row id is the key: an insert that gets row 7 leaves the entity
        // with id 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(IMConversationData entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(IMConversationData entity) {
        // An entity without an id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

/*
 * Maps UserInfoNew objects to the USER_INFO_NEW table. The table has a text primary key supplied
 * by the entity, sixteen more text columns and eleven three-state flags. Flags are stored as
 * INTEGER 1 or 0, or as NULL when the Boolean is null, and are read back as null, as true for any
 * nonzero value, or as false. Writes run through the two bindValues overloads and reads through
 * the two readEntity methods, all following the Properties ordinals. The key is never generated,
 * so an insert keeps the entity's id unchanged.
 */
package com.brivomex.imaster.exhibit.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.brivomex.imaster.exhibit.entity.UserInfoNew;

/** 
 * DAO for table "USER_INFO_NEW".
*/
public class UserInfoNewDao extends AbstractDao<UserInfoNew, String> {

    /**
     * Same name as used in the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "USER_INFO_NEW";

    /**
     * Properties of entity UserInfoNew.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only key: a String id in a TEXT PRIMARY KEY column named ID rather than _id. Ordinal
         * 0 means cursor offset 0 and bind index 1.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * Account id, which UserHelper uses to build the per-account logged-in preference key.
         */
        public final static Property UserAccountId = new Property(1, String.class, "userAccountId", false, "USER_ACCOUNT_ID");
        public final static Property ExhibitionId = new Property(2, String.class, "exhibitionId", false, "EXHIBITION_ID");
        public final static Property ExhibitionName = new Property(3, String.class, "exhibitionName", false, "EXHIBITION_NAME");
        public final static Property VisitorId = new Property(4, String.class, "visitorId", false, "VISITOR_ID");
        public final static Property ExhibitorId = new Property(5, String.class, "exhibitorId", false, "EXHIBITOR_ID");
        public final static Property ExhibitorName = new Property(6, String.class, "exhibitorName", false, "EXHIBITOR_NAME");
        /**
         * Compared with VISITOR to tell audience users from exhibitors.
         */
        public final static Property SubjectType = new Property(7, String.class, "subjectType", false, "SUBJECT_TYPE");
        public final static Property LanguageType = new Property(8, String.class, "languageType", false, "LANGUAGE_TYPE");
        public final static Property Name = new Property(9, String.class, "name", false, "NAME");
        public final static Property Mobile = new Property(10, String.class, "mobile", false, "MOBILE");
        public final static Property CorporateName = new Property(11, String.class, "corporateName", false, "CORPORATE_NAME");
        public final static Property Post = new Property(12, String.class, "post", false, "POST");
        public final static Property HeadImage = new Property(13, String.class, "headImage", false, "HEAD_IMAGE");
        public final static Property CardNumber = new Property(14, String.class, "cardNumber", false, "CARD_NUMBER");
        public final static Property AdvertsVideo = new Property(15, String.class, "advertsVideo", false, "ADVERTS_VIDEO");
        public final static Property AdvertsVideoImage = new Property(16, String.class, "advertsVideoImage", false, "ADVERTS_VIDEO_IMAGE");
        /**
         * From here on the properties are Boolean objects rather than primitives, so each can be
         * null as well as true or false.
         */
        public final static Property CompleteVisitorRegister = new Property(17, Boolean.class, "completeVisitorRegister", false, "COMPLETE_VISITOR_REGISTER");
        public final static Property CompleteQuestionnaire = new Property(18, Boolean.class, "completeQuestionnaire", false, "COMPLETE_QUESTIONNAIRE");
        public final static Property CompleteExhibitionRegistration = new Property(19, Boolean.class, "completeExhibitionRegistration", false, "COMPLETE_EXHIBITION_REGISTRATION");
        public final static Property CompletePaid = new Property(20, Boolean.class, "completePaid", false, "COMPLETE_PAID");
        public final static Property CompleteVisitor = new Property(21, Boolean.class, "completeVisitor", false, "COMPLETE_VISITOR");
        public final static Property PreRegistrationLater = new Property(22, Boolean.class, "preRegistrationLater", false, "PRE_REGISTRATION_LATER");
        public final static Property RequiredSetPassword = new Property(23, Boolean.class, "requiredSetPassword", false, "REQUIRED_SET_PASSWORD");
        public final static Property RequiredSelectExhibition = new Property(24, Boolean.class, "requiredSelectExhibition", false, "REQUIRED_SELECT_EXHIBITION");
        public final static Property RequiredSelectSubject = new Property(25, Boolean.class, "requiredSelectSubject", false, "REQUIRED_SELECT_SUBJECT");
        public final static Property RequiredBindExhibitor = new Property(26, Boolean.class, "requiredBindExhibitor", false, "REQUIRED_BIND_EXHIBITOR");
        /**
         * The last ordinal, 27, is bound at index 28, so the table has 28 columns.
         */
        public final static Property RequiredCompleteUserInfo = new Property(27, Boolean.class, "requiredCompleteUserInfo", false, "REQUIRED_COMPLETE_USER_INFO");
    }


    /**
     * Called by greenDAO's session setup rather than by app code.
     */
    public UserInfoNewDao(DaoConfig config) {
        super(config);
    }

    public UserInfoNewDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement adds IF NOT EXISTS, so it can run against a table that
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column list must match the Properties ordinals one for one. Flag columns are INTEGER
        // without NOT NULL, so they can hold NULL for an unknown value.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO_NEW\" (" + //
                "\"ID\" TEXT PRIMARY KEY," + // 0: id
                "\"USER_ACCOUNT_ID\" TEXT," + // 1: userAccountId
                "\"EXHIBITION_ID\" TEXT," + // 2: exhibitionId
                "\"EXHIBITION_NAME\" TEXT," + // 3: exhibitionName
                "\"VISITOR_ID\" TEXT," + // 4: visitorId
                "\"EXHIBITOR_ID\" TEXT," + // 5: exhibitorId
                "\"EXHIBITOR_NAME\" TEXT," + // 6: exhibitorName
                "\"SUBJECT_TYPE\" TEXT," + // 7: subjectType
                "\"LANGUAGE_TYPE\" TEXT," + // 8: languageType
                "\"NAME\" TEXT," + // 9: name
                "\"MOBILE\" TEXT," + // 10: mobile
                "\"CORPORATE_NAME\" TEXT," + // 11: corporateName
                "\"POST\" TEXT," + // 12: post
                "\"HEAD_IMAGE\" TEXT," + // 13: headImage
                "\"CARD_NUMBER\" TEXT," + // 14: cardNumber
                "\"ADVERTS_VIDEO\" TEXT," + // 15: advertsVideo
                "\"ADVERTS_VIDEO_IMAGE\" TEXT," + // 16: advertsVideoImage
                "\"COMPLETE_VISITOR_REGISTER\" INTEGER," + // 17: completeVisitorRegister
                "\"COMPLETE_QUESTIONNAIRE\" INTEGER," + // 18: completeQuestionnaire
                "\"COMPLETE_EXHIBITION_REGISTRATION\" INTEGER," + // 19: completeExhibitionRegistration
                "\"COMPLETE_PAID\" INTEGER," + // 20: completePaid
                "\"COMPLETE_VISITOR\" INTEGER," + // 21: completeVisitor
                "\"PRE_REGISTRATION_LATER\" INTEGER," + // 22: preRegistrationLater
                "\"REQUIRED_SET_PASSWORD\" INTEGER," + // 23: requiredSetPassword
                "\"REQUIRED_SELECT_EXHIBITION\" INTEGER," + // 24: requiredSelectExhibition
                "\"REQUIRED_SELECT_SUBJECT\" INTEGER," + // 25: requiredSelectSubject
                "\"REQUIRED_BIND_EXHIBITOR\" INTEGER," + // 26: requiredBindExhibitor
                "\"REQUIRED_COMPLETE_USER_INFO\" INTEGER" + // 27: requiredCompleteUserInfo
                ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists the drop succeeds even when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO_NEW\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfoNew entity) {
        // Clearing matters because nulls are skipped, not bound; a reused statement must not keep
        // the previous user's value for a field that is now null.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            // Bound at index 1 although its ordinal is 0; every bind index in this method is the
            // ordinal plus one. Two rows with the same id conflict on the primary key, which
            // UserOptHelper avoids by deleting all rows before its insert.
            stmt.bindString(1, id);
        }

        String userAccountId = entity.getUserAccountId();
        if (userAccountId != null) {
            // Text fields follow one pattern: bound with bindString when non-null and left as NULL
            // otherwise, so an empty string and null stay distinct in the table.
            stmt.bindString(2, userAccountId);
        }

        String exhibitionId = entity.getExhibitionId();
        if (exhibitionId != null) {
            // UserHelper.getExhibitionId returns this value, or empty text when no user is stored.
            stmt.bindString(3, exhibitionId);
        }

        String exhibitionName = entity.getExhibitionName();
        if (exhibitionName != null) {
            stmt.bindString(4, exhibitionName);
        }

        String visitorId = entity.getVisitorId();
        if (visitorId != null) {
            // The visitor id and exhibitor id, at indexes 5 and 6, are written independently, so a
            // row can hold either, both or neither.
            stmt.bindString(5, visitorId);
        }

        String exhibitorId = entity.getExhibitorId();
        if (exhibitorId != null) {
            stmt.bindString(6, exhibitorId);
        }

        String exhibitorName = entity.getExhibitorName();
        if (exhibitorName != null) {
            stmt.bindString(7, exhibitorName);
        }

        String subjectType = entity.getSubjectType();
        if (subjectType != null) {
            // The subject type is stored exactly as given, with no change of case, so the later
            // VISITOR comparison sees exactly what was saved.
            stmt.bindString(8, subjectType);
        }

        String languageType = entity.getLanguageType();
        if (languageType != null) {
            // Kept as text, apart from the numeric login language held in the preferences file.
            stmt.bindString(9, languageType);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(10, name);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(11, mobile);
        }

        String corporateName = entity.getCorporateName();
        if (corporateName != null) {
            stmt.bindString(12, corporateName);
        }

        String post = entity.getPost();
        if (post != null) {
            stmt.bindString(13, post);
        }

        String headImage = entity.getHeadImage();
        if (headImage != null) {
            stmt.bindString(14, headImage);
        }

        String cardNumber = entity.getCardNumber();
        if (cardNumber != null) {
            stmt.bindString(15, cardNumber);
        }

        String advertsVideo = entity.getAdvertsVideo();
        if (advertsVideo != null) {
            stmt.bindString(16, advertsVideo);
        }

        String advertsVideoImage = entity.getAdvertsVideoImage();
        if (advertsVideoImage != null) {
            stmt.bindString(17, advertsVideoImage);
        }

        // The flags start here; the getter returns a Boolean, so it can be null.
        Boolean completeVisitorRegister = entity.getCompleteVisitorRegister();
        if (completeVisitorRegister != null) {
            // true becomes 1 and false becomes 0: completeVisitorRegister set to true binds 1L at
            // index 18, while null binds nothing and stays NULL.
            stmt.bindLong(18, completeVisitorRegister ? 1L: 0L);
        }

        Boolean completeQuestionnaire = entity.getCompleteQuestionnaire();
        if (completeQuestionnaire != null) {
            // Each flag up to index 28 repeats the same null check and 1/0 mapping, one index per
            // ordinal.
            stmt.bindLong(19, completeQuestionnaire ? 1L: 0L);
        }

        Boolean completeExhibitionRegistration = entity.getCompleteExhibitionRegistration();
        if (completeExhibitionRegistration != null) {
            stmt.bindLong(20, completeExhibitionRegistration ? 1L: 0L);
        }

        Boolean completePaid = entity.getCompletePaid();
        if (completePaid != null) {
            stmt.bindLong(21, completePaid ? 1L: 0L);
        }

        Boolean completeVisitor = entity.getCompleteVisitor();
        if (completeVisitor != null) {
            stmt.bindLong(22, completeVisitor ? 1L: 0L);
        }

        Boolean preRegistrationLater = entity.getPreRegistrationLater();
        if (preRegistrationLater != null) {
            stmt.bindLong(23, preRegistrationLater ? 1L: 0L);
        }

        Boolean requiredSetPassword = entity.getRequiredSetPassword();
        if (requiredSetPassword != null) {
            stmt.bindLong(24, requiredSetPassword ? 1L: 0L);
        }

        Boolean requiredSelectExhibition = entity.getRequiredSelectExhibition();
        if (requiredSelectExhibition != null) {
            stmt.bindLong(25, requiredSelectExhibition ? 1L: 0L);
        }

        Boolean requiredSelectSubject = entity.getRequiredSelectSubject();
        if (requiredSelectSubject != null) {
            stmt.bindLong(26, requiredSelectSubject ? 1L: 0L);
        }

        Boolean requiredBindExhibitor = entity.getRequiredBindExhibitor();
        if (requiredBindExhibitor != null) {
            stmt.bindLong(27, requiredBindExhibitor ? 1L: 0L);
        }

        Boolean requiredCompleteUserInfo = entity.getRequiredCompleteUserInfo();
        if (requiredCompleteUserInfo != null) {
            // The last bind, index 28 for ordinal 27.
            stmt.bindLong(28, requiredCompleteUserInfo ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfoNew entity) {
        // Same bindings for the raw platform statement; any change to the other overload has to be
        // copied here index for index.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            // The id again goes to index 1, matching the first overload.
            stmt.bindString(1, id);
        }

        String userAccountId = entity.getUserAccountId();
        if (userAccountId != null) {
            stmt.bindString(2, userAccountId);
        }

        String exhibitionId = entity.getExhibitionId();
        if (exhibitionId != null) {
            stmt.bindString(3, exhibitionId);
        }

        String exhibitionName = entity.getExhibitionName();
        if (exhibitionName != null) {
            stmt.bindString(4, exhibitionName);
        }

        String visitorId = entity.getVisitorId();
        if (visitorId != null) {
            stmt.bindString(5, visitorId);
        }

        String exhibitorId = entity.getExhibitorId();
        if (exhibitorId != null) {
            stmt.bindString(6, exhibitorId);
        }

        String exhibitorName = entity.getExhibitorName();
        if (exhibitorName != null) {
            stmt.bindString(7, exhibitorName);
        }

        String subjectType = entity.getSubjectType();
        if (subjectType != null) {
            stmt.bindString(8, subjectType);
        }

        String languageType = entity.getLanguageType();
        if (languageType != null) {
            stmt.bindString(9, languageType);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(10, name);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(11, mobile);
        }

        String corporateName = entity.getCorporateName();
        if (corporateName != null) {
            stmt.bindString(12, corporateName);
        }

        String post = entity.getPost();
        if (post != null) {
            stmt.bindString(13, post);
        }

        String headImage = entity.getHeadImage();
        if (headImage != null) {
            stmt.bindString(14, headImage);
        }

        String cardNumber = entity.getCardNumber();
        if (cardNumber != null) {
            stmt.bindString(15, cardNumber);
        }

        String advertsVideo = entity.getAdvertsVideo();
        if (advertsVideo != null) {
            stmt.bindString(16, advertsVideo);
        }

        String advertsVideoImage = entity.getAdvertsVideoImage();
        if (advertsVideoImage != null) {
            stmt.bindString(17, advertsVideoImage);
        }

        Boolean completeVisitorRegister = entity.getCompleteVisitorRegister();
        if (completeVisitorRegister != null) {
            // Flags map to 1 or 0 exactly as in the first overload.
            stmt.bindLong(18, completeVisitorRegister ? 1L: 0L);
        }

        Boolean completeQuestionnaire = entity.getCompleteQuestionnaire();
        if (completeQuestionnaire != null) {
            stmt.bindLong(19, completeQuestionnaire ? 1L: 0L);
        }

        Boolean completeExhibitionRegistration = entity.getCompleteExhibitionRegistration();
        if (completeExhibitionRegistration != null) {
            stmt.bindLong(20, completeExhibitionRegistration ? 1L: 0L);
        }

        Boolean completePaid = entity.getCompletePaid();
        if (completePaid != null) {
            stmt.bindLong(21, completePaid ? 1L: 0L);
        }

        Boolean completeVisitor = entity.getCompleteVisitor();
        if (completeVisitor != null) {
            stmt.bindLong(22, completeVisitor ? 1L: 0L);
        }

        Boolean preRegistrationLater = entity.getPreRegistrationLater();
        if (preRegistrationLater != null) {
            stmt.bindLong(23, preRegistrationLater ? 1L: 0L);
        }

        Boolean requiredSetPassword = entity.getRequiredSetPassword();
        if (requiredSetPassword != null) {
            stmt.bindLong(24, requiredSetPassword ? 1L: 0L);
        }

        Boolean requiredSelectExhibition = entity.getRequiredSelectExhibition();
        if (requiredSelectExhibition != null) {
            stmt.bindLong(25, requiredSelectExhibition ? 1L: 0L);
        }

        Boolean requiredSelectSubject = entity.getRequiredSelectSubject();
        if (requiredSelectSubject != null) {
            stmt.bindLong(26, requiredSelectSubject ? 1L: 0L);
        }

        Boolean requiredBindExhibitor = entity.getRequiredBindExhibitor();
        if (requiredBindExhibitor != null) {
            stmt.bindLong(27, requiredBindExhibitor ? 1L: 0L);
        }

        Boolean requiredCompleteUserInfo = entity.getRequiredCompleteUserInfo();
        if (requiredCompleteUserInfo != null) {
            stmt.bindLong(28, requiredCompleteUserInfo ? 1L: 0L);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the ID text at the start of this entity's columns; offset is nonzero when
        // these columns follow others in a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public UserInfoNew readEntity(Cursor cursor, int offset) {
        // Builds a new object from one cursor row. Each column is null-checked first, so missing
        // text stays null and a missing flag stays null rather than becoming false. The argument
        // order must match the constructor's parameter order, which is the ordinal order.
        UserInfoNew entity = new UserInfoNew( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userAccountId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // exhibitionId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // exhibitionName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // visitorId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // exhibitorId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // exhibitorName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // subjectType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // languageType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // name
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // mobile
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // corporateName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // post
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // headImage
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // cardNumber
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // advertsVideo
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // advertsVideoImage
            cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0, // completeVisitorRegister
            cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0, // completeQuestionnaire
            cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0, // completeExhibitionRegistration
            cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0, // completePaid
            cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0, // completeVisitor
            cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0, // preRegistrationLater
            cursor.isNull(offset + 23) ? null : cursor.getShort(offset + 23) != 0, // requiredSetPassword
            cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24) != 0, // requiredSelectExhibition
            cursor.isNull(offset + 25) ? null : cursor.getShort(offset + 25) != 0, // requiredSelectSubject
            cursor.isNull(offset + 26) ? null : cursor.getShort(offset + 26) != 0, // requiredBindExhibitor
            cursor.isNull(offset + 27) ? null : cursor.getShort(offset + 27) != 0 // requiredCompleteUserInfo
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserInfoNew entity, int offset) {
        // Refreshes an existing object in place, with the same null checks and offsets as the
        // constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserAccountId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExhibitionId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExhibitionName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVisitorId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setExhibitorId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setExhibitorName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSubjectType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLanguageType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMobile(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCorporateName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPost(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setHeadImage(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCardNumber(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAdvertsVideo(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setAdvertsVideoImage(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // getShort and a nonzero test turn the stored flag back into a Boolean: 1 reads as true, 0
        // as false and NULL as null, so the value written by bindValues reads back unchanged.
        entity.setCompleteVisitorRegister(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
        entity.setCompleteQuestionnaire(cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0);
        entity.setCompleteExhibitionRegistration(cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0);
        entity.setCompletePaid(cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0);
        entity.setCompleteVisitor(cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0);
        entity.setPreRegistrationLater(cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0);
        entity.setRequiredSetPassword(cursor.isNull(offset + 23) ? null : cursor.getShort(offset + 23) != 0);
        entity.setRequiredSelectExhibition(cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24) != 0);
        entity.setRequiredSelectSubject(cursor.isNull(offset + 25) ? null : cursor.getShort(offset + 25) != 0);
        entity.setRequiredBindExhibitor(cursor.isNull(offset + 26) ? null : cursor.getShort(offset + 26) != 0);
        // Offset plus 27 reads the last flag, so this entity's slice of a row spans offsets 0 to
        // 27.
        entity.setRequiredCompleteUserInfo(cursor.isNull(offset + 27) ? null : cursor.getShort(offset + 27) != 0);
     }

    @Override
    protected final String updateKeyAfterInsert(UserInfoNew entity, long rowId) {
        // The row id SQLite returns is ignored. The entity's own text id is the key, so an insert
        // does not change the object.
        return entity.getId();
    }

    @Override
    public String getKey(UserInfoNew entity) {
        // Null-safe: a null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfoNew entity) {
        // True whenever the id is set; since the key is supplied rather than generated, that is
        // already true before the first insert. The entity must not be null here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

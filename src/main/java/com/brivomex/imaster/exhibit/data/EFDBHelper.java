/*
 * Upserts the local IM conversation row for one partner account through the GreenDao session: name
 * and head image are inserted for a new account or overwritten for a known one.
 */
package com.brivomex.imaster.exhibit.data;

import com.brivomex.imaster.exhibit.db.gen.IMConversationDataDao;
import com.brivomex.imaster.exhibit.db.manager.GreenDaoManager;
import com.brivomex.imaster.exhibit.entity.IMConversationData;

/**
 * The local IM conversation rows (one per partner account).
 */
public class EFDBHelper {

    public static void updateOrInsertIMConversation(String headImg, String name, String account) {
        IMConversationDataDao dao = GreenDaoManager.getInstance().getSession().getIMConversationDataDao();
        // GreenDao's unique() throws if more than one row matches, so the table must hold at most
        // one row per account.
        IMConversationData row = dao.queryBuilder().where(IMConversationDataDao.Properties.Account.eq(account)).unique();
        if (row == null) {
            // A null id lets GreenDao assign the key when the row is inserted.
            dao.insert(new IMConversationData(null, account, name, headImg));
        } else {
            row.setName(name);
            row.setHeadImg(headImg);
            dao.update(row);
        }
    }
}

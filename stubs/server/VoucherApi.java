// Stand-in for the app's server (stand-in server: its endpoints work on an in-memory store).
package server;

import com.google.gson.JsonObject;

/**
 * Cards (vouchers): redeeming an exchange code, giving a card to another account with a record of
 * the transfer; invites and business-card requests.
 */
class VoucherApi {

    static void register(StandInServer server) {
        Store store = server.store;

        // An unused code of table "cardCodes" becomes a card of the account with the given mobile.
        server.post(AccountApi.V2 + "card/receiveShareCode", call -> {
            JsonObject code = store.find("cardCodes", "code", call.str("code"));
            if (code == null || Json.bool(code, "used")) {
                throw new StandInServer.Refusal("Invalid or used exchange code");
            }
            JsonObject owner = store.find("accounts", "mobile", call.str("mobile"));
            if (owner == null) {
                throw new StandInServer.Refusal("No such account");
            }
            code.addProperty("used", true);
            JsonObject card = code.getAsJsonObject("card").deepCopy();
            card.addProperty("owner", Json.str(owner, "userAccountId"));
            card.addProperty("received", true);
            store.add("cards", card);
            card.addProperty("cardId", Json.str(card, "id"));
            return card;
        });

        // The caller's cards (a visitor's, an exhibitor's), and the transfers the caller made.
        MineApi.list(server, "card/userQuery", "cards", null);
        MineApi.list(server, "card/exhibitorQuery", "cards", null);
        MineApi.list(server, "card/queryExhibitorShare", "cardTransfers", null);

        // The caller's card moves to the account with the given mobile or email, unreceived there.
        server.post(AccountApi.V2 + "card/share", call -> {
            JsonObject card = store.find("cards", "id", call.str("cardId"));
            if (card == null || !Json.str(card, "owner").equals(call.accountId())) {
                throw new StandInServer.Refusal("No such card");
            }
            String account = call.str("account");
            JsonObject to = store.find("accounts", account.contains("@") ? "email" : "mobile", account);
            if (to == null || Json.str(to, "userAccountId").equals(call.accountId())) {
                throw new StandInServer.Refusal("No such account");
            }
            card.addProperty("owner", Json.str(to, "userAccountId"));
            card.addProperty("received", false);
            card.addProperty("giveSource", 2);
            card.addProperty("sourceUser", call.str("userName"));
            JsonObject record = new JsonObject();
            record.addProperty("owner", call.accountId());
            record.addProperty("cardId", Json.str(card, "id"));
            record.addProperty("exhibitorId", call.str("exhibitorId"));
            record.addProperty("tag", account);
            record.addProperty("name", Json.str(to, "name"));
            record.addProperty("shareDate", String.valueOf(System.currentTimeMillis()));
            record.add("itemtype", card.get("itemtype"));
            store.add("cardTransfers", record);
            return true;
        });

        server.post(AccountApi.V2 + "inviteRecord/newAddInviteRecrd", call -> {
            String userId = call.str("userId");
            if (!store.where("invites", i -> Json.str(i, "from").equals(call.accountId()) && Json.str(i, "userId").equals(userId)).isEmpty()) {
                throw new StandInServer.Refusal("Already invited");
            }
            JsonObject invite = new JsonObject();
            invite.addProperty("from", call.accountId());
            invite.addProperty("userId", userId);
            invite.addProperty("exhibitionId", call.str("exhibitionId"));
            store.add("invites", invite);
            // the invitee (the account of the invited exhibitor, visitor or user) gets an unread, pending invite notice
            JsonObject invitee = store.where("accounts", a -> userId.equals(Json.str(a, "exhibitorId"))
                    || userId.equals(Json.str(a, "visitorId")) || userId.equals(Json.str(a, "userAccountId")))
                    .stream().findFirst().orElse(null);
            if (invitee != null) {
                String name = Json.str(call.account, "name");
                String company = Json.str(call.account, "corporateName");
                JsonObject easemob = new JsonObject();
                easemob.addProperty("easemobAccount", call.accountId());
                easemob.addProperty("name", name);
                easemob.addProperty("headPortrait", Json.str(call.account, "headImage"));
                JsonObject notice = new JsonObject();
                notice.addProperty("exhibitionId", HomeApi.exhibitionId(store, call));
                notice.addProperty("userAccountId", Json.str(invitee, "userAccountId"));
                notice.addProperty("noticeType", "INVITE");
                notice.addProperty("businessId", Json.str(invite, "id"));
                notice.addProperty("verifyState", "PENDING");
                notice.addProperty("seen", "false");
                notice.addProperty("createTime", System.currentTimeMillis());
                notice.addProperty("content", name + (company.isEmpty() ? "" : " of " + company) + " invites you to meet");
                notice.add("easemob", easemob);
                store.add("notices", notice);
            }
            return invite;
        });

        server.post(AccountApi.V2 + "inviteRecord/addVisitingCard", call -> {
            // false: the caller already sent a card to this user
            if (!store.where("visitingCards", c -> Json.str(c, "from").equals(call.accountId()) && Json.str(c, "userId").equals(call.str("userId"))).isEmpty()) {
                return false;
            }
            JsonObject request = new JsonObject();
            request.addProperty("from", call.accountId());
            request.addProperty("userId", call.str("userId"));
            request.addProperty("projectId", call.str("projectId"));
            store.add("visitingCards", request);
            return true;
        });
    }
}

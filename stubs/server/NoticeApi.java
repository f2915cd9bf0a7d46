// Stand-in for the app's server (stand-in server: its endpoints work on an in-memory store).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Notices: the caller's notices of their exhibition (rows addressed to nobody go to everyone), per
 * type with unread counts, typed pages newest first, the to-do list of pending invites, the detail
 * (which marks the notice read), deletion and the answer to an invite.
 */
class NoticeApi {
    static final String TODO = "TODOLIST";

    static void register(StandInServer server) {
        Store store = server.store;

        server.post(AccountApi.V2 + "notice/listType/v1", call -> {
            Map<String, JsonObject> types = new LinkedHashMap<>();
            List<JsonObject> all = mine(store, call);
            add(types, all, "");
            add(types, pending(all), TODO);
            JsonArray array = new JsonArray();
            types.values().forEach(array::add);
            return array;
        });
        server.post(AccountApi.V2 + "notice/list", call -> {
            String type = call.str("noticeType");
            List<JsonObject> rows = mine(store, call);
            rows.removeIf(r -> !type.isEmpty() && !Json.str(r, "noticeType").equals(type));
            return Store.page(rows, call.num("pageNum", 1), call.num("pageRows", 10));
        });
        server.post(AccountApi.V2 + "notice/toDoList", call ->
                Store.page(pending(mine(store, call)), call.num("pageNum", 1), call.num("pageRows", 10)));
        server.post(AccountApi.V2 + "notice/getNotice", call -> {
            JsonObject notice = notice(store, call, call.str("id"));
            notice.addProperty("seen", "true");
            return notice;
        });
        server.post(AccountApi.V2 + "notice/deleteNotice", call -> {
            store.remove("notices", notice(store, call, call.str("id")));
            return null;
        });
        server.post(AccountApi.V2 + "invite/updateInvite", call -> {
            List<JsonObject> rows = store.where("notices", r -> Json.str(r, "businessId").equals(call.str("id"))
                    && Json.str(r, "noticeType").equals("INVITE"));
            if (rows.isEmpty() || !mine(store, call).containsAll(rows)) {
                throw new StandInServer.Refusal("No such invite");
            }
            if (!Json.str(rows.get(0), "verifyState").equals("PENDING")) {
                throw new StandInServer.Refusal("The invite has been answered");
            }
            rows.forEach(r -> r.addProperty("verifyState", Json.bool(call.body, "state") ? "APPROVE" : "DISAPPROVE"));
            return null;
        });
    }

    /** The caller's notices, newest first. */
    static List<JsonObject> mine(Store store, StandInServer.Call call) {
        String exhibitionId = HomeApi.exhibitionId(store, call);
        List<JsonObject> rows = store.where("notices", r -> Json.str(r, "exhibitionId").equals(exhibitionId)
                && (Json.str(r, "userAccountId").isEmpty() || Json.str(r, "userAccountId").equals(call.accountId())));
        rows.sort(Comparator.comparingLong((JsonObject r) -> r.has("createTime") ? r.get("createTime").getAsLong() : 0).reversed());
        return rows;
    }

    static List<JsonObject> pending(List<JsonObject> rows) {
        rows.removeIf(r -> !Json.str(r, "noticeType").equals("INVITE") || !Json.str(r, "verifyState").equals("PENDING"));
        return rows;
    }

    static JsonObject notice(Store store, StandInServer.Call call, String id) {
        return mine(store, call).stream().filter(r -> Json.str(r, "id").equals(id)).findFirst()
                .orElseThrow(() -> new StandInServer.Refusal("No such notice"));
    }

    /** One entry per type (or under the given type): its newest notice and how many are unread. */
    static void add(Map<String, JsonObject> types, List<JsonObject> rows, String type) {
        for (JsonObject row : rows) {
            String key = type.isEmpty() ? Json.str(row, "noticeType") : type;
            JsonObject entry = types.computeIfAbsent(key, k -> {
                JsonObject first = row.deepCopy();
                first.addProperty("noticeType", k);
                first.addProperty("unreadNum", 0);
                return first;
            });
            if (Json.str(row, "seen").equals("false")) {
                entry.addProperty("unreadNum", entry.get("unreadNum").getAsInt() + 1);
            }
        }
    }
}

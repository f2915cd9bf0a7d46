// Stand-in for the app's server (stand-in server: its endpoints work on an in-memory store).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;

/**
 * The live rooms (table liveRooms; liveState 1 announced, 2 live, 3 ended) with their activity
 * types, want-see users, thumbs and watch logs.
 */
class LiveApi {
    static final String V2 = AccountApi.V2;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    static void register(StandInServer server) {
        Store store = server.store;

        server.post(V2 + "activityType/queryList", call ->
                Json.array(store.where("liveActivityTypes", t -> Json.str(t, "useType").equals(call.str("useType")))));
        // liveType 1: announced and running lives, 2: ended ones; filtered by party, sponsor
        // recommendation and activity types, ordered by start time.
        server.post(V2 + "live/queryList", call -> {
            String exhibitionId = Json.str(AccountApi.exhibition(store, call), "id");
            int liveType = call.num("liveType", 1);
            int party = call.num("liveParty", 0);
            boolean recommended = call.num("sponsorRecommendation", 0) == 1;
            JsonArray types = call.body.has("activityType") ? call.body.getAsJsonArray("activityType") : new JsonArray();
            List<JsonObject> rooms = store.where("liveRooms", r -> Json.str(r, "exhibitionId").equals(exhibitionId)
                    && (r.get("liveState").getAsInt() == 3) == (liveType == 2)
                    && (party == 0 || r.get("liveParty").getAsInt() == party)
                    && (!recommended || Json.bool(r, "sponsorRecommendation"))
                    && (types.size() == 0 || types.contains(r.get("activityType"))));
            Comparator<JsonObject> byStart = Comparator.comparing(r -> Json.str(r, "startTime"));
            rooms.sort(call.num("orderDesc", 0) == 1 ? byStart.reversed() : byStart);
            int rows = call.num("pageRows", 20);
            JsonArray records = new JsonArray();
            for (JsonElement room : Store.page(rooms, call.num("pageNum", 1), rows)) {
                records.add(view(store, room.getAsJsonObject(), call.accountId()));
            }
            JsonObject page = new JsonObject();
            page.addProperty("totalPage", (rooms.size() + rows - 1) / rows);
            page.add("records", records);
            return page;
        });
        server.post(V2 + "live/queryDetail", call -> view(store, room(store, call), call.accountId()));
        // An announced live can start once its start time has come; a running one can be entered.
        server.post(V2 + "live/getLiveState", call -> {
            JsonObject room = room(store, call);
            int state = room.get("liveState").getAsInt();
            return state == 2 || state == 1 && !LocalDateTime.parse(Json.str(room, "startTime"), TIME).isAfter(LocalDateTime.now());
        });
        server.post(V2 + "live/wantLive", call -> {
            String liveId = Json.str(room(store, call), "id");
            if (!store.where("liveWants", w -> Json.str(w, "liveId").equals(liveId) && Json.str(w, "userAccountId").equals(call.accountId())).isEmpty()) {
                return false;
            }
            JsonObject want = new JsonObject();
            want.addProperty("liveId", liveId);
            want.addProperty("userAccountId", call.accountId());
            want.addProperty("headImage", Json.str(call.account, "headImage"));
            store.add("liveWants", want);
            return true;
        });
        server.post(V2 + "live/thumbUp", call -> {
            JsonObject thumb = new JsonObject();
            thumb.addProperty("liveId", Json.str(room(store, call), "id"));
            thumb.addProperty("userAccountId", call.accountId());
            store.add("liveThumbs", thumb);
            return true;
        });
        // watchType 1 is the anchor (state 1 starts the live, 2 ends it), 2 a viewer (1 enters, 2 leaves).
        server.post(V2 + "live/watchLog", call -> {
            JsonObject room = room(store, call);
            JsonObject log = call.body.deepCopy();
            log.addProperty("userAccountId", call.accountId());
            store.add("liveWatchLogs", log);
            if (call.str("watchType").equals("1") && Json.str(room, "anchorId").equals(call.accountId())) {
                room.addProperty("liveState", call.str("state").equals("1") ? 2 : 3);
            }
            return true;
        });
    }

    static JsonObject room(Store store, StandInServer.Call call) {
        JsonObject room = store.find("liveRooms", "id", call.str("liveId"));
        if (room == null) {
            throw new StandInServer.Refusal("No such live");
        }
        return room;
    }

    /**
     * A room as the caller sees it: its date and time, want-see users, thumbs and viewers counted.
     */
    static JsonObject view(Store store, JsonObject room, String accountId) {
        String id = Json.str(room, "id");
        JsonObject view = room.deepCopy();
        LocalDateTime start = LocalDateTime.parse(Json.str(room, "startTime"), TIME);
        view.addProperty("monthDay", start.format(DateTimeFormatter.ofPattern("MM-dd")));
        view.addProperty("dayTime", start.format(DateTimeFormatter.ofPattern("HH:mm")));
        List<JsonObject> wants = store.where("liveWants", w -> Json.str(w, "liveId").equals(id));
        view.add("wantSeeList", Json.array(wants));
        view.addProperty("liveWantCount", wants.size());
        view.addProperty("wantLive", wants.stream().anyMatch(w -> Json.str(w, "userAccountId").equals(accountId)) ? 1 : 0);
        view.addProperty("liveLikeCount", store.where("liveThumbs", t -> Json.str(t, "liveId").equals(id)).size());
        view.addProperty("liveWatchCount", store.where("liveWatchLogs", l -> Json.str(l, "liveId").equals(id)
                && Json.str(l, "watchType").equals("2") && Json.str(l, "state").equals("1")).size());
        return view;
    }
}

// Stand-in for the app's server (stand-in server: its endpoints work on an in-memory store).
package server;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * The home tab's endpoints: home configuration, meetings, exhibition, notice line, pavilion floors,
 * live state, news, and the exhibitors of a floor.
 */
class HomeApi {
    static final String V2 = AccountApi.V2;

    static void register(StandInServer server) {
        Store store = server.store;

        server.post(V2 + "configurationItem/visitor/getConfigurationItemList", call -> {
            JsonObject config = store.find("homeConfigs", "exhibitionId", exhibitionId(store, call));
            if (config == null) {
                throw new StandInServer.Refusal("No home configuration");
            }
            return config;
        });
        server.post(V2 + "activity/queryList", call -> {
            JsonObject data = new JsonObject();
            data.add("dataList", Json.array(ofExhibition(store, "meetings", call)));
            return data;
        });
        server.post(V2 + "exhibition/getExhibition", call -> AccountApi.exhibition(store, call));
        // The latest notice of the caller's exhibition meant for the caller or everyone; none gives an empty notice.
        server.post(V2 + "notice/listTypeByFirst", call -> {
            List<JsonObject> notices = NoticeApi.mine(store, call);
            return notices.isEmpty() ? new JsonObject() : notices.get(0);
        });
        server.post(V2 + "navigatePlan/getList", call -> Json.array(ofExhibition(store, "pavilionFloors", call)));
        server.post(V2 + "live/homePageLive", call -> {
            // the user's own room, as the live screens change it; 0 when the user has none
            JsonObject room = store.find("liveRooms", "anchorId", call.str("userAccountId"));
            JsonObject live = new JsonObject();
            live.addProperty("liveState", room == null ? 0 : room.get("liveState").getAsInt());
            live.addProperty("liveId", room == null ? 0 : room.get("id").getAsInt());
            return live;
        });
        server.post(V2 + "article/getArticleList", call -> Json.array(ofExhibition(store, "articles", call)));
        server.post(V2 + "exhibitor/visitor/getExhibitorListByNavigateFloorId", call ->
                Json.array(store.where("exhibitors", e -> Json.str(e, "navigateFloorId").equals(call.str("navigateFloorId")))));
    }

    static String exhibitionId(Store store, StandInServer.Call call) {
        return Json.str(AccountApi.exhibition(store, call), "id");
    }

    static List<JsonObject> ofExhibition(Store store, String table, StandInServer.Call call) {
        String id = exhibitionId(store, call);
        return store.where(table, row -> Json.str(row, "exhibitionId").equals(id));
    }
}

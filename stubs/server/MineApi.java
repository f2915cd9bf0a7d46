// Stand-in for the app's server (stand-in server: its endpoints work on an in-memory store).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.function.BiPredicate;

import javax.imageio.ImageIO;

/**
 * The mine tab's endpoints: counts, the user's refresh and update, the customer-service account,
 * the IM store's sending, and the lists the mine screens show (favourites, friends, footprints,
 * business circle, schedule, VIP packages and orders).
 */
class MineApi {
    static final String V2 = AccountApi.V2;

    static void register(StandInServer server) {
        Store store = server.store;
        // The function list's icons are served as files; each entry's colour becomes its icon.
        for (JsonElement e : store.table("exhibitions")) {
            JsonObject config = e.getAsJsonObject().getAsJsonObject("appConfig");
            if (config != null && config.has("mineFunctions")) {
                for (JsonElement f : config.getAsJsonArray("mineFunctions")) {
                    JsonObject function = f.getAsJsonObject();
                    String name = "icon_" + Json.str(function, "icon").replace("#", "") + ".png";
                    BufferedImage icon = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
                    Graphics g = icon.getGraphics();
                    g.setColor(Color.decode(Json.str(function, "icon")));
                    g.fillRect(0, 0, 48, 48);
                    try {
                        ImageIO.write(icon, "png", server.uploads.resolve(name).toFile());
                    } catch (IOException ex) {
                        throw new UncheckedIOException(ex);
                    }
                    function.addProperty("iconUrl", server.baseUrl() + "files/" + name);
                }
            }
        }

        server.post(V2 + "collection/count", call -> {
            JsonObject counts = new JsonObject();
            counts.addProperty("collection", mine(store, "collections", call).size());
            counts.addProperty("friend", mine(store, "friends", call).size());
            counts.addProperty("trail", mine(store, "footprints", call).size());
            return counts;
        });
        server.post(V2 + "personJoin/refreshUserInfo", call -> {
            JsonObject user = call.account.deepCopy();
            user.remove("password");
            return user;
        });
        // The posted fields change the caller's account, all but its keys and password.
        server.post(V2 + "personJoin/updatePersonJoin", call -> {
            for (String key : call.body.keySet()) {
                if (!key.equals("userAccountId") && !key.equals("id") && !key.equals("exhibitionId") && !key.equals("password")) {
                    call.account.add(key, call.body.get(key));
                }
            }
            return "ok";
        });
        server.post(V2 + "account/allocationCustomerService", call -> {
            List<JsonObject> services = store.where("customerServices", s -> Json.str(s, "exhibitionId").equals(Json.str(call.account, "exhibitionId")));
            if (services.isEmpty()) {
                throw new StandInServer.Refusal("No customer service available");
            }
            return services.get(0);
        });
        server.raw("/im/send", call -> {
            store.add("imMessages", call.body);
            return "{}";
        });

        list(server, "actorTrail/actorTrailList", "footprints", null);
        list(server, "friendPersonPerson/getFriendPersonList", "friends", null);
        list(server, "collection/collectionActorList", "collections", (row, call) -> Json.str(row, "type").equals("exhibitor"));
        list(server, "collection/collectionPersonList", "collections", (row, call) -> Json.str(row, "type").equals("audience"));
        list(server, "commercialDistrict/getMyCommercialDistrictList", "circlePosts", null);
        server.post(V2 + "commercialDistrict/actorTagCommercialDistrictList", call -> Store.page(
                store.where("circlePosts", r -> Json.str(r, "actorId").equals(call.str("actorId"))), call.num("pageNum", 1), call.num("pageSize", 20)));
        list(server, "schedule/queryUser", "schedules", null);
        list(server, "userFunctionPackage/getUserFunctionPackage", "userPackages", null);
        list(server, "pay/getOrderList", "orders", null);
        server.post(V2 + "pay/getMemberList", call -> Store.page(store.where("memberPackages",
                r -> Json.str(r, "exhibitionId").equals(Json.str(call.account, "exhibitionId"))), call.num("pageNum", 1), call.num("pageSize", 20)));
    }

    private static List<JsonObject> mine(Store store, String table, StandInServer.Call call) {
        return store.where(table, r -> Json.str(r, "owner").equals(call.accountId()));
    }

    /**
     * A paged list of the caller's rows of a table, optionally narrowed further.
     */
    static void list(StandInServer server, String path, String table, BiPredicate<JsonObject, StandInServer.Call> test) {
        server.post(V2 + path, call -> Store.page(server.store.where(table, r -> Json.str(r, "owner").equals(call.accountId())
                && (test == null || test.test(r, call))), call.num("pageNum", 1), call.num("pageSize", 20)));
    }
}

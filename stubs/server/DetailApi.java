// Stand-in for the app's server (stand-in server: its endpoints work on an in-memory store).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Product and exhibitor detail (each read counts to its popularity), the caller's collect toggle
 * (table "collections", shared with the mine tab's favourites) and an exhibitor's receptionists.
 * Pictures are given in the data file as colours and served as images of that colour, or as
 * uploaded URLs.
 */
class DetailApi {
    static final String V2 = AccountApi.V2;

    static void register(StandInServer server) {
        Store store = server.store;

        server.post(V2 + "productRecommend/visitor/recommendProductDetails", call -> {
            JsonObject product = found(store.find("products", "id", call.str("id")), "This exhibit no longer exists");
            seen(product);
            JsonObject answer = product(server, call, product);
            JsonArray mayLike = new JsonArray();
            if (product.has("mayLike")) {
                for (JsonElement id : product.getAsJsonArray("mayLike")) {
                    mayLike.add(product(server, call, store.find("products", "id", id.getAsString())));
                }
            }
            answer.add("productList", mayLike);
            return answer;
        });
        server.post(V2 + "exhibitor/visitor/exhibitorDetails", call -> {
            JsonObject exhibitor = found(store.find("exhibitors", "id", call.str("id")), "This exhibitor no longer exists");
            seen(exhibitor);
            JsonObject answer = Json.copy(exhibitor);
            answer.addProperty("exhibitorName", Json.str(exhibitor, "name"));
            answer.add("productIcon", images(server, exhibitor.getAsJsonArray("pictures")));
            answer.addProperty("atrLogo", image(server, Json.str(exhibitor, "logo")));
            JsonArray exhibits = new JsonArray();
            store.where("products", p -> Json.str(p, "exhibitorId").equals(Json.str(exhibitor, "id")))
                    .forEach(p -> exhibits.add(product(server, call, p)));
            answer.add("productList", exhibits);
            state(store, call, answer, "exhibitor", Json.str(exhibitor, "id"), Json.str(exhibitor, "id"));
            return answer;
        });
        server.post(V2 + "collection/changeCollectionState", call -> {
            List<JsonObject> rows = collections(store, call, call.str("type"), call.str("subjectId"));
            if (!Json.bool(call.body, "collect")) {
                rows.forEach(r -> store.remove("collections", r));
                return "";
            }
            if (!rows.isEmpty()) {
                return Json.str(rows.get(0), "id");
            }
            JsonObject subject = store.find(call.str("type").equals("exhibitor") ? "exhibitors" : "products", "id", call.str("subjectId"));
            JsonObject row = new JsonObject();
            row.addProperty("owner", call.accountId());
            row.addProperty("type", call.str("type"));
            row.addProperty("subjectId", call.str("subjectId"));
            row.addProperty("name", subject == null ? "" : Json.str(subject, "name"));
            row.addProperty("detail", subject == null ? "" : Json.str(subject, "boothNumber"));
            return Json.str(store.add("collections", row), "id");
        });
        server.post(V2 + "exhibitorEmployee/visitor/getExhibitorEmployeeList", call ->
                Json.array(store.where("employees", e -> Json.str(e, "exhibitorId").equals(call.str("exhibitorId")))));
    }

    private static synchronized void seen(JsonObject row) {
        row.addProperty("pageView", (row.has("pageView") ? row.get("pageView").getAsInt() : 0) + 1);
    }

    private static JsonObject found(JsonObject row, String message) {
        if (row == null) {
            throw new StandInServer.Refusal(message);
        }
        return row;
    }

    /**
     * A product as the caller sees it: with its exhibitor and the caller's collect and invite state.
     */
    private static JsonObject product(StandInServer server, StandInServer.Call call, JsonObject product) {
        JsonObject answer = Json.copy(product);
        answer.remove("mayLike");
        answer.add("productIcon", images(server, product.getAsJsonArray("productIcon")));
        answer.add("productLongImage", images(server, product.getAsJsonArray("productLongImage")));
        JsonObject exhibitor = server.store.find("exhibitors", "id", Json.str(product, "exhibitorId"));
        if (exhibitor != null) {
            answer.addProperty("exhibitorName", Json.str(exhibitor, "name"));
            answer.addProperty("atrLogo", image(server, Json.str(exhibitor, "logo")));
        }
        state(server.store, call, answer, "product", Json.str(product, "id"), Json.str(product, "exhibitorId"));
        return answer;
    }

    private static void state(Store store, StandInServer.Call call, JsonObject answer, String type, String id, String exhibitorId) {
        List<JsonObject> rows = collections(store, call, type, id);
        answer.addProperty("collected", !rows.isEmpty());
        answer.addProperty("collectionId", rows.isEmpty() ? "" : Json.str(rows.get(0), "id"));
        answer.addProperty("invite", !store.where("invites", i -> Json.str(i, "from").equals(call.accountId())
                && Json.str(i, "userId").equals(exhibitorId)).isEmpty());
    }

    private static List<JsonObject> collections(Store store, StandInServer.Call call, String type, String id) {
        return store.where("collections", r -> Json.str(r, "owner").equals(call.accountId())
                && Json.str(r, "type").equals(type) && Json.str(r, "subjectId").equals(id));
    }

    private static JsonArray images(StandInServer server, JsonArray pictures) {
        JsonArray urls = new JsonArray();
        if (pictures != null) {
            pictures.forEach(p -> urls.add(ExhibitorApi.media(server, p.getAsString())));
        }
        return urls;
    }

    /**
     * The URL of a served image in the colour "#RRGGBB" (made on first use); no colour gives "".
     */
    static synchronized String image(StandInServer server, String colour) {
        if (colour.isEmpty()) {
            return "";
        }
        String name = "detail_" + colour.substring(1) + ".png";
        Path file = server.uploads.resolve(name);
        if (!file.toFile().exists()) {
            BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
            Graphics g = image.getGraphics();
            g.setColor(Color.decode(colour));
            g.fillRect(0, 0, 320, 240);
            try {
                ImageIO.write(image, "png", file.toFile());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server.baseUrl() + "files/" + name;
    }
}

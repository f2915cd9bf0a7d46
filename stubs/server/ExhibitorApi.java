// Stand-in for the app's server (stand-in server: its endpoints work on an in-memory store).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The exhibitor list (keyword, label answers, sort, pages) with the caller's collect and invite
 * state; collect / uncollect (table "collections"); the business circle: the published posts
 * (table "demands") with their likes and comments.
 * Media given as "#RRGGBB" are served as pictures of that colour, other names from files/.
 */
class ExhibitorApi {
    static final String V2 = AccountApi.V2;

    static void register(StandInServer server) {
        Store store = server.store;

        server.post(V2 + "exhibitor/visitor/getExhibitorSearchList", call -> {
            String keyword = call.str("searchKeywords").toLowerCase(Locale.ROOT);
            List<JsonObject> rows = store.where("exhibitors", e -> Json.str(e, "name").toLowerCase(Locale.ROOT).contains(keyword)
                    && answers(e, call.body.getAsJsonArray("questionList")));
            String sort = call.str("exhibitorSort");
            Comparator<JsonObject> order = sort.startsWith("EXHIBITOR_INITIAL") ? Comparator.comparing(e -> Json.str(e, "name").toLowerCase(Locale.ROOT))
                    : sort.startsWith("EXHIBITOR_PAGE_VIEW") ? Comparator.comparingInt(e -> e.has("pageView") ? e.get("pageView").getAsInt() : 0)
                    : sort.startsWith("EXHIBITOR_ADVERTS_VIDEO") ? Comparator.comparing(e -> !Json.str(e, "advertsVideo").isEmpty()) : null;
            if (order != null) {
                rows.sort(sort.endsWith("DESC") ? order.reversed() : order);
            }
            JsonArray list = new JsonArray();
            Store.page(rows, call.num("pageNum", 1), call.num("pageRows", 20)).forEach(e -> list.add(row(server, call, e.getAsJsonObject())));
            JsonObject page = new JsonObject();
            page.addProperty("total", rows.size());
            page.add("list", list);
            return page;
        });
        server.post(V2 + "collection/addCollection", call -> {
            String type = call.str("type").equals("ACTOR") ? "exhibitor" : call.str("type");
            List<JsonObject> rows = collections(store, call, type, call.str("subjectId"));
            if (!rows.isEmpty()) {
                return Json.str(rows.get(0), "id");
            }
            JsonObject subject = store.find("exhibitors", "id", call.str("subjectId"));
            if (subject == null) {
                throw new StandInServer.Refusal("This exhibitor no longer exists");
            }
            JsonObject row = new JsonObject();
            row.addProperty("owner", call.accountId());
            row.addProperty("type", type);
            row.addProperty("subjectId", call.str("subjectId"));
            row.addProperty("name", Json.str(subject, "name"));
            row.addProperty("detail", Json.str(subject, "boothNumber"));
            return Json.str(store.add("collections", row), "id");
        });
        server.post(V2 + "collection/update", call -> {
            List<JsonObject> rows = store.where("collections", r -> Json.str(r, "owner").equals(call.accountId())
                    && Json.str(r, "id").equals(call.str("collectionId")));
            if (rows.isEmpty()) {
                throw new StandInServer.Refusal("Not in your collection");
            }
            store.remove("collections", rows.get(0));
            return null;
        });

        server.post(V2 + "commercialDistrict/commercialDistrictList", call -> {
            List<JsonObject> rows = HomeApi.ofExhibition(store, "demands", call);
            rows.sort(Comparator.comparingLong((JsonObject d) -> d.get("createTime").getAsLong()).reversed());
            JsonArray list = new JsonArray();
            Store.page(rows, call.num("pageNum", 1), call.num("pageRows", 10)).forEach(d -> list.add(post(server, call, d.getAsJsonObject())));
            return list;
        });
        server.post(V2 + "commercialDistrictLike/addCommercialDistrictLike", call -> {
            JsonObject post = post(store, call);
            synchronized (post) {
                JsonArray likes = array(post, "likes");
                if (!likes.remove(call.account.get("userAccountId"))) {
                    likes.add(call.accountId());
                }
            }
            return post(server, call, post);
        });
        server.post(V2 + "commercialDistrictComment/addCommercialDistrictComment", call -> {
            JsonObject post = post(store, call);
            if (call.str("content").trim().isEmpty()) {
                throw new StandInServer.Refusal("Write a comment first");
            }
            JsonObject comment = new JsonObject();
            String[] me = subject(store, call.account);
            comment.addProperty("commentSubjectId", me[0]);
            comment.addProperty("commentName", me[1]);
            comment.addProperty("content", call.str("content"));
            synchronized (post) {
                JsonArray comments = array(post, "comments");
                for (JsonElement c : comments) {
                    if (Json.str(c.getAsJsonObject(), "commentSubjectId").equals(call.str("receiveCommentSubjectId"))) {
                        comment.addProperty("receiveCommentSubjectId", call.str("receiveCommentSubjectId"));
                        comment.addProperty("receiveCommentName", Json.str(c.getAsJsonObject(), "commentName"));
                    }
                }
                comments.add(comment);
            }
            return post(server, call, post);
        });
    }

    /**
     * Every question of the request has one of its answers among the exhibitor's label answers.
     */
    private static boolean answers(JsonObject exhibitor, JsonArray questions) {
        JsonArray tagIds = exhibitor.has("tagIds") ? exhibitor.getAsJsonArray("tagIds") : new JsonArray();
        for (JsonElement q : questions == null ? new JsonArray() : questions) {
            boolean any = false;
            for (JsonElement answer : q.getAsJsonObject().getAsJsonArray("answerIds")) {
                any |= tagIds.contains(answer);
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    /**
     * An exhibitor as a list row sees it, with the caller's collect and invite state.
     */
    private static JsonObject row(StandInServer server, StandInServer.Call call, JsonObject exhibitor) {
        String id = Json.str(exhibitor, "id");
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("name", Json.str(exhibitor, "name"));
        row.addProperty("boothNumber", Json.str(exhibitor, "boothNumber"));
        row.addProperty("atrLogo", media(server, Json.str(exhibitor, Json.str(exhibitor, "logoImage").isEmpty() ? "logo" : "logoImage")));
        JsonArray images = new JsonArray();
        List<String> pictures = new ArrayList<>();
        if (!Json.str(exhibitor, "advertsImage").isEmpty()) {
            pictures.addAll(Arrays.asList(Json.str(exhibitor, "advertsImage").split(",")));
        } else if (exhibitor.has("pictures")) {
            exhibitor.getAsJsonArray("pictures").forEach(p -> pictures.add(p.getAsString()));
        }
        pictures.forEach(p -> images.add(media(server, p)));
        row.add("imageUrls", images);
        row.add("tags", exhibitor.has("allLables") ? exhibitor.get("allLables") : new JsonArray());
        row.addProperty("advertsVideo", media(server, Json.str(exhibitor, "advertsVideo")));
        row.addProperty("advertsVideoImage", media(server, Json.str(exhibitor, "advertsVideoImage")));
        List<JsonObject> collected = collections(server.store, call, "exhibitor", id);
        row.addProperty("collected", !collected.isEmpty());
        row.addProperty("collectionId", collected.isEmpty() ? "" : Json.str(collected.get(0), "id"));
        row.addProperty("invite", !server.store.where("invites", i -> Json.str(i, "from").equals(call.accountId())
                && Json.str(i, "userId").equals(id)).isEmpty());
        return row;
    }

    private static List<JsonObject> collections(Store store, StandInServer.Call call, String type, String id) {
        return store.where("collections", r -> Json.str(r, "owner").equals(call.accountId())
                && Json.str(r, "type").equals(type) && Json.str(r, "subjectId").equals(id));
    }

    static String media(StandInServer server, String value) {
        return value.startsWith("#") ? DetailApi.image(server, value)
                : value.isEmpty() || value.startsWith("http") ? value : server.baseUrl() + "files/" + value;
    }

    private static JsonObject post(Store store, StandInServer.Call call) {
        JsonObject post = store.find("demands", "id", call.str("commercialDistrictId"));
        if (post == null) {
            throw new StandInServer.Refusal("This post no longer exists");
        }
        return post;
    }

    private static JsonArray array(JsonObject row, String key) {
        if (!row.has(key)) {
            row.add(key, new JsonArray());
        }
        return row.getAsJsonArray(key);
    }

    /**
     * Who an account speaks as in the circle: its exhibitor (id, name) or, for a visitor, itself.
     */
    private static String[] subject(Store store, JsonObject account) {
        JsonObject exhibitor = store.find("exhibitors", "id", Json.str(account, "exhibitorId"));
        return exhibitor != null ? new String[]{Json.str(exhibitor, "id"), Json.str(exhibitor, "name")}
                : new String[]{Json.str(account, "visitorId"), Json.str(account, "corporateName")};
    }

    /**
     * A post as the feed shows it: its author (the publishing account's, or the seeded exhibitor),
     * the caller's like, its comments.
     */
    private static JsonObject post(StandInServer server, StandInServer.Call call, JsonObject demand) {
        Store store = server.store;
        JsonObject account = store.find("accounts", "userAccountId", Json.str(demand, "userAccountId"));
        JsonObject author = account != null ? account : new JsonObject();
        if (account == null) {
            author.addProperty("exhibitorId", Json.str(demand, "exhibitorId"));
        }
        String[] subject = subject(store, author);
        JsonObject exhibitor = store.find("exhibitors", "id", subject[0]);
        JsonObject type = store.find("messageTypes", "id", Json.str(demand, "businessType"));
        JsonArray likes = array(demand, "likes");
        JsonObject post = new JsonObject();
        post.addProperty("commercialDistrictId", Json.str(demand, "id"));
        post.addProperty("userAccountId", Json.str(author, "userAccountId"));
        post.addProperty("operateSubjectId", subject[0]);
        post.addProperty("operateSubjectType", exhibitor == null ? "VISITOR" : "ACTOR");
        post.addProperty("commercialName", subject[1]);
        post.addProperty("headPortrait", exhibitor == null ? Json.str(author, "headImage") : media(server, Json.str(exhibitor, "logo")));
        post.addProperty("emberUrl", exhibitor != null && Json.bool(exhibitor, "vip") ? media(server, "#F5A623") : "");
        post.addProperty("businessType", type == null ? Json.str(demand, "businessType") : Json.str(type, "name"));
        post.addProperty("content", Json.str(demand, "content"));
        post.addProperty("translate", Json.str(demand, "translate"));
        post.addProperty("videoUrl", media(server, Json.str(demand, "videoUrl")));
        List<String> images = new ArrayList<>();
        for (String p : Json.str(demand, "imgUrl").split(",")) {
            if (!p.isEmpty()) {
                images.add(media(server, p));
            }
        }
        post.addProperty("imgUrl", String.join(",", images));
        post.addProperty("previewImageUrl", media(server, Json.str(demand, "previewImageUrl")));
        post.addProperty("AMECreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(demand.get("createTime").getAsLong())));
        post.addProperty("likeTotal", likes.size());
        post.addProperty("liked", likes.contains(call.account.get("userAccountId")));
        post.add("data", array(demand, "comments"));
        return post;
    }
}

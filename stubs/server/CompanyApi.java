// Stand-in for the app's server (stand-in server: its endpoints work on an in-memory store).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Company info (the caller's exhibitor), areas, label questions and products of the stand-in server.
 */
class CompanyApi {
    static final String V2 = AccountApi.V2;

    static void register(StandInServer server) {
        Store store = server.store;

        server.post(V2 + "exhibitor/getExhibitorBaseInfo", call -> company(store, call));
        server.post(V2 + "exhibitor/updateExhibitorBaseInfo", call -> {
            JsonObject company = company(store, call);
            if (!Json.str(call.body, "id").equals(Json.str(company, "id"))) {
                throw new StandInServer.Refusal("Not your company");
            }
            for (Map.Entry<String, JsonElement> e : call.body.entrySet()) {
                company.add(e.getKey(), e.getValue());
            }
            return company;
        });
        server.post(V2 + "area/getCountryList", call -> areas(store, "country", ""));
        server.post(V2 + "area/getProvinceList", call -> areas(store, "province", call.str("parentId")));
        server.post(V2 + "area/getCityList", call -> areas(store, "city", call.str("parentId")));
        server.post(V2 + "customQuestions/questionSite",
                call -> Json.array(store.where("questions", q -> Json.str(q, "site").equals(call.str("pageId")))));

        // One endpoint adds a product (no id) or changes one of the caller's products.
        server.post(V2 + "product/insertProduct", call -> {
            String exhibitorId = Json.str(call.account, "exhibitorId");
            if (call.str("productName").isEmpty()) {
                throw new StandInServer.Refusal("Product name is required");
            }
            JsonObject product;
            if (call.str("id").isEmpty()) {
                product = store.add("products", new JsonObject());
                product.addProperty("productId", Json.str(product, "id"));
                product.addProperty("exhibitorId", exhibitorId);
            } else {
                product = store.find("products", "id", call.str("id"));
                if (product == null || !Json.str(product, "exhibitorId").equals(exhibitorId)) {
                    throw new StandInServer.Refusal("No such product");
                }
            }
            for (Map.Entry<String, JsonElement> e : call.body.entrySet()) {
                if (!e.getKey().equals("id")) {
                    product.add(e.getKey(), e.getValue());
                }
            }
            // the names the product's readers use
            product.addProperty("iconUrl", call.str("icon"));
            product.addProperty("pdtEName", call.str("productEName"));
            product.addProperty("productEnIntro", call.str("productEIntro"));
            product.addProperty("pdtBrand", call.str("productBrand"));
            product.addProperty("pdtIntro", call.str("productIntro"));
            product.add("productIcon", urls(call.str("icon")));
            product.add("productLongImage", urls(call.str("piiic")));
            JsonArray tagNames = new JsonArray();
            JsonElement questions = call.body.get("questionList");
            if (questions != null && questions.isJsonArray() && questions.getAsJsonArray().size() > 0) {
                JsonObject chosen = questions.getAsJsonArray().get(0).getAsJsonObject();
                String answerId = chosen.getAsJsonArray("answerIds").get(0).getAsString();
                product.addProperty("questionId", Json.str(chosen, "questionId"));
                product.addProperty("tagId", answerId);
                for (JsonObject q : store.where("questions", q -> true)) {
                    for (JsonElement a : q.getAsJsonArray("answers")) {
                        if (Json.str(a.getAsJsonObject(), "id").equals(answerId)) {
                            tagNames.add(Json.str(a.getAsJsonObject(), "name"));
                        }
                    }
                }
            }
            product.add("tagName", tagNames);
            product.add("allLables", tagNames.deepCopy());
            return product;
        });
    }

    /** The form's comma-separated picture URLs as a list. */
    private static JsonArray urls(String joined) {
        JsonArray urls = new JsonArray();
        for (String url : joined.split(",")) {
            if (!url.isEmpty()) {
                urls.add(url);
            }
        }
        return urls;
    }

    static JsonObject company(Store store, StandInServer.Call call) {
        JsonObject company = store.find("exhibitors", "id", Json.str(call.account, "exhibitorId"));
        if (company == null) {
            throw new StandInServer.Refusal("No company for this account");
        }
        return company;
    }

    static JsonArray areas(Store store, String type, String parentId) {
        return Json.array(store.where("areas", a -> Json.str(a, "type").equals(type) && Json.str(a, "parentId").equals(parentId)));
    }
}

// Stand-in for the app's server (stand-in server: its endpoints work on an in-memory store).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Sign-in, session, configuration, upload and IM-store endpoints.
 */
class AccountApi {
    static final String V2 = "/visitor/v2/";

    static void register(StandInServer server) {
        Store store = server.store;

        server.postOpen(V2 + "account/mobileLogon", call -> {
            JsonObject account = store.find("accounts", "mobile", call.str("mobile"));
            if (account == null || !Json.str(account, "password").equals(call.str("password"))) {
                throw new StandInServer.Refusal("Wrong account or password");
            }
            JsonObject user = account.deepCopy();
            user.remove("password");
            JsonObject state = new JsonObject();
            state.addProperty("completeQuestionnaire", Json.bool(account, "completeQuestionnaire"));
            state.addProperty("completeVisitor", Json.bool(account, "completeVisitor"));
            JsonObject register = new JsonObject();
            register.addProperty("subjectType", Json.str(account, "subjectType"));
            register.add("exhibitionUserCompleteState", state);
            JsonObject login = new JsonObject();
            login.addProperty("token", server.newSession(Json.str(account, "userAccountId")));
            login.add("userInfo", user);
            login.addProperty("requiredSelectExhibition", Json.bool(account, "requiredSelectExhibition"));
            login.addProperty("requiredSelectSubject", Json.bool(account, "requiredSelectSubject"));
            login.addProperty("requireBindExhibitor", Json.bool(account, "requiredBindExhibitor"));
            login.addProperty("requiredCompleteUserInfo", Json.bool(account, "requiredCompleteUserInfo"));
            login.add("exhibitionUserRegister", register);
            return login;
        });
        // Signing in on this device ends the account's other sessions.
        server.post(V2 + "account/cleanToken", call -> {
            server.sessions.entrySet().removeIf(e -> e.getValue().equals(call.accountId()) && !e.getKey().equals(call.token));
            return "ok";
        });
        server.post(V2 + "themeColor/getThemeColor", call -> exhibition(store, call).get("theme"));
        server.post(V2 + "configurationItem/visitor/getConfigurationInformation", call -> exhibition(store, call).get("switch"));
        server.post(V2 + "appConfig/getAppConfig", call -> exhibition(store, call).get("appConfig"));
        server.post(V2 + "visitor/getVisitorTicketPaymentStatus", call -> Json.bool(call.account, "completePaid"));
        server.post(V2 + "card/notReceive", call -> {
            JsonArray titles = new JsonArray();
            for (JsonObject card : store.where("cards", c -> Json.str(c, "owner").equals(call.accountId()) && !Json.bool(c, "received"))) {
                titles.add(Json.str(card, "title"));
            }
            JsonObject data = new JsonObject();
            data.add("dataList", titles);
            return data;
        });
        server.post(V2 + "imRecord/list", call -> {
            JsonObject data = new JsonObject();
            data.add("list", Json.array(store.where("imRecords", r -> Json.str(r, "owner").equals(call.accountId()))));
            return data;
        });
        server.post(V2 + "exhibitorRegistration/getSourceObtainManual", call -> {
            JsonObject exhibitor = store.find("exhibitors", "id", call.str("actorId"));
            if (exhibitor == null) {
                throw new StandInServer.Refusal("No such exhibitor");
            }
            JsonObject data = new JsonObject();
            data.addProperty("appendUrl", Json.str(exhibitor, "manualAppendUrl"));
            return data;
        });

        // The image server: each uploaded file is stored and served back under files/.
        server.raw("/serv/api/image/ImgUpload", call -> {
            JsonObject answer = new JsonObject();
            List<String> urls = new ArrayList<>();
            try {
                for (Multipart.Part part : Multipart.parse(call.raw, call.contentType)) {
                    if (part.fileName != null) {
                        String name = System.nanoTime() + "_" + part.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
                        Files.write(server.uploads.resolve(name), part.content);
                        urls.add(server.baseUrl() + "files/" + name);
                    }
                }
            } catch (IOException e) {
                urls.clear();
            }
            answer.addProperty("success", !urls.isEmpty());
            answer.addProperty("message", urls.isEmpty() ? "No file received" : String.join(",", urls));
            return answer.toString();
        });

        // The IM store: one conversation's messages, a page at a time; the cursor is the next index.
        server.raw("/im/messages", call -> {
            String id = call.query.getOrDefault("conversationId", "");
            List<JsonObject> messages = store.where("imMessages", m -> Json.str(m, "from").equals(id) || Json.str(m, "to").equals(id));
            int from = call.query.getOrDefault("cursor", "").isEmpty() ? 0 : Integer.parseInt(call.query.get("cursor"));
            int size = Integer.parseInt(call.query.getOrDefault("pageSize", "20"));
            int to = Math.min(messages.size(), from + size);
            JsonObject page = new JsonObject();
            page.add("messages", Json.array(messages.subList(Math.min(from, to), to)));
            page.addProperty("cursor", to < messages.size() ? String.valueOf(to) : "");
            return page.toString();
        });
    }

    /**
     * The exhibition the request names, else the caller's.
     */
    static JsonObject exhibition(Store store, StandInServer.Call call) {
        String id = call.str("exhibitionId");
        if (id.isEmpty() && call.account != null) {
            id = Json.str(call.account, "exhibitionId");
        }
        JsonObject exhibition = store.find("exhibitions", "id", id);
        if (exhibition == null) {
            throw new StandInServer.Refusal("No such exhibition");
        }
        return exhibition;
    }

}

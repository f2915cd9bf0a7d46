// Stand-in for the app's server (stand-in server: its endpoints work on an in-memory store).
package server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The statistics server (every event stored in table "statistics") and the app-version check: the
 * seeded current version ("appVersion") with its APK served under files/.
 */
class StatsApi {

    static void register(StandInServer server) {
        Store store = server.store;
        JsonObject version = store.object("appVersion");
        try {
            Files.copy(StandInServer.seedPath().resolveSibling(Json.str(version, "apk")),
                    server.uploads.resolve(Json.str(version, "apk")), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.postOpen("/burying", call -> store.add("statistics", call.body).get("id"));
        server.postOpen(AccountApi.V2 + "versionInfo/getAppVersion", call -> {
            JsonObject answer = version.deepCopy();
            answer.addProperty("downloadUrl", server.baseUrl() + "files/" + Json.str(version, "apk"));
            return answer;
        });
    }
}

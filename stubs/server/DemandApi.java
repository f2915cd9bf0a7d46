// Stand-in for the app's server (stand-in server: its endpoints work on an in-memory store).
package server;

import com.google.gson.JsonObject;

import java.util.regex.Pattern;

/**
 * Demand publishing: the message types of the caller's exhibition, and published demands stored
 * as posted (with the uploaded image / video URLs they carry).
 */
class DemandApi {
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");

    static void register(StandInServer server) {
        Store store = server.store;

        server.post(AccountApi.V2 + "messageType/getMessageTypes", call -> Json.array(store.where("messageTypes",
                t -> Json.str(t, "exhibitionId").equals(call.str("exhibitionId")))));

        server.post(AccountApi.V2 + "commercialDistrict/saveCommercialDistrict", call -> {
            if (PHONE.matcher(call.str("content")).find()) {
                throw new StandInServer.Refusal("The content must not include a phone number");
            }
            JsonObject demand = call.body.deepCopy();
            demand.addProperty("userAccountId", call.accountId());
            demand.addProperty("createTime", System.currentTimeMillis());
            store.add("demands", demand);
            return null;
        });
    }
}

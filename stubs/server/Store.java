// Stand-in for the app's server (stand-in server: its endpoints work on an in-memory store).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * The stand-in server's data: named tables of JSON rows, seeded from one data file and changed
 * only in memory.
 */
public class Store {
    private final JsonObject root;
    private int nextId = 1000;

    public Store(Path seed) throws IOException {
        try (Reader reader = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    public synchronized JsonArray table(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    /**
     * A single value of the data file, such as a settings object.
     */
    public synchronized JsonObject object(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonObject());
        }
        return root.getAsJsonObject(name);
    }

    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table(table)) {
            if (test.test(e.getAsJsonObject())) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    public synchronized JsonObject find(String table, String key, String value) {
        List<JsonObject> rows = where(table, r -> r.has(key) && !r.get(key).isJsonNull() && r.get(key).getAsString().equals(value));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * Stores a row, giving it an id when it has none.
     */
    public synchronized JsonObject add(String table, JsonObject row) {
        if (!row.has("id")) {
            row.addProperty("id", String.valueOf(nextId++));
        }
        table(table).add(row);
        return row;
    }

    public synchronized boolean remove(String table, JsonObject row) {
        return table(table).remove(row);
    }

    /**
     * One page of rows; pages count from 1.
     */
    public static JsonArray page(List<JsonObject> rows, int pageNum, int pageRows) {
        JsonArray page = new JsonArray();
        int from = Math.max(0, (pageNum - 1) * pageRows);
        for (int i = from; i < rows.size() && i < from + pageRows; i++) {
            page.add(rows.get(i));
        }
        return page;
    }
}

// Stand-in for the app's server (stand-in server: its endpoints work on an in-memory store).
package server;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

/**
 * The video storage the app's video upload library posts to: the raw request body is stored under
 * the given key and served back under files/; the answer is that URL.
 */
class MediaApi {
    static void register(StandInServer server) {
        server.raw("/media/upload", call -> {
            String name = System.nanoTime() + "_" + call.query.getOrDefault("key", "video").replaceAll("[^A-Za-z0-9._-]", "_");
            try {
                Files.write(server.uploads.resolve(name), call.raw);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return server.baseUrl() + "files/" + name;
        });
    }
}

package content;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the app's content server, which can't be had here: answers movies, deblocking?id=,
 * photos, pan?id=, config and cover.png from a data file. Every deblocking request is a look; each
 * look before it adds the movie's step to its start progress, capped at 1.
 */
public class ContentServer {

    public final Path dataFile;
    public final JsonObject data;
    public final HttpServer server;
    public final Map<String, Integer> looks = new HashMap<>();

    public ContentServer(int port, String dataFile) throws IOException {
        this.dataFile = Path.of(dataFile);
        data = JsonParser.parseString(Files.readString(this.dataFile)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String query = exchange.getRequestURI().getQuery();
        String id = query != null && query.startsWith("id=") ? query.substring(3) : "";
        byte[] body;
        int status = 200;
        if (path.equals("movies") || path.equals("photos") || path.equals("config")) {
            body = json(data.get(path));
        } else if (path.equals("deblocking") && find("movies", id) != null) {
            body = json(deblocking(find("movies", id)));
        } else if (path.equals("pan") && find("photos", id) != null) {
            body = json(find("photos", id).get("pan"));
        } else if (path.equals("cover.png")) {
            body = Files.readAllBytes(dataFile.resolveSibling(path));
        } else {
            status = 404;
            body = json(null);
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public synchronized JsonObject deblocking(JsonObject movie) {
        String id = movie.get("id").getAsString();
        int before = looks.getOrDefault(id, 0);
        looks.put(id, before + 1);
        double step = movie.get("step").getAsDouble();
        JsonObject answer = new JsonObject();
        answer.addProperty("progress", String.valueOf(Math.min(1, movie.get("progress").getAsDouble() + before * step)));
        answer.addProperty("coin", String.valueOf(Math.round(step * 100)));
        answer.addProperty("look_num", String.valueOf(before));
        return answer;
    }

    public JsonObject find(String list, String id) {
        for (JsonElement item : (JsonArray) data.get(list)) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    public static byte[] json(JsonElement element) {
        return String.valueOf(element).getBytes(StandardCharsets.UTF_8);
    }
}

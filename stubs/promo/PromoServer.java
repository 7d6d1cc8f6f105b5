/*
 * Stand-in for the promo server (not reachable here): a small HTTP server on this machine that
 * answers GET /promo/{packageName} with the promo data stored for that package in
 * promo-data.json beside this file, GET of an item's imagePath with the image stored under that
 * path beside the data file (placeholders in images/), and 404 for what it does not hold.
 * Run: java -cp target/classes promo.PromoServer [port] [data file]
 */
package promo;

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
import java.nio.file.Paths;

public class PromoServer {
    public static final String DATA_FILE = "stubs/promo/promo-data.json";

    /** Starts serving the data file on the port (0 for any free one) of the loopback address. */
    public static HttpServer start(int port, Path dataFile) throws IOException {
        final JsonObject data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        final Path dir = dataFile.toAbsolutePath().getParent();
        server.createContext("/promo/", exchange -> {
            JsonElement promo = data.get(exchange.getRequestURI().getPath().substring("/promo/".length()));
            send(exchange, "application/json", promo == null ? null : promo.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/", exchange -> {
            Path image = dir.resolve(exchange.getRequestURI().getPath().substring(1));
            send(exchange, "image/png", Files.isRegularFile(image) ? Files.readAllBytes(image) : null);
        });
        server.start();
        return server;
    }

    /** Answers with the body, or 404 when there is none. */
    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                Paths.get(args.length > 1 ? args[1] : DATA_FILE));
        System.out.println("Promo server on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}

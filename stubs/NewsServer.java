/*
 * Stand-in for the news service that the app reads at http://spk.example/berita.php (berita.query_data).
 * It serves the news items of stubs/berita.json at that path, as {"item":[{"judul", "keterangan", "deskripsi"}, ...]}.
 * Start it with `java stubs/NewsServer.java` (as root, since it listens on port 80); the app's runs reach it
 * through the hosts file that the build writes (spk.example = 127.0.0.2).
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class NewsServer {

    public static HttpServer start(String address, int port, Path items) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(address, port), 0);
        server.createContext("/berita.php", exchange -> {
            byte[] body = Files.readAllBytes(items);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start("127.0.0.2", 80, Paths.get("stubs", "berita.json"));
        System.out.println("News stand-in on http://127.0.0.2/berita.php");
    }
}

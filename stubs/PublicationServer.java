/*
 * Stand-in for the publication host www.bps.go.id that the app downloads its PDF files from (unduh).
 * It serves the files under stubs/bps/ at the same paths (/website/fileMenu/..., /website/pdf_publikasi/...),
 * over http on port 80 and over https on port 443 with its own certificate for www.bps.go.id (stubs/bps.p12,
 * password changeit, made with keytool; the app's runs trust it through javax.net.ssl.trustStore).
 * Start it with `java stubs/PublicationServer.java` (as root, for ports 80 and 443); the app's runs reach it
 * through the hosts file that the build writes (www.bps.go.id = 127.0.0.3).
 */
package stubs;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class PublicationServer {

    /** Starts the http and the https server; both serve the files under root. */
    public static HttpServer[] start(String address, int httpPort, int httpsPort, Path root, Path keyStore)
            throws IOException, GeneralSecurityException {
        HttpHandler files = exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (!file.startsWith(root) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] body = Files.readAllBytes(file);
            exchange.getResponseHeaders().set("Content-Type", "application/pdf");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        };
        HttpServer http = HttpServer.create(new InetSocketAddress(address, httpPort), 0);
        http.createContext("/", files);

        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore.toFile())) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(address, httpsPort), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", files);

        http.start();
        https.start();
        return new HttpServer[]{http, https};
    }

    public static void main(String[] args) throws Exception {
        start("127.0.0.3", 80, 443, Paths.get("stubs", "bps").toAbsolutePath(), Paths.get("stubs", "bps.p12"));
        System.out.println("Publication stand-in on http://127.0.0.3 and https://127.0.0.3");
    }
}

package skripsi.spk;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;

import stubs.NewsServer;
import stubs.PublicationServer;

/** Starts and stops the stand-ins of stubs/ at the addresses the build's hosts file gives the app's servers. */
final class Stubs {
    private static HttpServer news;
    private static HttpServer[] publications;

    private Stubs() {
    }

    static synchronized void start() throws Exception {
        if (news == null) {
            news = NewsServer.start("127.0.0.2", 80, Paths.get("stubs", "berita.json"));
        }
        if (publications == null) {
            publications = PublicationServer.start("127.0.0.3", 80, 443, Paths.get("stubs", "bps").toAbsolutePath(), Paths.get("stubs", "bps.p12"));
        }
    }

    static synchronized void stopNews() {
        if (news != null) {
            news.stop(0);
            news = null;
        }
    }
}

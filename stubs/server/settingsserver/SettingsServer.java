// Stand-in for the app's settings server, which can't be had here. It answers GET ?i=<app id> with
// the lines of <dir>/<app id>.txt as they are (0 status, 1 consent flag "1:CC" or "0:CC", 2 label,
// 3 dialog title, 4 dialog message, 5 store URL), and 404 for an id it has no file for.
// Start: java stubs/server/settingsserver/SettingsServer.java [port] [dir]
// (defaults: 8631, the port of R.string.hyqhuf9kuok6u, and stubs/server/settings)
package settingsserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class SettingsServer {
    public static HttpServer start(int port, Path dir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            Path file = query == null || !query.startsWith("i=") ? null : dir.resolve(query.substring(2) + ".txt");
            if (file == null || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = Files.readAllBytes(file);
                exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8631, Paths.get(args.length > 1 ? args[1] : "stubs/server/settings"));
    }
}

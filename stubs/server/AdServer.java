/*
 * Stand-in for the ad server that the app asks for its ad configuration and its local ads. The real
 * server can't be reached here; this one answers the same two requests from a JSON data file keyed by
 * package name, and serves the icon files that lie beside that file. The app keeps its own URLs: its
 * HTTP client reaches this server through a proxy setting.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data file: {"package.name": {"config": [ ...splash config entries... ], "ads": [ ...local ads... ]}}.
 * GET /adservice/get_rich_app_media.php?packagename=P answers {"success":1,"data":config of P},
 * GET /localadservice/getalladsnew.php?packagename=P answers {"success":1,"data":ads of P}, and an
 * unknown package answers {"success":0}. GET /icons/NAME answers the file icons/NAME beside the data file.
 */
public class AdServer {
    private final File dataFile;
    private HttpServer server;

    public AdServer(File dataFile) {
        this.dataFile = dataFile;
    }

    /** Starts on a free port of this machine's loopback address and returns the port. */
    public int start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/adservice/get_rich_app_media.php", new ListHandler("config"));
        server.createContext("/localadservice/getalladsnew.php", new ListHandler("ads"));
        server.createContext("/icons/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String name = new File(exchange.getRequestURI().getPath()).getName();
                File icon = new File(new File(dataFile.getParentFile(), "icons"), name);
                if (icon.isFile()) {
                    send(exchange, 200, "image/png", Files.readAllBytes(icon.toPath()));
                } else {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            }
        });
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private class ListHandler implements HttpHandler {
        private final String key;

        ListHandler(String key) {
            this.key = key;
        }

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            String packageName = queryValue(exchange.getRequestURI().getRawQuery(), "packagename");
            String body;
            try {
                JSONObject data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
                JSONObject app = packageName == null ? null : data.optJSONObject(packageName);
                JSONObject answer = new JSONObject();
                if (app != null && app.has(key)) {
                    answer.put("success", 1);
                    answer.put("data", app.getJSONArray(key));
                } else {
                    answer.put("success", 0);
                }
                body = answer.toString();
            } catch (JSONException e) {
                send(exchange, 500, "text/plain", e.getMessage().getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String queryValue(String query, String name) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

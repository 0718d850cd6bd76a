package adconfig;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tools.ads.AdSecurityUtil;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.SecureRandom;

import org.json.JSONObject;

/**
 * Stand-in for the ad-config server, written from ConfigUpdateTask's side of the exchange: an HTTP
 * server on 127.0.0.1. For api/api.ashx?cmd=CMD&sig=SIG it decrypts the signed query with CMD,
 * reads its deviceId, picks a key and answers {key, main_config, update_config, recordResult},
 * with its folder's main_config.json and update_config.json encrypted for that device. Any other
 * path is served as the file of that name in its folder (the default ads' art).
 */
public class AdConfigServer {
    private final File folder;
    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();

    public AdConfigServer(File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static String parameter(String query, String name) throws IOException {
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), "UTF-8");
            }
        }
        return null;
    }

    private String read(String name) throws IOException {
        File file = new File(folder, name);
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), "UTF-8") : null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        int status = 200;
        try {
            if (path.endsWith("/api/api.ashx")) {
                String query = exchange.getRequestURI().getRawQuery();
                String signed = AdSecurityUtil.decrypt(parameter(query, "sig"), parameter(query, "cmd"));
                long key = random.nextLong() & Long.MAX_VALUE;
                String password = key + parameter(signed, "deviceId");
                JSONObject answer = new JSONObject().put("key", key).put("recordResult", true);
                String mainConfig = read("main_config.json");
                if (mainConfig != null) {
                    answer.put("main_config", AdSecurityUtil.encrypt(mainConfig, password));
                }
                String updateConfig = read("update_config.json");
                if (updateConfig != null) {
                    answer.put("update_config", AdSecurityUtil.encrypt(updateConfig, password));
                }
                body = answer.toString().getBytes("UTF-8");
            } else {
                File file = new File(folder, new File(path).getName());
                if (file.isFile()) {
                    body = Files.readAllBytes(file.toPath());
                } else {
                    status = 404;
                    body = new byte[0];
                }
            }
        } catch (Exception ex) {
            status = 400;
            body = ex.toString().getBytes("UTF-8");
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}

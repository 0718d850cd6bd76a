package adconfig;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;
import com.tools.ads.AdSecurityUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONObject;

/**
 * Stand-in for the ad-config server, written from ConfigUpdateTask's side of the exchange, on
 * 127.0.0.1. Over HTTPS, reached through its CONNECT proxy port with a certificate for HOST that
 * keytool makes at start, api/api.ashx?cmd=CMD&sig=SIG decrypts the signed query with CMD, reads
 * its deviceId, picks a key and answers {key, main_config, update_config, recordResult}, with its
 * folder's main_config.json and update_config.json encrypted for that device. Any other path, over
 * HTTPS or as a plain HTTP proxy, is served as the file of that name in its folder (the default
 * ads' art).
 */
public class AdConfigServer {
    /** The host that ConfigUpdateTask fixes, which the certificate is made out to. */
    private static final String HOST = "api.adconfig.example";
    /** Made once, as keytool takes a while. */
    private static SSLContext ssl;

    private final File folder;
    private final HttpServer server;
    private final HttpsServer secureServer;
    private final ServerSocket tunnel;
    private final SecureRandom random = new SecureRandom();

    public AdConfigServer(File folder) throws Exception {
        this.folder = folder;
        if (ssl == null) {
            ssl = sslContext();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        secureServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        secureServer.setHttpsConfigurator(new HttpsConfigurator(ssl));
        secureServer.createContext("/", this::handle);
        secureServer.start();
        tunnel = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        daemon(this::acceptTunnels);
    }

    /** The plain HTTP proxy port. */
    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The HTTPS proxy port, which answers CONNECT. */
    public int getSecurePort() {
        return tunnel.getLocalPort();
    }

    /** Sockets that trust this server's certificate, as a device trusts the real server's. */
    public SSLSocketFactory getTrustingSocketFactory() {
        return ssl.getSocketFactory();
    }

    public void stop() throws IOException {
        tunnel.close();
        secureServer.stop(0);
        server.stop(0);
    }

    private static SSLContext sslContext() throws Exception {
        File store = new File(Files.createTempDirectory("adconfig").toFile(), "server.p12");
        char[] password = "adconfig".toCharArray();
        Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                "-genkeypair", "-alias", HOST, "-keyalg", "EC", "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST,
                "-validity", "2", "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", new String(password))
                .redirectErrorStream(true).start();
        keytool.getInputStream().readAllBytes();
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, password);
        }
        store.delete();
        store.getParentFile().delete();
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, null);
        trusted.setCertificateEntry(HOST, keys.getCertificate(HOST));
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(trusted);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        return context;
    }

    private static void daemon(Runnable work) {
        Thread thread = new Thread(work);
        thread.setDaemon(true);
        thread.start();
    }

    private void acceptTunnels() {
        try {
            while (true) {
                Socket client = tunnel.accept();
                daemon(() -> connect(client));
            }
        } catch (IOException closed) {
            // stopped
        }
    }

    /** Reads a CONNECT request up to its blank line, then joins the client to the HTTPS server. */
    private void connect(Socket client) {
        try (Socket from = client; Socket to = new Socket("127.0.0.1", secureServer.getAddress().getPort())) {
            InputStream in = from.getInputStream();
            for (int matched = 0; matched < 4; ) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                matched = b == "\r\n\r\n".charAt(matched) ? matched + 1 : b == '\r' ? 1 : 0;
            }
            from.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes("US-ASCII"));
            daemon(() -> copy(to, from));
            copy(from, to);
        } catch (IOException ex) {
            // the client went away
        }
    }

    private static void copy(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException ex) {
            // either side closed
        }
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
            if (path.endsWith("/api/api.ashx") && exchange instanceof HttpsExchange) {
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

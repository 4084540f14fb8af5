/*
 * Stand-in for the app's server (MYCompanyModel: https://api.server-two.example/api/), which can't be
 * had here. It serves the calls of LoginApi and OrderApi from its own settings and memory. The app
 * reaches it through the JVM's proxy settings (https.proxyHost=127.0.0.1, https.proxyPort=its port):
 * the proxy tunnels each CONNECT to a TLS server whose certificate, made here for the server's host,
 * is in TRUST_STORE, which the client is set to trust. No payment completes here, so it hands out no
 * member card.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    /** Settings: the price of one restored file and the member cards on sale. */
    static final double ONE_PRICE = 2.5;
    static final List<Map<String, Object>> CARDS = new ArrayList<>();

    static {
        CARDS.add(card(1, 1, 1, 50, 30));
        CARDS.add(card(2, 2, 51, 200, 68));
        CARDS.add(card(3, 3, 0, 0, 128));
    }

    private final Gson gson = new Gson();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** A token's member card: type and balance. Only a payment that went through would fill it, and none does here. */
    private final Map<String, int[]> memberCards = new ConcurrentHashMap<>();
    private final Map<Integer, Map<String, Object>> orders = new ConcurrentHashMap<>();
    private final AtomicInteger nextOrderId = new AtomicInteger(1);

    /** The server's host, for which its certificate is made. */
    public static final String HOST = "api.server-two.example";
    /** A PKCS12 store, password PASSWORD, that holds the server's certificate alone, for clients to trust. */
    public static final File TRUST_STORE = new File(System.getProperty("java.io.tmpdir"), "stub-server-trust.p12");
    public static final String PASSWORD = "stubserver";
    private static SSLContext tls;

    /** Starts its proxy on 127.0.0.1 (port 0 picks a free one) and answers the proxy's port. */
    public int start(int port) throws IOException {
        return serve(port, this::handle);
    }

    /** Serves handler over TLS as HOST, behind a proxy on 127.0.0.1 that tunnels each CONNECT to it, and answers the proxy's port. */
    public static int serve(int port, HttpHandler handler) throws IOException {
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        https.createContext("/", handler);
        https.start();
        ServerSocket proxy = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        daemon(() -> {
            while (true) {
                Socket client = proxy.accept();
                daemon(() -> tunnel(client, https.getAddress().getPort()));
            }
        });
        return proxy.getLocalPort();
    }

    /** Reads the CONNECT request's head, answers that the tunnel stands, then copies bytes both ways. */
    private static void tunnel(Socket client, int httpsPort) throws IOException {
        InputStream in = client.getInputStream();
        for (int last = 0, b; last != 0x0d0a0d0a; last = (last << 8) | b) {
            if ((b = in.read()) < 0) {
                client.close();
                return;
            }
        }
        client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
        Socket server = new Socket("127.0.0.1", httpsPort);
        daemon(() -> copy(server.getInputStream(), client));
        copy(in, server);
    }

    private static void copy(InputStream from, Socket to) throws IOException {
        try (Socket closed = to) {
            byte[] buffer = new byte[8192];
            for (int read; (read = from.read(buffer)) >= 0; ) {
                to.getOutputStream().write(buffer, 0, read);
            }
        }
    }

    private interface Work {
        void run() throws IOException;
    }

    private static void daemon(Work work) {
        Thread thread = new Thread(() -> {
            try {
                work.run();
            } catch (IOException e) {
                // The connection ended.
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    /** Makes HOST's key and self-signed certificate with the JDK's keytool once, and writes TRUST_STORE. */
    private static synchronized SSLContext tls() throws IOException {
        if (tls != null) {
            return tls;
        }
        File keys = File.createTempFile("stub-server-keys", ".p12");
        keys.delete();
        try {
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=" + HOST, "-ext", "san=dns:" + HOST, "-storetype", "PKCS12",
                    "-keystore", keys.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD)
                    .inheritIO().start();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keys)) {
                keyStore.load(in, PASSWORD.toCharArray());
            }
            KeyStore trustStore = KeyStore.getInstance("PKCS12");
            trustStore.load(null, null);
            trustStore.setCertificateEntry("server", keyStore.getCertificate("server"));
            try (OutputStream out = new FileOutputStream(TRUST_STORE)) {
                trustStore.store(out, PASSWORD.toCharArray());
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keyStore, PASSWORD.toCharArray());
            tls = SSLContext.getInstance("TLS");
            tls.init(keyManagers.getKeyManagers(), null, null);
            return tls;
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        } finally {
            keys.delete();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String call = path.substring(path.indexOf("/v1/") + 1);
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String token = exchange.getRequestHeaders().getFirst("token");
        try {
            switch (exchange.getRequestMethod() + " " + call) {
                case "GET v1/token/android":
                    String code = query.get("code");
                    answer(exchange, 200, map("code", code, "token", tokens.computeIfAbsent(code, c -> UUID.randomUUID().toString())));
                    break;
                case "GET v1/system/price":
                    answer(exchange, 200, map("price", ONE_PRICE));
                    break;
                case "GET v1/card/list":
                    answer(exchange, 200, CARDS);
                    break;
                case "POST v1/card/order/save":
                    answer(exchange, 200, map("id", saveOrder(1, token, body(exchange))));
                    break;
                case "POST v1/order/save":
                    answer(exchange, 200, saveDataOrder(token, body(exchange)));
                    break;
                case "GET v1/pay/getPreOrder":
                    Map<String, Object> order = orders.get(Integer.parseInt(query.get("id")));
                    if (order == null || !order.get("order_type").toString().equals(query.get("order_type"))) {
                        answer(exchange, 404, map("msg", "no such order"));
                    } else {
                        answer(exchange, 200, map("pay_params", payParams(order)));
                    }
                    break;
                case "GET v1/card/user/check":
                    int[] card = token == null ? null : memberCards.get(token);
                    answer(exchange, 200, map("msg", "success", "data", card == null
                            ? map("isCard", 0, "type", 0, "balance", 0)
                            : map("isCard", 1, "type", card[0], "balance", card[1])));
                    break;
                default:
                    answer(exchange, 404, map("msg", "no such call: " + call));
            }
        } catch (RuntimeException e) {
            answer(exchange, 400, map("msg", String.valueOf(e.getMessage())));
        }
    }

    /** A data order paid by card (pay_type 3) is taken only when the token's card covers its count. */
    private synchronized Map<String, Object> saveDataOrder(String token, JsonObject body) {
        if (body.get("pay_type").getAsInt() == 3) {
            int[] card = token == null ? null : memberCards.get(token);
            int count = body.get("count").getAsInt();
            if (card == null || (card[0] != 3 && card[1] < count)) {
                return map("errorCode", 40010, "msg", card == null ? "您还不是会员，请先开通会员" : "会员剩余张数不足", "data", null);
            }
            if (card[0] != 3) {
                card[1] -= count;
            }
        }
        return map("errorCode", 0, "msg", "success", "data", map("id", saveOrder(2, token, body)));
    }

    private int saveOrder(int orderType, String token, JsonObject body) {
        if (token == null || !tokens.containsValue(token)) {
            throw new IllegalArgumentException("unknown token");
        }
        int id = nextOrderId.getAndIncrement();
        Map<String, Object> order = map("id", id, "order_type", orderType, "token", token,
                "money", body.get("money").getAsDouble());
        orders.put(id, order);
        return id;
    }

    private static String payParams(Map<String, Object> order) {
        return "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + order.get("id")
                + "&order_type=" + order.get("order_type") + "&total_amount=" + order.get("money");
    }

    private static JsonObject body(HttpExchange exchange) {
        return new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private void answer(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        // No kept-alive connections: a client that is pointed elsewhere goes there at its next call.
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, Object> card(int id, int type, int min, int max, int price) {
        return map("id", id, "type", type, "min", min, "max", max, "price", price);
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }
}

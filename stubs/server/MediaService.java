// Stands in for the app's media service: a server on this machine answering the config request and the feedback calls with {status, data}, data AES-encrypted under ConfigKeystore's key.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.welnedor.android.common.ConfigKeystore;

import crypto.AesCipher;

import okhttp3.MultipartReader;
import okio.Okio;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Paths (the app puts its key after each): GET /v1.0/config/{package}?language=; multipart POST
 * /v1.0/feedback/create_feed/ and append_feed/; GET /v1.0/feedback/list_feed/?user_id= and
 * feed_detail/?feed_id=. Received pictures are kept and served at /pictures/{n}.
 */
public final class MediaService implements AutoCloseable {
    private static final Pattern DISPOSITION = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?");

    /** One feedback: the fields it was created with and its thread (content, create_time, sender 1 user / 2 support, type 16 text / 32 picture). */
    public static final class Feed {
        public final String id;
        public final Map<String, String> fields;
        public final long createTime = System.currentTimeMillis();
        public final List<JSONObject> messages = new CopyOnWriteArrayList<>();

        Feed(String id, Map<String, String> fields) {
            this.id = id;
            this.fields = fields;
        }
    }

    /** What the service publishes for the app: its config and the store's version. */
    public volatile String config = "{\"config\":{\"show_privacy\":true},\"version\":{\"gp_version_code\":1,\"memo\":\"\",\"download_url\":\"\"}}";
    public final List<String> requests = new CopyOnWriteArrayList<>();
    public final List<Feed> feeds = new CopyOnWriteArrayList<>();
    public final List<byte[]> pictures = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public MediaService() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        Map<String, String> fields = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            fields.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        List<byte[]> images = new CopyOnWriteArrayList<>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            MultipartReader reader = new MultipartReader(Okio.buffer(Okio.source(exchange.getRequestBody())),
                    type.substring(type.indexOf("boundary=") + 9));
            for (MultipartReader.Part part; (part = reader.nextPart()) != null; ) {
                Matcher m = DISPOSITION.matcher(part.headers().get("Content-Disposition"));
                m.find();
                byte[] bytes = part.body().readByteArray();
                if (m.group(3) != null) {
                    images.add(bytes);
                } else {
                    fields.put(m.group(1), new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }
        byte[] out;
        int status = 200;
        try {
            if (path.startsWith("/pictures/")) {
                out = pictures.get(Integer.parseInt(path.substring(10)));
            } else if (path.startsWith("/v1.0/config/")) {
                out = reply(config);
            } else if (path.startsWith("/v1.0/feedback/create_feed/")) {
                Feed feed = new Feed(String.valueOf(feeds.size() + 1), fields);
                feeds.add(feed);
                append(feed, fields.get("content"), images);
                out = reply(new JSONObject().put("feed_id", feed.id).put("create_time", feed.createTime).toString());
            } else if (path.startsWith("/v1.0/feedback/append_feed/")) {
                append(feed(fields.get("feed_id")), fields.get("content"), images);
                out = reply("{}");
            } else if (path.startsWith("/v1.0/feedback/list_feed/")) {
                JSONArray list = new JSONArray();
                for (Feed feed : feeds) {
                    if (feed.fields.get("user_id").equals(fields.get("user_id"))) {
                        list.put(new JSONObject().put("feed_id", feed.id).put("content", feed.fields.get("content"))
                                .put("category", Integer.parseInt(feed.fields.get("category"))).put("create_time", feed.createTime));
                    }
                }
                out = reply(list.toString());
            } else if (path.startsWith("/v1.0/feedback/feed_detail/")) {
                out = reply(new JSONArray(feed(fields.get("feed_id")).messages).toString());
            } else {
                status = 404;
                out = new byte[0];
            }
        } catch (Exception e) {
            out = ("{\"status\":1,\"msg\":" + JSONObject.quote(String.valueOf(e)) + "}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private Feed feed(String id) {
        for (Feed feed : feeds) {
            if (feed.id.equals(id)) {
                return feed;
            }
        }
        throw new IllegalArgumentException("no feed " + id);
    }

    /** A text message for non-empty content, then one picture message per image, addressed on this server. */
    private void append(Feed feed, String content, List<byte[]> images) throws Exception {
        if (content != null && !content.isEmpty()) {
            feed.messages.add(new JSONObject().put("content", content).put("create_time", System.currentTimeMillis()).put("sender", 1).put("type", 16));
        }
        for (byte[] image : images) {
            pictures.add(image);
            feed.messages.add(new JSONObject().put("content", url() + "/pictures/" + (pictures.size() - 1))
                    .put("create_time", System.currentTimeMillis()).put("sender", 1).put("type", 32));
        }
    }

    private static byte[] reply(String data) throws Exception {
        ConfigKeystore keystore = new ConfigKeystore();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AesCipher.digest(keystore.getAESKey()).toLowerCase().getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(keystore.getAESIv().getBytes(StandardCharsets.UTF_8)));
        String encrypted = Base64.getEncoder().encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        return new JSONObject().put("status", 0).put("data", encrypted).toString().getBytes(StandardCharsets.UTF_8);
    }
}

/*
 * Runs a local HTTP server that logs each request as method, path and body text. Tests point ad
 * code at url(), wait with awaitOnMain for posted work to land, then read requests; close stops
 * the server at once.
 */
package ads.component;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** A server on this machine standing in for the Yahoo hosts: answers every request with the status and reply set. */
public final class LoopbackServer implements AutoCloseable {
    private final HttpServer server;
    /**
     * Copy-on-write because server threads add entries while the test thread reads them.
     */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    public volatile int status = 200;
    public volatile String reply = "";

    public LoopbackServer() throws IOException {
        // Port 0 lets the system pick a free port, which url() reads back.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            // The parts are joined with spaces, so a GET with no body is logged as "GET /click "
            // with a trailing space.
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + new String(body, StandardCharsets.UTF_8));
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            // A length of -1 sends no body, which an empty reply needs; 0 would mean a chunked
            // body.
            exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            try (OutputStream stream = exchange.getResponseBody()) {
                stream.write(out);
            }
        });
        server.start();
    }

    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** Runs the main looper until the condition holds (work done on other threads posts back to it). */
    public static void awaitOnMain(BooleanSupplier condition) throws InterruptedException {
        // Ten-second limit; between checks the main looper is idled so that tasks posted to it
        // run.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }
}

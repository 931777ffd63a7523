/*
 * Robolectric tests of an event store, with the clock read from the now field, and of an upload
 * backend talking to a local HttpServer. event() inserts rows straight into the events table.
 * Kinds 15, 14 and 16 delete old events, read metrics and reset metrics. upload() starts a server
 * that records each request's headers and unzipped body, and stop() shuts it down after every
 * test.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;

import B.J_2;
import android.database.sqlite.SQLiteDatabase;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason;
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;
import org.robolectric.RuntimeEnvironment;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {
    long now = 1_000_000;
    /**
     * With now at 1000000 and 600000 as the third argument, events below 400000 are expected to be
     * deleted and 400000 itself kept: 1000000 − 600000 = 400000.
     */
    final Z0.h_2 store = new Z0.h_2(RuntimeEnvironment.getApplication(), () -> now, 600_000);
    /**
     * One database per test object; tests insert rows into it directly.
     */
    final SQLiteDatabase db = store.a();
    HttpServer server;
    final List<String> received = new ArrayList<>();

    void event(int context, String transport, long timestamp) {
        db.execSQL("INSERT INTO events (context_id, transport_name, timestamp_ms) VALUES (?, ?, ?)", new Object[] {context, transport, timestamp});
    }

    static TransportContext context(Priority priority) {
        return TransportContext.builder().setBackendName("cct").setPriority(priority).build();
    }

    static List<String> dropped(ClientMetrics metrics) {
        List<String> dropped = new ArrayList<>();
        for (LogSourceMetrics source : metrics.getLogSourceMetricsList()) {
            for (LogEventDropped drop : source.getLogEventDroppedList()) {
                dropped.add(source.getLogSource() + " " + drop.getReason() + " " + drop.getEventsDroppedCount());
            }
        }
        return dropped;
    }

    @Test
    public void oldEventsAreDeletedAndCountedAsDropped() {
        // The 5 drops already recorded for t1 add to its 2 deleted events, giving 7; t2 gets 1 for
        // its single old event.
        store.g(5, Reason.MESSAGE_TOO_OLD, "t1");
        event(1, "t1", 399_999);
        event(1, "t1", 399_999);
        event(2, "t2", 399_999);
        event(2, "t2", 400_000);
        // Kind 15 returns the number of deleted rows: 3 of the 4 inserted.
        assertEquals(3, new TaskDispatcher(15, store).execute());
        ClientMetrics metrics = (ClientMetrics) new TaskDispatcher(14, store).execute();
        assertEquals(List.of("t1 MESSAGE_TOO_OLD 7", "t2 MESSAGE_TOO_OLD 1"), dropped(metrics));
        // Both ends of the window are expected to equal the clock value, and the namespace is
        // empty.
        assertEquals(List.of(1_000_000L, 1_000_000L), List.of(metrics.getWindow().getStartMs(), metrics.getWindow().getEndMs()));
        assertEquals("", metrics.getAppNamespace());
    }

    @Test
    public void metricsResetAndUploadsAreScheduledForContextsWithEvents() {
        store.g(2, Reason.MESSAGE_TOO_OLD, "t1");
        // Moving the clock and running kind 16 must clear the drop counts and restart the window
        // at 1500000.
        now = 1_500_000;
        new TaskDispatcher(16, new Y0.i_2(store)).execute();
        ClientMetrics metrics = (ClientMetrics) new TaskDispatcher(14, store).execute();
        assertEquals(List.of(), dropped(metrics));
        assertEquals(List.of(1_500_000L, 1_500_000L), List.of(metrics.getWindow().getStartMs(), metrics.getWindow().getEndMs()));

        // Contexts 1 and 2 use backend "cct" with priority column 0 and 1, and the test expects
        // DEFAULT and VERY_LOW for them; context 3 gets no events.
        db.execSQL("INSERT INTO transport_contexts VALUES (1, 'cct', 0), (2, 'cct', 1), (3, 'idle', 0)");
        event(1, "t1", 1);
        event(1, "t1", 2);
        event(2, "t2", 3);
        Y0.j_2 initializer = new Y0.j_2(store);
        new TaskDispatcher(0, initializer).execute();
        // One request per context that has events, each with the values 1 and false; context 3 is
        // skipped.
        assertEquals(List.of(List.of(context(Priority.DEFAULT), 1, false), List.of(context(Priority.VERY_LOW), 1, false)), initializer.c.requests);
    }

    /**
     * The server replies with the given status; only a 200 carries the JSON body, gzipped if
     * asked, and a non-null location adds a Location header.
     */
    J_2 upload(int status, String location, boolean gzipReply, String apiKey) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The handler always unzips the request body, so every upload must be sent gzipped.
            received.add(exchange.getRequestHeaders().getFirst("Content-Encoding") + " " + exchange.getRequestHeaders().getFirst("Content-Type")
                    + " " + exchange.getRequestHeaders().getFirst("X-Goog-Api-Key") + " " + new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes()));
            byte[] body = "{\"other\":[1],\"nextRequestWaitMillis\":\"5000\"}".getBytes();
            if (gzipReply) {
                ByteArrayOutputStream zipped = new ByteArrayOutputStream();
                try (OutputStream out = new GZIPOutputStream(zipped)) {
                    out.write(body);
                }
                body = zipped.toByteArray();
                exchange.getResponseHeaders().add("Content-Encoding", "gzip");
            }
            if (location != null) {
                exchange.getResponseHeaders().add("Location", location);
            }
            // For non-200 replies, -1 tells HttpServer the response has no body.
            exchange.sendResponseHeaders(status, status == 200 ? body.length : -1);
            exchange.getResponseBody().write(status == 200 ? body : new byte[0]);
            exchange.close();
        });
        server.start();
        return upload("http://127.0.0.1:" + server.getAddress().getPort() + "/log", Map.of("events", List.of(1, "a")), apiKey);
    }

    J_2 upload(String url, Map<String, Object> request, String apiKey) throws IOException {
        // Each upload builds a fresh backend, so tests share no connection state.
        Q0.b_2 backend = new Q0.b_2(new A2.Y(new S1.d_2()), 5000);
        return new TaskDispatcher(0, backend).i(new A.i_2(new URL(url), new R0.i_2(request), apiKey));
    }

    @After
    public void stop() {
        // server stays null in tests that never upload, and tests that upload more than once call
        // stop() in between.
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void uploadPostsGzippedJsonAndReadsTheWait() throws IOException {
        // A 200 reply gives 5000 from the string nextRequestWaitMillis, ignoring the other field,
        // whether or not the reply is gzipped.
        assertEquals(new J_2(200, null, 5000), upload(200, null, true, "key"));
        assertEquals(List.of("gzip application/json key {\"events\":[1,\"a\"]}"), received);
    }

    @Test
    public void uploadReportsRepliesAndFailures() throws IOException {
        assertEquals(new J_2(200, null, 5000), upload(200, null, false, null));
        assertEquals("gzip application/json null {\"events\":[1,\"a\"]}", received.get(0));
        stop();
        // A redirect reports its Location as a URL and a wait of 0, and 404 is passed through as
        // is.
        assertEquals(new J_2(302, new URL("http://127.0.0.1/next"), 0), upload(302, "http://127.0.0.1/next", false, null));
        stop();
        assertEquals(new J_2(404, null, 0), upload(404, null, false, null));
        // A body the encoder cannot write is expected to give 400.
        assertEquals(new J_2(400, null, 0), upload("http://127.0.0.1:" + server.getAddress().getPort(), Map.of("bad", new Object()), null));
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The port is free again once the socket closes, so the connection fails, and that is
        // reported as 500.
        assertEquals(new J_2(500, null, 0), upload("http://127.0.0.1:" + closedPort, Map.of(), null));
    }
}

/*
 * Runs a JDK HttpServer on a free local port that records every request and answers each one with
 * the next reply a test queued through reply(). start also sets qcw.baseUrl and clears the
 * ApiRetrofit instances, so app calls made afterwards reach this server. The handler runs on
 * server threads, so requests is a copy-on-write list and replies is guarded by its own lock;
 * idleUntil then lets the main looper deliver the answers.
 */
package com.tornetec.qcw;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import com.tornetec.qcw.api.ApiRetrofit;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Test helper: an HTTP server on 127.0.0.1 that answers queued replies and records each request;
 * start() points ApiRetrofit at it (qcw.baseUrl) and drops its singletons.
 */
public class LocalServer {
    public static class Request {
        public String path;
        public Headers headers;
        public String body;
    }

    public final List<Request> requests = new CopyOnWriteArrayList<>();
    private final Deque<Object[]> replies = new ArrayDeque<>();
    private HttpServer server;

    public String start() throws IOException {
        // Port 0 lets the system choose any free port; the port actually used is read back from
        // getAddress() below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Request request = new Request();
            request.path = exchange.getRequestURI().toString();
            request.headers = exchange.getRequestHeaders();
            request.body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(request);
            Object[] reply;
            synchronized (replies) {
                // Each request takes one queued reply in FIFO order, so a test must queue exactly
                // one reply for every request it triggers.
                reply = replies.poll();
            }
            byte[] body = ((String) reply[1]).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // A length of -1 tells HttpServer that no body follows, so reply(204, "") sends a
            // status-only response.
            exchange.sendResponseHeaders((Integer) reply[0], body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("qcw.baseUrl", url);
        ApiRetrofit.mInstance = null;
        ApiRetrofit.mInstanceOss = null;
        return url;
    }

    public void reply(int status, String body) {
        synchronized (replies) {
            replies.add(new Object[]{status, body});
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** Runs the main looper (where Retrofit delivers) until done, for at most 15 s. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep gives network threads time to post their results between idles.
            Thread.sleep(10);
        }
    }
}

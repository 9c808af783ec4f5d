// Stand-in for the Pusher service (not to be had): a WebSocket server on 127.0.0.1 speaking the channels protocol the client uses.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Each connection is greeted with pusher:connection_established, pusher:subscribe is answered
 * with pusher_internal:subscription_succeeded, pusher:ping with pusher:pong, and
 * {@link #send} delivers an event to every connection subscribed to its channel.
 */
public final class PusherStandIn extends WebSocketServer {
    private final Map<WebSocket, Set<String>> channels = new ConcurrentHashMap<>();
    private final AtomicInteger sockets = new AtomicInteger();
    private final CountDownLatch started = new CountDownLatch(1);

    private PusherStandIn() {
        super(new InetSocketAddress("127.0.0.1", 0));
    }

    public static PusherStandIn startOnFreePort() {
        PusherStandIn server = new PusherStandIn();
        server.start();
        try {
            if (!server.started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("Pusher stand-in did not start");
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    /** The value for the app's wd.pusher.url setting. */
    public String url() { return "ws://127.0.0.1:" + getPort(); }

    /** Whether a client has subscribed to the channel. */
    public boolean subscribed(String channel) {
        return channels.values().stream().anyMatch(s -> s.contains(channel));
    }

    /** Sends an event with its data (a JSON text) on a channel. */
    public void send(String channel, String event, String data) {
        JsonObject message = message(event, data);
        message.addProperty("channel", channel);
        channels.forEach((socket, subscribed) -> {
            if (subscribed.contains(channel)) socket.send(message.toString());
        });
    }

    public void shutdown() {
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static JsonObject message(String event, String data) {
        JsonObject message = new JsonObject();
        message.addProperty("event", event);
        message.addProperty("data", data);
        return message;
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket socket, ClientHandshake handshake) {
        channels.put(socket, ConcurrentHashMap.newKeySet());
        JsonObject data = new JsonObject();
        data.addProperty("socket_id", sockets.incrementAndGet() + "." + System.nanoTime() % 1000000);
        data.addProperty("activity_timeout", 120);
        socket.send(message("pusher:connection_established", data.toString()).toString());
    }

    @Override
    public void onMessage(WebSocket socket, String text) {
        JsonObject message = JsonParser.parseString(text).getAsJsonObject();
        String event = message.get("event").getAsString();
        if (event.equals("pusher:ping")) {
            socket.send(message("pusher:pong", "{}").toString());
            return;
        }
        if (!message.has("data") || !message.get("data").isJsonObject()) return;
        String channel = message.getAsJsonObject("data").get("channel").getAsString();
        // Any channel is subscribed without looking at an auth field, unlike Pusher, which refuses
        // a private- or presence- channel whose subscribe message lacks a valid signature.
        if (event.equals("pusher:subscribe")) {
            channels.get(socket).add(channel);
            // The success data here is always an empty object, even on a presence channel, where
            // Pusher sends the channel's current members instead.
            JsonObject reply = message("pusher_internal:subscription_succeeded", "{}");
            reply.addProperty("channel", channel);
            socket.send(reply.toString());
        } else if (event.equals("pusher:unsubscribe")) {
            channels.get(socket).remove(channel);
        }
    }

    @Override
    public void onClose(WebSocket socket, int code, String reason, boolean remote) {
        channels.remove(socket);
    }

    @Override
    public void onError(WebSocket socket, Exception e) {
        started.countDown();
    }
}

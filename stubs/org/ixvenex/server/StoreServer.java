// Stand-in for the store's content server: serves the store API and files from stubs/storedata on 127.0.0.1.
package org.ixvenex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Answers every store endpoint from catalog.json: lists by type, items by id, posters by category
 * or by photo count ("3p"), and /resource/{id}/{file} with {id}.zip packed from the item's "zip"
 * files (under "{id}/"). fileLength, fileMd5 and count are computed. start() sets the system
 * property store.server to the chosen base URL.
 */
public class StoreServer {
    private static final String[] FIELDS = {"id", "type", "name", "context", "posterType", "category",
            "parentId", "level", "flag"};
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-");

    private static HttpServer server;
    private static File dataDir;
    private static JsonArray items;

    public static synchronized String start() throws IOException {
        return start(new File(System.getProperty("store.data", "stubs/storedata")));
    }

    public static synchronized String start(File data) throws IOException {
        if (server == null) {
            dataDir = data;
            String json = new String(Files.readAllBytes(new File(data, "catalog.json").toPath()), StandardCharsets.UTF_8);
            items = JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("items");
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", StoreServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "store-server");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
        }
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("store.server", base);
        return base;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        System.clearProperty("store.server");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String[] parts = exchange.getRequestURI().getPath().split("/");
            if (parts.length == 3 && parts[1].equals("api")) {
                switch (parts[2]) {
                    case "store":
                        JsonObject home = new JsonObject();
                        home.add("banners", list("banner", null));
                        home.add("recommended", list("recommended", null));
                        sendJson(exchange, home);
                        return;
                    case "stickerlist":
                        sendJson(exchange, list("type", "sticker"));
                        return;
                    case "fontlist":
                        sendJson(exchange, list("type", "font"));
                        return;
                    case "posterlist":
                        sendJson(exchange, list("type", "category"));
                        return;
                    default:
                        break;
                }
            } else if (parts.length == 4 && parts[1].equals("api")) {
                if (parts[2].equals("poster")) {
                    Matcher count = Pattern.compile("(\\d+)p").matcher(parts[3]);
                    sendJson(exchange, count.matches() ? list("posterType", count.group(1)) : list("category", parts[3]));
                    return;
                }
                JsonObject item = find(parts[3]);
                if (item != null && item.get("type").getAsString().equals(parts[2])) {
                    sendJson(exchange, describe(item));
                    return;
                }
            } else if (parts.length == 4 && parts[1].equals("resource")) {
                JsonObject item = find(parts[2]);
                if (item != null && parts[3].equals(parts[2] + ".zip")) {
                    sendBytes(exchange, zip(item), "application/zip");
                    return;
                }
                JsonObject files = item == null ? null : item.getAsJsonObject("files");
                if (files != null && files.has(parts[3])) {
                    sendBytes(exchange, Files.readAllBytes(new File(dataDir, "files/" + files.get(parts[3]).getAsString()).toPath()),
                            parts[3].endsWith(".jpg") ? "image/jpeg" : "image/png");
                    return;
                }
            }
            exchange.sendResponseHeaders(404, -1);
        } finally {
            exchange.close();
        }
    }

    /** Items whose key equals value (value null: whose key is true), as the app sees them. */
    private static JsonArray list(String key, String value) throws IOException {
        JsonArray result = new JsonArray();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            JsonElement field = item.get(key);
            if (field != null && (value == null ? field.getAsBoolean() : field.getAsString().equals(value))) {
                result.add(describe(item));
            }
        }
        return result;
    }

    private static JsonObject find(String id) {
        for (JsonElement element : items) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject describe(JsonObject item) throws IOException {
        JsonObject out = new JsonObject();
        for (String field : FIELDS) {
            if (item.has(field)) {
                out.add(field, item.get(field));
            }
        }
        int count = 0;
        if (item.has("files")) {
            for (String name : item.getAsJsonObject("files").keySet()) {
                if (name.matches("(sticker-|img)\\d+\\.png")) {
                    count++;
                }
            }
        }
        out.addProperty("count", count);
        if (item.has("zip")) {
            byte[] zip = zip(item);
            out.addProperty("fileLength", zip.length);
            out.addProperty("fileMd5", md5(zip));
        }
        return out;
    }

    private static byte[] zip(JsonObject item) throws IOException {
        String id = item.get("id").getAsString();
        Map<String, String> entries = new TreeMap<>();
        for (Map.Entry<String, JsonElement> e : item.getAsJsonObject("zip").entrySet()) {
            entries.put(e.getKey(), e.getValue().getAsString());
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, String> e : entries.entrySet()) {
                ZipEntry entry = new ZipEntry(id + "/" + e.getKey());
                entry.setTime(946684800000L);
                zip.putNextEntry(entry);
                zip.write(Files.readAllBytes(new File(dataDir, "files/" + e.getValue()).toPath()));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void sendJson(HttpExchange exchange, JsonElement json) throws IOException {
        sendBytes(exchange, json.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    /** Honours "Range: bytes=N-" with a 206 answer. */
    private static void sendBytes(HttpExchange exchange, byte[] data, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : RANGE.matcher(range);
        int from = m != null && m.matches() ? Integer.parseInt(m.group(1)) : 0;
        if (from > 0 && from < data.length) {
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
            exchange.sendResponseHeaders(206, data.length - from);
        } else {
            from = 0;
            exchange.sendResponseHeaders(200, data.length);
        }
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data, from, data.length - from);
        }
    }
}

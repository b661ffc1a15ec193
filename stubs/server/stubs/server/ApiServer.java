// Stand-in for the app's API server, which can't be reached from here: a MockWebServer on loopback
// that answers the endpoints the repositories call from the data files in stubs/server/data. JSON
// answers are wrapped as the app expects ({"data": Base64 of the JSON}); the raw, text and token
// endpoints answer plainly; an unknown path answers "Not Found". "{base}" in the data becomes this
// server's URL, so every link the app follows comes back here.
package stubs.server;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ApiServer extends Dispatcher implements AutoCloseable {
    public final MockWebServer server = new MockWebServer();

    public ApiServer() throws IOException {
        server.setDispatcher(this);
        server.start(java.net.InetAddress.getLoopbackAddress(), 0);
    }

    /** The base URL the app is pointed at (App.apiBaseUrl and App.siteBaseUrl). */
    public String baseUrl() {
        return server.url("/").toString();
    }

    @Override
    public void close() throws IOException {
        server.shutdown();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath().substring(1);
        String name = path.replaceAll("\\.(php|json)$", "");
        try {
            switch (name) {
                case "app": case "home": case "highlights": case "ad":
                    return wrapped(data(name + ".json"));
                case "category":
                    return wrapped(channels(url.queryParameter("cat"), null).toString());
                case "search":
                    return wrapped(channels(null, url.queryParameter("q")).toString());
                case "get_channel":
                    return channel(url.queryParameter("slug"));
                case "red":
                    return plain(data("red.json"));
                case "manifest":
                    return plain(new JSONObject().put("dash_manifest", data("manifest.mpd")).toString());
                case "text":
                    return plain(data("text.txt").trim());
                case "token":
                    return plain(baseUrl() + "streams/token.m3u8?token=" + Integer.toHexString(request.getBody().readUtf8().hashCode()));
                default:
                    if (name.startsWith("api/channels/") && name.endsWith("/access_token")) {
                        String slug = name.substring("api/channels/".length(), name.length() - "/access_token".length());
                        return plain(new JSONObject().put("token", "{\"channel\":\"" + slug + "\"}")
                                .put("sig", Integer.toHexString(slug.hashCode())).toString());
                    }
                    if (name.startsWith("channels/")) return channel(name.substring("channels/".length()));
                    if (name.endsWith(".mpd")) return plain(data("manifest.mpd"));
                    // Media segments never arrive, so that a player stays prepared and buffering.
                    if (name.endsWith(".mp4") || name.endsWith(".ts")) return new MockResponse().setSocketPolicy(okhttp3.mockwebserver.SocketPolicy.NO_RESPONSE);
                    if (name.startsWith("streams/")) return plain("#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10,\nsegment.ts\n#EXT-X-ENDLIST\n");
                    if (name.startsWith("img/")) return new MockResponse().setHeader("Content-Type", "image/png").setBody(new okio.Buffer().write(bytes("img.png")));
                    if (name.equals("update.apk")) return new MockResponse().setBody(new okio.Buffer().write(new byte[256 * 1024]))
                            // Paced like a real download, so that it can be paused while it runs.
                            .throttleBody(32 * 1024, 100, java.util.concurrent.TimeUnit.MILLISECONDS);
                    if (name.endsWith(".apk")) return new MockResponse().setBody(new okio.Buffer().write(bytes(name)));
                    return plain("Not Found");
            }
        } catch (Exception e) {
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }

    private MockResponse channel(String slug) throws Exception {
        JSONObject items = new JSONObject(data("channel_items.json"));
        String key = slug == null ? "" : slug.toLowerCase(Locale.ROOT);
        return items.has(key) ? wrapped(items.getJSONObject(key).toString()) : plain("Not Found");
    }

    /** The channels of a category, or those whose title holds the query. */
    private JSONArray channels(String cat, String query) throws Exception {
        JSONArray all = new JSONArray(data("channels.json"));
        JSONArray found = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject channel = all.getJSONObject(i);
            boolean match = cat != null
                    ? channel.getString("cat").equalsIgnoreCase(cat)
                    : query != null && channel.getString("title").toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT));
            if (match) found.put(channel);
        }
        return found;
    }

    private byte[] bytes(String file) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("/data/" + file)) {
            if (in == null) throw new IOException("No data file " + file);
            return in.readAllBytes();
        }
    }

    private String data(String file) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("/data/" + file)) {
            if (in == null) throw new IOException("No data file " + file);
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", baseUrl());
        }
    }

    private static MockResponse wrapped(String json) throws Exception {
        String data = Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
        return new MockResponse().setHeader("Content-Type", "application/json")
                .setBody(new JSONObject().put("data", data).toString());
    }

    private static MockResponse plain(String body) {
        return new MockResponse().setBody(body);
    }
}

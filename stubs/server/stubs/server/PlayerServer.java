/*
 * Answers the app's HTTP requests from one JSON catalog read at construction. handle applies the
 * unreachable and down switches and writes every reply, and route dispatches on the first path
 * segment. Each endpoint then builds a Reply from the catalog through the find, text and copy
 * helpers. After loading, the catalog is only read, so the pooled handler threads share it without
 * locking; the two volatile switches are flipped from other threads. API actions and stream files
 * both pass the same account and status check. Nothing is served until start runs.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the servers the app talks to, which can't be had here (not the real server): the player_api.php
 * account and catalog server with its stream files, and the update check behind CipherClient.url2(). It runs on the
 * JDK's HTTP server and computes every answer from its data file (stubs/catalog.json): the account status from
 * exp_date and the clock, the category filters, the EPG of each channel from a repeating schedule, half a minute of
 * silence as WAV for each stream (room for the player's seek steps), and the update's download URL from the address
 * the client used.
 * Alone: {@code main [port] [catalog file]} (port 0 picks a free one); in tests: {@link #shared()}.
 */
public final class PlayerServer {
    /** Where the update check is posted, under the server's address. */
    public static final String UPDATE_PATH = "update.php";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static PlayerServer shared;

    private final JsonObject catalog;
    private final HttpServer http;
    /**
     * Written by whoever calls setDown or setUnreachable and read by the handler threads, hence
     * volatile.
     */
    private volatile boolean down;
    private volatile boolean unreachable;

    /**
     * The whole catalog is parsed once here; a missing file or bad JSON fails the constructor.
     * Backlog 0 lets the system choose. The cached pool adds threads as requests overlap, and
     * daemon threads keep a server that was never stopped from holding the JVM open.
     */
    public PlayerServer(Path catalogFile, InetSocketAddress address) throws IOException {
        try (Reader reader = Files.newBufferedReader(catalogFile, StandardCharsets.UTF_8)) {
            catalog = new JsonParser().parse(reader).getAsJsonObject();
        }
        http = HttpServer.create(address, 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "player-server");
            thread.setDaemon(true);
            return thread;
        }));
    }

    /**
     * The one server of this JVM for the tests, on a free loopback port with stubs/catalog.json, started on the first
     * call. It sets the app's two settings to itself: player.server (RetrofitClient.BASE_URL) and player.update.url
     * (CipherClient.url2()); set them before the app's classes read them.
     */
    public static synchronized PlayerServer shared() throws IOException {
        // Port 0 lets the system pick a free port. The properties are set only after start, when
        // baseUrl can report the real port.
        if (shared == null) {
            shared = new PlayerServer(Paths.get("stubs", "catalog.json"),
                    new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
            shared.start();
            System.setProperty("player.server", shared.baseUrl());
            System.setProperty("player.update.url", shared.updateUrl());
        }
        return shared;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path catalogFile = Paths.get(args.length > 1 ? args[1] : "stubs/catalog.json");
        // Binds the wildcard address, unlike shared(), which binds loopback only; the printed URLs
        // still name 127.0.0.1.
        PlayerServer server = new PlayerServer(catalogFile, new InetSocketAddress(port));
        server.start();
        System.out.println("Player server on port " + server.port() + " with " + catalogFile
                + "; point the app at it with -Dplayer.server=" + server.baseUrl()
                + " -Dplayer.update.url=" + server.updateUrl());
    }

    public void start() {
        http.start();
    }

    public void stop() {
        // Delay 0: exchanges still in progress are not waited for.
        http.stop(0);
    }

    /** While down (as in maintenance), every request gets 503 with an empty body. */
    public void setDown(boolean down) {
        this.down = down;
    }

    /** While unreachable (as when the network drops), every connection is closed without an answer. */
    public void setUnreachable(boolean unreachable) {
        this.unreachable = unreachable;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The API base URL, ending with a slash as RetrofitClient needs. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public String updateUrl() {
        return baseUrl() + UPDATE_PATH;
    }

    /** One answer: status, content type and body. */
    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        /**
         * Set only by download. When present, handle adds a Content-Disposition header carrying
         * this name.
         */
        String fileName;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(int status, JsonElement json) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        }

        static Reply text(int status, String text) {
            return new Reply(status, "text/plain; charset=utf-8", (text + "\n").getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * The order matters. unreachable is checked before anything is read, so the client sees a
     * dropped connection. down answers 503 before routing. A RuntimeException from an endpoint,
     * such as a bad number in the request or data, becomes a 500 whose body is the exception text.
     * An IOException goes up to HttpServer.
     */
    private void handle(HttpExchange exchange) throws IOException {
        if (unreachable) {
            exchange.close();
            return;
        }
        Reply reply;
        try {
            reply = down ? new Reply(503, "text/plain; charset=utf-8", new byte[0]) : route(exchange);
        } catch (RuntimeException e) {
            reply = Reply.text(500, e.toString());
        }
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + exchange.getProtocol()
                + " -> " + reply.status);
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        if (reply.fileName != null) {
            exchange.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + reply.fileName + "\"");
        }
        boolean head = exchange.getRequestMethod().equals("HEAD");
        // -1 tells HttpExchange there is no body, which is right for HEAD. For other methods an
        // empty body has length 0, which HttpExchange sends with chunked encoding and no data.
        exchange.sendResponseHeaders(reply.status, head ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) {
                out.write(reply.body);
            }
        }
    }

    private Reply route(HttpExchange exchange) throws IOException {
        // Split on the raw path before decoding, so an encoded %2F stays inside one segment. The
        // limit -1 keeps trailing empty segments: "/download/" gives two segments and reaches
        // download with an empty name, and "/" gives one empty segment and falls to the default
        // 404.
        String[] path = exchange.getRequestURI().getRawPath().replaceFirst("^/", "").split("/", -1);
        for (int i = 0; i < path.length; i++) {
            path[i] = decode(path[i]);
        }
        switch (path[0]) {
            case "player_api.php":
                return playerApi(parseForm(exchange.getRequestURI().getRawQuery()), host(exchange));
            case "movie":
            case "series":
            case "live":
            case "timeshift":
                return stream(path);
            case UPDATE_PATH:
                // Only POST is accepted, because the name and version come in the form body.
                if (!exchange.getRequestMethod().equals("POST")) {
                    return Reply.text(405, "POST name and version");
                }
                return updateCheck(parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)),
                        host(exchange));
            case "download":
                return path.length == 2 ? download(path[1]) : Reply.text(404, "no such file");
            default:
                return Reply.text(404, "no such path");
        }
    }

    // ---- player_api.php ----

    private Reply playerApi(Map<String, String> params, String host) {
        // user_info is always sent, with auth 0 for unknown credentials.
        JsonObject account = account(params.get("username"), params.get("password"));
        JsonObject reply = new JsonObject();
        reply.add("user_info", userInfo(account));
        String action = params.get("action");
        // A call without an action is the login check. It answers 200 even for unknown
        // credentials, and adds server_info only for a known account.
        if (action == null) {
            if (account != null) {
                reply.add("server_info", serverInfo(host));
            }
            return Reply.json(200, reply);
        }
        // Every action needs an account that may watch: known credentials and status Active.
        if (account == null || !status(account).equals("Active")) {
            return Reply.json(401, reply);
        }
        String categoryId = params.get("category_id");
        switch (action) {
            case "get_live_categories":
                return Reply.json(200, categories("live"));
            case "get_vod_categories":
                return Reply.json(200, categories("vod"));
            case "get_series_categories":
                return Reply.json(200, categories("series"));
            case "get_live_streams":
                return Reply.json(200, streams("live", categoryId));
            case "get_vod_streams":
                return Reply.json(200, streams("movies", categoryId));
            case "get_series":
                return Reply.json(200, streams("series", categoryId));
            case "get_vod_info":
                return vodInfo(params.get("vod_id"));
            case "get_series_info":
                return seriesInfo(params.get("series_id"));
            case "get_short_epg":
                // A limit that is not a number throws NumberFormatException here, which handle
                // turns into a 500.
                return shortEpg(params.get("stream_id"), params.get("limit"));
            default:
                return Reply.text(400, "unknown action " + action);
        }
    }

    /**
     * text gives "" for a missing field, and "".equals(null) is false, so a request lacking
     * username or password matches no account. The first matching account wins.
     */
    private JsonObject account(String username, String password) {
        for (JsonElement element : catalog.getAsJsonArray("accounts")) {
            JsonObject account = element.getAsJsonObject();
            if (text(account, "username").equals(username) && text(account, "password").equals(password)) {
                return account;
            }
        }
        return null;
    }

    /** Disabled or Banned as the data gives it, else Expired once exp_date has passed, else Active. */
    private static String status(JsonObject account) {
        // A status other than empty or Active wins over the date: "Banned" stays Banned even if
        // exp_date has not passed. Otherwise exp_date 100 with the clock past 100 gives Expired. A
        // missing or null exp_date never expires.
        String given = text(account, "status");
        if (!given.isEmpty() && !given.equals("Active")) {
            return given;
        }
        JsonElement expDate = account.get("exp_date");
        if (expDate != null && !expDate.isJsonNull() && expDate.getAsLong() <= now()) {
            return "Expired";
        }
        return "Active";
    }

    private static JsonObject userInfo(JsonObject account) {
        JsonObject info = new JsonObject();
        if (account == null) {
            info.addProperty("auth", 0);
            return info;
        }
        JsonElement expDate = account.get("exp_date");
        info.addProperty("auth", 1);
        info.addProperty("username", text(account, "username"));
        info.addProperty("password", text(account, "password"));
        info.addProperty("message", text(account, "message"));
        info.addProperty("status", status(account));
        // exp_date goes out as a string, or as JSON null, which serializeNulls keeps in the
        // output.
        info.add("exp_date", expDate == null || expDate.isJsonNull() ? JsonNull.INSTANCE
                : GSON.toJsonTree(expDate.getAsString()));
        info.addProperty("created_at", text(account, "created_at"));
        // Any is_trial other than "1", including a missing one, is sent as "0".
        info.addProperty("is_trial", text(account, "is_trial").equals("1") ? "1" : "0");
        return info;
    }

    private static JsonObject serverInfo(String host) {
        long now = now();
        JsonObject info = new JsonObject();
        int colon = host.lastIndexOf(':');
        info.addProperty("url", colon < 0 ? host : host.substring(0, colon));
        info.addProperty("port", colon < 0 ? "80" : host.substring(colon + 1));
        info.addProperty("server_protocol", "http");
        info.addProperty("timezone", "UTC");
        info.addProperty("timestamp_now", now);
        info.addProperty("time_now", formatUtc(now, "yyyy-MM-dd HH:mm:ss"));
        return info;
    }

    private JsonArray categories(String kind) {
        JsonArray list = new JsonArray();
        for (JsonElement element : catalog.getAsJsonObject("categories").getAsJsonArray(kind)) {
            JsonObject category = new JsonObject();
            copy(element.getAsJsonObject(), category, "category_id", "category_name");
            category.addProperty("parent_id", 0);
            list.add(category);
        }
        return list;
    }

    /** The channels, movies or series, numbered in the order of the data, of one category when one is given. */
    private JsonArray streams(String kind, String categoryId) {
        JsonArray list = new JsonArray();
        // num counts every item before the category filter, so items keep their position in the
        // full list. The 2nd and 5th items of a category are sent with num 2 and 5.
        int num = 0;
        for (JsonElement element : catalog.getAsJsonArray(kind)) {
            JsonObject item = element.getAsJsonObject();
            num++;
            if (categoryId != null && !categoryId.isEmpty() && !text(item, "category_id").equals(categoryId)) {
                continue;
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("num", num);
            if (kind.equals("live")) {
                entry.addProperty("name", text(item, "name"));
                entry.addProperty("stream_type", "live");
                copy(item, entry, "stream_id", "stream_icon", "epg_channel_id", "added", "category_id", "custom_sid",
                        "tv_archive", "direct_source", "tv_archive_duration");
            } else if (kind.equals("movies")) {
                entry.addProperty("name", text(item, "name"));
                entry.addProperty("stream_type", "movie");
                copy(item, entry, "stream_id", "stream_icon", "rating");
                entry.addProperty("rating_5based", fiveBased(item));
                copy(item, entry, "added", "category_id", "container_extension", "custom_sid", "direct_source");
            } else {
                entry.addProperty("name", text(item, "name"));
                // series_id is sent as a number. A series without one throws here and the request
                // gets a 500.
                entry.addProperty("series_id", item.get("series_id").getAsInt());
                seriesFields(item, entry);
            }
            list.add(entry);
        }
        return list;
    }

    private static void seriesFields(JsonObject item, JsonObject entry) {
        copy(item, entry, "cover", "plot", "cast", "director", "genre", "releaseDate", "last_modified", "rating");
        entry.addProperty("rating_5based", fiveBased(item));
        // backdrop_path falls back to an empty array, not the "" that copy would give.
        entry.add("backdrop_path", item.has("backdrop_path") ? item.get("backdrop_path") : new JsonArray());
        copy(item, entry, "youtube_trailer", "episode_run_time", "category_id");
    }

    private Reply vodInfo(String vodId) {
        // find compares field text, so a null vod_id matches nothing and gets 404.
        JsonObject movie = find("movies", "stream_id", vodId);
        if (movie == null) {
            return Reply.text(404, "no movie " + vodId);
        }
        JsonObject info = new JsonObject();
        info.addProperty("name", text(movie, "name"));
        info.addProperty("movie_image", text(movie, "stream_icon"));
        info.addProperty("cover_big", text(movie, "stream_icon"));
        info.add("backdrop_path", movie.has("backdrop_path") ? movie.get("backdrop_path") : new JsonArray());
        copy(movie, info, "youtube_trailer", "genre", "plot", "cast", "director", "releasedate", "duration", "age", "rating");
        info.addProperty("rating_5based", fiveBased(movie));
        info.addProperty("description", text(movie, "plot"));
        info.addProperty("actors", text(movie, "cast"));
        JsonObject movieData = new JsonObject();
        copy(movie, movieData, "stream_id", "name", "added", "category_id", "container_extension", "custom_sid",
                "direct_source");
        JsonObject reply = new JsonObject();
        reply.add("info", info);
        reply.add("movie_data", movieData);
        return Reply.json(200, reply);
    }

    /** The series' info and its episodes grouped by season, seasons in ascending order. */
    private Reply seriesInfo(String seriesId) {
        JsonObject series = find("series", "series_id", seriesId);
        if (series == null) {
            return Reply.text(404, "no series " + seriesId);
        }
        // TreeMap orders seasons by number whatever the data's order; within a season, episodes
        // keep their data order. Each episode's added is the series' last_modified.
        TreeMap<Integer, JsonArray> seasons = new TreeMap<>();
        for (JsonElement element : series.getAsJsonArray("episodes")) {
            JsonObject episode = element.getAsJsonObject();
            JsonObject entry = new JsonObject();
            entry.addProperty("id", text(episode, "id"));
            copy(episode, entry, "episode_num", "title", "container_extension", "season");
            entry.addProperty("added", text(series, "last_modified"));
            seasons.computeIfAbsent(episode.get("season").getAsInt(), season -> new JsonArray()).add(entry);
        }
        JsonArray seasonList = new JsonArray();
        JsonObject episodes = new JsonObject();
        for (Map.Entry<Integer, JsonArray> season : seasons.entrySet()) {
            JsonObject entry = new JsonObject();
            entry.addProperty("season_number", season.getKey());
            entry.addProperty("name", "Season " + season.getKey());
            entry.addProperty("episode_count", season.getValue().size());
            entry.addProperty("cover", text(series, "cover"));
            seasonList.add(entry);
            episodes.add(String.valueOf(season.getKey()), season.getValue());
        }
        JsonObject info = new JsonObject();
        info.addProperty("name", text(series, "name"));
        seriesFields(series, info);
        JsonObject reply = new JsonObject();
        reply.add("seasons", seasonList);
        reply.add("info", info);
        reply.add("episodes", episodes);
        return Reply.json(200, reply);
    }

    /**
     * The channel's programmes from the current one on (limit, default 4). Each schedule in the data repeats back to
     * back from the epoch; titles and descriptions are sent base64-encoded.
     */
    private Reply shortEpg(String streamId, String limitParam) {
        JsonObject channel = find("live", "stream_id", streamId);
        if (channel == null) {
            return Reply.text(404, "no channel " + streamId);
        }
        // A limit of 0 or less never enters the loop below, so the listings stay empty.
        int limit = limitParam == null || limitParam.isEmpty() ? 4 : Integer.parseInt(limitParam);
        String epgChannelId = text(channel, "epg_channel_id");
        JsonArray schedule = catalog.getAsJsonObject("epg").getAsJsonArray(epgChannelId);
        JsonArray listings = new JsonArray();
        if (schedule != null && schedule.size() > 0) {
            // period is one full cycle of the schedule in seconds. Entries of 30 and 90 minutes
            // give 7200. If every entry has 0 minutes, period is 0 and now % period throws
            // ArithmeticException, which becomes a 500.
            long period = 0;
            for (JsonElement programme : schedule) {
                period += programme.getAsJsonObject().get("minutes").getAsLong() * 60;
            }
            long now = now();
            // start is the beginning of the cycle under way. With period 7200 and now
            // 1,000,000,000: 1,000,000,000 % 7200 = 6400, so start is 999,993,600. The 30-minute
            // entry stops at 999,995,400, before now, and is skipped. The 90-minute entry stops at
            // 1,000,000,800, after now, and is listed first as current.
            long start = now - now % period;
            // The index wraps round the schedule, so the loop runs on into later cycles until
            // limit listings exist. Only entries of the first cycle can end before now and be
            // skipped.
            for (int i = 0; listings.size() < limit; i = (i + 1) % schedule.size()) {
                JsonObject programme = schedule.get(i).getAsJsonObject();
                long stop = start + programme.get("minutes").getAsLong() * 60;
                if (stop > now) {
                    JsonObject listing = new JsonObject();
                    // streamId plus start time gives every airing its own id, even when a
                    // programme repeats.
                    listing.addProperty("id", streamId + "-" + start);
                    listing.addProperty("epg_id", streamId);
                    listing.addProperty("title", base64(text(programme, "title")));
                    listing.addProperty("lang", "en");
                    listing.addProperty("start", formatUtc(start, "yyyy-MM-dd HH:mm:ss"));
                    listing.addProperty("end", formatUtc(stop, "yyyy-MM-dd HH:mm:ss"));
                    listing.addProperty("description", base64(text(programme, "description")));
                    listing.addProperty("channel_id", epgChannelId);
                    listing.addProperty("start_timestamp", String.valueOf(start));
                    listing.addProperty("stop_timestamp", String.valueOf(stop));
                    listings.add(listing);
                }
                start = stop;
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("epg_listings", listings);
        return Reply.json(200, reply);
    }

    // ---- stream files ----

    /**
     * movie|series|live/user/password/id.ext and timeshift/user/password/minutes/yyyy-MM-dd:HH-mm/id.ts: half a
     * minute of silence for an Active account and a known id (for catch-up, a channel with an archive that holds the
     * start), 401 for other accounts and 404 for other ids.
     */
    private Reply stream(String[] path) {
        boolean timeshift = path[0].equals("timeshift");
        // movie, series and live paths have user, password and file (4 segments). timeshift adds
        // minutes and start (6 segments).
        if (path.length != (timeshift ? 6 : 4)) {
            return Reply.text(404, "no such stream path");
        }
        JsonObject account = account(path[1], path[2]);
        if (account == null || !status(account).equals("Active")) {
            return Reply.text(401, "not allowed");
        }
        String file = path[path.length - 1];
        // Only the last extension is cut: "12.mp4" gives 12, and "a.b.ts" gives a.b.
        String id = file.contains(".") ? file.substring(0, file.lastIndexOf('.')) : file;
        boolean known;
        switch (path[0]) {
            case "movie":
                known = find("movies", "stream_id", id) != null;
                break;
            case "series":
                // A series file is named by episode id, which is looked up across every series.
                known = episode(id) != null;
                break;
            case "live":
                known = find("live", "stream_id", id) != null;
                break;
            default:
                known = archiveHolds(find("live", "stream_id", id), path[3], path[4]);
                break;
        }
        // Every known stream gets the same 30 seconds as audio/wav, whatever extension was asked
        // for.
        return known ? new Reply(200, "audio/wav", silenceWav(30)) : Reply.text(404, "no stream " + id);
    }

    private JsonObject episode(String id) {
        for (JsonElement series : catalog.getAsJsonArray("series")) {
            for (JsonElement episode : series.getAsJsonObject().getAsJsonArray("episodes")) {
                if (text(episode.getAsJsonObject(), "id").equals(id)) {
                    return episode.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /**
     * Whether the channel keeps an archive (tv_archive 1) of tv_archive_duration days that holds the start. The start
     * is read in the server's zone with a day's slack either way, since the app writes it in the device's zone.
     */
    private static boolean archiveHolds(JsonObject channel, String minutes, String start) {
        // minutes must be a positive whole number without a leading zero. start must fit the
        // pattern before parsing, since the lenient parser would otherwise accept far looser text.
        if (channel == null || !text(channel, "tv_archive").equals("1") || !minutes.matches("[1-9][0-9]*")
                || !start.matches("[0-9]{4}-[0-9]{2}-[0-9]{2}:[0-9]{2}-[0-9]{2}")) {
            return false;
        }
        // Lenient, so that hour 24 (the app formats with kk) reads as midnight of the next day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd:HH-mm");
        long startSeconds;
        try {
            startSeconds = format.parse(start).getTime() / 1000;
        } catch (ParseException e) {
            return false;
        }
        long day = 24 * 3600;
        long days = channel.get("tv_archive_duration").getAsLong();
        // With tv_archive_duration 3, a start is accepted from 4 days back to 1 day ahead of now.
        return startSeconds <= now() + day && startSeconds >= now() - (days + 1) * day;
    }

    /** PCM WAV, 8 kHz mono 16-bit, all zero samples. */
    private static byte[] silenceWav(int seconds) {
        int rate = 8000;
        // 8000 samples a second at 2 bytes each, over 30 seconds, is 480,000 data bytes; the whole
        // file is 480,044. ByteBuffer.allocate zero-fills, so only the header is written and the
        // samples are silence.
        int dataSize = rate * 2 * seconds;
        ByteBuffer wav = ByteBuffer.allocate(44 + dataSize).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size, 36 + dataSize, is the file length minus the 8 bytes before it. The fmt
        // chunk is 16 bytes: format 1 (PCM), 1 channel, the rate, 16000 bytes a second, 2-byte
        // frames and 16 bits. WAV fields are little-endian, hence the byte order set above.
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataSize)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataSize);
        return wav.array();
    }

    // ---- update check ----

    /** success with the download URL when the data holds a newer version for the name, else latest or failed. */
    private Reply updateCheck(Map<String, String> form, String host) {
        String name = form.get("name");
        String version = form.get("version");
        JsonObject reply = new JsonObject();
        JsonObject update = name == null ? null : find("updates", "name", name);
        // A missing name or version is reported before the lookup result is used.
        if (name == null || version == null) {
            reply.addProperty("status", "failed");
            reply.addProperty("message", "name and version are needed");
        } else if (update == null) {
            reply.addProperty("status", "failed");
            reply.addProperty("message", "no updates for " + name);
        } else if (compareVersions(text(update, "version"), version) > 0) {
            reply.addProperty("status", "success");
            // Built from the Host the client used, so the link returns through the same address.
            // URLEncoder turns a space into +, and route's URLDecoder turns it back, so download
            // finds the same name.
            reply.addProperty("message", "http://" + host + "/download/" + encode(fileName(update)));
        } else {
            reply.addProperty("status", "latest");
            reply.addProperty("message", name + " " + version + " is the latest version");
        }
        return Reply.json(200, reply);
    }

    /** The update's file: a zip (as an APK is) that holds a note of the name and version, not an installable app. */
    private Reply download(String file) throws IOException {
        for (JsonElement element : catalog.getAsJsonArray("updates")) {
            JsonObject update = element.getAsJsonObject();
            if (fileName(update).equals(file)) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // The zip is closed before toByteArray so that its end records are written.
                try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                    zip.putNextEntry(new ZipEntry("update.txt"));
                    zip.write((text(update, "name") + " " + text(update, "version") + "\n").getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                }
                Reply reply = new Reply(200, "application/vnd.android.package-archive", bytes.toByteArray());
                reply.fileName = file;
                return reply;
            }
        }
        return Reply.text(404, "no file " + file);
    }

    private static String fileName(JsonObject update) {
        return text(update, "name") + "-" + text(update, "version") + ".apk";
    }

    private static int compareVersions(String left, String right) {
        // Parts are compared as numbers, and a missing part counts as 0. "1.2" equals "1.2.0", and
        // "1.10" is above "1.9".
        String[] a = left.split("\\.");
        String[] b = right.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? number(a[i]) : 0;
            int y = i < b.length ? number(b[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    private static int number(String part) {
        // Non-digits are dropped, so "0-beta" is 0 and "1a2" is 12. A digit run beyond int range
        // makes parseInt throw, giving a 500.
        String digits = part.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    // ---- helpers ----

    private JsonObject find(String list, String key, String value) {
        // Values are compared as text, so a numeric id in the data matches the string from the
        // request. The first match is returned.
        for (JsonElement element : catalog.getAsJsonArray(list)) {
            if (text(element.getAsJsonObject(), key).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** A value of the data as text, "" when missing or null. */
    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** Copies the keys; a key the data lacks is sent as "". */
    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            JsonElement value = from.get(key);
            // Present values keep their JSON type, so numbers stay numbers; a missing or null
            // value becomes "".
            to.add(key, value == null || value.isJsonNull() ? GSON.toJsonTree("") : value);
        }
    }

    /** The rating out of 10 halved, to one decimal. */
    private static double fiveBased(JsonObject item) {
        String rating = text(item, "rating");
        // "7" gives round(35) / 10 = 3.5, and "7.3" gives round(36.5) / 10 = 3.7. A rating that is
        // not a number throws, giving a 500.
        return rating.isEmpty() ? 0 : Math.round(Double.parseDouble(rating) * 5) / 10.0;
    }

    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String formatUtc(long seconds, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // A new formatter on every call, because handler threads run at once and SimpleDateFormat
        // keeps state. UTC matches the timezone that serverInfo reports.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(seconds * 1000));
    }

    private String host(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        // Without a Host header, the server's own loopback address and port stand in.
        return host == null || host.isEmpty() ? "127.0.0.1:" + port() : host;
    }

    private static Map<String, String> parseForm(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return values;
        }
        for (String pair : encoded.split("&")) {
            int equals = pair.indexOf('=');
            // Only a pair whose '=' comes after at least one character is split. "=x" is stored
            // whole as a key with value "". Empty pairs from "&&" are skipped, and a repeated key
            // keeps its last value.
            if (equals > 0) {
                values.put(decode(pair.substring(0, equals)), decode(pair.substring(equals + 1)));
            } else if (!pair.isEmpty()) {
                values.put(decode(pair), "");
            }
        }
        return values;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // read returns -1 at the end of the stream, and with a non-empty buffer it never returns
        // 0, so > 0 stops only at the end.
        for (int read; (read = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, read);
        }
        return bytes.toByteArray();
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every JVM must support UTF-8, so this exception is not expected.
            throw new IllegalStateException(e);
        }
    }
}

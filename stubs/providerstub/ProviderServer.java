// Stand-in for the provider's server, which can't be had here. It answers the app from the data
// in stubs/data and from each request: the host lists, the live-TV licence check (which always
// refuses, as the real server does a device it does not know), the channel lists, the time, the
// movie, series, kids and adult sections, and HLS playlists, segments and subtitles for the
// streams they name. The port is a setting: java providerstub.ProviderServer [port].
package providerstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obverex.fanplayer.utils.MCrypt;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ProviderServer {
    /** The salt that the app's sections sign their requests with (ApiMove). */
    static final String SECTION_SALT = "HASH_SECRET_PLACEHOLDER";
    static final int PAGE = 4;

    public final String base;
    /** Every request received, path and query, for whoever wants to see what the app asked. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    final HttpServer server;
    final File data;
    /** The newest app version the server offers; by default the app's own. */
    String latestVersion() {
        return System.getProperty("fanplayer.latest", "3.2");
    }

    public ProviderServer(int port) throws IOException {
        data = new File(System.getProperty("fanplayer.data", "stubs/data"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.parseInt(System.getProperty("fanplayer.port", "8088"));
        System.out.println("Provider stand-in listening on " + new ProviderServer(port).base);
    }

    public void stop() {
        server.stop(0);
    }

    /** A data file with {server} replaced by this server's address. */
    public JsonElement load(String name) throws IOException {
        String text = new String(Files.readAllBytes(new File(data, name).toPath()), StandardCharsets.UTF_8);
        return JsonParser.parseString(text.replace("{server}", base));
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        requests.add(path + (ex.getRequestURI().getRawQuery() == null ? "" : "?" + ex.getRequestURI().getRawQuery()));
        try {
            if (path.equals("/time")) {
                json(ex, 200, "{\"time\":" + System.currentTimeMillis() / 1000 + "}");
            } else if (path.startsWith("/hosts") || path.startsWith("/vod-hosts")) {
                json(ex, 200, "{\"online_tv\":{\"host\":\"" + base + "/validate\"},\"vod\":{\"host\":\"" + base + "/vod\"}}");
            } else if (path.equals("/validate")) {
                validate(ex, q);
            } else if (path.startsWith("/channels/")) {
                json(ex, 200, channels(path.substring("/channels/".length())).toString());
            } else if (path.equals("/vod")) {
                section(ex, q);
            } else if (path.equals("/vod/titles")) {
                json(ex, 200, titles(q).toString());
            } else if (path.equals("/vod/seasons")) {
                json(ex, 200, seasons(q.get("id")).toString());
            } else if (path.endsWith(".m3u8")) {
                send(ex, 200, "application/vnd.apple.mpegurl", playlist(path).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/seg/")) {
                send(ex, 200, "video/mp2t", segment(Long.parseLong(path.substring(5).replace(".ts", ""))));
            } else if (path.startsWith("/subs/")) {
                subtitle(ex, path);
            } else if (path.startsWith("/poster/")) {
                send(ex, 200, "image/png", poster());
            } else if (path.equals("/update/app.apk")) {
                send(ex, 200, "application/vnd.android.package-archive", new byte[64 * 1024]);
            } else {
                json(ex, 404, "{\"message\":\"Not found\"}");
            }
        } catch (Exception e) {
            e.printStackTrace();
            json(ex, 500, "{\"message\":\"" + e + "\"}");
        }
    }

    /** The licence check and the code redeem: no device is known here, so both refuse. */
    void validate(HttpExchange ex, Map<String, String> q) throws IOException {
        JsonObject reply = new JsonObject();
        if ("voxa_v2_update".equals(q.get("app"))) {
            reply.addProperty("message", "Code " + q.get("ac") + " cannot be redeemed for device " + q.get("mc"));
            json(ex, 500, reply.toString());
            return;
        }
        reply.addProperty("is_delete_key", "1");
        reply.addProperty("message", "Device " + q.get("mc") + " is not activated for code " + q.get("ac"));
        json(ex, 200, reply.toString());
    }

    /** The channels of one category; "all" is every live channel, "adult" every adult one. */
    JsonArray channels(String category) throws IOException {
        JsonArray out = new JsonArray();
        for (JsonElement e : load("channels.json").getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            boolean adult = c.has("adult");
            if (!(category.equals(c.get("category").getAsString()) || category.equals("all") && !adult || category.equals("adult") && adult)) {
                continue;
            }
            JsonObject ch = new JsonObject();
            String slug = "ch" + c.get("order").getAsInt();
            ch.addProperty("channel_name", c.get("channel_name").getAsString());
            ch.addProperty("type", c.get("type").getAsString());
            ch.addProperty("additional", "0");
            ch.addProperty("channel_url", base + "/live/" + slug + "/");
            ch.addProperty("prefix", "index.m3u8");
            ch.addProperty("order", c.get("order").getAsInt());
            ch.addProperty("sub", c.get("sub").getAsInt());
            if (c.has("timeShift")) {
                // the app replaces the last 22 characters with "<start>-<duration>.m3u8"
                ch.addProperty("timeShift", base + "/timeshift/" + slug + "/00000000000-00000.m3u8");
            }
            out.add(ch);
        }
        return out;
    }

    /** A section's genres and languages, signed as the app signs it; adult is a live catalogue. */
    void section(HttpExchange ex, Map<String, String> q) throws IOException {
        String target = q.get("target");
        String expected = md5(SECTION_SALT + "," + q.get("mac") + ",voxa_v3," + target + "," + q.get("version"));
        if (!expected.equals(q.get("hash"))) {
            json(ex, 200, "{\"message\":\"Request refused: bad signature\"}");
            return;
        }
        if (Double.parseDouble(latestVersion()) > Double.parseDouble(q.get("version"))) {
            json(ex, 200, "{\"last_version\":\"" + latestVersion() + "\",\"url\":\"" + base + "/update/app.apk\"}");
            return;
        }
        if ("adult".equals(target)) {
            json(ex, 200, load("adult.json").toString());
            return;
        }
        JsonObject sec = load("vod.json").getAsJsonObject().getAsJsonObject(target);
        JsonObject reply = new JsonObject();
        reply.add("genre", sec.get("genre"));
        JsonArray content = new JsonArray();
        for (JsonElement l : sec.getAsJsonArray("languages")) {
            JsonObject lang = l.getAsJsonObject();
            JsonObject c = new JsonObject();
            c.addProperty("id", lang.get("id").getAsString());
            c.addProperty("name", lang.get("name").getAsString());
            c.addProperty("domain", base + "/media/");
            c.addProperty("prefix", "/index.m3u8");
            c.addProperty("download", base + "/vod/titles?section=" + target + "&lang=" + lang.get("id").getAsString());
            content.add(c);
        }
        reply.add("content", content);
        json(ex, 200, reply.toString());
    }

    /** One page of a language's titles, by genre or search text when asked, with the next page. */
    JsonObject titles(Map<String, String> q) throws Exception {
        String section = q.get("section");
        String genre = q.get("genre");
        String search = q.get("search");
        int page = q.containsKey("page") ? Integer.parseInt(q.get("page")) : 0;
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : load("vod.json").getAsJsonObject().getAsJsonObject(section).getAsJsonArray("titles")) {
            JsonObject t = e.getAsJsonObject();
            if (!t.get("lang").getAsString().equals(q.get("lang"))) continue;
            if (genre != null && !genre.equals("0") && !genre.equals(t.get("genre").getAsString())) continue;
            if (search != null && !t.get("name").getAsString().toLowerCase().contains(search.toLowerCase())) continue;
            found.add(t);
        }
        JsonArray content = new JsonArray();
        for (int i = page * PAGE; i < Math.min(found.size(), (page + 1) * PAGE); i++) {
            JsonObject t = found.get(i);
            String id = t.get("id").getAsString();
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty("name", t.get("name").getAsString());
            item.addProperty("year", t.get("year").getAsString());
            item.addProperty("description", t.get("description").getAsString());
            item.addProperty("poster", base + "/poster/" + id + ".png");
            item.addProperty("subtitle", base + "/subs/" + id + "/cfg.txt");
            item.addProperty("link", encrypt(section + "/" + id));
            if (t.has("seasons")) {
                item.addProperty("season", base + "/vod/seasons?id=" + id);
            }
            content.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("id", q.get("lang"));
        reply.addProperty("app", section);
        String next = "";
        if ((page + 1) * PAGE < found.size()) {
            next = base + "/vod/titles?section=" + section + "&lang=" + q.get("lang")
                    + (genre != null ? "&genre=" + genre : "") + (search != null ? "&search=" + URLEncoder.encode(search, "UTF-8") : "")
                    + "&page=" + (page + 1);
        }
        reply.addProperty("next", next);
        reply.add("content", content);
        return reply;
    }

    /** A series' seasons, each a list of episodes whose URLs come encrypted. */
    JsonObject seasons(String id) throws Exception {
        JsonObject reply = new JsonObject();
        for (JsonElement e : load("vod.json").getAsJsonObject().getAsJsonObject("series").getAsJsonArray("titles")) {
            JsonObject t = e.getAsJsonObject();
            if (!t.get("id").getAsString().equals(id)) continue;
            JsonArray counts = t.getAsJsonArray("seasons");
            for (int s = 1; s <= counts.size(); s++) {
                JsonArray episodes = new JsonArray();
                for (int n = 1; n <= counts.get(s - 1).getAsInt(); n++) {
                    JsonObject ep = new JsonObject();
                    ep.addProperty("URL", encrypt("series/" + id + "/" + s + "/" + n + "/index.m3u8"));
                    ep.addProperty("subtitle", base + "/subs/" + id + "/cfg.txt");
                    ep.addProperty("additional", 1);
                    episodes.add(ep);
                }
                reply.add("" + s, episodes);
            }
        }
        return reply;
    }

    /** /subs/<id>/cfg.txt lists the title's subtitle languages; /subs/<id>/<lang>.srt is one. */
    void subtitle(HttpExchange ex, String path) throws IOException {
        String[] parts = path.split("/");
        String id = parts[2];
        JsonObject title = null;
        JsonObject vod = load("vod.json").getAsJsonObject();
        for (String section : new String[]{"movie", "series", "kids"}) {
            for (JsonElement e : vod.getAsJsonObject(section).getAsJsonArray("titles")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) title = e.getAsJsonObject();
            }
        }
        if (title == null) {
            json(ex, 404, "{\"message\":\"Not found\"}");
        } else if (parts[3].equals("cfg.txt")) {
            StringBuilder list = new StringBuilder("cfg");
            for (JsonElement l : title.getAsJsonArray("subs")) list.append(',').append(l.getAsString());
            send(ex, 200, "text/plain", list.toString().getBytes(StandardCharsets.UTF_8));
        } else {
            String lang = parts[3].replace(".srt", "");
            String srt = "1\n00:00:00,000 --> 00:00:05,000\n" + title.get("name").getAsString() + " [" + lang + "]\n\n";
            send(ex, 200, "application/x-subrip", srt.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * An HLS media playlist for the path asked: a live window for /live/, a closed playlist of
     * the asked length for /timeshift/.../<start>-<duration>.m3u8, and a 2-hour one for films.
     */
    String playlist(String path) {
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n");
        if (path.startsWith("/live/")) {
            long sequence = System.currentTimeMillis() / 6000;
            m3u8.append("#EXT-X-TARGETDURATION:6\n#EXT-X-MEDIA-SEQUENCE:").append(sequence).append('\n');
            for (int i = 0; i < 3; i++) m3u8.append("#EXTINF:6.0,\n").append(base).append("/seg/").append((sequence + i) * 6).append(".ts\n");
            return m3u8.toString();
        }
        long seconds = 7200;
        if (path.startsWith("/timeshift/")) {
            String name = path.substring(path.lastIndexOf('/') + 1).replace(".m3u8", "");
            seconds = Long.parseLong(name.substring(name.indexOf('-') + 1));
        }
        m3u8.append("#EXT-X-TARGETDURATION:600\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n");
        for (long done = 0; done < seconds; done += 600) {
            m3u8.append("#EXTINF:").append(Math.min(600, seconds - done)).append(".0,\n").append(base).append("/seg/").append(done).append(".ts\n");
        }
        return m3u8.append("#EXT-X-ENDLIST\n").toString();
    }

    /**
     * A small MPEG-TS segment that starts at the given second: a PAT, a PMT with one AAC stream,
     * and a PES of ADTS frames.
     */
    static byte[] segment(long start) {
        byte[] ts = new byte[188 * 3];
        int[] pat = {0x47, 0x40, 0x00, 0x10, 0x00, 0x00, 0xB0, 0x0D, 0x00, 0x01, 0xC1, 0x00, 0x00, 0x00, 0x01, 0xF0, 0x00};
        int[] pmt = {0x47, 0x50, 0x00, 0x10, 0x00, 0x02, 0xB0, 0x12, 0x00, 0x01, 0xC1, 0x00, 0x00, 0xE1, 0x01, 0xF0, 0x00, 0x0F, 0xE1, 0x01, 0xF0, 0x00};
        java.util.Arrays.fill(ts, (byte) 0xFF);
        put(ts, 0, pat, crc(pat, 5));
        put(ts, 188, pmt, crc(pmt, 5));
        // PES on PID 0x101: ten ADTS frames (AAC LC, 44.1 kHz, stereo) of 17 bytes each
        long pts = start * 90000 % (1L << 33);
        int[] pes = {0x47, 0x41, 0x01, 0x10, 0x00, 0x00, 0x01, 0xC0, 0x00, 178, 0x80, 0x80, 0x05,
                (int) (0x21 | (pts >> 29) & 0x0E), (int) (pts >> 22) & 0xFF, (int) ((pts >> 14) & 0xFE | 1), (int) (pts >> 7) & 0xFF, (int) ((pts << 1) & 0xFE | 1)};
        for (int i = 0; i < pes.length; i++) ts[376 + i] = (byte) pes[i];
        int[] adts = {0xFF, 0xF1, 0x50, 0x80, 0x02, 0x3F, 0xFC};
        for (int f = 0; f < 10; f++) {
            int at = 376 + pes.length + f * 17;
            for (int i = 0; i < 17; i++) ts[at + i] = (byte) (i < adts.length ? adts[i] : 0);
        }
        return ts;
    }

    static void put(byte[] ts, int at, int[] head, int crc) {
        for (int i = 0; i < head.length; i++) ts[at + i] = (byte) head[i];
        for (int i = 0; i < 4; i++) ts[at + head.length + i] = (byte) (crc >>> (24 - 8 * i));
    }

    /** MPEG-2 CRC32 of the section that starts at from. */
    static int crc(int[] bytes, int from) {
        int crc = 0xFFFFFFFF;
        for (int i = from; i < bytes.length; i++) {
            crc ^= bytes[i] << 24;
            for (int b = 0; b < 8; b++) crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
        }
        return crc;
    }

    /** A 16 by 16 grey PNG for every poster. */
    static byte[] poster() throws IOException {
        java.io.ByteArrayOutputStream raw = new java.io.ByteArrayOutputStream();
        for (int y = 0; y < 16; y++) {
            raw.write(0);
            for (int x = 0; x < 16 * 3; x++) raw.write(0x70);
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(png, "IHDR", new byte[]{0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0});
        java.io.ByteArrayOutputStream z = new java.io.ByteArrayOutputStream();
        try (java.util.zip.DeflaterOutputStream d = new java.util.zip.DeflaterOutputStream(z)) {
            d.write(raw.toByteArray());
        }
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    static void chunk(java.io.ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(body);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(body.length).array());
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(body);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** Encodes a film link as MCrypt(false) decodes it. */
    static String encrypt(String plain) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(MCrypt.VOD_KEY.getBytes(), "AES"), new IvParameterSpec(MCrypt.ivBytes(MCrypt.IV)));
        StringBuilder hex = new StringBuilder();
        for (byte b : cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            if (!q.containsKey(key)) q.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    static void json(HttpExchange ex, int code, String body) throws IOException {
        send(ex, code, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}

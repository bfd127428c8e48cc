// Stand-in for the election API, TPS photo, CV and news servers: one local HTTP server that
// computes every answer from stubs/server/data.json and serves stubs/server/img/, plus a URL
// redirect that sends the app's ".example" hosts to it.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StandInServer {
    private static final String PORT = "standin.port";
    private static final String JSON = "application/json; charset=utf-8";
    private static final String TEXT = "text/plain; charset=utf-8";
    private static final int[] DATI = {2, 4, 6, 10};

    private static File dir;
    private static JSONObject data;
    private static URL httpTemplate;
    private static URL httpsTemplate;

    public static synchronized void start() throws IOException {
        if (System.getProperty(PORT) == null) {
            dir = new File(System.getProperty("basedir", System.getProperty("user.dir")), "stubs/server");
            try {
                data = new JSONObject(new String(Files.readAllBytes(new File(dir, "data.json").toPath()), StandardCharsets.UTF_8));
            } catch (JSONException e) {
                throw new IOException(e);
            }
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", StandInServer::handle);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
            System.setProperty(PORT, String.valueOf(server.getAddress().getPort()));
        }
        if (httpTemplate == null) {
            httpTemplate = new URL("http://127.0.0.1/");
            httpsTemplate = new URL("https://127.0.0.1/");
            try {
                URL.setURLStreamHandlerFactory(protocol ->
                        protocol.equals("http") || protocol.equals("https") ? new Redirect() : null);
            } catch (Error factoryAlreadyDefined) {
            }
        }
    }

    private static class Redirect extends URLStreamHandler {
        @Override
        protected URLConnection openConnection(URL u) throws IOException {
            if (u.getHost().endsWith(".example")) {
                return new URL(httpTemplate, "http://127.0.0.1:" + System.getProperty(PORT) + u.getFile()).openConnection();
            }
            return new URL(u.getProtocol().equals("https") ? httpsTemplate : httpTemplate, u.toExternalForm()).openConnection();
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.endsWith("/") ? "" : path.substring(path.lastIndexOf('/') + 1);
        try {
            if (path.contains("/api/")) {
                Object answer = api(name, query(ex.getRequestURI().getRawQuery()));
                send(ex, answer == null ? 404 : 200, JSON, (answer == null ? "" : answer.toString()).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/arsip/dokumentasi/")) {
                JSONObject tps = find(data.getJSONArray("tps"), "fullcode", name);
                send(ex, tps == null ? 404 : 200, TEXT, (tps == null ? "" : tps.getString("foto")).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/arsip/cv/")) {
                JSONArray cv = data.getJSONObject("cv").optJSONArray(name);
                send(ex, cv == null ? 404 : 200, JSON, (cv == null ? "[]" : cv.toString()).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/feed")) {
                send(ex, 200, "application/rss+xml; charset=utf-8", rss().getBytes(StandardCharsets.UTF_8));
            } else if (name.endsWith(".png") && new File(dir, "img/" + name).isFile()) {
                send(ex, 200, "image/png", Files.readAllBytes(new File(dir, "img/" + name).toPath()));
            } else {
                send(ex, 404, TEXT, new byte[0]);
            }
        } catch (Exception e) {
            send(ex, 500, TEXT, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    q.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
            }
        }
        return q;
    }

    private static Object api(String endpoint, Map<String, String> q) throws JSONException {
        String code = q.containsKey("tps") ? q.get("tps") : q.get("fullcode");
        switch (endpoint) {
            case "get_gubernur_by_kode_tps":
                JSONArray gubernur = new JSONArray();
                for (JSONObject p : each(data.getJSONArray("paslon"))) {
                    String region = p.getString("fullcode");
                    if (region.length() == 2 && code.startsWith(region)) {
                        gubernur.put(paslon(p).put("jenispemilihan", region(region).getString("pemilihan"))
                                .put("wilayah", region(region).getString("nama")));
                    }
                }
                return gubernur;
            case "get_paslon_by_kode_tps":
                String kabKota = code.substring(0, 4);
                JSONArray calon = new JSONArray();
                for (JSONObject p : each(data.getJSONArray("paslon"))) {
                    if (p.getString("fullcode").equals(kabKota)) {
                        calon.put(paslon(p));
                    }
                }
                if (calon.length() == 0) {
                    return new JSONObject();
                }
                return new JSONObject().put("wilayah", region(kabKota).getString("nama"))
                        .put("jenispemilihan", region(kabKota).getString("pemilihan")).put("calon", calon);
            case "get_tps_by_nik":
                return tpsByNik(q.get("nik"));
            case "get_tahapan_pemilu":
                return new JSONObject().put("tahapan", data.getJSONArray("tahapan"));
            case "get_faq":
                return data.getJSONArray("faq");
            case "get_video_sosialisasi":
                return data.getJSONArray("video");
            case "get_suara":
                return new JSONObject().put("gubernur", tally("gubernur", code.substring(0, 2), code))
                        .put("walikota", tally("walikota", code.substring(0, 4), code));
            case "get_suara_gubernur":
                return new JSONObject().put("gubernur", tally("gubernur", code.substring(0, 2), code.substring(0, 2)))
                        .put("walikota", tally("walikota", code.substring(0, 4), code.substring(0, 4)));
            default:
                return null;
        }
    }

    private static JSONObject tpsByNik(String nik) throws JSONException {
        JSONObject pemilih = find(data.getJSONArray("pemilih"), "nik", nik);
        if (pemilih == null) {
            return new JSONObject();
        }
        String code = pemilih.getString("tps");
        JSONObject tpsData = find(data.getJSONArray("tps"), "fullcode", code);
        JSONObject kwk = copy(pemilih).put("fullcode", code);
        kwk.remove("tps");
        JSONObject tps = copy(tpsData);
        tps.remove("ppdp");
        tps.remove("foto");
        tps.remove("hasil");
        for (int i = 0; i < DATI.length; i++) {
            String dati = code.substring(0, DATI[i]);
            String nama = region(dati).getString("nama");
            kwk.put("dati" + (i + 1) + "fullcode", dati).put("dati" + (i + 1) + "nama", nama);
            tps.put("dati" + (i + 1) + "nama", nama);
        }
        return new JSONObject().put("kwk", kwk).put("tps", tps).put("ppdp", tpsData.getString("ppdp"))
                .put("kabkota", region(code.substring(0, 4)).getJSONObject("kabkota"))
                .put("ppk", region(code.substring(0, 6)).getJSONObject("ppk"))
                .put("pps", region(code.substring(0, 10)).getJSONObject("pps"));
    }

    // Sums one race over every TPS whose code starts with tpsPrefix; the pairs of pairRegion set the keys.
    private static JSONObject tally(String race, String pairRegion, String tpsPrefix) throws JSONException {
        JSONObject perolehan = new JSONObject();
        for (JSONObject p : each(data.getJSONArray("paslon"))) {
            if (p.getString("fullcode").equals(pairRegion)) {
                perolehan.put(String.valueOf(p.getInt("nourut")), 0);
            }
        }
        int sah = 0, tidakSah = 0, masuk = 0, total = 0;
        for (JSONObject tps : each(data.getJSONArray("tps"))) {
            if (!tps.getString("fullcode").startsWith(tpsPrefix)) {
                continue;
            }
            total++;
            JSONObject hasil = tps.has("hasil") ? tps.getJSONObject("hasil").optJSONObject(race) : null;
            if (hasil == null) {
                continue;
            }
            masuk++;
            for (Iterator<String> it = hasil.keys(); it.hasNext(); ) {
                String key = it.next();
                if (key.equals("tidaksah")) {
                    tidakSah += hasil.getInt(key);
                } else {
                    sah += hasil.getInt(key);
                    perolehan.put(key, perolehan.optInt(key) + hasil.getInt(key));
                }
            }
        }
        return new JSONObject().put("jumlahsuarasah", sah).put("jumlahsuaratidaksah", tidakSah)
                .put("perolehansuara", perolehan).put("tpsmasuk", masuk).put("totaltps", total);
    }

    private static JSONObject paslon(JSONObject p) throws JSONException {
        return copy(p).put("jadwal_debat", region(p.getString("fullcode")).getJSONArray("debat"));
    }

    private static String rss() throws JSONException, IOException {
        JSONObject berita = data.getJSONObject("berita");
        DateTimeFormatter rfc822 = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<rss version=\"2.0\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:content=\"http://purl.org/rss/1.0/modules/content/\">\n<channel>\n")
                .append("<title>").append(xml(berita.getString("judul"))).append("</title>\n<link>").append(xml(berita.getString("link")))
                .append("</link>\n<description>").append(xml(berita.getString("deskripsi"))).append("</description>\n");
        for (JSONObject item : each(berita.getJSONArray("item"))) {
            String gambar = item.getString("gambar");
            long length = new File(dir, "img/" + gambar.substring(gambar.lastIndexOf('/') + 1)).length();
            xml.append("<item>\n<title>").append(xml(item.getString("judul"))).append("</title>\n<link>").append(xml(item.getString("link")))
                    .append("</link>\n<author>").append(xml(item.getString("penulis"))).append("</author>\n<dc:creator>").append(xml(item.getString("penulis")))
                    .append("</dc:creator>\n<pubDate>").append(rfc822.format(OffsetDateTime.parse(item.getString("tanggal"))))
                    .append("</pubDate>\n<description>").append(xml(item.getString("ringkasan")))
                    .append("</description>\n<content:encoded><![CDATA[").append(item.getString("isi"))
                    .append("]]></content:encoded>\n<enclosure url=\"").append(xml(gambar)).append("\" length=\"").append(length)
                    .append("\" type=\"image/png\"/>\n</item>\n");
        }
        return xml.append("</channel>\n</rss>\n").toString();
    }

    private static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static JSONObject region(String code) throws JSONException {
        return data.getJSONObject("wilayah").getJSONObject(code);
    }

    private static JSONObject find(JSONArray list, String key, String value) throws JSONException {
        for (JSONObject item : each(list)) {
            if (item.getString(key).equals(value)) {
                return item;
            }
        }
        return null;
    }

    private static JSONObject copy(JSONObject object) throws JSONException {
        return new JSONObject(object.toString());
    }

    private static Iterable<JSONObject> each(JSONArray list) throws JSONException {
        List<JSONObject> items = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            items.add(list.getJSONObject(i));
        }
        return items;
    }
}

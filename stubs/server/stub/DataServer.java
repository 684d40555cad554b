/*
 * Stand-in for the data API's servers (weather, weather kinds, city list, horoscope, almanac, news,
 * jokes) and the ad switch server, which cannot be reached from here: a small HTTP server on this
 * machine that answers every BookApi path (form-encoded POST) from the data files in stubs/data by
 * the request's own fields, computes the almanac with cn.6tail:lunar, and answers a non-zero
 * error_code with a reason for what it does not hold.
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class DataServer {

    private static DataServer sRunning;

    private final HttpServer server;
    private final String host;
    private final Map<String, Function<Map<String, String>, JsonObject>> routes = new HashMap<>();

    /**
     * Starts the server once per process on a free port of 127.0.0.1 and points the app's API
     * hosts (the settings xycl.host.*) at it.
     */
    public static synchronized DataServer start() throws IOException {
        if (sRunning == null) {
            sRunning = new DataServer();
            for (String name : new String[]{"weather", "juhe", "constellation", "ad"}) {
                System.setProperty("xycl.host." + name, sRunning.host);
            }
        }
        return sRunning;
    }

    private DataServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        host = "http://127.0.0.1:" + server.getAddress().getPort();
        JsonObject weather = read("weather.json").getAsJsonObject();
        JsonArray wids = read("wids.json").getAsJsonArray();
        JsonArray cities = read("cities.json").getAsJsonArray();
        JsonObject astro = read("astro.json").getAsJsonObject();
        JsonObject news = new JsonParser().parse(read("news.json").toString().replace("{host}", host)).getAsJsonObject();
        JsonArray jokes = read("jokes.json").getAsJsonArray();

        // Only cities in weather.json get weather, so any other name, even a real city, gets
        // 207301.
        routes.put("/simpleWeather/query", p -> weather.has(p.get("city"))
                ? ok(weather.get(p.get("city"))) : error(207301, "错误的查询城市名"));
        routes.put("/simpleWeather/wids", p -> ok(wids));
        routes.put("/simpleWeather/cityList", p -> ok(cities));
        routes.put("/constellation/getAll", p -> {
            // Only the type today is answered, while the real API also serves other periods such
            // as tomorrow, week and month.
            if (!astro.has(p.get("consName")) || !"today".equals(p.get("type"))) {
                return error(205802, "星座名称或类型错误");
            }
            JsonObject answer = astro.get(p.get("consName")).getAsJsonObject().deepCopy();
            answer.addProperty("error_code", 0);
            return answer;
        });
        routes.put("/laohuangli/d", this::almanac);
        routes.put("/toutiao/index", p -> {
            if (!news.has(p.get("type"))) {
                return error(223502, "不支持的新闻类型");
            }
            JsonObject result = new JsonObject();
            result.add("data", news.get(p.get("type")));
            return ok(result);
        });
        routes.put("/joke/content/list.php", p -> jokePage(jokes, p, Long.parseLong(p.get("time"))));
        routes.put("/joke/content/text.php", p -> jokePage(jokes, p, Long.MAX_VALUE));
        routes.put("/joke/randJoke.php", p -> {
            List<JsonElement> all = new ArrayList<>();
            jokes.forEach(all::add);
            Collections.shuffle(all);
            JsonArray result = new JsonArray();
            all.subList(0, Math.min(10, all.size())).forEach(result::add);
            return ok(result);
        });
        routes.put("/zy/v1/app/ad/status", p -> ok(new Gson().toJsonTree(Integer.getInteger("xycl.ad.switch", 1))));

        server.createContext("/", this::handle);
        server.start();
    }

    public String host() {
        return host;
    }

    private static JsonElement read(String name) {
        InputStream in = DataServer.class.getResourceAsStream("/data/" + name);
        return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8));
    }

    private static JsonObject ok(JsonElement result) {
        JsonObject answer = error(0, "success");
        answer.add("result", result);
        return answer;
    }

    private static JsonObject error(int code, String reason) {
        JsonObject answer = new JsonObject();
        answer.addProperty("reason", reason);
        answer.addProperty("error_code", code);
        return answer;
    }

    /** The jokes before the given time (unix seconds), newest first, one page of them. */
    private static JsonObject jokePage(JsonArray jokes, Map<String, String> p, long before) {
        int page = Integer.parseInt(p.get("page"));
        int size = Integer.parseInt(p.get("pagesize"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement joke : jokes) {
            if (joke.getAsJsonObject().get("unixtime").getAsLong() < before) {
                found.add(joke.getAsJsonObject());
            }
        }
        found.sort((a, b) -> Long.compare(b.get("unixtime").getAsLong(), a.get("unixtime").getAsLong()));
        JsonArray data = new JsonArray();
        found.stream().skip((long) (page - 1) * size).limit(size).forEach(data::add);
        JsonObject result = new JsonObject();
        result.add("data", data);
        return ok(result);
    }

    /** The almanac of a "yyyy-M-d" date. */
    private JsonObject almanac(Map<String, String> p) {
        Lunar lunar;
        try {
            String[] ymd = p.get("date").split("-");
            lunar = Solar.fromYmd(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2])).getLunar();
        } catch (RuntimeException e) {
            return error(224601, "日期格式错误");
        }
        JsonObject result = new JsonObject();
        result.addProperty("yangli", p.get("date"));
        result.addProperty("yinli", lunar.getYearInGanZhi() + "(" + lunar.getYearShengXiao() + ")年"
                + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese());
        result.addProperty("wuxing", lunar.getDayNaYin() + " " + lunar.getZhiXing() + "执位");
        result.addProperty("chongsha", "冲" + lunar.getDayChongDesc() + "煞" + lunar.getDaySha());
        result.addProperty("baiji", lunar.getPengZuGan() + " " + lunar.getPengZuZhi());
        result.addProperty("jishen", String.join(" ", lunar.getDayJiShen()));
        result.addProperty("yi", String.join(" ", lunar.getDayYi()));
        result.addProperty("xiongshen", String.join(" ", lunar.getDayXiongSha()));
        result.addProperty("ji", String.join(" ", lunar.getDayJi()));
        return ok(result);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        // Every /thumb/ path gets the same image and every /news/ path gets a page that shows only
        // its own name, in place of real pictures and articles.
        if (path.startsWith("/thumb/")) {
            body = readAll(DataServer.class.getResourceAsStream("/data/thumb.png"));
            type = "image/png";
        } else if (path.startsWith("/news/")) {
            body = ("<html><body><h1>" + path.substring(6) + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            // Only form fields in the request body are read, so a GET that carries its fields in
            // the query string finds no key and gets 10001, though the real API takes fields
            // either way.
            Map<String, String> params = form(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            Function<Map<String, String>, JsonObject> route = routes.get(path);
            JsonObject answer;
            if (route == null) {
                answer = error(10005, "接口不存在");
            } else if (!path.startsWith("/zy/") && (params.get("key") == null || params.get("key").isEmpty())) {
                answer = error(10001, "错误的请求KEY");
            } else {
                answer = route.apply(params);
            }
            body = answer.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}

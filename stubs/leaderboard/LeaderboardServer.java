/* Stand-in for the game's leaderboard server (a game's server, not rebuilt): plain, in memory, on loopback. */
package leaderboard;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers what Getscoreinfo sends. SaveScore keeps a row for its smAppId and level. GetScore answers
 * {"score":[{"name":…,"score":…,"country":…,"level":…},…],"user-position":"N"}: that board's rows
 * ordered by score as "order" says (DESC or ASC), at most "limit", and N the rank of the device's
 * best row, "0" when it has none.
 * Run on its own: java -cp target/classes leaderboard.LeaderboardServer PORT
 */
public class LeaderboardServer {
    private final List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
    private final HttpServer server;

    public LeaderboardServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        HttpHandler handler = new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> ask = query(exchange);
                String body;
                try {
                    body = exchange.getHttpContext().getPath().equals("/SaveScore") ? save(ask) : board(ask);
                } catch (RuntimeException e) {
                    answer(exchange, 400, "{\"error\":" + quote(String.valueOf(e.getMessage())) + "}");
                    return;
                }
                answer(exchange, 200, body);
            }
        };
        server.createContext("/SaveScore", handler);
        server.createContext("/GetScore", handler);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private String save(Map<String, String> row) {
        for (String key : new String[] {"smAppId", "name", "deviceId", "level"}) {
            if (row.get(key) == null) {
                throw new IllegalArgumentException("missing " + key);
            }
        }
        Integer.parseInt(row.get("score"));
        synchronized (rows) {
            rows.add(row);
        }
        return "{\"status\":\"saved\"}";
    }

    private String board(Map<String, String> ask) {
        List<Map<String, String>> board = new ArrayList<Map<String, String>>();
        synchronized (rows) {
            for (Map<String, String> row : rows) {
                if (row.get("smAppId").equals(ask.get("smAppId")) && row.get("level").equals(ask.get("level"))) {
                    board.add(row);
                }
            }
        }
        Comparator<Map<String, String>> byScore = Comparator.comparingInt(row -> Integer.parseInt(row.get("score")));
        board.sort("ASC".equalsIgnoreCase(ask.get("order")) ? byScore : byScore.reversed());
        int position = 0;
        for (int i = 0; i < board.size() && position == 0; i++) {
            if (board.get(i).get("deviceId").equals(ask.get("deviceId"))) {
                position = i + 1;
            }
        }
        StringBuilder json = new StringBuilder("{\"score\":[");
        int limit = Math.min(board.size(), Integer.parseInt(ask.get("limit")));
        for (int i = 0; i < limit; i++) {
            Map<String, String> row = board.get(i);
            json.append(i == 0 ? "" : ",").append("{\"name\":").append(quote(row.get("name")))
                    .append(",\"score\":").append(row.get("score"))
                    .append(",\"country\":").append(quote(row.get("comment")))
                    .append(",\"level\":").append(quote(row.get("level"))).append('}');
        }
        return json.append("],\"user-position\":\"").append(position).append("\"}").toString();
    }

    private static Map<String, String> query(HttpExchange exchange) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<String, String>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static String quote(String text) {
        StringBuilder quoted = new StringBuilder("\"");
        for (char c : (text == null ? "" : text).toCharArray()) {
            if (c == '"' || c == '\\') {
                quoted.append('\\').append(c);
            } else if (c < ' ') {
                quoted.append(String.format("\\u%04x", (int) c));
            } else {
                quoted.append(c);
            }
        }
        return quoted.append('"').toString();
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    public static void main(String[] args) throws IOException {
        LeaderboardServer server = new LeaderboardServer(Integer.parseInt(args[0]));
        System.out.println("Leaderboard server on 127.0.0.1:" + server.getPort());
    }
}

// Stand-in for the maker's server (not rebuilt), JDK only: java stubs/server/MakerServer.java [data file]
// HTTP on 14840: /data/sdkver.aspx answers the number kept for canshu, /data/dhm.aspx redeems codes;
// the log port 14841 prints each line it gets and answers. Listens on loopback only.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class MakerServer {
    static final Properties data = new Properties();
    static final Set<String> used = new HashSet<>();

    public static void main(String[] args) throws IOException {
        try (Reader in = new InputStreamReader(new FileInputStream(args.length > 0 ? args[0] : "stubs/server/data.properties"), StandardCharsets.UTF_8)) {
            data.load(in);
        }
        InetAddress host = InetAddress.getLoopbackAddress();
        HttpServer http = HttpServer.create(new InetSocketAddress(host, 14840), 0);
        http.createContext("/data/sdkver.aspx", ex -> {
            String num = data.getProperty("ggType." + query(ex).get("canshu"));
            reply(ex, num == null ? 404 : 200, num == null ? "unknown canshu" : num);
        });
        http.createContext("/data/dhm.aspx", ex -> {
            Map<String, String> q = query(ex);
            String code = q.getOrDefault("dhm", "");
            String codes = data.getProperty("dhm." + q.get("pkm"), "");
            synchronized (used) {
                if (code.isEmpty() || !Arrays.asList(codes.split(",")).contains(code)) {
                    reply(ex, 200, "1,兑换码无效");
                } else if (!used.add(code)) {
                    reply(ex, 200, "2,兑换码已使用");
                } else {
                    reply(ex, 200, "0,兑换成功");
                }
            }
        });
        http.start();
        try (ServerSocket log = new ServerSocket(14841, 50, host)) {
            System.out.println("MakerServer ready");
            while (true) {
                try (Socket s = log.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                    for (String line; (line = in.readLine()) != null; ) {
                        System.out.println("log: " + line);
                    }
                    s.getOutputStream().write("ok\n".getBytes(StandardCharsets.UTF_8));
                }
            }
        }
    }

    static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return q;
    }

    static void reply(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}

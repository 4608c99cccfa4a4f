/*
 * Stand-in for the two servers the rashifal screens call, which cannot be reached here: the
 * horoscope feed and the translator. It answers on a local port:
 *   .../JyotishVastuRashiDetail/960/<sign>/<period>  with the file <feed dir>/<sign>/<period>.json,
 *                                                     which holds {"feed":[{"title","text","image"}]};
 *                                                     404 where there is no such file;
 *   .../translate_a/t?...&text=<text>                 with {"sentences":[{"trans":"<text>"}]}, the text
 *                                                     it was sent, URL-decoded, since nothing here
 *                                                     translates.
 *
 * Run: java stubs/feedserver/FeedServer.java <feed dir> <port>
 */
package feedserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedServer implements Runnable {
    private static final Pattern feedPath = Pattern.compile(".*/JyotishVastuRashiDetail/960/([^/?]+)/([^/?]+)");
    private final Path feedDir;
    private final ServerSocket socket;
    private Thread thread;

    public FeedServer(Path feedDir, int port) throws IOException {
        this.feedDir = feedDir;
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    public int port() {
        return socket.getLocalPort();
    }

    /**
     * The address the app's feed URL is set to: the sign and period follow it.
     */
    public String feedUrl() {
        return "http://127.0.0.1:" + port() + "/appFeedV3/JyotishVastuRashiDetail/960/";
    }

    public String translateUrl() {
        return "http://127.0.0.1:" + port() + "/translate_a/t?client=at&sl=hi&tl=bn&text=";
    }

    public FeedServer start() {
        thread = new Thread(this, "feed-server");
        thread.setDaemon(true);
        thread.start();
        return this;
    }

    /**
     * Closes the port and waits for the serving thread to end: until it has, the closed socket can
     * still take a connection.
     */
    public void stop() throws IOException, InterruptedException {
        socket.close();
        thread.join();
    }

    @Override
    public void run() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                answer(client);
            } catch (IOException e) {
                if (!socket.isClosed()) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void answer(Socket client) throws IOException {
        InputStream in = client.getInputStream();
        String requestLine = readLine(in);
        while (!readLine(in).isEmpty()) {
            // The headers are not needed.
        }
        String target = requestLine.substring(requestLine.indexOf(' ') + 1, requestLine.lastIndexOf(' '));
        Matcher feed = feedPath.matcher(target);
        int status = 200;
        String body;
        if (target.contains("/translate_a/t") && target.contains("text=")) {
            String text = URLDecoder.decode(target.substring(target.indexOf("text=") + 5), "UTF-8");
            body = "{\"sentences\":[{\"trans\":\"" + jsonEscape(text) + "\"}]}";
        } else if (feed.matches() && Files.isRegularFile(feedDir.resolve(feed.group(1)).resolve(feed.group(2) + ".json"))) {
            body = new String(Files.readAllBytes(feedDir.resolve(feed.group(1)).resolve(feed.group(2) + ".json")),
                    StandardCharsets.UTF_8);
        } else {
            status = 404;
            body = "{}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        OutputStream out = client.getOutputStream();
        out.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Not Found") + "\r\n"
                + "Content-Type: application/json; charset=utf-8\r\n"
                + "Content-Length: " + bytes.length + "\r\n"
                + "Connection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(bytes);
        out.flush();
    }

    /**
     * One line of the request as UTF-8, without its line end.
     */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) {
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString("UTF-8");
    }

    private static String jsonEscape(String text) {
        StringBuilder escaped = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                escaped.append('\\').append(c);
            } else if (c < 0x20) {
                escaped.append(String.format("\\u%04x", (int) c));
            } else {
                escaped.append(c);
            }
        }
        return escaped.toString();
    }

    public static void main(String[] args) throws IOException {
        FeedServer server = new FeedServer(Paths.get(args[0]), Integer.parseInt(args[1]));
        System.out.println("Feed: " + server.feedUrl());
        System.out.println("Translator: " + server.translateUrl());
        server.run();
    }
}

/*
 * Stand-in for the server behind Edit_Me.file_Link, which can't be had here. It serves on
 * 127.0.0.1, at the port it is given (0 picks a free one):
 *   /guide.json       the config: at first the sample config guide.json (stubs/content), with
 *                     {host} replaced by this server's address so that its image URLs point here;
 *   /img/RRGGBB.png   a 64x64 PNG of that solid colour;
 * and 404 for anything else. The start and the tests run it; a test may set another config.
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

public class content_server {
    private final HttpServer server;
    public final String sample;
    public volatile String config;

    public content_server(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        try (InputStream in = content_server.class.getResourceAsStream("/guide.json")) {
            sample = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{host}", url(""));
        }
        config = sample;
        server.createContext("/", this::handle);
        server.start();
    }

    /** This server's address followed by the path, such as url("/guide.json"). */
    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        byte[] body;
        if (path.equals("/guide.json")) {
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            body = config.getBytes(StandardCharsets.UTF_8);
        } else if (path.matches("/img/[0-9a-fA-F]{6}\\.png")) {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            body = png(new Color(Integer.parseInt(path.substring(5, 11), 16)));
        } else {
            status = 404;
            body = ("Not found: " + path).getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] png(Color color) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(color);
        graphics.fillRect(0, 0, 64, 64);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}

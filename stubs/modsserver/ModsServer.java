/*
 * Stand-in for the app maker's mods server, which can't be had here: serves stubs/mods.json and the
 * placeholder image that its entries point at, on 127.0.0.1 at the given port (8765 in mods.json);
 * any other path answers 404. By hand, from the project folder: java stubs/modsserver/ModsServer.java 8765
 */
package modsserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class ModsServer {

    public static HttpServer start(int port, File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        serve(server, new File(folder, "mods.json"), "application/json");
        serve(server, new File(folder, "placeholder.png"), "image/png");
        server.start();
        return server;
    }

    private static void serve(HttpServer server, File file, String contentType) {
        server.createContext("/" + file.getName(), exchange -> {
            byte[] body = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", contentType);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File("stubs"));
    }
}

// Stand-in for the lesson content servers that can't be had here (https://content-host.example and
// http://downloads.example). It serves GET .../<name>.zip as a zip that it builds on request from the
// files of the folder lessons/<host>/<name>/ under stubs/, and answers 404 for a lesson it does not hold.
// The build points both host names at this machine (stubs/hosts) and trusts content-server.p12.
package com.brimevik.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ContentServer {
    private static final char[] PASSWORD = "stand-in".toCharArray();
    private final File lessons;
    private final HttpServer http;
    private final HttpsServer https;

    /** Serves the lesson folders of stubs/ over http on httpPort and https on httpsPort, on this machine. */
    public ContentServer(File stubs, int httpPort, int httpsPort) throws Exception {
        lessons = new File(stubs, "lessons");
        InetAddress local = InetAddress.getByName("127.0.0.1");
        http = HttpServer.create(new InetSocketAddress(local, httpPort), 0);
        https = HttpsServer.create(new InetSocketAddress(local, httpsPort), 0);
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(stubs, "content-server.p12"))) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keys.init(keyStore, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(keys.getKeyManagers(), null, null);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        http.createContext("/", this::serve);
        https.createContext("/", this::serve);
        http.start();
        https.start();
    }

    /** The ports of the URLs in the apps' code. */
    public static ContentServer start(File stubs) throws Exception {
        return new ContentServer(stubs, 80, 443);
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        String name = new File(exchange.getRequestURI().getPath()).getName();
        File folder = new File(new File(lessons, host), name.replaceFirst("\\.zip$", ""));
        File[] files = folder.listFiles();
        if (!name.endsWith(".zip") || files == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (File file : files) {
                zip.putNextEntry(new ZipEntry(file.getName()));
                zip.write(Files.readAllBytes(file.toPath()));
                zip.closeEntry();
            }
        }
        exchange.getResponseHeaders().set("Content-Type", "application/zip");
        exchange.sendResponseHeaders(200, bytes.size());
        try (OutputStream out = exchange.getResponseBody()) {
            bytes.writeTo(out);
        }
    }

    /** Runs the server until the process ends: java ... ContentServer [stubs folder]. */
    public static void main(String[] args) throws Exception {
        start(new File(args.length > 0 ? args[0] : "stubs"));
        System.out.println("content server on 127.0.0.1:80 and :443");
    }
}

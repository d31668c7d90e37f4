package com.lorbera.driver.app;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import stubserver.BackendServer;

/**
 * The host's part: the vendor hosts the code names (src/test/hosts maps them here) answer HTTPS on
 * 127.0.0.1:443 with the test certificate (the run's trust store) and hand each call to the stand-in.
 */
final class VendorHosts {

    private VendorHosts() {
    }

    static HttpsServer start(BackendServer backend) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = VendorHosts.class.getResourceAsStream("/vendor-tls.p12")) {
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", ex -> {
            HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + ex.getRequestURI().toString().substring(1)).openConnection();
            byte[] body;
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                body = in == null ? new byte[0] : in.readAllBytes();
            }
            ex.getResponseHeaders().set("Content-Type", String.valueOf(c.getContentType()));
            ex.sendResponseHeaders(c.getResponseCode(), body.length == 0 ? -1 : body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}

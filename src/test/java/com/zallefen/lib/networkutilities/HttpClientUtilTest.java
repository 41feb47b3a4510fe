/*
 * Exercises HttpClientUtil's client factories against an in-process HttpServer on a free loopback
 * port. The handler logs each request's URI and Cookie header, sets a session cookie on every
 * response, and answers paths ending in /redirect with a 302. A proxied request arrives with an
 * absolute URI, so the log shows whether a client went through the proxy. Proxy system properties
 * and HttpClientUtil's cleared flag outlive a test, so both are reset after each one.
 */
package com.zallefen.lib.networkutilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.util.EntityUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * One loopback server answers both as the proxy (requests for absolute URIs) and as the origin.
 */
public class HttpClientUtilTest {

    private HttpServer server;
    private String origin;
    /**
     * Written on the server's handler threads and read by the test thread, hence a thread-safe
     * list.
     */
    private final List<String> requests = new CopyOnWriteArrayList<String>();

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the OS pick a free port; origin is built from the real port once the server
        // is bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                requests.add(exchange.getRequestURI() + " cookie=" + exchange.getRequestHeaders().getFirst("Cookie"));
                // Every response, the redirect included, sets the session cookie, so a client that
                // stores cookies sends it on the next request.
                exchange.getResponseHeaders().add("Set-Cookie", "session=abc; Path=/");
                if (exchange.getRequestURI().getPath().endsWith("/redirect")) {
                    exchange.getResponseHeaders().add("Location", "/target");
                    // Length -1 tells HttpServer there is no body; closing the exchange ends the
                    // response.
                    exchange.sendResponseHeaders(302, -1);
                    exchange.close();
                    return;
                }
                byte[] body = "served".getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        origin = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
        HttpClientUtil.resetProxyIntentionallyCleared();
        for (String property : new String[] {"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"}) {
            System.clearProperty(property);
        }
    }

    private String get(CloseableHttpClient client, String url) throws IOException {
        try {
            return EntityUtils.toString(client.execute(new HttpGet(url)).getEntity());
        } finally {
            client.close();
        }
    }

    @Test
    public void usesTheProxyFromThePropertiesUntilItIsCleared() throws Exception {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));

        // The target host cannot resolve, so success shows the request went to the proxy, which
        // here is the same server.
        assertEquals("served", get(HttpClientUtil.getHttpClient(false), "http://origin.invalid/via-proxy"));
        assertEquals("http://origin.invalid/via-proxy cookie=null", requests.get(0));

        // After the clear, the proxy properties are still set, yet the next client goes direct, so
        // its log entry is a bare path.
        HttpClientUtil.clearProxySettings();
        get(HttpClientUtil.getHttpClient(false), origin + "/direct");
        // The second client starts with no cookies, so the session cookie from the first response
        // is not sent.
        assertEquals("/direct cookie=null", requests.get(1));
    }

    @Test
    public void usesTheCookieStoreItIsGiven() throws Exception {
        HttpClientUtil.clearProxySettings();
        BasicCookieStore cookies = new BasicCookieStore();
        BasicClientCookie cookie = new BasicClientCookie("user", "u1");
        // Domain and path match the loopback origin, so the cookie is sent with the request.
        cookie.setDomain("127.0.0.1");
        cookie.setPath("/");
        cookies.addCookie(cookie);

        get(HttpClientUtil.getHttpClientWithCookieStore(false, cookies), origin + "/cookies");

        assertEquals("/cookies cookie=user=u1", requests.get(0));
        // The session cookie set by the response ends up in the store that was passed in.
        assertTrue(cookies.getCookies().toString().contains("session"));
    }

    @Test
    public void anInvalidProxyGivesAWorkingDirectClient() throws Exception {
        CloseableHttpClient client = HttpClientUtil.getHttpClientWithProxy(
                HttpClientUtil.DEFAULT_REQUEST_CONFIG.build(), "", null);
        assertEquals("served", get(client, origin + "/no-proxy"));
        assertEquals("/no-proxy cookie=null", requests.get(0));
    }

    @Test(timeout = 10000)
    public void certificateClientsUseTheRequestConfigTheyAreGiven() throws Exception {
        HttpClientUtil.clearProxySettings();
        RequestConfig quick = RequestConfig.custom().setSocketTimeout(300).build();
        // The socket accepts connections through its backlog but never answers, so only the 300 ms
        // socket timeout of the given config can end each request. The test timeout guards against
        // a client that ignores it.
        ServerSocket silent = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        try {
            String url = "http://127.0.0.1:" + silent.getLocalPort() + "/";
            for (CloseableHttpClient client : new CloseableHttpClient[] {HttpClientUtil.getHttpClient(true, quick),
                    HttpClientUtil.getHttpClientWithCookieStore(true, quick, new BasicCookieStore())}) {
                try {
                    get(client, url);
                    fail("answered by a silent server");
                } catch (SocketTimeoutException expected) {
                    // the socket timeout of the given config
                }
            }
        } finally {
            silent.close();
        }
    }

    @Test
    public void cookieStoreClientsFollowRedirectsOfPosts() throws Exception {
        HttpClientUtil.clearProxySettings();
        RequestConfig config = HttpClientUtil.DEFAULT_REQUEST_CONFIG.build();
        String port = String.valueOf(server.getAddress().getPort());
        // One client proxies through the server itself; the other goes direct.
        CloseableHttpClient viaProxy = HttpClientUtil.getHttpClientWithProxyAndCookieStore(config, "127.0.0.1", port, new BasicCookieStore());
        CloseableHttpClient direct = HttpClientUtil.getHttpClientWithProxyAndCookieStore(config, "", null, new BasicCookieStore());
        for (CloseableHttpClient client : new CloseableHttpClient[] {viaProxy, direct}) {
            try {
                String url = client == viaProxy ? "http://origin.invalid/redirect" : origin + "/redirect";
                // Each POST gets a 302, so the expected log needs the client to follow it to
                // /target and send the cookie the 302 set.
                assertEquals("served", EntityUtils.toString(client.execute(new HttpPost(url)).getEntity()));
            } finally {
                client.close();
            }
        }
        // Entries come in run order: the proxied pair first, then the direct pair with bare paths.
        assertEquals(Arrays.asList("http://origin.invalid/redirect cookie=null", "http://origin.invalid/target cookie=session=abc",
                "/redirect cookie=null", "/target cookie=session=abc"), requests);
    }
}

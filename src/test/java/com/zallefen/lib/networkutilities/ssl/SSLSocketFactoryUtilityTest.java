/*
 * Generates two self-signed RSA keystores with the running JDK's keytool in a class-wide temporary
 * folder, then starts a loopback HTTPS server that presents the "server" key. The tests then run
 * SSLSocketFactoryUtility's contexts and factories against that server. handshake makes a real
 * HTTPS request through a given socket factory: a 204 means the TLS handshake passed and the
 * server's certificate was trusted, and an IOException means it was refused. startServer must run
 * before any test, because handshake reads the server's bound port.
 */
package com.zallefen.lib.networkutilities.ssl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collections;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509ExtendedTrustManager;
import javax.net.ssl.X509KeyManager;

import org.apache.commons.io.IOUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A PKCS12 keystore made here with keytool, and an HTTPS server on loopback that uses it.
 */
public class SSLSocketFactoryUtilityTest {

    /**
     * One password serves as both store and key password for both keystores, and for every later
     * load and key-manager call.
     */
    private static final String PASSWORD = "secret";

    /**
     * As a ClassRule the folder lives for the whole class, so the keystore files outlast every
     * test and the server that reads them.
     */
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    private static String serverKeyStore;
    private static String otherKeyStore;
    private static HttpsServer server;

    /**
     * Writes alias.p12 and returns its path, so the alias names both the file and the key entry
     * that the composite-manager test expects back.
     */
    private static String keyStore(String alias) throws Exception {
        String path = new File(folder.getRoot(), alias + ".p12").getPath();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", alias, "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=localhost",
                "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12", "-keystore", path,
                "-storepass", PASSWORD, "-keypass", PASSWORD).redirectErrorStream(true).start();
        // The output is read to its end before waitFor so a full pipe cannot stall keytool, and it
        // becomes the assertion message so a failed run shows its text.
        String output = IOUtils.toString(keytool.getInputStream(), "UTF-8");
        assertEquals(output, 0, keytool.waitFor());
        return path;
    }

    @BeforeClass
    public static void startServer() throws Exception {
        serverKeyStore = keyStore("server");
        otherKeyStore = keyStore("other");
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509");
        // The server gets only key managers built from its own keystore; the null trust managers
        // and null random make SSLContext fall back to its defaults.
        keyManagers.init(SSLSocketFactoryUtility.getKeyStore(serverKeyStore, PASSWORD), PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        // Port 0 lets the system pick a free port, and a backlog of 0 asks for the system default.
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                // A length of -1 sends 204 with no body, so getResponseCode returns without
                // waiting for content.
                exchange.sendResponseHeaders(204, -1);
                exchange.close();
            }
        });
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /**
     * getResponseCode forces the connect, and so the handshake, using only the supplied factory;
     * the default hostname verifier still applies.
     */
    private static int handshake(SSLSocketFactory factory) throws IOException {
        HttpsURLConnection connection = (HttpsURLConnection)
                new URL("https://127.0.0.1:" + server.getAddress().getPort() + "/").openConnection();
        connection.setSSLSocketFactory(factory);
        return connection.getResponseCode();
    }

    /**
     * Each call builds a new composite with no delegates, so no key or trust state is shared
     * between the factories a test builds.
     */
    private static CompositeX509KeyManager keyManager() {
        return new CompositeX509KeyManager(Collections.<X509KeyManager>emptyList());
    }

    private static CompositeX509TrustManager trustManager() {
        return new CompositeX509TrustManager(Collections.<X509ExtendedTrustManager>emptyList());
    }

    @Test
    public void clientsBuiltFromTheKeystoreCompleteTheHandshake() throws Exception {
        // All three routes load the server's own keystore, whose self-signed certificate must act
        // as the trust anchor for the server's chain.
        assertEquals(204, handshake(SSLSocketFactoryUtility.createSSLContext(serverKeyStore, PASSWORD, keyManager(), trustManager()).getSocketFactory()));
        assertEquals(204, handshake(SSLSocketFactoryUtility.createSSLSocketFactory(serverKeyStore, PASSWORD, keyManager(), trustManager())));
        assertEquals(204, handshake(SSLSocketFactoryUtility.getCustomSSLContext(serverKeyStore, PASSWORD).getSocketFactory()));
        // Only checks that some context comes back; it does not handshake.
        assertNotNull(SSLSocketFactoryUtility.getDefaultOrCreateCustomSSLContext());
    }

    @Test
    public void aKeystoreThatDoesNotHoldTheServerIsRefused() throws Exception {
        try {
            // The "other" keystore holds only its own unrelated certificate, so the server's chain
            // has no anchor and the handshake fails with an IOException.
            handshake(SSLSocketFactoryUtility.createSSLSocketFactory(otherKeyStore, PASSWORD, keyManager(), trustManager()));
            fail("trusted a server it does not know");
        } catch (IOException expected) {
            // handshake refused
        }
    }

    @Test
    public void aWrongPasswordGivesNull() {
        // A wrong password makes loading fail, and the utility reports that as null instead of
        // throwing.
        assertNull(SSLSocketFactoryUtility.createSSLContext(serverKeyStore, "wrong", keyManager(), trustManager()));
        assertNull(SSLSocketFactoryUtility.createSSLSocketFactory(serverKeyStore, "wrong", keyManager(), trustManager()));
    }

    @Test
    public void compositeManagersMergeTheirDelegates() throws Exception {
        KeyStore server = SSLSocketFactoryUtility.getKeyStore(serverKeyStore, PASSWORD);
        KeyStore other = SSLSocketFactoryUtility.getKeyStore(otherKeyStore, PASSWORD);
        CompositeX509KeyManager keys = new CompositeX509KeyManager(Arrays.asList(
                SSLSocketFactoryUtility.getKeyManager("SunX509", server, PASSWORD.toCharArray()),
                SSLSocketFactoryUtility.getKeyManager("SunX509", other, PASSWORD.toCharArray())));
        // Aliases come back in delegate order, and chooseClientAlias and chooseServerAlias return
        // the first delegate's match.
        assertArrayEquals(new String[] {"server", "other"}, keys.getClientAliases("RSA", null));
        assertEquals("server", keys.chooseClientAlias(new String[] {"RSA"}, null, null));
        assertEquals("server", keys.chooseServerAlias("RSA", null, null));
        assertArrayEquals(new String[] {"server", "other"}, keys.getServerAliases("RSA", null));
        assertNotNull(keys.getPrivateKey("other"));
        // Neither keystore holds an EC key, so the composite returns null rather than an empty
        // array.
        assertNull(keys.getClientAliases("EC", null));

        X509Certificate[] chain = {(X509Certificate) server.getCertificate("server")};
        CompositeX509TrustManager trust = trustManager();
        // With only the "other" delegate, no delegate knows the server's certificate, so the check
        // must throw.
        trust.addTrustManager(trustManagerFor(other));
        try {
            trust.checkServerTrusted(chain, "RSA");
            fail("trusted by no delegate");
        } catch (CertificateException expected) {
            // refused
        }
        // After the server's own delegate is added the same chain passes, so one accepting
        // delegate is enough.
        trust.addTrustManager(trustManagerFor(server));
        trust.checkServerTrusted(chain, "RSA");
        // Each delegate offers one self-signed issuer, and 1 + 1 gives 2, so the issuer lists are
        // joined.
        assertEquals(2, trust.getAcceptedIssuers().length);
    }

    /**
     * The test relies on the trust factory treating the certificate of each key entry as a trust
     * anchor; index 0 is cast because the factory returns an array.
     */
    private static X509ExtendedTrustManager trustManagerFor(KeyStore keyStore) throws Exception {
        javax.net.ssl.TrustManagerFactory factory = javax.net.ssl.TrustManagerFactory.getInstance("SunX509");
        factory.init(keyStore);
        return (X509ExtendedTrustManager) factory.getTrustManagers()[0];
    }
}

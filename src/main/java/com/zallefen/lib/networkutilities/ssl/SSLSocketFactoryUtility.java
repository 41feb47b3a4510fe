package com.zallefen.lib.networkutilities.ssl;

import com.google.common.collect.Iterables;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.Collections;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509ExtendedTrustManager;
import javax.net.ssl.X509KeyManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Static helpers that build SSL contexts from a PKCS12 file, or the Windows certificate store when
 * no path is given. Each context trusts that store plus the JRE cacerts.
 */
public class SSLSocketFactoryUtility {

	private static final Log log = LogFactory.getLog(SSLSocketFactoryUtility.class);

	/**
	 * Create an SSL context given a path, password, key manager,
	 * and trust manager
	 *
	 * @param keyStorePKCS12Path Valid path on the file system
	 * @param keyStorePassword Keystore password
	 * @param compositeX509KeyManager the mutable key manager
	 * @param compositeX509TrustManager the mutable trust manager
	 * @return the SSL context, or null if it could not be created
	 */
	public static SSLContext createSSLContext(
			String keyStorePKCS12Path,
			String keyStorePassword,
			CompositeX509KeyManager compositeX509KeyManager,
			CompositeX509TrustManager compositeX509TrustManager) {


		KeyStore keyStore = getKeyStore(keyStorePKCS12Path, keyStorePassword);

		// Loaded before the null check, so cacerts is read even when the keystore fails. Trust
		// managers are added in order: the keystore's own, then cacerts.
		KeyStore cacertsKeyStore = getStandardJavaKeyStore();

		if (keyStore == null) {
			return null;
		}

		SSLContext sslContext = null;
		try {
			// keyStorePassword must be non-null even for the Windows store path. A null password
			// throws NullPointerException here, which the catch below does not handle.
			X509KeyManager x509KeyManager = getKeyManager("SunX509", keyStore, keyStorePassword.toCharArray());
			X509ExtendedTrustManager trustManager = getTrustManager("SunX509", keyStore);

			// Each call adds managers to the caller's composites. If a later step throws, the
			// managers already added stay there even though null is returned.
			compositeX509KeyManager.addKeyManager(x509KeyManager);
			compositeX509TrustManager.addTrustManager(trustManager);

			// If cacerts could not be loaded, only certificates in the given keystore are trusted.
			if (cacertsKeyStore != null) {
				X509ExtendedTrustManager defaultTrustManager = getTrustManager(TrustManagerFactory.getDefaultAlgorithm(), cacertsKeyStore);
				compositeX509TrustManager.addTrustManager(defaultTrustManager);
			}

			KeyManager[] keyManagers = new KeyManager[] {compositeX509KeyManager};
			TrustManager[] trustManagers = new TrustManager[] {compositeX509TrustManager};
			sslContext = SSLContext.getInstance("SSL");
			// A null SecureRandom lets the provider choose its default source.
			sslContext.init(keyManagers, trustManagers, null);
		} catch (NoSuchAlgorithmException | UnrecoverableKeyException | KeyStoreException | KeyManagementException ex) {
			// Any listed failure is logged and null is returned.
			log.error("Unable to create socket factory due to the following exception:", ex);
		}

		return sslContext;
	}


	/**
	 * Create an SSL Socket Factory given a path, password, key manager,
	 * and trust manager
	 *
	 * @param keyStorePKCS12Path Valid path on the file system
	 * @param keyStorePassword Keystore password
	 * @param compositeX509KeyManager the mutable key manager
	 * @param compositeX509TrustManager the mutable trust manager
	 * @return the socket factory, or null if it could not be created
	 */
	public static SSLSocketFactory createSSLSocketFactory(
			String keyStorePKCS12Path,
			String keyStorePassword,
			CompositeX509KeyManager compositeX509KeyManager,
			CompositeX509TrustManager compositeX509TrustManager) {

		KeyStore keyStore = getKeyStore(
			keyStorePKCS12Path,
			keyStorePassword);

		// Same order and rules as createSSLContext. Cacerts is loaded before the null check, and
		// the keystore's trust manager is added before the default one.
		KeyStore cacertsKeyStore = getStandardJavaKeyStore();

		if (keyStore == null) {
			return null;
		}

		SSLSocketFactory sslSocketFactory = null;
		try {
			// keyStorePassword must be non-null, as in createSSLContext.
			X509KeyManager x509KeyManager = getKeyManager("SunX509", keyStore, keyStorePassword.toCharArray());
			X509ExtendedTrustManager trustManager = getTrustManager("SunX509", keyStore);

			compositeX509KeyManager.addKeyManager(x509KeyManager);
			compositeX509TrustManager.addTrustManager(trustManager);

			if (cacertsKeyStore != null) {
				X509ExtendedTrustManager defaultTrustManager = getTrustManager(TrustManagerFactory.getDefaultAlgorithm(), cacertsKeyStore);
				compositeX509TrustManager.addTrustManager(defaultTrustManager);
			}

			KeyManager[] keyManagers = new KeyManager[] {compositeX509KeyManager};
			TrustManager[] trustManagers = new TrustManager[] {compositeX509TrustManager};
			SSLContext sslContext = SSLContext.getInstance("SSL");
			sslContext.init(keyManagers, trustManagers, null);
			// The context is not returned, so its composites are reachable only through the
			// caller's references.
			sslSocketFactory = sslContext.getSocketFactory();
		} catch (NoSuchAlgorithmException | UnrecoverableKeyException | KeyStoreException | KeyManagementException ex) {
			log.error("Unable to create socket factory due to the following exception:", ex);
		}

		return sslSocketFactory;
	}


	/**
	 * Create a key manager of the specified type given a keystore
	 * @param algorithm
	 * @param keystore
	 * @param password
	 * @return the first X509 key manager, or null if there is none
	 * @throws java.security.NoSuchAlgorithmException
	 * @throws java.security.KeyStoreException
	 * @throws java.security.UnrecoverableKeyException
	 */
	public static X509KeyManager getKeyManager(String algorithm, KeyStore keystore, char[] password) throws
			NoSuchAlgorithmException, KeyStoreException, UnrecoverableKeyException {

		KeyManagerFactory kmfactory = KeyManagerFactory.getInstance(algorithm);
		kmfactory.init(keystore, password);

		if (log.isDebugEnabled()) {
			log.debug("Found key managers for algorithm " + algorithm + ": " + Arrays.asList(kmfactory.getKeyManagers()));
		}

		// Returns null when the factory yields no X509KeyManager. The caller then passes that null
		// to the composite.
		return Iterables.getFirst(Iterables.filter(Arrays.asList(kmfactory.getKeyManagers()), X509KeyManager.class), null);
	}


	/**
	 * Create a trust manager of the specified type given a keystore
	 *
	 * @param algorithm
	 * @param keystore
	 * @return the first extended X509 trust manager, or null if there is none
	 * @throws java.security.NoSuchAlgorithmException
	 * @throws java.security.KeyStoreException
	 */
	private static X509ExtendedTrustManager getTrustManager(
			String algorithm,
			KeyStore keystore) throws NoSuchAlgorithmException, KeyStoreException {

		TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(algorithm);
		trustManagerFactory.init(keystore);
		// Returns null when no X509ExtendedTrustManager is produced.
		return Iterables.getFirst(Iterables.filter(Arrays.asList(trustManagerFactory.getTrustManagers()), X509ExtendedTrustManager.class), null);
	}


	/**
	 * Given a path and a password, return the keystore; without a path
	 * the Windows certificate store is used
	 *
	 * @param keyStorePKCS12Path
	 * @param keyStorePassword
	 * @return
	 */
	public static KeyStore getKeyStore(
			String keyStorePKCS12Path,
			String keyStorePassword) {

		KeyStore ks = null;
		try {
			// A null or empty path selects Windows-MY. Off Windows, getInstance throws
			// KeyStoreException, which is logged, and null is returned.
			if (keyStorePKCS12Path == null || keyStorePKCS12Path.isEmpty()) {
				ks = KeyStore.getInstance("Windows-MY");
				// Windows-MY reads the operating system store, so no stream or password is used.
				ks.load(null, null);
			} else {
				ks = KeyStore.getInstance("PKCS12");
				try (FileInputStream keyStoreStream = new FileInputStream(new File(keyStorePKCS12Path))) {
					// A null password is dereferenced here, so a path requires a non-null
					// password.
					ks.load(keyStoreStream, keyStorePassword.toCharArray());
				}
			}
			if (log.isDebugEnabled()) {
				log.debug("Just loaded " + keyStorePKCS12Path + " path into the keystore: " + ks);
			}
		} catch (IOException | NoSuchAlgorithmException | KeyStoreException | CertificateException ex) {
			log.error("Unable to get keystore due to the following exception:", ex);
		}


		return ks;
	}


	/**
	 * Return the default SSL context if one exists, otherwise
	 * create a custom context with no keystore path or password
	 *
	 * @return
	 */
	public static SSLContext getDefaultOrCreateCustomSSLContext() {
		try {
			return SSLContext.getDefault();
		} catch (NoSuchAlgorithmException ex) {
			if (log.isDebugEnabled()) {
				log.debug("No default ssl context was set, a new custom context will be returned.");
			}
			// With null arguments the fallback uses the Windows certificate store without a
			// password.
			return SSLSocketFactoryUtility.getCustomSSLContext(null, null);
		}
	}


	/**
	 * Set up a custom TLS context with the keystore at the given path,
	 * or the Windows certificate store if no path is provided, trusting
	 * that store together with the default cacerts
	 * @return the context, or null if it could not be created
	 */
	public static SSLContext getCustomSSLContext(
			String keyStorePKCS12Path,
			String keyStorePswd) {

		SSLContext sslContext = null;
		try {

			// Key Manager stuff
			KeyStore ksKeyStore = getKeyStore(keyStorePKCS12Path, keyStorePswd);  // The keystore itself
			KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
			// A null password is passed through as null rather than dereferenced.
			kmf.init(ksKeyStore, keyStorePswd != null ? keyStorePswd.toCharArray() : null);

			// Trust Manager Stuff
			X509ExtendedTrustManager trustManager = getTrustManager("SunX509", ksKeyStore);
			// A fresh composite is built on every call, so repeated calls do not accumulate trust
			// managers.
			CompositeX509TrustManager compositeX509TrustManager = new CompositeX509TrustManager(Collections.emptyList());
			compositeX509TrustManager.addTrustManager(trustManager);

			KeyStore cacertsKeyStore = getStandardJavaKeyStore();
			if (cacertsKeyStore != null) {
				X509ExtendedTrustManager defaultTrustManager = getTrustManager(TrustManagerFactory.getDefaultAlgorithm(), cacertsKeyStore);
				compositeX509TrustManager.addTrustManager(defaultTrustManager);
			}
			TrustManager[] trustall = new TrustManager[]{compositeX509TrustManager};

			sslContext = SSLContext.getInstance("TLS");
			sslContext.init(kmf.getKeyManagers(), trustall, new SecureRandom());
		} catch (KeyManagementException e) {
			log.error("No SSL algorithm support: " + e.getMessage() + e);
		} catch (NoSuchAlgorithmException e) {
			log.error("Exception when setting up the Naive key management:" + e);
		} catch (Exception e) {
			log.error("Exception when setting up the sslSocketFactory:" + e);
		}
		return sslContext;
	}

	private static KeyStore getStandardJavaKeyStore() {
		KeyStore cacertsKeyStore;
		try {
			cacertsKeyStore = KeyStore.getInstance("JKS");
			// Reads java.home/lib/security/cacerts. "changeit" is the standard default password
			// for that file.
			try (FileInputStream cacertsStream = new FileInputStream(System.getProperties().getProperty("java.home") + File.separator + "lib" + File.separator + "security" + File.separator + "cacerts")) {
				cacertsKeyStore.load(cacertsStream, "changeit".toCharArray());
			}
		} catch (KeyStoreException | IOException | NoSuchAlgorithmException | CertificateException ex) {
			log.warn("Unable to load default cacerts file, so it will not be in the trust manager");
			// A null result tells callers to skip the default trust manager.
			cacertsKeyStore = null;
		}
		return cacertsKeyStore;
	}

}

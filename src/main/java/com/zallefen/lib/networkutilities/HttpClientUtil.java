package com.zallefen.lib.networkutilities;

import com.github.markusbernhardt.proxy.ProxySearch;
import com.github.markusbernhardt.proxy.selector.misc.BufferedProxySelector;
import com.zallefen.lib.networkutilities.ssl.SSLSocketFactoryUtility;
import com.zallefen.lib.utilities.collections.Pair;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.HttpHost;
import org.apache.http.client.CookieStore;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.client.LaxRedirectStrategy;

/**
 * Utility class that enables caller to retrieve a pre-configured http client without having
 * to worry about <code>HttpClientBuilder</code> details such as proxy configuration etc..
 * See additional information below
 * 
 * <p>
 * The client returned will have some basic configurations as follows:
 * 
 * <ol>
 *  	<li>A lax redirect strategy will be added</li>
 * 		<li>An SSL socket will be setup if the supplied certificate flag is true</li>
 * 		<li>If not, and a valid proxy had been set (system env or via params in the calls), this will also be set for the client</li>
 * </ol>
 *</p>
 * 
 * <p>The default timeouts are set to 5 seconds each:
 * <ol>
 * 		<li>connection request timeout</li>
 * 		<li>socket timeout</li>
 * 		<li>connect timeout</li>
 * </ol>
 * 
 * These can be overridden by using a custom <code>RequestConfig</code> object which can be built from
 * {@link HttpClientUtil#DEFAULT_REQUEST_CONFIG}
 * 
 * </p>
 * 
 *
 */
public class HttpClientUtil {

	private static final Log log = LogFactory.getLog(HttpClientUtil.class);

	/**
	 * Process-wide. While true, automatic proxy detection never runs, but the proxy system
	 * properties are still read.
	 */
	private static boolean proxyIntentionallyCleared = false;
	
	/**
	 * Default <code>RequestConfig</code> that will be used when supplied once is not passed. 
	 * Defaults are 5 seconds for the all the timeouts.
	 */
	public static RequestConfig.Builder DEFAULT_REQUEST_CONFIG = RequestConfig.custom()
			.setConnectTimeout(5000).setConnectionRequestTimeout(5000).setSocketTimeout(5000);
	
	/**
	 * Creates a client with the default timeouts
	 * @param  useClientCertificate If <code>false</code>, method checks to see if a
	 * proxy needs to be set (if no proxy information is specified, only the default
	 * system information is read). If <code>true</code>, an SSL socket factory will be
	 * associated with the <code>HttpClient</code> built and returned.
	 *
	 * @return Created <code>HttpClient</code> that is thread safe and should not be generally
	 * 			created per request.
	 *
	 */
	public static CloseableHttpClient getHttpClient(boolean useClientCertificate) {
		return getHttpClient(useClientCertificate, DEFAULT_REQUEST_CONFIG.build());
	}
	
	/**
	 * 
	 * @param  useClientCertificate If <code>false</code>, method checks to see if a
	 * proxy needs to be set (if no proxy information is specified, only the default
	 * system information is read). If <code>true</code>, an SSL socket factory will be
	 * associated with the <code>HttpClient</code> built and returned.
	 * @param cookieStore	CookieStore that will be set to the new client
	 * 
	 * @return Created <code>HttpClient</code> that is thread safe and should not be generally
	 * 			created per request.
	 */
	public static CloseableHttpClient getHttpClientWithCookieStore(boolean useClientCertificate, CookieStore cookieStore) {
		return getHttpClientWithCookieStore(useClientCertificate, DEFAULT_REQUEST_CONFIG.build(), cookieStore);
	}
	
	/**
	 * 
	 * @param  useClientCertificate If <code>false</code>, method checks to see if a
	 * proxy needs to be set (if no proxy information is specified, only the default
	 * system information is read). If <code>true</code>, an SSL socket factory will be
	 * associated with the <code>HttpClient</code> built and returned.
	 * @param requestConfig	Config that will be used to set the default config
	 * 
	 * @return Created <code>HttpClient</code> that is thread safe and should not be generally
	 * 			created per request.
	 */
	public static CloseableHttpClient getHttpClient(boolean useClientCertificate, RequestConfig requestConfig) {
		CloseableHttpClient httpClient;
		// The SSL branch reads the HTTPS proxy, where the other branch reads the HTTP one.
		if (useClientCertificate) {
			httpClient = buildSSLClient(requestConfig);
		} else {
			Pair<String, String> proxyHostAndPort = getProxyHostAndPort(Protocol.HTTP);
			String proxyHost = proxyHostAndPort.getA();
			String proxyPort = proxyHostAndPort.getB();
			if (isProxyValid(proxyHost, proxyPort)) {
				httpClient = getHttpClientWithProxy(requestConfig, proxyHost, proxyPort);
			} else {
				httpClient = HttpClients.custom().setDefaultRequestConfig(requestConfig).setRedirectStrategy(new LaxRedirectStrategy()).build();
			}
		}
		return httpClient;
	}
	
	/**
	 * 
	 * @param  useClientCertificate If <code>false</code>, method checks to see if a
	 * proxy needs to be set (if no proxy information is specified, only the default
	 * system information is read). If <code>true</code>, an SSL socket factory will be
	 * associated with the <code>HttpClient</code> built and returned.
	 * @param requestConfig	Config that will be used to set the default config
	 * @param cookieStore	CookieStore that will be set to the new client
	 * 
	 * @return Created <code>HttpClient</code> that is thread safe and should not be generally
	 * 			created per request.
	 */
	public static CloseableHttpClient getHttpClientWithCookieStore(boolean useClientCertificate, RequestConfig requestConfig, CookieStore cookieStore) {
		CloseableHttpClient httpClient;
		if (useClientCertificate) {
			httpClient = buildSSLClientWithCookieStore(requestConfig, cookieStore);
		} else {
			Pair<String, String> proxyHostAndPort = getProxyHostAndPort(Protocol.HTTP);
			String proxyHost = proxyHostAndPort.getA();
			String proxyPort = proxyHostAndPort.getB();
			if (isProxyValid(proxyHost, proxyPort)) {
				httpClient = getHttpClientWithProxyAndCookieStore(requestConfig, proxyHost, proxyPort, cookieStore);
			} else {
				httpClient = HttpClients.custom().setDefaultRequestConfig(requestConfig).setRedirectStrategy(new LaxRedirectStrategy()).setDefaultCookieStore(cookieStore).build();
			}
		}
		return httpClient;
	}
	
	/**
	 * Method stores a proxy configuration to an http client builder {@link HttpClientBuilder#setProxy(HttpHost)}
	 * 
	 * @param requestConfig	custom request config
	 * @param proxyHost	proxy host of the server
	 * @param proxyPort	proxy port of the server
	 * @return	a built client
	 */
	public static CloseableHttpClient getHttpClientWithProxy(RequestConfig requestConfig, String proxyHost, String proxyPort) {
		CloseableHttpClient httpClient;
		// An invalid host or port yields a client without a proxy instead of an error.
		if (isProxyValid(proxyHost, proxyPort)) {
			HttpHost proxy = new HttpHost(proxyHost, Integer.parseInt(proxyPort));
			httpClient = HttpClients.custom().setDefaultRequestConfig(requestConfig).setProxy(proxy)
					.setRedirectStrategy(new LaxRedirectStrategy()).build();
		} else {
			httpClient = HttpClients.custom().setDefaultRequestConfig(requestConfig)
					.setRedirectStrategy(new LaxRedirectStrategy()).build();
		}
		return httpClient;
	}
	
	/**
	 * Gets either a plain http client or a client with ssl, depending on the boolean flag passed. Either way this
	 * http client will have configured to it a supplied {@link CookieStore} and a proxy (either passed params or 
	 * read from system env)
	 * 
	 * @param proxyHost	http client's proxyHost
	 * @param proxyPort	http client's proxyPort
	 * @param cookieStore	cookie store which the http client will use
	 * @param useClientCertificate	flag to indicate if the http client is to be built with ssl
	 * @return	either a plain http client or one with ssl configured. The client has proxy and cookie store configured
	 */
	public static CloseableHttpClient getSslHttpClientWithProxyAndCookieStore(String proxyHost, String proxyPort, CookieStore cookieStore, boolean useClientCertificate) {
		// Only the passed proxy is used on both branches. System properties and detection are not
		// consulted.
		if (useClientCertificate) {
			return buildSSLClientWithCookieStore(DEFAULT_REQUEST_CONFIG.build(), cookieStore, proxyHost, proxyPort);
		}
		return getHttpClientWithProxyAndCookieStore(DEFAULT_REQUEST_CONFIG.build(), proxyHost, proxyPort, cookieStore);
	}
	
	/**
	 * Method returns an http client that will have configured to it a supplied {@link CookieStore} and a proxy (either passed params or read
	 * from system env)
	 * 
	 * @param proxyHost	http client's proxyHost
	 * @param proxyPort	http client's proxyPort
	 * @param cookieStore	cookie store which the http client will use
	 * @return	a plain http client with proxy and cookie store configured
	 */
	public static CloseableHttpClient getHttpClientWithProxyAndCookieStore(String proxyHost, String proxyPort, CookieStore cookieStore) {
		return getSslHttpClientWithProxyAndCookieStore(proxyHost, proxyPort, cookieStore, false);
	}
	
	/**
	 * Method stores a proxy configuration to an http client builder {@link HttpClientBuilder#setProxy(HttpHost)} along with a supplied
	 * {@link CookieStore}
	 * 
	 * @param requestConfig	custom request config
	 * @param proxyHost	proxy host
	 * @param proxyPort	proxy port
	 * @param cookieStore	cookie store which the http client will use
	 * @return	a built client with proxy configured and the supplied CookieStore configured to the client
	 */
	public static CloseableHttpClient getHttpClientWithProxyAndCookieStore(RequestConfig requestConfig, String proxyHost, String proxyPort, CookieStore cookieStore) {
		CloseableHttpClient httpClient;
		if (isProxyValid(proxyHost, proxyPort)) {
			HttpHost proxy = new HttpHost(proxyHost, Integer.parseInt(proxyPort));
			httpClient = HttpClients.custom().setDefaultRequestConfig(requestConfig).setProxy(proxy)
					.setRedirectStrategy(new LaxRedirectStrategy()).setDefaultCookieStore(cookieStore).build();
		} else {
			httpClient = HttpClients.custom().setDefaultRequestConfig(requestConfig)
					.setRedirectStrategy(new LaxRedirectStrategy()).setDefaultCookieStore(cookieStore).build();
		}
		return httpClient;
	}

	/**
	 * Clears the http and https proxy system properties and disables automatic proxy detection
	 * until {@link #resetProxyIntentionallyCleared()} is called.
	 * 
	 */
	public static void clearProxySettings() {
		proxyIntentionallyCleared = true;
		// Set to empty strings rather than removed: isProxyValid rejects them, and the flag above
		// stops detection from refilling them. Properties set again later are still used, because
		// only detection is skipped.
		System.setProperty("http.proxyHost", "");
		System.setProperty("http.proxyPort", "");
		System.setProperty("https.proxyHost", "");
		System.setProperty("https.proxyPort", "");
		log.warn("Just cleared proxy settings");
	}

	/**
	 * Allows user to once again use proxy information if it was set. Utility method
	 */
	public static void resetProxyIntentionallyCleared() {
		// Only re-enables detection. The properties emptied by clearProxySettings stay empty until
		// detection or a caller sets them again.
		proxyIntentionallyCleared =  false;
	}
	
	/**
	 * Uses the HTTPS proxy from the properties or from detection.
	 */
	private static CloseableHttpClient buildSSLClient(RequestConfig requestConfig) {
		Pair<String, String> proxyHostAndPort = getProxyHostAndPort(Protocol.HTTPS);
		String proxyHost = proxyHostAndPort.getA();
		String proxyPort = proxyHostAndPort.getB();
		if (isProxyValid(proxyHost, proxyPort)) {
			final HttpHost proxy = new HttpHost(proxyHost, Integer.parseInt(proxyPort));
			return HttpClients.custom().setDefaultRequestConfig(requestConfig).setRedirectStrategy(new LaxRedirectStrategy())
					.setProxy(proxy)
					.setSSLSocketFactory(new SSLConnectionSocketFactory(SSLSocketFactoryUtility.getDefaultOrCreateCustomSSLContext()))
					.build();
		}
		return HttpClients.custom().setDefaultRequestConfig(requestConfig).setRedirectStrategy(new LaxRedirectStrategy())
				.setSSLSocketFactory(new SSLConnectionSocketFactory(SSLSocketFactoryUtility.getDefaultOrCreateCustomSSLContext()))
				.build();
	}
	
	private static CloseableHttpClient buildSSLClientWithCookieStore(RequestConfig requestConfig, CookieStore cookieStore) {
		Pair<String, String> proxyHostAndPort = getProxyHostAndPort(Protocol.HTTPS);
		String proxyHost = proxyHostAndPort.getA();
		String proxyPort = proxyHostAndPort.getB();
		if (isProxyValid(proxyHost, proxyPort)) {
			final HttpHost proxy = new HttpHost(proxyHost, Integer.parseInt(proxyPort));
			return HttpClients.custom().setDefaultRequestConfig(requestConfig).setRedirectStrategy(new LaxRedirectStrategy())
					.setProxy(proxy)
					.setSSLSocketFactory(new SSLConnectionSocketFactory(SSLSocketFactoryUtility.getDefaultOrCreateCustomSSLContext()))
					.setDefaultCookieStore(cookieStore)
					.build();
		}
		return HttpClients.custom().setDefaultRequestConfig(requestConfig).setRedirectStrategy(new LaxRedirectStrategy())
				.setSSLSocketFactory(new SSLConnectionSocketFactory(SSLSocketFactoryUtility.getDefaultOrCreateCustomSSLContext()))
				.setDefaultCookieStore(cookieStore)
				.build();
	}
	
	/**
	 * Takes the proxy from the arguments only, unlike the overload above, which reads the system
	 * properties.
	 */
	private static CloseableHttpClient buildSSLClientWithCookieStore(RequestConfig requestConfig, CookieStore cookieStore, String proxyHost, String proxyPort) {
		if (isProxyValid(proxyHost, proxyPort)) {
			final HttpHost proxy = new HttpHost(proxyHost, Integer.parseInt(proxyPort));
			return HttpClients.custom().setDefaultRequestConfig(requestConfig).setRedirectStrategy(new LaxRedirectStrategy())
					.setProxy(proxy)
					.setSSLSocketFactory(new SSLConnectionSocketFactory(SSLSocketFactoryUtility.getDefaultOrCreateCustomSSLContext()))
					.setDefaultCookieStore(cookieStore)
					.build();
		}
		return HttpClients.custom().setDefaultRequestConfig(requestConfig).setRedirectStrategy(new LaxRedirectStrategy())
				.setSSLSocketFactory(new SSLConnectionSocketFactory(SSLSocketFactoryUtility.getDefaultOrCreateCustomSSLContext()))
				.setDefaultCookieStore(cookieStore)
				.build();
	}
	
	private static Pair<String, String> getProxyHostAndPort(Protocol protocol) {
		// Both protocols are resolved on every call, so detection for either can write its system
		// properties even when only the other one is returned.
		Pair<String, String> httpProxyHostAndPort = determineProxyHostAndPort(Protocol.HTTP);
		Pair<String, String> httpsProxyHostAndPort = determineProxyHostAndPort(Protocol.HTTPS);
		
		switch (protocol) {
			case HTTP:
				return httpProxyHostAndPort;
			case HTTPS:
				return httpsProxyHostAndPort;
			// Unreachable while Protocol has only HTTP and HTTPS. The empty pair fails
			// isProxyValid.
			default:
				log.error("No proxy mapping is defined for protocol " + protocol);
				return new Pair<>("", "");
		}
	}

	private static Pair<String, String> determineProxyHostAndPort(Protocol protocol) {
		String proxyHost = System.getProperty(protocol.propertyString + ".proxyHost");
		String proxyPort = System.getProperty(protocol.propertyString + ".proxyPort");
		// Written on every lookup, so the JDK default ProxySelector ignores OS proxy settings for
		// the whole process. Proxies found here are set explicitly on each client instead.
		System.setProperty("java.net.useSystemProxies", "false");
		
		// Ignore automatic system proxy detection if user just wanted to clear proxy settings
		if (!proxyIntentionallyCleared) {
			// Detection runs only when the property host or port is null or empty and the proxy
			// was not cleared. A proxy set through the properties always takes precedence.
			if (null == proxyHost || proxyHost.isEmpty() || null == proxyPort || proxyPort.isEmpty()) {
				try {
					ProxySearch ps = ProxySearch.getDefaultProxySearch();
					// PAC results are cached for up to 32 hosts, for 300000 ms (5 minutes) each.
					ps.setPacCacheSettings(32, 300000L, BufferedProxySelector.CacheScope.CACHE_SCOPE_HOST);
					ProxySelector proxySelector = ps.getProxySelector();

					if (proxySelector != null) {
						// The same fixed URI is probed for both HTTP and HTTPS, so both protocols
						// get whatever proxy is chosen for it.
						List<Proxy> proxies = proxySelector.select(new URI("http://www.google.com/"));

						for (Proxy proxy : proxies) {
							log.warn("proxy type: " + proxy.type());

							// A DIRECT entry has a null address and is skipped. The first entry
							// with an address wins.
							InetSocketAddress addr = (InetSocketAddress) proxy.address();

							if (addr == null) {
								log.warn("No Proxy");
								continue;
							}

							proxyHost = addr.getHostName();
							proxyPort = String.valueOf(addr.getPort());
							log.warn("proxy hostname : " + proxyHost + ", proxy port : " + proxyPort);
							// Writing the result back means later lookups find non-empty
							// properties and skip detection entirely.
							System.setProperty(protocol.propertyString + ".proxyHost", proxyHost);
							System.setProperty(protocol.propertyString + ".proxyPort", proxyPort);
							return new Pair<>(proxyHost, proxyPort);
						}
					} else {
						log.debug("Proxy selector is null, so no proxy information can be loaded");
					}

				} catch (Exception ex) {
					// Any detection failure is logged, and the property values, possibly null, are
					// returned unchanged.
					log.error("Unable to get proxy host and port:", ex);
				}
			}
		}

		// This also logs after clearProxySettings, since empty strings are non-null.
		if (null != proxyHost || null != proxyPort) {
			log.info("Proxy host is: " + proxyHost + ", and proxy port is: " + proxyPort);
		}
		return new Pair<>(proxyHost, proxyPort);
	}

	private static boolean isProxyValid(String proxyHost, String proxyPort) {
		// Only emptiness is checked. A non-numeric port passes here and makes Integer.parseInt
		// throw NumberFormatException in the caller.
		return null != proxyHost && !proxyHost.isEmpty() && null != proxyPort && !proxyPort.isEmpty();
	}
	
	/**
	 * propertyString is the prefix of the JDK proxy properties; for example, "https" gives
	 * https.proxyHost and https.proxyPort.
	 */
	private enum Protocol {
		HTTP("http"), HTTPS("https");
		
		private final String propertyString;
		
		Protocol(String propertyString) {
			this.propertyString = propertyString;
		}
	}
}

/*
 * Combines several X509ExtendedTrustManagers so that a certificate chain is trusted when at least
 * one delegate accepts it. Each check method tries the delegates in list order and returns on the
 * first success. A CertificateException from a delegate is swallowed and the next delegate is
 * tried. If no delegate accepts, one generic CertificateException is thrown, so the individual
 * reasons are lost. getAcceptedIssuers merges the issuers of all delegates, and a single null
 * ("all issuers") overrides the rest. The list is copied at construction and grows only through
 * addTrustManager. All methods are synchronized on the instance.
 */
package com.zallefen.lib.networkutilities.ssl;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.net.Socket;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.X509ExtendedTrustManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CompositeX509TrustManager extends X509ExtendedTrustManager {
    private final Log log = LogFactory.getLog(getClass());

    /**
     * List order is the order in which delegates are tried. Appended delegates are tried last.
     */
    private final List<X509ExtendedTrustManager> trustManagers;

    public CompositeX509TrustManager(List<X509ExtendedTrustManager> trustManagers) {
        // A defensive copy, so changes to the caller's list after construction do not affect this
        // instance.
        this.trustManagers = new ArrayList<>(trustManagers);
    }

    public synchronized void addTrustManager(X509ExtendedTrustManager trustManager) {
        if (log.isDebugEnabled()) {
            log.debug("Adding trust manager: " + trustManager);
        }
        trustManagers.add(trustManager);
    }

    @Override
    public synchronized void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        for (X509ExtendedTrustManager trustManager : trustManagers) {
            try {
                // Only CertificateException is caught. Any other exception from a delegate escapes
                // at once and ends the loop without trying the remaining delegates.
                trustManager.checkClientTrusted(chain, authType);
                if (log.isDebugEnabled()) {
                    log.debug("Client is trusted: " + Arrays.asList(chain) + ", authType = " + authType);
                }
                return;
            } catch (CertificateException e) {
                // no-op
            }
        }
        if (log.isDebugEnabled()) {
            log.debug("Client is NOT trusted: " + Arrays.asList(chain) + ", authType = " + authType);
        }
        // This is also the outcome for an empty delegate list, so a composite with no delegates
        // rejects every chain.
        throw new CertificateException("None of the TrustManagers trust this certificate chain");
    }

    @Override
    public synchronized void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Same first-success rule as the client check, but each delegate applies its server-side
        // validation.
        for (X509ExtendedTrustManager trustManager : trustManagers) {
            try {
                trustManager.checkServerTrusted(chain, authType);
                if (log.isDebugEnabled()) {
                    log.debug("Server is trusted: " + Arrays.asList(chain) + ", authType = " + authType);
                }
                return;
            } catch (CertificateException e) {
                // no-op
            }
        }
        if (log.isDebugEnabled()) {
            log.debug("Server is NOT trusted: " + Arrays.asList(chain) + ", authType = " + authType);
        }
        throw new CertificateException("None of the TrustManagers trust this certificate chain");
    }

    @Override
    public synchronized X509Certificate[] getAcceptedIssuers() {
        // Set as soon as any delegate reports that it accepts all issuers. The loop still
        // finishes, so the debug log shows every delegate's issuers.
        boolean acceptAll = false;
        ImmutableList.Builder<X509Certificate> certificates = ImmutableList.builder();
        for (X509ExtendedTrustManager trustManager : trustManagers) {
            X509Certificate[] acceptedIssuers = trustManager.getAcceptedIssuers();
            /*
             From the doc: A return value of null is used to indicate that this TrustManager accepts
             certificates from *all* issuers
            */
            if (acceptedIssuers == null) {
                // Don't break - debug message should show all contents. But note that all issuers are accepted
                acceptAll = true;
                continue;
            }
            certificates.add(trustManager.getAcceptedIssuers());
        }
        if (acceptAll) {
            if (log.isDebugEnabled()) {
                log.debug("Accepted issuers = null");
            }
            // Null is returned even when other delegates listed specific issuers, because one
            // delegate that accepts everything makes the composite accept everything.
            return null;
        } else {
            if (log.isDebugEnabled()) {
                log.debug("Accepted issuers = " + certificates.build());
            }
            // For example, delegate A returns [ca1] and delegate B returns an empty array; the
            // result is [ca1]. An empty delegate list yields an empty array, not null, unlike the
            // alias listings in the key manager.
            return Iterables.toArray(certificates.build(), X509Certificate.class);
        }
    }

    @Override
    public synchronized void checkClientTrusted(X509Certificate[] chain, String authType, Socket socket) throws CertificateException {
        // The socket is passed to each delegate unchanged, so each one can apply its own
        // connection-specific checks. The ordering and exception rules match the two-argument
        // variant.
        for (X509ExtendedTrustManager trustManager : trustManagers) {
            try {
                trustManager.checkClientTrusted(chain, authType, socket);
                if (log.isDebugEnabled()) {
                    log.debug("Client is trusted: " + Arrays.asList(chain) + ", authType = " + authType + ", socket = " + socket);
                }
                return;
            } catch (CertificateException e) {
                // no-op
            }
        }
        if (log.isDebugEnabled()) {
            log.debug("Client is NOT trusted: " + Arrays.asList(chain) + ", authType = " + authType + ", socket = " + socket);
        }
        throw new CertificateException("None of the TrustManagers trust this certificate chain");
    }

    @Override
    public synchronized void checkServerTrusted(X509Certificate[] chain, String authType, Socket socket) throws CertificateException {
        for (X509ExtendedTrustManager trustManager : trustManagers) {
            try {
                trustManager.checkServerTrusted(chain, authType, socket);
                if (log.isDebugEnabled()) {
                    log.debug("Server is trusted: " + Arrays.asList(chain) + ", authType = " + authType + ", socket = " + socket);
                }
                return;
            } catch (CertificateException e) {
                // no-op
            }
        }
        if (log.isDebugEnabled()) {
            log.debug("Server is NOT trusted: " + Arrays.asList(chain) + ", authType = " + authType + ", socket = " + socket);
        }
        throw new CertificateException("None of the TrustManagers trust this certificate chain");
    }

    @Override
    public synchronized void checkClientTrusted(X509Certificate[] chain, String authType, SSLEngine sslEngine) throws CertificateException {
        // The SSLEngine overload follows the same first-success rule and hands the engine through
        // unchanged to each delegate.
        for (X509ExtendedTrustManager trustManager : trustManagers) {
            try {
                trustManager.checkClientTrusted(chain, authType, sslEngine);
                if (log.isDebugEnabled()) {
                    log.debug("Client is trusted: " + Arrays.asList(chain) + ", authType = " + authType + ", sslEngine = " + sslEngine);
                }
                return;
            } catch (CertificateException e) {
                // no-op
            }
        }
        if (log.isDebugEnabled()) {
            log.debug("Client is NOT trusted: " + Arrays.asList(chain) + ", authType = " + authType + ", sslEngine = " + sslEngine);
        }
        throw new CertificateException("None of the TrustManagers trust this certificate chain");
    }

    @Override
    public synchronized void checkServerTrusted(X509Certificate[] chain, String authType, SSLEngine sslEngine) throws CertificateException {
        // Server-side SSLEngine check. A success from any delegate returns immediately, and a
        // CertificateException from one delegate only moves the search on to the next.
        for (X509ExtendedTrustManager trustManager : trustManagers) {
            try {
                trustManager.checkServerTrusted(chain, authType, sslEngine);
                if (log.isDebugEnabled()) {
                    log.debug("Server is trusted: " + Arrays.asList(chain) + ", authType = " + authType + ", sslEngine = " + sslEngine);
                }
                return;
            } catch (CertificateException e) {
                // no-op
            }
        }
        if (log.isDebugEnabled()) {
            log.debug("Server is NOT trusted: " + Arrays.asList(chain) + ", authType = " + authType + ", sslEngine = " + sslEngine);
        }
        throw new CertificateException("None of the TrustManagers trust this certificate chain");
    }
}

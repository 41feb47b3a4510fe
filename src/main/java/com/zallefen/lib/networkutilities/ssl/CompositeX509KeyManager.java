/*
 * Combines several X509KeyManagers so they act as one. Single-value lookups (choosing an alias,
 * fetching a private key or chain) ask each delegate in list order and return the first usable
 * answer. Alias listings instead merge the results of every delegate. The delegate list is copied
 * at construction and can grow through addKeyManager. Every method is synchronized on the
 * instance, so an addition never interleaves with a lookup.
 */
package com.zallefen.lib.networkutilities.ssl;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.net.Socket;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.X509KeyManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CompositeX509KeyManager implements X509KeyManager {
    private final Log log = LogFactory.getLog(getClass());

    /**
     * Order is priority: an earlier delegate wins whenever two delegates can answer the same
     * query.
     */
    private final List<X509KeyManager> keyManagers;

    public CompositeX509KeyManager(List<X509KeyManager> keyManagers) {
        // Copying means later changes to the caller's list have no effect here. A null list makes
        // the ArrayList constructor throw NullPointerException.
        this.keyManagers = new ArrayList<>(keyManagers);
    }

    public synchronized void addKeyManager(X509KeyManager keyManager) {
        if (log.isDebugEnabled()) {
            log.debug("Adding key manager: " + keyManager);
        }
        // Appended at the end, so the new manager is consulted only after all existing ones.
        keyManagers.add(keyManager);
    }

    @Override
    public synchronized String chooseClientAlias(String[] keyType, Principal[] issuers, Socket socket) {
        // The first non-null alias wins. For example, if manager A returns null and manager B
        // returns "client", the result is "client" and later managers are never asked.
        for (X509KeyManager keyManager : keyManagers) {
            String alias = keyManager.chooseClientAlias(keyType, issuers, socket);
            if (alias != null) {
                if (log.isDebugEnabled()) {
                    log.debug("Returning client alias: " + alias + " for " + Arrays.toString(issuers));
                }
                return alias;
            }
        }
        if (log.isDebugEnabled()) {
            log.debug("Returning client alias: null for " + Arrays.toString(issuers));
        }
        // Null is the X509KeyManager way of saying no alias was chosen. It is also the result when
        // the list is empty.
        return null;
    }

    @Override
    public synchronized String chooseServerAlias(String keyType, Principal[] issuers, Socket socket) {
        for (X509KeyManager keyManager : keyManagers) {
            String alias = keyManager.chooseServerAlias(keyType, issuers, socket);
            if (alias != null) {
                if (log.isDebugEnabled()) {
                    log.debug("Returning server alias: " + alias + " for " + Arrays.toString(issuers));
                }
                return alias;
            }
        }
        if (log.isDebugEnabled()) {
            log.debug("Returning client alias: null for " + Arrays.toString(issuers));
        }
        return null;
    }

    @Override
    public synchronized PrivateKey getPrivateKey(String alias) {
        // Each delegate is asked for the alias in turn, and the first key found is returned. The
        // delegate that returns the key need not be the one that chose the alias.
        for (X509KeyManager keyManager : keyManagers) {
            PrivateKey privateKey = keyManager.getPrivateKey(alias);
            if (privateKey != null) {
                if (log.isDebugEnabled()) {
                    log.debug("Returning private key: " + privateKey + " for alias " + alias);
                }
                return privateKey;
            }
        }
        if (log.isDebugEnabled()) {
            log.debug("Returning private key: null for alias " + alias);
        }
        return null;
    }

    @Override
    public synchronized X509Certificate[] getCertificateChain(String alias) {
        for (X509KeyManager keyManager : keyManagers) {
            X509Certificate[] chain = keyManager.getCertificateChain(alias);
            // An empty chain counts the same as null, so the search moves on to the next delegate.
            if (chain != null && chain.length > 0) {
                if (log.isDebugEnabled()) {
                    log.debug("Returning certificate chain: " + Arrays.asList(chain) + " for alias " + alias);
                }
                return chain;
            }
        }
        if (log.isDebugEnabled()) {
            log.debug("Returning certificate chain: " + null + " for alias " + alias);
        }
        return null;
    }

    @Override
    public synchronized String[] getClientAliases(String keyType, Principal[] issuers) {
        // Aliases are concatenated in delegate order and duplicates are kept. For example, A
        // returns ["a"], B returns null and C returns ["b","a"]; the result is ["a","b","a"].
        ImmutableList.Builder<String> aliases = ImmutableList.builder();
        for (X509KeyManager keyManager : keyManagers) {
            String[] managerAliases = keyManager.getClientAliases(keyType, issuers);
            // A key manager returns null when it has no matching aliases
            if (managerAliases != null) {
                aliases.add(managerAliases);
            }
        }
        if (log.isDebugEnabled()) {
            log.debug("Returning client aliases: " + aliases.build() + " for issuers " + Arrays.toString(issuers));
        }
        // An empty merge becomes null, which matches the interface convention for no matching
        // aliases.
        return emptyToNull(Iterables.toArray(aliases.build(), String.class));
    }

    @Override
    public synchronized String[] getServerAliases(String keyType, Principal[] issuers) {
        ImmutableList.Builder<String> aliases = ImmutableList.builder();
        for (X509KeyManager keyManager : keyManagers) {
            String[] managerAliases = keyManager.getServerAliases(keyType, issuers);
            // A key manager returns null when it has no matching aliases
            if (managerAliases != null) {
                aliases.add(managerAliases);
            }
        }
        if (log.isDebugEnabled()) {
            log.debug("Returning server aliases: " + aliases.build() + " for issuers " + Arrays.toString(issuers));
        }
        return emptyToNull(Iterables.toArray(aliases.build(), String.class));
    }

    /**
     * Maps a zero-length array to null and returns any other array unchanged.
     */
    private synchronized <T> T[] emptyToNull(T[] arr) {
        return arr.length == 0 ? null : arr;
    }
}

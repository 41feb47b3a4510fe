/*
 * Keeps a string key-value map mirrored to a Persister as properties text. The constructor loads
 * the map. get reloads it when the persister reports a change. put and remove write the whole map
 * back through persist. Restoring accepts XML or plain properties text, but persisting always
 * writes the plain format with keys sorted. Every public method except toString locks the
 * instance.
 */
package com.zallefen.lib.utilities.persistence;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.InvalidPropertiesFormatException;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PersistableProperties {
    private static final Log log = LogFactory.getLog(PersistableProperties.class);

    private Properties mapping;
    private Persister persister;
    /**
     * True while the stored properties could not be read, so that no persist overwrites them.
     */
    private boolean restoreFailed;

    public PersistableProperties(
            Persister persister
    ) {
        this.persister = persister;

        loadMapping();
    }

    /**
     * The map is replaced before reading, so after any failure it is empty rather than holding old
     * values. Failures are only logged, never thrown, and stop persisting until a restore works.
     */
    private void loadMapping() {
        mapping = new Properties();
        restoreFailed = true;
        InputStream inputStream = null;
        try {
            // getBytes uses the platform default charset, so text holding non-ASCII characters is
            // read according to that charset.
            String persistString = persister.restore();
            inputStream = new ByteArrayInputStream(persistString.getBytes());

            if (log.isDebugEnabled())
                log.debug("Restoring String:\n\t" + persistString );

            /*
             * When restoring do different things based upon XML or text based properties files.
             */
            if (persistString.startsWith("<?xml"))
                mapping.loadFromXML(inputStream);
            else
                mapping.load(inputStream);

            inputStream.close();
            // Reached only after parsing succeeds, so a partial parse still leaves persisting
            // blocked.
            restoreFailed = false;
        } catch (Persister.NothingToRestore ex) {
            // An empty store counts as a successful restore, so the first put can create it.
            restoreFailed = false;
            log.debug("No persisted properties to restore.");
        } catch (InvalidPropertiesFormatException e) {
            log.error("InvalidPropertiesFormatException thrown while restoring map.", e);
        } catch (IOException e) {
            log.error("IOException thrown while restoring map.", e);
        } catch (Persister.PersistanceException e) {
            log.error("PersistanceException thrown while restoring map.", e);
        } finally {
            // closeQuietly accepts the null stream left when restore throws before the stream
            // exists, and the second close after the normal close.
            IOUtils.closeQuietly(inputStream);
        }
    }

    public synchronized String get(
            String key
    ) {
        // A reload replaces the map, so a failed reload leaves it empty and blocks persist until a
        // later reload succeeds.
        if (persister.checkModified())
            loadMapping();

        return mapping.getProperty(key);
    }

    public synchronized void put(
            String key,
            String value
    ) {
        // Properties.put returns the old value, so putting an unchanged value skips the write:
        // put("a","1") twice persists once. A null value makes Properties throw.
        Object former = mapping.put(key, value);

        if (!value.equals(former))
            persist();
    }

    private void persist() {
        // The check prevents an empty map left by a failed restore from overwriting the stored
        // data.
        if (restoreFailed) {
            log.error("Not persisting: the stored properties could not be restored and would be lost.");
            return;
        }
        OutputStream outputStream = null;
        try {
            outputStream = new ByteArrayOutputStream();

            /*
             * Override keys method to store them sorted alphabetically; since Java 9 store walks
             * entrySet instead, which is sorted too
             */
            Properties sortedProperties = new Properties() {
                @Override
                public synchronized Enumeration<Object> keys() {
                    return Collections.enumeration(new TreeSet<>(super.keySet()));
                }

                @Override
                public Set<Map.Entry<Object, Object>> entrySet() {
                    // Keys are cast to String; the map only gets String keys, from put or from
                    // parsed properties text.
                    Set<Map.Entry<Object, Object>> sorted = new TreeSet<>(Comparator.comparing(entry -> (String) entry.getKey()));
                    sorted.addAll(super.entrySet());
                    return sorted;
                }
            };
            // The map is copied into a sorting subclass, so the map itself stays a plain
            // Properties.
            sortedProperties.putAll(mapping);

            /*
             * No header comment
             */
            sortedProperties.store(outputStream, null);

            // Properties.store also writes a timestamp comment line, so the persisted text changes
            // on each write even when the entries are the same.
            String persistString = outputStream.toString();
            outputStream.close();

            if (log.isDebugEnabled())
                log.debug("Persisting String:\n\t" + persistString);

            persister.persist(persistString);
        } catch (IOException e) {
            log.error("IOException thrown while persisting map.", e);
        } catch (Persister.PersistanceException e) {
            log.error("PersistanceException thrown while persisting map.", e);
        } finally {
            IOUtils.closeQuietly(outputStream);
        }
    }

    public synchronized void remove(
            String key
    ) {
        // Unlike put, remove persists even when the key was absent.
        mapping.remove(key);

        persist();
    }

    public synchronized Map<String, String> getPropertiesMap() {
        // Returns a separate copy, and does not check for outside changes the way get does.
        Map<String, String> map = new HashMap<>();

        for (String key : mapping.stringPropertyNames())
            map.put(
                    key,
                    mapping.getProperty(key)
            );

        return map;
    }

    @Override
    public String toString() {
        return "PersistableProperties{" +
                "mapping=" + mapping +
                ", persister=" + persister +
                '}';
    }
}

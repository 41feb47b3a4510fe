package com.zallefen.lib.utilities.persistence;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * An ordered list of strings, persisted through the Persister as one string per line.
 */
public class PersistableSet {
    private static final Log log = LogFactory.getLog(PersistableSet.class);

    private List<String> listOfStrings;
    private Persister persister;
    /**
     * True while the stored strings could not be read, so that no persist overwrites them.
     */
    private boolean restoreFailed;

    public PersistableSet(
            Persister persister
    ) {
        this.persister = persister;

        loadSetOfStrings();
    }

    /**
     * The list is rebuilt from scratch, so it stays empty when restore fails. Failures are only
     * logged, and stop persisting until a restore works.
     */
    private void loadSetOfStrings() {
        listOfStrings = new ArrayList<>();
        restoreFailed = true;
        try {
            listOfStrings.addAll(persister.restoreAsList());
            restoreFailed = false;
        } catch (Persister.NothingToRestore ex) {
            restoreFailed = false;
            log.debug("No persisted properties to restore.");
        } catch (Persister.PersistanceException e) {
            log.error("PersistanceException thrown while restoring map.", e);
        }
    }

    public synchronized Collection<String> getAll() {
        if (persister.checkModified())
            loadSetOfStrings();

        // A copy, so later add, remove and reload calls leave it as it is.
        return new ArrayList<>(listOfStrings);
    }

    public synchronized void add(
            String value
    ) {
        // A duplicate value is ignored without a write.
        if (listOfStrings.contains(value))
            return;

        listOfStrings.add(value);

        persist();
    }

    public synchronized void replaceAll(
            Collection<String> values
    ) {
        listOfStrings.clear();
        listOfStrings.addAll(values);

        persist();
    }

    private void persist() {
        if (restoreFailed) {
            log.error("Not persisting: the stored strings could not be restored and would be lost.");
            return;
        }
        try {
            /*
             * Parse each string into one big string for storage.
             */
            StringBuilder persistStringBuilder = new StringBuilder();
            Iterator<String> iter = listOfStrings.iterator();
            // Values are joined by newlines with no trailing one: ["a","b"] gives "a\nb", and an
            // empty list persists "".
            while (iter.hasNext()) {
                persistStringBuilder.append(iter.next());

                if (iter.hasNext())
                    persistStringBuilder.append("\n");
            }

            if (log.isDebugEnabled())
                log.debug("Persisting String:\n\t" + persistStringBuilder);

            persister.persist(persistStringBuilder.toString());
        } catch (Persister.PersistanceException e) {
            log.error("PersistanceException thrown while persisting map.", e);
        }
    }

    /**
     * Removes only the first match, and persists even when nothing matched.
     */
    public synchronized void remove(String value) {
        listOfStrings.remove(value);

        persist();
    }
}

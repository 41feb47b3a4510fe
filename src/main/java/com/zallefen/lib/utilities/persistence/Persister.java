/*
 * A contract for reading and writing one persisted string, either whole or split into lines, with
 * a check for outside changes. The two nested checked exceptions let callers tell an empty store
 * from a failing one.
 */
package com.zallefen.lib.utilities.persistence;

import java.util.List;

/**
 * The store behind PersistableProperties and PersistableSet. The library's caller supplies it.
 */
public interface Persister {

    /**
     * @return the whole persisted string
     */
    String restore() throws NothingToRestore, PersistanceException;

    /**
     * @return the persisted string, one element a line
     */
    List<String> restoreAsList() throws NothingToRestore, PersistanceException;

    /**
     * Stores the string that restore and restoreAsList later read back.
     */
    void persist(String persistString) throws PersistanceException;

    /**
     * @return true when the store was changed from outside since it was last read or written
     */
    boolean checkModified();

    /**
     * Nothing has been persisted yet.
     */
    class NothingToRestore extends Exception {
        public NothingToRestore(String message) {
            super(message);
        }
    }

    /**
     * The store could not be read or written.
     */
    class PersistanceException extends Exception {
        public PersistanceException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}

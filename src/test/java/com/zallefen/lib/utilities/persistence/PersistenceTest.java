/*
 * Runs PersistableProperties and PersistableSet against MemoryPersister, an in-memory store whose
 * flags let a test mark it as changed or unreadable. Writes go through persist and fresh instances
 * read back through restore. Setting modified makes an existing instance reload on its next read,
 * because checkModified reports the change once.
 */
package com.zallefen.lib.utilities.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class PersistenceTest {

    /** A store held in memory, as a caller of the library would hand in. */
    private static class MemoryPersister implements Persister {
        String stored;
        boolean modified;
        boolean unreadable;

        public String restore() throws NothingToRestore, PersistanceException {
            // unreadable is checked first, so it wins over any stored text; a null store means
            // NothingToRestore.
            if (unreadable) {
                throw new PersistanceException("unreadable", null);
            }
            if (stored == null) {
                throw new NothingToRestore("empty");
            }
            return stored;
        }

        public List<String> restoreAsList() throws NothingToRestore, PersistanceException {
            // Null or empty text gives an empty list without calling restore; any other text is
            // split into lines on newline.
            return stored == null || stored.isEmpty() ? Collections.<String>emptyList() : Arrays.asList(restore().split("\n"));
        }

        public void persist(String persistString) {
            stored = persistString;
        }

        public boolean checkModified() {
            // Reports a change once and then resets.
            boolean wasModified = modified;
            modified = false;
            return wasModified;
        }
    }

    @Test
    public void propertiesAreWrittenThroughThePersisterAndReadBack() {
        MemoryPersister persister = new MemoryPersister();
        PersistableProperties properties = new PersistableProperties(persister);
        // An empty store reads as no value rather than as an error.
        assertNull(properties.get("b"));
        properties.put("b", "2");
        properties.put("a", "1");
        // The text is in properties form: a comment line, then the keys sorted, a before b though
        // they were put in the other order, with either line ending accepted.
        assertTrue(persister.stored, persister.stored.matches("(?s)#[^\n]*\r?\na=1\r?\nb=2\r?\n"));

        assertEquals("1", new PersistableProperties(persister).get("a"));
        properties.remove("a");
        // remove is persisted too, as a fresh instance shows.
        assertEquals(Collections.singletonMap("b", "2"), new PersistableProperties(persister).getPropertiesMap());
    }

    @Test
    public void propertiesReadXmlAndReloadWhenTheStoreChanged() {
        MemoryPersister persister = new MemoryPersister();
        persister.stored = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<!DOCTYPE properties SYSTEM \"http://java.sun.com/dtd/properties.dtd\">\n"
                + "<properties><entry key=\"site\">north</entry></properties>";
        PersistableProperties properties = new PersistableProperties(persister);
        assertEquals("north", properties.get("site"));

        persister.stored = "site=south";
        // Without the modified flag the loaded value is kept, even though the store changed.
        assertEquals("north", properties.get("site"));
        persister.modified = true;
        // Once flagged, the store is read again, here in plain key=value form rather than XML.
        assertEquals("south", properties.get("site"));

        // Stored data that cannot be read is not overwritten.
        persister.stored = "<?xml version=\"1.0\"?><properties><entry key=\"site\">";
        PersistableProperties unread = new PersistableProperties(persister);
        unread.put("site", "west");
        assertEquals("<?xml version=\"1.0\"?><properties><entry key=\"site\">", persister.stored);
    }

    @Test
    public void stringListsAreWrittenOneALineAndReloaded() {
        MemoryPersister persister = new MemoryPersister();
        PersistableSet set = new PersistableSet(persister);
        set.add("one");
        set.add("two");
        set.add("one");
        // The duplicate add leaves one entry, and the lines keep insertion order.
        assertEquals("one\ntwo", persister.stored);
        set.remove("one");
        assertEquals(Arrays.asList("two"), new PersistableSet(persister).getAll());

        persister.stored = "three\nfour";
        persister.modified = true;
        assertEquals(Arrays.asList("three", "four"), set.getAll());
        set.replaceAll(Arrays.asList("five"));
        assertEquals("five", persister.stored);
        set.replaceAll(set.getAll());
        // Replacing with the same content leaves the stored text as it was.
        assertEquals("five", persister.stored);

        persister.unreadable = true;
        // With restore throwing, the fresh set does not write, so five stays.
        new PersistableSet(persister).add("six");
        assertEquals("five", persister.stored);
    }
}

package com.zallefen.lib.utilities.patterns;

/**
 *
 * @param <T> Type of object to receive from dispatcher
 */
public interface Receiver<T> {
    /**
     * Called once per dispatched object while the dispatcher's lock is held.
     */
    void receive(
            T object
    );
}

package com.zallefen.lib.utilities.patterns;

/**
 * Wrapper class to synchronyze receive function.
 *
 * Syncrhonized subclasses should pass in their 'this' when super is called.
 *
 * By doing this, if 'this' is locked with synchronized do not have to worry
 * about missing a dispatch or deadlock.
 *
 * However this means that everytime the subclass have to syncrhonized they
 * must synchronize on themselves.
 *
 * @param <T> Type of object to dispatch
 */
public abstract class SynchronizedReceiver<T> implements Receiver<T> {
    private final Object lock;

    public SynchronizedReceiver(
            Object lock
    ) {
        this.lock = lock;
    }

    @Override
    public final void receive(
            T received
    ) {
        // Each delivery excludes all other code synchronized on the same lock object, including
        // the subclass's own synchronized methods when 'this' is passed.
        synchronized (lock) {
            synchronizedReceive(received);
        }
    }

    /**
     * Subclasses implement this method, because receive is final.
     */
    public abstract void synchronizedReceive(T received);
}

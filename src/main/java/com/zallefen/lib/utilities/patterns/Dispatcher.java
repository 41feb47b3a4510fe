/*
 * Keeps receivers in the order they were added and hands each dispatched object to them in that
 * order. Add, remove and dispatch all lock the dispatcher, so a slow receiver holds up the other
 * two calls.
 */
package com.zallefen.lib.utilities.patterns;

import java.util.LinkedList;
import java.util.List;

/**
 *
 * @param <T> Type of object to dispatch
 */
public class Dispatcher<T> {
    private List<Receiver<T>> receivers = new LinkedList<>();

    public synchronized void addReceiver(
            Receiver<T> receiver
    ) {
        receivers.add(receiver);
    }

    public synchronized void removeReceiver(
            Receiver<T> receiver
    ) {
        receivers.remove(receiver);
    }

    public synchronized void dispatch(
            T object
    ) {
        for (Receiver<T> receiver : receivers)
            receiver.receive(object);
    }
}

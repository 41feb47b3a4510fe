/*
 * Keeps one Dispatcher for each exact class, created when the first receiver for that class is
 * registered. dispatch looks up object.getClass(). An object therefore reaches only the receivers
 * registered for exactly its own class, and is silently dropped when that class has none.
 */
package com.zallefen.lib.utilities.patterns;

import java.util.HashMap;
import java.util.Map;

/**
 * Dispatches objects based upon their exact runtime class.
 */
public class TypeAwareDispatcher {
    private Map<Class<?>, Dispatcher<?>> dispatchMap = new HashMap<>();

    public synchronized <T> void addReceiverForType(
            Receiver<T> receiver,
            Class<T> type
    ) {
        if (!dispatchMap.containsKey(type))
            dispatchMap.put(
                    type,
                    new Dispatcher<T>()
            );

        ((Dispatcher<T>) dispatchMap.get(type)).addReceiver(receiver);
    }

    public synchronized <T> void dispatch(
            T object
    ) {
        // A null object throws NullPointerException here.
        Class clazz = object.getClass();

        if (dispatchMap.containsKey(clazz))
            ((Dispatcher) dispatchMap.get(clazz)).dispatch(object);
    }
}

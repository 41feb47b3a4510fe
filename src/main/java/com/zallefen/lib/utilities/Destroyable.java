package com.zallefen.lib.utilities;

/**
 * Interface that defines the destroy method.
 */
public interface Destroyable {
    /**
     * Counterpart of Initializable.init; both are combined in InitDestroyable.
     */
    void destroy();
}

package com.zallefen.lib.utilities;

/**
 * Interface that defines the init method.
 */
public interface Initializable {
    /**
     * Counterpart of Destroyable.destroy; both are combined in InitDestroyable.
     */
    void init();
}

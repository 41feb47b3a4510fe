package com.zallefen.lib.utilities;

/**
 * Interface that defines both the init and destroy methods.
 */
public interface InitDestroyable extends Initializable, Destroyable {
    
}

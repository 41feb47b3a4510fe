/*
 * Callback with a no-argument run that reports a boolean result.
 */
package com.zallefen.lib.utilities.threading;

public interface BooleanReturningRunnable
{
   public boolean run();
}

/*
 * Callback whose no-argument run may throw any checked Exception.
 */
package com.zallefen.lib.utilities.threading;

public interface ExceptionThrowingRunnable
{
   public void run() throws Exception;
}

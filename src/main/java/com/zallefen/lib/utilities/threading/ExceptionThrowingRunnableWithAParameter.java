/*
 * Callback taking one typed argument whose run may throw checked exceptions.
 */
package com.zallefen.lib.utilities.threading;

public interface ExceptionThrowingRunnableWithAParameter<T>
{
   public void run(T t) throws Exception;
}

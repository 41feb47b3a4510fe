/*
 * Callback that takes one typed argument and throws no checked exceptions.
 */
package com.zallefen.lib.utilities.threading;

public interface RunnableWithAParameter<T>
{
   public void run(T t);
}

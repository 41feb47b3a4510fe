/*
 * Combines the start and stop contracts into one type, adding nothing else.
 */
package com.zallefen.lib.utilities.threading;

public interface StartableAndStoppable extends Startable, Stoppable
{

}

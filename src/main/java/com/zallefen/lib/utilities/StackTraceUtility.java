/*
 * Renders a Throwable's stack trace into a String by printing it into an in-memory byte stream. It
 * returns null if anything throws, including a null argument.
 */
package com.zallefen.lib.utilities;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class StackTraceUtility
{
    /**
     * Converts a stacktrace to a friendly string
     */
    public static String getStackTraceAsString(Throwable t)
    {
        try
        {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            PrintStream stream = new PrintStream( out );
            t.printStackTrace( stream );
            return out.toString();
        }
        catch( Exception e )
        {
           return null;
        }
    }
}

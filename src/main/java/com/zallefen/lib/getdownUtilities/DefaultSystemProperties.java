/*
 * Answers SystemProperties queries from the running JVM: System supplies properties and
 * environment variables, File the separator, and RunAnywhere the Windows check, so
 * AppdirPathUtility reads the real machine unless another implementation is passed.
 */
package com.zallefen.lib.getdownUtilities;

import com.samskivert.util.RunAnywhere;

import java.io.File;

/**
 * A default implementation of the SystemProperties interface which simply uses System.* to access the implementation.
 *
 */
public class DefaultSystemProperties implements SystemProperties {

    @Override
    public String getProperty(final String propertyName) {

        // The guard returns null, since System.getProperty throws on null or empty keys.
        if(propertyName != null && !propertyName.isEmpty()){
            return System.getProperty(propertyName);
        }
        return null;
    }

    @Override
    public String getEnvPropery(final String propertyName) {

        // The guard avoids the NullPointerException System.getenv throws for a null name.
        if(propertyName != null && !propertyName.isEmpty()){
            return System.getenv(propertyName);
        }
        return null;
    }

    @Override
    public String getFileSeparator() {

        return File.separator;
    }

    @Override
    public boolean isWindows() {

        return RunAnywhere.isWindows();
    }
}

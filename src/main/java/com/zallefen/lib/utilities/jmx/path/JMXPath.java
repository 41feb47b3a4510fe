/*
 * Builds JMX-style names from a chain of path nodes, where each node gives a key, a value and a
 * parent, and a node with a null parent is the root. getObjectName writes BASE_PATH and a colon,
 * then the key=value pairs joined by commas. getDottedPath and getSlashedPath write only the
 * values, joined by their delimiter. Both kinds of name come from recursion that reaches the root
 * before appending anything, so the output always reads from root to leaf.
 */
package com.zallefen.lib.utilities.jmx.path;

public interface JMXPath {
    String BASE_PATH = "Saab";

    JMXPath getParent();

    String getKey();

    String getValue();

    default String getObjectName() {
        StringBuilder objectName = new StringBuilder();
        objectName.append(BASE_PATH);
        objectName.append(":");
        appendJMXPathString(this, objectName);

        return objectName.toString();
    }

    default void appendJMXPathString(
            JMXPath jmxPath,
            StringBuilder stringBuilder
    ) {
        /*
         * Recursively parse parents of path and append them.
         */
        if (jmxPath.getParent() != null) {
            // Recursing before appending puts ancestors first: for a root key=type, value=a with a
            // child key=name, value=b, the result after the colon is "type=a,name=b".
            appendJMXPathString(
                    jmxPath.getParent(),
                    stringBuilder
            );
            stringBuilder.append(",");
        }

        stringBuilder.append(jmxPath.getKey());
        stringBuilder.append("=");
        stringBuilder.append(jmxPath.getValue());
    }

    default String getDottedPath() {
        StringBuilder objectName = new StringBuilder();
        appendDelimitedValueString(
                this,
                objectName,
                "."
        );

        return objectName.toString();
    }

    default String getSlashedPath() {
        StringBuilder objectName = new StringBuilder();
        appendDelimitedValueString(
                this,
                objectName,
                "/"
        );

        return objectName.toString();
    }

    default void appendDelimitedValueString(
            JMXPath jmxPath,
            StringBuilder stringBuilder,
            String delimiter
    ) {
        /*
         * Recursively parse parents of path and append them.
         */
        if (jmxPath.getParent() != null) {
            // With the same two nodes, the dotted path is "a.b" and the slashed path is "a/b",
            // because keys are left out here.
            appendDelimitedValueString(
                    jmxPath.getParent(),
                    stringBuilder,
                    delimiter
            );
            stringBuilder.append(delimiter);
        }

        stringBuilder.append(jmxPath.getValue());
    }
}

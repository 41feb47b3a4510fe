/*
 * Read-only view shared by UserSettingsUpdateResponse and its Builder, so callers can read the
 * success flag and the error text, as a String or as UTF-8 bytes, from either one.
 */
package com.zallefen.protocolBuffers.alp.settings.messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface UserSettingsUpdateResponseOrBuilder extends MessageOrBuilder {

    /**
     * <code>bool success = 1;</code>
     */
    boolean getSuccess();

    /**
     * <code>string errorMessage = 2;</code>
     */
    String getErrorMessage();

    /**
     * <code>string errorMessage = 2;</code>
     */
    ByteString
    getErrorMessageBytes();
}

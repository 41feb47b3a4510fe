package com.zallefen.protocolBuffers.alp.settings.messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import com.zallefen.protocolBuffers.alp.getdown.ConfigurableGetdownSettings;
import com.zallefen.protocolBuffers.alp.getdown.ConfigurableGetdownSettingsOrBuilder;

/**
 * Read view shared by the response message and its builder.
 */
public interface UserSettingsRequestResponseOrBuilder extends
        MessageOrBuilder {

    /**
     * @return The success.
     */
    boolean getSuccess();

    /**
     * @return Whether the settings field is set.
     */
    boolean hasSettings();
    /**
     * @return The settings.
     */
    ConfigurableGetdownSettings getSettings();

    ConfigurableGetdownSettingsOrBuilder getSettingsOrBuilder();

    /**
     * @return The errorMessage.
     */
    String getErrorMessage();
    /**
     * @return The bytes for errorMessage.
     */
    ByteString
    getErrorMessageBytes();

    /**
     * Tells which field of the response oneof is set; check it before the matching getter.
     */
    public UserSettingsRequestResponse.ResponseCase getResponseCase();
}

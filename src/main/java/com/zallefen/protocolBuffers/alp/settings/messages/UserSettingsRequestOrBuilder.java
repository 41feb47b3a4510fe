package com.zallefen.protocolBuffers.alp.settings.messages;

import com.google.protobuf.MessageOrBuilder;
import com.zallefen.protocolBuffers.alp.user.AlpUser;
import com.zallefen.protocolBuffers.alp.user.AlpUserOrBuilder;

/**
 * Shared read view of the message and its builder, so either can be inspected.
 */
public interface UserSettingsRequestOrBuilder extends
        MessageOrBuilder {

    /**
     * @return Whether the user field is set.
     */
    boolean hasUser();
    /**
     * @return The user.
     */
    AlpUser getUser();

    AlpUserOrBuilder getUserOrBuilder();
}

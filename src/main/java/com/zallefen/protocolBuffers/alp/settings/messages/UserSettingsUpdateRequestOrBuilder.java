/*
 * Read-only view shared by a settings update request message and its builder: it exposes an
 * AlpUser and a ConfigurableGetdownSettings value, each with a has-check for presence, the value
 * itself, and a form that can be read while still building.
 */
package com.zallefen.protocolBuffers.alp.settings.messages;

import com.google.protobuf.MessageOrBuilder;
import com.zallefen.protocolBuffers.alp.getdown.ConfigurableGetdownSettings;
import com.zallefen.protocolBuffers.alp.getdown.ConfigurableGetdownSettingsOrBuilder;
import com.zallefen.protocolBuffers.alp.user.AlpUser;
import com.zallefen.protocolBuffers.alp.user.AlpUserOrBuilder;

public interface UserSettingsUpdateRequestOrBuilder extends MessageOrBuilder {

    boolean hasUser();

    AlpUser getUser();

    AlpUserOrBuilder getUserOrBuilder();

    boolean hasUpdatedSettings();

    ConfigurableGetdownSettings getUpdatedSettings();

    ConfigurableGetdownSettingsOrBuilder getUpdatedSettingsOrBuilder();
}

/*
 * Top-level read view that combines the fixed and configurable settings messages with host and
 * protocol strings.
 */
package com.zallefen.protocolBuffers.alp.getdown;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface GetdownSettingsOrBuilder extends MessageOrBuilder {
   /**
    * Reports whether the nested message was set; its getter returns a default instance when it was
    * not.
    */
   boolean hasFixedGetdownSettings();

   FixedGetdownSettings getFixedGetdownSettings();

   FixedGetdownSettingsOrBuilder getFixedGetdownSettingsOrBuilder();

   boolean hasConfiguredGetdownSettings();

   ConfigurableGetdownSettings getConfiguredGetdownSettings();

   ConfigurableGetdownSettingsOrBuilder getConfiguredGetdownSettingsOrBuilder();

   String getHost();

   ByteString getHostBytes();

   String getProtocol();

   ByteString getProtocolBytes();
}

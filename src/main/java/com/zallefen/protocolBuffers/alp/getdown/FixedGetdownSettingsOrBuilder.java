/*
 * Read-only view of per-user settings: identity strings, each offered as text and as raw bytes,
 * three boolean flags, and a string-to-string map of icon settings.
 */
package com.zallefen.protocolBuffers.alp.getdown;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.Map;

public interface FixedGetdownSettingsOrBuilder extends MessageOrBuilder {
   long getUserId();

   String getUsername();

   ByteString getUsernameBytes();

   String getUserRealName();

   ByteString getUserRealNameBytes();

   String getSessionId();

   ByteString getSessionIdBytes();

   boolean getUseClientCertificate();

   boolean getHasTaxiviewAccess();

   boolean getHasOpsviewAccess();

   int getPoweredByIconSettingsCount();

   boolean containsPoweredByIconSettings(String key);

   @Deprecated
   Map<String, String> getPoweredByIconSettings();

   Map<String, String> getPoweredByIconSettingsMap();

   /**
    * For a missing key, the OrDefault lookup returns the given fallback, while the OrThrow lookup
    * throws.
    */
   String getPoweredByIconSettingsOrDefault(String key, String defaultValue);

   String getPoweredByIconSettingsOrThrow(String key);
}

/*
 * Read-only view shared by a client settings message and its builder, covering a cache location,
 * HTTP and HTTPS proxy host and port pairs, memory bounds, a date format id, display flags and a
 * list of extra parameters. Each message-typed field comes as a has check, a plain getter and an
 * OrBuilder getter, so callers can tell an unset value from one set to its default.
 */
package com.zallefen.protocolBuffers.alp.getdown;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import com.zallefen.protocolBuffers.alp.Int64;
import com.zallefen.protocolBuffers.alp.Int64OrBuilder;
import com.zallefen.protocolBuffers.alp.ProtoString;
import com.zallefen.protocolBuffers.alp.ProtoStringOrBuilder;

import java.util.List;

public interface ConfigurableGetdownSettingsOrBuilder extends MessageOrBuilder {
   /**
    * When has returns false, the plain getter yields the field type's default instance rather than
    * null.
    */
   boolean hasAerobahnCacheLocation();

   ProtoString getAerobahnCacheLocation();

   ProtoStringOrBuilder getAerobahnCacheLocationOrBuilder();

   long getDateFormatId();

   boolean getDisplayInAirportLocalTimeZone();

   boolean hasHttpProxyHost();

   ProtoString getHttpProxyHost();

   ProtoStringOrBuilder getHttpProxyHostOrBuilder();

   boolean hasHttpProxyPort();

   ProtoString getHttpProxyPort();

   ProtoStringOrBuilder getHttpProxyPortOrBuilder();

   boolean hasHttpsProxyHost();

   ProtoString getHttpsProxyHost();

   ProtoStringOrBuilder getHttpsProxyHostOrBuilder();

   boolean hasHttpsProxyPort();

   ProtoString getHttpsProxyPort();

   ProtoStringOrBuilder getHttpsProxyPortOrBuilder();

   boolean hasMinMemory();

   Int64 getMinMemory();

   Int64OrBuilder getMinMemoryOrBuilder();

   boolean hasMaxMemory();

   Int64 getMaxMemory();

   Int64OrBuilder getMaxMemoryOrBuilder();

   /**
    * The indexed getter and its Bytes form take an index from zero up to the count minus one.
    */
   List<String> getAdditionalParametersList();

   int getAdditionalParametersCount();

   String getAdditionalParameters(int index);

   ByteString getAdditionalParametersBytes(int index);

   boolean getAerobahnAlwaysOnTop();

   boolean getHighlightEditableFields();
}

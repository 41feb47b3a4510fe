package com.zallefen.protocolBuffers.alp.getdown;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.zallefen.protocolBuffers.alp.Wrapper;

public final class GetdownSettingsOuterClass {
   static final Descriptors.Descriptor internal_static_com_zallefen_protocolBuffers_alp_getdown_GetdownSettings_descriptor;
   static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zallefen_protocolBuffers_alp_getdown_GetdownSettings_fieldAccessorTable;
   static final Descriptors.Descriptor internal_static_com_zallefen_protocolBuffers_alp_getdown_FixedGetdownSettings_descriptor;
   static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zallefen_protocolBuffers_alp_getdown_FixedGetdownSettings_fieldAccessorTable;
   static final Descriptors.Descriptor internal_static_com_zallefen_protocolBuffers_alp_getdown_FixedGetdownSettings_PoweredByIconSettingsEntry_descriptor;
   static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zallefen_protocolBuffers_alp_getdown_FixedGetdownSettings_PoweredByIconSettingsEntry_fieldAccessorTable;
   static final Descriptors.Descriptor internal_static_com_zallefen_protocolBuffers_alp_getdown_ConfigurableGetdownSettings_descriptor;
   static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zallefen_protocolBuffers_alp_getdown_ConfigurableGetdownSettings_fieldAccessorTable;
   private static Descriptors.FileDescriptor descriptor;

   private GetdownSettingsOuterClass() {
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite)registry);
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      String[] descriptorData = new String[]{"\n\u0015GetdownSettings.proto\u0012*com.saabsensis.protocolBuffers.alp.getdown\u001a\rWrapper.proto\"\u00fd\u0001\n\u000fGetdownSettings\u0012^\n\u0014fixedGetdownSettings\u0018\u0001 \u0001(\u000b2@.com.saabsensis.protocolBuffers.alp.getdown.FixedGetdownSettings\u0012j\n\u0019configuredGetdownSettings\u0018\u0002 \u0001(\u000b2G.com.saabsensis.protocolBuffers.alp.getdown.ConfigurableGetdownSettings\u0012\f\n\u0004host\u0018\u0003 \u0001(\t\u0012\u0010\n\bprotocol\u0018\u0004 \u0001(\t\"\u00ee\u0002\n\u0014FixedGetdownSettings\u0012\u000e\n\u0006userId\u0018\u0001 \u0001(\u0003\u0012\u0010\n\busername\u0018\u0002 \u0001(\t\u0012\u0014\n\fuserRealName\u0018\u0003 \u0001(\t\u0012\u0011\n\tsessionId\u0018\u0004 \u0001(\t\u0012\u001c\n\u0014useClientCertificate\u0018\u0005 \u0001(\b\u0012\u0019\n\u0011hasTaxiviewAccess\u0018\u0006 \u0001(\b\u0012\u0018\n\u0010hasOpsviewAccess\u0018\u0007 \u0001(\b\u0012z\n\u0015poweredByIconSettings\u0018\b \u0003(\u000b2[.com.saabsensis.protocolBuffers.alp.getdown.FixedGetdownSettings.PoweredByIconSettingsEntry\u001a<\n\u001aPoweredByIconSettingsEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\t:\u00028\u0001\"\u00a4\u0005\n\u001bConfigurableGetdownSettings\u0012N\n\u0015aerobahnCacheLocation\u0018\u0001 \u0001(\u000b2/.com.saabsensis.protocolBuffers.alp.ProtoString\u0012\u0014\n\fdateFormatId\u0018\u0002 \u0001(\u0003\u0012%\n\u001ddisplayInAirportLocalTimeZone\u0018\u0003 \u0001(\b\u0012F\n\rhttpProxyHost\u0018\u0004 \u0001(\u000b2/.com.saabsensis.protocolBuffers.alp.ProtoString\u0012F\n\rhttpProxyPort\u0018\u0005 \u0001(\u000b2/.com.saabsensis.protocolBuffers.alp.ProtoString\u0012G\n\u000ehttpsProxyHost\u0018\u0006 \u0001(\u000b2/.com.saabsensis.protocolBuffers.alp.ProtoString\u0012G\n\u000ehttpsProxyPort\u0018\u0007 \u0001(\u000b2/.com.saabsensis.protocolBuffers.alp.ProtoString\u0012<\n\tminMemory\u0018\b \u0001(\u000b2).com.saabsensis.protocolBuffers.alp.Int64\u0012<\n\tmaxMemory\u0018\t \u0001(\u000b2).com.saabsensis.protocolBuffers.alp.Int64\u0012\u001c\n\u0014additionalParameters\u0018\n \u0003(\t\u0012\u001b\n\u0013aerobahnAlwaysOnTop\u0018\u000b \u0001(\b\u0012\u001f\n\u0017highlightEditableFields\u0018\f \u0001(\bB\u0005P\u0001\u00a0\u0001\u0001b\u0006proto3"};
      Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
         public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
            GetdownSettingsOuterClass.descriptor = root;
            return null;
         }
      };
      Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{Wrapper.getDescriptor()}, assigner);
      internal_static_com_zallefen_protocolBuffers_alp_getdown_GetdownSettings_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
      internal_static_com_zallefen_protocolBuffers_alp_getdown_GetdownSettings_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zallefen_protocolBuffers_alp_getdown_GetdownSettings_descriptor, new String[]{"FixedGetdownSettings", "ConfiguredGetdownSettings", "Host", "Protocol"});
      internal_static_com_zallefen_protocolBuffers_alp_getdown_FixedGetdownSettings_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(1);
      internal_static_com_zallefen_protocolBuffers_alp_getdown_FixedGetdownSettings_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zallefen_protocolBuffers_alp_getdown_FixedGetdownSettings_descriptor, new String[]{"UserId", "Username", "UserRealName", "SessionId", "UseClientCertificate", "HasTaxiviewAccess", "HasOpsviewAccess", "PoweredByIconSettings"});
      internal_static_com_zallefen_protocolBuffers_alp_getdown_FixedGetdownSettings_PoweredByIconSettingsEntry_descriptor = (Descriptors.Descriptor)internal_static_com_zallefen_protocolBuffers_alp_getdown_FixedGetdownSettings_descriptor.getNestedTypes().get(0);
      internal_static_com_zallefen_protocolBuffers_alp_getdown_FixedGetdownSettings_PoweredByIconSettingsEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zallefen_protocolBuffers_alp_getdown_FixedGetdownSettings_PoweredByIconSettingsEntry_descriptor, new String[]{"Key", "Value"});
      internal_static_com_zallefen_protocolBuffers_alp_getdown_ConfigurableGetdownSettings_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(2);
      internal_static_com_zallefen_protocolBuffers_alp_getdown_ConfigurableGetdownSettings_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zallefen_protocolBuffers_alp_getdown_ConfigurableGetdownSettings_descriptor, new String[]{"AerobahnCacheLocation", "DateFormatId", "DisplayInAirportLocalTimeZone", "HttpProxyHost", "HttpProxyPort", "HttpsProxyHost", "HttpsProxyPort", "MinMemory", "MaxMemory", "AdditionalParameters", "AerobahnAlwaysOnTop", "HighlightEditableFields"});
      Wrapper.getDescriptor();
   }
}

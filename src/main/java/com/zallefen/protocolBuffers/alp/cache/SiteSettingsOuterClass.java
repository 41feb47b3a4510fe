package com.zallefen.protocolBuffers.alp.cache;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

/**
 * Protobuf outer class for the SiteSettings proto.
 */
public final class SiteSettingsOuterClass {

    private SiteSettingsOuterClass() {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
    }

    static final Descriptors.Descriptor internal_static_com_zallefen_protocolBuffers_alp_cache_SiteSettingsResponse_descriptor;

    static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zallefen_protocolBuffers_alp_cache_SiteSettingsResponse_fieldAccessorTable;

    static final Descriptors.Descriptor internal_static_com_zallefen_protocolBuffers_alp_cache_SiteSettings_descriptor;

    static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zallefen_protocolBuffers_alp_cache_SiteSettings_fieldAccessorTable;

    static final Descriptors.Descriptor internal_static_com_zallefen_protocolBuffers_alp_cache_SecurityBanner_descriptor;

    static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zallefen_protocolBuffers_alp_cache_SecurityBanner_fieldAccessorTable;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static Descriptors.FileDescriptor descriptor;

    static {
        final String[] descriptorData = {
                "\n" + "\u0012" + "SiteSettings.proto" + "\u0012" + "&com.zallefen.protocolBuffers.alp.cache"
                        + "\"" + "\u0099" + "\u0001" + "\n" + "\u0014" + "SiteSettingsResponse"
                        + "\u0012" + "\u000f" + "\n" + "\u0007" + "success"
                        + "\u0018" + "\u0001" + " " + "\u0001" + "(" + "\b"
                        + "\u0012" + "\u0016" + "\n" + "\f" + "errorMessage" + "\u0018" + "\u0002" + " " + "\u0001" + "("
                        + "\t" + "H" + "\u0000" + "\u0012" + "L" + "\n" + "\f"
                        + "siteSettings" + "\u0018" + "\u0003" + " " + "\u0001" + "(" + "\u000b"
                        + "2" + "4" + "." + "com.zallefen.protocolBuffers.alp.cache" + "."
                        + "SiteSettings" + "H" + "\u0000" + "B" + "\n" + "\n" + "\b"
                        + "response" + "\"" + "\u00ff" + "\u0001" + "\n" + "\f" + "SiteSettings"
                        + "\u0012" + "\u001e" + "\n" + "\u0016" + "airportArrivalsEnabled" + "\u0018" + "\u0001" + " " + "\u0001" + "(" + "\b"
                        + "\u0012" + "\u0012" + "\n" + "\n" + "asdEnabled" + "\u0018" + "\u0002" + " " + "\u0001" + "("
                        + "\b" + "\u0012" + "\u001e" + "\n" + "\u0016" + "securityBannerRequired" + "\u0018" + "\u0003" + " " + "\u0001" + "("
                        + "\b" + "\u0012" + "F" + "\n" + "\u0006" + "banner" + "\u0018" + "\u0004" + " " + "\u0001" + "("
                        + "\u000b" + "2" + "6" + "." + "com.zallefen.protocolBuffers.alp.cache" + "."
                        + "SecurityBanner" + "\u0012" + "!" + "\n" + "\u0019" + "samlAuthenticationEnabled" + "\u0018" + "\u0005" + " " + "\u0001" + "("
                        + "\b" + "\u0012" + "0" + "\n" + "("
                        + "aerobahnCredentialsAuthenticationEnabled" + "\u0018" + "\u0006" + " " + "\u0001" + "(" + "\b"
                        + "\"" + "J" + "\n" + "\u000e" + "SecurityBanner"
                        + "\u0012" + "\u0012" + "\n" + "\n" + "headerText" + "\u0018" + "\u0001" + " " + "\u0001" + "("
                        + "\t" + "\u0012" + "\u0010" + "\n" + "\b" + "bodyText"
                        + "\u0018" + "\u0002" + " " + "\u0001" + "(" + "\t" + "\u0012" + "\u0012" + "\n" + "\n"
                        + "buttonText" + "\u0018" + "\u0003" + " " + "\u0001" + "(" + "\t" + "B" + "\u0005"
                        + "P" + "\u0001" + "\u00A0" + "\u0001" + "\u0001" + "b" + "\u0006" + "proto3",
        };
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public com.google.protobuf.ExtensionRegistry assignDescriptors(
                    com.google.protobuf.Descriptors.FileDescriptor root) {
                descriptor = root;
                return null;
            }
        };
        com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[]{
                        }, assigner);
        internal_static_com_zallefen_protocolBuffers_alp_cache_SiteSettingsResponse_descriptor =
                getDescriptor().getMessageTypes().get(0);
        internal_static_com_zallefen_protocolBuffers_alp_cache_SiteSettingsResponse_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_zallefen_protocolBuffers_alp_cache_SiteSettingsResponse_descriptor,
                new String[]{
                        "Success", "ErrorMessage", "SiteSettings", "Response",
                });
        internal_static_com_zallefen_protocolBuffers_alp_cache_SiteSettings_descriptor =
                getDescriptor().getMessageTypes().get(1);
        internal_static_com_zallefen_protocolBuffers_alp_cache_SiteSettings_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_zallefen_protocolBuffers_alp_cache_SiteSettings_descriptor,
                new String[]{
                        "AirportArrivalsEnabled", "AsdEnabled", "SecurityBannerRequired", "Banner", "SamlAuthenticationEnabled", "AerobahnCredentialsAuthenticationEnabled",
                });
        internal_static_com_zallefen_protocolBuffers_alp_cache_SecurityBanner_descriptor =
                getDescriptor().getMessageTypes().get(2);
        internal_static_com_zallefen_protocolBuffers_alp_cache_SecurityBanner_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_zallefen_protocolBuffers_alp_cache_SecurityBanner_descriptor,
                new String[]{
                        "HeaderText", "BodyText", "ButtonText",
                });
    }
}

/*
 * Checks the generated protocol buffer classes for site settings, cache location and external user
 * sites. One test builds a SiteSettings with a nested SecurityBanner, serialises it to bytes and
 * parses it back. The other test reads the file and message descriptors and compares their field
 * names and message names, in declaration order. Two helpers flatten a descriptor into a list of
 * strings, so that each expected layout is a single list comparison.
 */
package com.zallefen.protocolBuffers.alp.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.zallefen.protocolBuffers.alp.external.ExternalUserSites;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ProtobufMessagesTest {

    @Test
    public void siteSettingsAndBannerSurviveARoundTrip() throws Exception {
        SiteSettings settings = SiteSettings.newBuilder()
                .setAirportArrivalsEnabled(true)
                .setSecurityBannerRequired(true)
                .setBanner(SecurityBanner.newBuilder().setHeaderText("Notice").setBodyText("Authorised use only").setButtonText("OK"))
                .setAerobahnCredentialsAuthenticationEnabled(true)
                .build();

        SiteSettings read = SiteSettings.parseFrom(settings.toByteArray());

        assertEquals(settings, read);
        assertEquals("Authorised use only", read.getBanner().getBodyText());
        // asdEnabled was never set, so after parsing it reads as the proto default of false.
        assertFalse(read.getAsdEnabled());
        // Reparsing only the banner's ByteString shows that the nested message also stands alone
        // as a serialised SecurityBanner.
        assertEquals("OK", SecurityBanner.parseFrom(read.getBanner().toByteString()).getButtonText());
    }

    /**
     * Lists field names in declaration order. A message-typed field gets ":" plus the simple name
     * of its message type, so the banner field becomes "banner:SecurityBanner". Scalar and enum
     * fields appear as the bare name.
     */
    private static List<String> fieldNames(Descriptor descriptor) {
        List<String> names = new ArrayList<String>();
        for (FieldDescriptor field : descriptor.getFields()) {
            names.add(field.getName() + (field.getJavaType() == FieldDescriptor.JavaType.MESSAGE ? ":" + field.getMessageType().getName() : ""));
        }
        return names;
    }

    /**
     * Uses full names, so each entry carries the proto package, for example
     * "com.zallefen.protocolBuffers.alp.cache.CacheLocationRequest".
     */
    private static List<String> messageNames(FileDescriptor file) {
        List<String> names = new ArrayList<String>();
        for (Descriptor message : file.getMessageTypes()) {
            names.add(message.getFullName());
        }
        return names;
    }

    @Test
    public void theDescriptorsLoadWithTheirNames() {
        assertEquals(Arrays.asList("airportArrivalsEnabled", "asdEnabled", "securityBannerRequired", "banner:SecurityBanner",
                "samlAuthenticationEnabled", "aerobahnCredentialsAuthenticationEnabled"), fieldNames(SiteSettings.getDescriptor()));
        // get(0) depends on declaration order: the first message in the file is expected to hold
        // success, errorMessage and a nested SiteSettings.
        assertEquals(Arrays.asList("success", "errorMessage", "siteSettings:SiteSettings"),
                fieldNames(SiteSettingsOuterClass.getDescriptor().getMessageTypes().get(0)));
        assertEquals(Arrays.asList("com.zallefen.protocolBuffers.alp.cache.CacheLocationRequest",
                "com.zallefen.protocolBuffers.alp.cache.SamlIdentification",
                "com.zallefen.protocolBuffers.alp.cache.CacheLocationResponse"), messageNames(CacheLocation.getDescriptor()));
        assertEquals(Arrays.asList("aerobahnUsername", "samlIdentifier:SamlIdentification"),
                fieldNames(CacheLocation.getDescriptor().getMessageTypes().get(0)));
        FileDescriptor external = ExternalUserSites.getDescriptor();
        assertEquals(5, external.getMessageTypes().size());
        assertEquals(Arrays.asList("siteKey", "siteUrl", "iataCode", "icaoCode", "siteDisplayName", "siteEnvironment", "siteRegion"),
                fieldNames(external.findMessageTypeByName("AerobahnSite")));
        // siteRegion is an enum field, so fieldNames gave no type suffix for it, and its enum type
        // is checked here by name instead.
        assertEquals("SiteRegion", external.findMessageTypeByName("AerobahnSite").findFieldByName("siteRegion").getEnumType().getName());
    }
}

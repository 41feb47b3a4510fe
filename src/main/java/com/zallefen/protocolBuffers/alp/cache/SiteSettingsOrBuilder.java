package com.zallefen.protocolBuffers.alp.cache;

import com.google.protobuf.MessageOrBuilder;

/**
 * A read-only view of SiteSettings shared by the message and its builder. Boolean flags read false
 * when unset. hasBanner tells an absent banner apart from one that is present but has only empty
 * texts. getBannerOrBuilder reads the banner without forcing a nested builder to build.
 */
public interface SiteSettingsOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.zallefen.protocolBuffers.alp.cache.SiteSettings)
        MessageOrBuilder {

    /**
     * <pre>
     *Defines if airport arrivals is enabled
     * </pre>
     *
     * @return The airportArrivalsEnabled.
     */
    boolean getAirportArrivalsEnabled();

    /**
     * <pre>
     *Defines if ASD is enabled
     * </pre>
     *
     * @return The asdEnabled.
     */
    boolean getAsdEnabled();

    /**
     * <pre>
     *Defines if a security banner is required
     * </pre>
     *
     * @return The securityBannerRequired.
     */
    boolean getSecurityBannerRequired();

    /**
     * <pre>
     *The security banner
     * </pre>
     *
     * @return Whether the banner field is set.
     */
    boolean hasBanner();

    /**
     * <pre>
     *The security banner
     * </pre>
     *
     * @return The banner.
     */
    com.zallefen.protocolBuffers.alp.cache.SecurityBanner getBanner();

    /**
     * <pre>
     *The security banner
     * </pre>
     */
    com.zallefen.protocolBuffers.alp.cache.SecurityBannerOrBuilder getBannerOrBuilder();

    /**
     * <pre>
     *Defines if SAML authentication is enabled
     * </pre>
     *
     * @return The samlAuthenticationEnabled.
     */
    boolean getSamlAuthenticationEnabled();

    /**
     * <pre>
     * Indicates whether Aerobahn Credentials Authentication are enabled on the site.
     * </pre>
     *
     * @return The aerobahnCredentialsAuthenticationEnabled.
     */
    boolean getAerobahnCredentialsAuthenticationEnabled();
}

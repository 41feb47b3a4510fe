package com.zallefen.protocolBuffers.alp.cache;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * A read-only view shared by SecurityBanner and its Builder, so code that only reads the texts can
 * take either one. The String getters decode UTF-8 and the bytes getters return the UTF-8
 * encoding. An unset field reads as "", not null.
 */
public interface SecurityBannerOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.zallefen.protocolBuffers.alp.cache.SecurityBanner)
        MessageOrBuilder {

    /**
     * <pre>
     *The title for security banner field
     * </pre>
     * <code>string headerText = 1;</code>
     *
     * @return The headerText.
     */
    String getHeaderText();

    /**
     * <pre>
     *The title for security banner field
     * </pre>
     * <code>string headerText = 1;</code>
     *
     * @return The bytes for headerText.
     */
    ByteString
    getHeaderTextBytes();

    /**
     * <pre>
     *The main banner text
     * </pre>
     * <code>string bodyText = 2;</code>
     *
     * @return The bodyText.
     */
    String getBodyText();

    /**
     * <pre>
     *The main banner text
     * </pre>
     * <code>string bodyText = 2;</code>
     *
     * @return The bytes for bodyText.
     */
    ByteString
    getBodyTextBytes();

    /**
     * <pre>
     *The text written on the banner's button
     * </pre>
     * <code>string buttonText = 3;</code>
     *
     * @return The buttonText.
     */
    String getButtonText();

    /**
     * <pre>
     *The text written on the banner's button
     * </pre>
     * <code>string buttonText = 3;</code>
     *
     * @return The bytes for buttonText.
     */
    ByteString
    getButtonTextBytes();
}

/*
 * Holds the three texts of a security banner (header, body and button) as an immutable protobuf
 * message, with a mutable Builder for assembling and merging them. Bytes come in through PARSER,
 * whose parsePartialFrom runs the stream constructor; that constructor maps tags 10, 18 and 26
 * onto the three fields and keeps every other field as unknown. Bytes go out through writeTo and
 * getSerializedSize, which skip empty texts and append the unknown fields. Each text is kept in an
 * Object field that holds either a String or a UTF-8 ByteString, and each getter swaps in the form
 * it was asked for. DEFAULT_INSTANCE, with every text empty, is the starting point for newBuilder
 * and the value the clear methods reset to.
 */
package com.zallefen.protocolBuffers.alp.cache;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * <pre>
 *Texts shown in the security banner
 * </pre>
 *
 * Protobuf type {@code com.zallefen.protocolBuffers.alp.cache.SecurityBanner}
 */
public final class SecurityBanner extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:com.zallefen.protocolBuffers.alp.cache.SecurityBanner)
        com.zallefen.protocolBuffers.alp.cache.SecurityBannerOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use SecurityBanner.newBuilder() to construct.
    private SecurityBanner(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Sets every text to the empty string, which is the proto3 default. It backs DEFAULT_INSTANCE
     * and is the first step of the stream constructor, so a field missing from the input reads as
     * "" rather than null.
     */
    private SecurityBanner() {
        headerText_ = "";
        bodyText_ = "";
        buttonText_ = "";
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads fields until readTag returns 0 at end of input, or until an end-group tag stops
     * parsing. If a field appears twice, the later value wins: header bytes for "A" followed by
     * header bytes for "B" leave headerText_ as "B".
     */
    private SecurityBanner(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // The registry is required even though no extensions are read, so a null argument fails
        // before any byte is consumed.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        int mutable_bitField0_ = 0;
        // Collects every field whose number is not 1, 2 or 3, so that writeTo can emit it again
        // unchanged.
        final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag packs the field number and wire type as (number << 3) | type.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Stores an unrecognised field in unknownFields. A false result means an
                        // end-group tag was met, which ends this message.
                        if (!parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // 10 = (1 << 3) | 2, meaning field 1 with the length-delimited wire type: the
                    // header text.
                    case 10: {
                        // Throws InvalidProtocolBufferException when the bytes are not valid
                        // UTF-8, so a parsed message only ever holds well-formed text.
                        String s = input.readStringRequireUtf8();

                        headerText_ = s;
                        break;
                    }
                    // 18 = (2 << 3) | 2, meaning field 2, the body text.
                    case 18: {
                        String s = input.readStringRequireUtf8();

                        bodyText_ = s;
                        break;
                    }
                    // 26 = (3 << 3) | 2, meaning field 3, the button text.
                    case 26: {
                        String s = input.readStringRequireUtf8();

                        buttonText_ = s;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so that Builder.mergeFrom(CodedInputStream) can
            // still merge the fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Wraps plain I/O errors so callers see a single exception type, again carrying the
            // partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure, so the partial message handed out by the catch
            // blocks also carries the unknown fields read so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Returns the descriptor held by SiteSettingsOuterClass, the same one the Builder returns.
     * Reflection uses it, and hashCode mixes it in.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return com.zallefen.protocolBuffers.alp.cache.SiteSettingsOuterClass.internal_static_com_zallefen_protocolBuffers_alp_cache_SecurityBanner_descriptor;
    }

    /**
     * ensureFieldAccessorsInitialized binds the descriptor's three fields to the getters of this
     * class and its Builder. That binding is what lets reflective calls such as Builder.setField
     * reach the typed fields.
     */
    @Override
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return com.zallefen.protocolBuffers.alp.cache.SiteSettingsOuterClass.internal_static_com_zallefen_protocolBuffers_alp_cache_SecurityBanner_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        com.zallefen.protocolBuffers.alp.cache.SecurityBanner.class, com.zallefen.protocolBuffers.alp.cache.SecurityBanner.Builder.class);
    }

    public static final int HEADERTEXT_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a UTF-8 ByteString; whichever form a getter last produced replaces
     * the old one. Both forms carry the same text. The field is volatile so that a swapped value
     * is visible to other threads.
     */
    private volatile Object headerText_;

    /**
     * <pre>
     *The title for security banner field
     * </pre>
     * <code>string headerText = 1;</code>
     *
     * @return The headerText.
     */
    @Override
    public String getHeaderText() {
        // Reads the field once into a local so that the instanceof check and the cast see the same
        // object, even if another call swaps the field in between.
        Object ref = headerText_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            // Decodes once and stores the String, so later calls take the fast branch above.
            String s = bs.toStringUtf8();
            headerText_ = s;
            return s;
        }
    }

    /**
     * <pre>
     *The title for security banner field
     * </pre>
     * <code>string headerText = 1;</code>
     *
     * @return The bytes for headerText.
     */
    @Override
    public ByteString
    getHeaderTextBytes() {
        // Encodes the String once and stores the ByteString. writeTo and getSerializedSize call
        // this method, so after serialising, headerText_ holds bytes, and the next getHeaderText
        // decodes them again.
        Object ref = headerText_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            headerText_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int BODYTEXT_FIELD_NUMBER = 2;
    /**
     * Uses the same String-or-ByteString scheme as headerText_, starting as "" or as the String
     * read by the stream constructor.
     */
    private volatile Object bodyText_;

    /**
     * <pre>
     *The main banner text
     * </pre>
     * <code>string bodyText = 2;</code>
     *
     * @return The bodyText.
     */
    @Override
    public String getBodyText() {
        // Turns a ByteString body into a String on first request and keeps the String, so repeated
        // calls do no decoding.
        Object ref = bodyText_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            bodyText_ = s;
            return s;
        }
    }

    /**
     * <pre>
     *The main banner text
     * </pre>
     * <code>string bodyText = 2;</code>
     *
     * @return The bytes for bodyText.
     */
    @Override
    public ByteString
    getBodyTextBytes() {
        // Gives the UTF-8 bytes of the body and keeps them; the serialisation methods rely on this
        // call to avoid re-encoding.
        Object ref = bodyText_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            bodyText_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int BUTTONTEXT_FIELD_NUMBER = 3;
    /**
     * Button text, kept in the same two-form way as the other texts.
     */
    private volatile Object buttonText_;

    /**
     * <pre>
     *The text written on the banner's button
     * </pre>
     * <code>string buttonText = 3;</code>
     *
     * @return The buttonText.
     */
    @Override
    public String getButtonText() {
        // Decodes a ByteString button text once, then returns the stored String.
        Object ref = buttonText_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            buttonText_ = s;
            return s;
        }
    }

    /**
     * <pre>
     *The text written on the banner's button
     * </pre>
     * <code>string buttonText = 3;</code>
     *
     * @return The bytes for buttonText.
     */
    @Override
    public ByteString
    getButtonTextBytes() {
        // Encodes the button text once and keeps the bytes for later size and write calls.
        Object ref = buttonText_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            buttonText_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * -1 means not yet computed and 1 means initialized; the shown code never stores 0.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // No field of this message is checked, so the first call records 1 and every call returns
        // true.
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in number order 1, 2, 3 and then the unknown fields. It must emit exactly the
     * bytes counted by getSerializedSize, because length-prefixed writers reserve that many.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Empty text is the proto3 default and is not written, so a banner with all three texts
        // empty and no unknown fields serialises to zero bytes. The Bytes getter also leaves
        // headerText_ as a ByteString, so writeString needs no fresh encoding.
        if (!getHeaderTextBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, headerText_);
        }
        if (!getBodyTextBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, bodyText_);
        }
        if (!getButtonTextBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, buttonText_);
        }
        // Unknown fields captured while parsing go out after the known ones, so fields this class
        // does not know survive a read-and-write round trip.
        unknownFields.writeTo(output);
    }

    /**
     * Caches the result in memoizedSize, where -1 means not yet computed. The message never
     * changes after it is built, so the cached value stays valid.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (!getHeaderTextBytes().isEmpty()) {
            // One field costs its tag byte, a varint length and the UTF-8 bytes. For example,
            // header "Hi" takes 1 + 1 + 2 = 4 bytes; an empty header adds 0 because it is skipped.
            size += GeneratedMessageV3.computeStringSize(1, headerText_);
        }
        if (!getBodyTextBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, bodyText_);
        }
        if (!getButtonTextBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, buttonText_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Compares decoded text, so two banners are equal even when one holds the header as a String
     * and the other as a ByteString.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof com.zallefen.protocolBuffers.alp.cache.SecurityBanner)) {
            // Any object that is not a SecurityBanner goes to the inherited comparison.
            return super.equals(obj);
        }
        com.zallefen.protocolBuffers.alp.cache.SecurityBanner other = (com.zallefen.protocolBuffers.alp.cache.SecurityBanner) obj;

        boolean result = true;
        result = result && getHeaderText()
                .equals(other.getHeaderText());
        result = result && getBodyText()
                .equals(other.getBodyText());
        result = result && getButtonText()
                .equals(other.getButtonText());
        // Unknown fields take part, so two banners with the same three texts but different unknown
        // fields are not equal.
        result = result && unknownFields.equals(other.unknownFields);
        return result;
    }

    @Override
    public int hashCode() {
        // Zero in memoizedHashCode means not yet computed. A hash that truly comes out as 0 is
        // recomputed on every call, which still returns the same value.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Mixes in the descriptor, then each field number and its text with distinct multipliers,
        // so the same text in a different field changes the hash. The int arithmetic wraps
        // silently on overflow.
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + HEADERTEXT_FIELD_NUMBER;
        hash = (53 * hash) + getHeaderText().hashCode();
        hash = (37 * hash) + BODYTEXT_FIELD_NUMBER;
        hash = (53 * hash) + getBodyText().hashCode();
        hash = (37 * hash) + BUTTONTEXT_FIELD_NUMBER;
        hash = (53 * hash) + getButtonText().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * All byte-array, ByteString and ByteBuffer overloads hand the input to PARSER. Malformed or
     * non-UTF-8 input surfaces as InvalidProtocolBufferException.
     */
    public static com.zallefen.protocolBuffers.alp.cache.SecurityBanner parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static com.zallefen.protocolBuffers.alp.cache.SecurityBanner parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static com.zallefen.protocolBuffers.alp.cache.SecurityBanner parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static com.zallefen.protocolBuffers.alp.cache.SecurityBanner parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static com.zallefen.protocolBuffers.alp.cache.SecurityBanner parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static com.zallefen.protocolBuffers.alp.cache.SecurityBanner parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream overloads go through parseWithIOException, which rethrows the underlying
     * IOException rather than a wrapped protocol exception.
     */
    public static com.zallefen.protocolBuffers.alp.cache.SecurityBanner parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static com.zallefen.protocolBuffers.alp.cache.SecurityBanner parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and parses only that many bytes, so several banners
     * written back to back can be read one at a time from one stream.
     */
    public static com.zallefen.protocolBuffers.alp.cache.SecurityBanner parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static com.zallefen.protocolBuffers.alp.cache.SecurityBanner parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads from the current position of a CodedInputStream that the caller may go on using
     * afterwards.
     */
    public static com.zallefen.protocolBuffers.alp.cache.SecurityBanner parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static com.zallefen.protocolBuffers.alp.cache.SecurityBanner parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from the all-empty default, so a fresh Builder holds "" in each text.
     */
    public static com.zallefen.protocolBuffers.alp.cache.SecurityBanner.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies the prototype's non-empty texts and its unknown fields into a fresh builder; empty
     * texts stay "" either way.
     */
    public static com.zallefen.protocolBuffers.alp.cache.SecurityBanner.Builder newBuilder(com.zallefen.protocolBuffers.alp.cache.SecurityBanner prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to merge, so it gets a plain Builder; any other message
        // is merged in field by field.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        // Creates a builder tied to a parent builder, for when this banner is being built as a
        // field of an enclosing message, so that edits here can report changes upward.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * <pre>
     *Texts shown in the security banner
     * </pre>
     * <p>
     * Protobuf type {@code com.zallefen.protocolBuffers.alp.cache.SecurityBanner}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:com.zallefen.protocolBuffers.alp.cache.SecurityBanner)
            com.zallefen.protocolBuffers.alp.cache.SecurityBannerOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return com.zallefen.protocolBuffers.alp.cache.SiteSettingsOuterClass.internal_static_com_zallefen_protocolBuffers_alp_cache_SecurityBanner_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Binds to the same accessor table as the message class, so reflective setters on the
            // Builder reach the typed fields below.
            return com.zallefen.protocolBuffers.alp.cache.SiteSettingsOuterClass.internal_static_com_zallefen_protocolBuffers_alp_cache_SecurityBanner_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            com.zallefen.protocolBuffers.alp.cache.SecurityBanner.class, com.zallefen.protocolBuffers.alp.cache.SecurityBanner.Builder.class);
        }

        // Construct using com.zallefen.protocolBuffers.alp.cache.SecurityBanner.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (com.zallefen.protocolBuffers.alp.cache.SecurityBanner.alwaysUseFieldBuilders) {
            }
        }

        /**
         * Resets inherited state such as unknown fields first, then sets every text back to "".
         */
        @Override
        public Builder clear() {
            super.clear();
            headerText_ = "";

            bodyText_ = "";

            buttonText_ = "";

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return com.zallefen.protocolBuffers.alp.cache.SiteSettingsOuterClass.internal_static_com_zallefen_protocolBuffers_alp_cache_SecurityBanner_descriptor;
        }

        @Override
        public com.zallefen.protocolBuffers.alp.cache.SecurityBanner getDefaultInstanceForType() {
            return com.zallefen.protocolBuffers.alp.cache.SecurityBanner.getDefaultInstance();
        }

        @Override
        public com.zallefen.protocolBuffers.alp.cache.SecurityBanner build() {
            // build adds an initialisation check on top of buildPartial. Builder and message have
            // no field to check, so build does not throw for this type.
            com.zallefen.protocolBuffers.alp.cache.SecurityBanner result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public com.zallefen.protocolBuffers.alp.cache.SecurityBanner buildPartial() {
            // The builder constructor takes over this builder's unknown fields. The three text
            // objects are then handed over as they are, String or ByteString, without conversion.
            com.zallefen.protocolBuffers.alp.cache.SecurityBanner result = new com.zallefen.protocolBuffers.alp.cache.SecurityBanner(this);
            result.headerText_ = headerText_;
            result.bodyText_ = bodyText_;
            result.buttonText_ = buttonText_;
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            // The reflective setField, clearField, clearOneof and repeated-field methods below
            // delegate to the base class, which works through the field accessor table.
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A banner goes to the typed merge below; any other message type is merged
            // reflectively by the base class.
            if (other instanceof com.zallefen.protocolBuffers.alp.cache.SecurityBanner) {
                return mergeFrom((com.zallefen.protocolBuffers.alp.cache.SecurityBanner) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(com.zallefen.protocolBuffers.alp.cache.SecurityBanner other) {
            // Merging the default instance would change nothing, so it returns at once.
            if (other == com.zallefen.protocolBuffers.alp.cache.SecurityBanner.getDefaultInstance())
                return this;
            // Only non-empty texts overwrite, so a merge can never clear a field. A builder
            // holding header "A" merged with a banner whose header is "" keeps "A".
            if (!other.getHeaderText().isEmpty()) {
                // Copies the raw field object, not its decoded form, so merging does no UTF-8
                // conversion.
                headerText_ = other.headerText_;
                onChanged();
            }
            if (!other.getBodyText().isEmpty()) {
                bodyText_ = other.bodyText_;
                onChanged();
            }
            if (!other.getButtonText().isEmpty()) {
                buttonText_ = other.buttonText_;
                onChanged();
            }
            // Combines the other banner's unknown fields with this builder's own.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // The Builder has no field to check, so it always reports itself initialized.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Parses a whole banner first and then merges it, so fields from the stream overwrite
            // this builder's non-empty ones as mergeFrom(SecurityBanner) decides.
            com.zallefen.protocolBuffers.alp.cache.SecurityBanner parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The exception carries the banner as read up to the failure; keeping it lets the
                // finally block merge those fields.
                parsedMessage = (com.zallefen.protocolBuffers.alp.cache.SecurityBanner) e.getUnfinishedMessage();
                // unwrapIOException gives back the original IOException when the failure came from
                // I/O, and otherwise this protocol exception.
                throw e.unwrapIOException();
            } finally {
                // Merges whatever was parsed, including a partial banner after an error, before
                // the exception leaves the method.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Holds the builder's header as a String or a ByteString, starting as "".
         */
        private Object headerText_ = "";

        /**
         * <pre>
         *The title for security banner field
         * </pre>
         * <code>string headerText = 1;</code>
         *
         * @return The headerText.
         */
        public String getHeaderText() {
            // Decodes a ByteString header once and keeps the String for later calls.
            Object ref = headerText_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                headerText_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         *The title for security banner field
         * </pre>
         * <code>string headerText = 1;</code>
         *
         * @return The bytes for headerText.
         */
        public ByteString
        getHeaderTextBytes() {
            // Encodes a String header once and keeps the ByteString.
            Object ref = headerText_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                headerText_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         *The title for security banner field
         * </pre>
         * <code>string headerText = 1;</code>
         *
         * @param value The headerText to set.
         * @return This builder for chaining.
         */
        public Builder setHeaderText(
                String value) {
            // Rejects null with NullPointerException; clearHeaderText is the way to reset the
            // field.
            if (value == null) {
                throw new NullPointerException();
            }

            headerText_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *The title for security banner field
         * </pre>
         * <code>string headerText = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearHeaderText() {

            // The default instance's header is "", so clearing is the same as setting the empty
            // string; writeTo will then omit field 1.
            headerText_ = getDefaultInstance().getHeaderText();
            onChanged();
            return this;
        }

        /**
         * <pre>
         *The title for security banner field
         * </pre>
         * <code>string headerText = 1;</code>
         *
         * @param value The bytes for headerText to set.
         * @return This builder for chaining.
         */
        public Builder setHeaderTextBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8, so the text later decoded by getHeaderText
            // is always well formed.
            checkByteStringIsUtf8(value);

            // Stored as bytes; decoded only when getHeaderText is first called.
            headerText_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder copy of the body text, String or ByteString, starting as "".
         */
        private Object bodyText_ = "";

        /**
         * <pre>
         *The main banner text
         * </pre>
         * <code>string bodyText = 2;</code>
         *
         * @return The bodyText.
         */
        public String getBodyText() {
            // Decodes a ByteString body once and keeps the String.
            Object ref = bodyText_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                bodyText_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         *The main banner text
         * </pre>
         * <code>string bodyText = 2;</code>
         *
         * @return The bytes for bodyText.
         */
        public ByteString
        getBodyTextBytes() {
            // Encodes a String body once and keeps the ByteString.
            Object ref = bodyText_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                bodyText_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         *The main banner text
         * </pre>
         * <code>string bodyText = 2;</code>
         *
         * @param value The bodyText to set.
         * @return This builder for chaining.
         */
        public Builder setBodyText(
                String value) {
            // Null is rejected; use clearBodyText to reset.
            if (value == null) {
                throw new NullPointerException();
            }

            bodyText_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *The main banner text
         * </pre>
         * <code>string bodyText = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearBodyText() {

            // Resets to the default instance's empty body, which writeTo leaves out.
            bodyText_ = getDefaultInstance().getBodyText();
            onChanged();
            return this;
        }

        /**
         * <pre>
         *The main banner text
         * </pre>
         * <code>string bodyText = 2;</code>
         *
         * @param value The bytes for bodyText to set.
         * @return This builder for chaining.
         */
        public Builder setBodyTextBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Refuses non-UTF-8 bytes before they replace the current body.
            checkByteStringIsUtf8(value);

            bodyText_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder copy of the button text, String or ByteString, starting as "".
         */
        private Object buttonText_ = "";

        /**
         * <pre>
         *The text written on the banner's button
         * </pre>
         * <code>string buttonText = 3;</code>
         *
         * @return The buttonText.
         */
        public String getButtonText() {
            // Decodes a ByteString button text once and keeps the String.
            Object ref = buttonText_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                buttonText_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         *The text written on the banner's button
         * </pre>
         * <code>string buttonText = 3;</code>
         *
         * @return The bytes for buttonText.
         */
        public ByteString
        getButtonTextBytes() {
            // Encodes a String button text once and keeps the ByteString.
            Object ref = buttonText_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                buttonText_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         *The text written on the banner's button
         * </pre>
         * <code>string buttonText = 3;</code>
         *
         * @param value The buttonText to set.
         * @return This builder for chaining.
         */
        public Builder setButtonText(
                String value) {
            // Null is rejected; use clearButtonText to reset.
            if (value == null) {
                throw new NullPointerException();
            }

            buttonText_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *The text written on the banner's button
         * </pre>
         * <code>string buttonText = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearButtonText() {

            // Resets to the default instance's empty button text.
            buttonText_ = getDefaultInstance().getButtonText();
            onChanged();
            return this;
        }

        /**
         * <pre>
         *The text written on the banner's button
         * </pre>
         * <code>string buttonText = 3;</code>
         *
         * @param value The bytes for buttonText to set.
         * @return This builder for chaining.
         */
        public Builder setButtonTextBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Refuses non-UTF-8 bytes before they replace the current button text.
            checkByteStringIsUtf8(value);

            buttonText_ = value;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Replaces the builder's unknown fields through the proto3 variant of the base-class
            // setter.
            return super.setUnknownFieldsProto3(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Adds to the existing unknown fields rather than replacing them, as
            // mergeFrom(SecurityBanner) relies on.
            return super.mergeUnknownFields(unknownFields);
        }

    }

    // @@protoc_insertion_point(class_scope:com.zallefen.protocolBuffers.alp.cache.SecurityBanner)
    private static final com.zallefen.protocolBuffers.alp.cache.SecurityBanner DEFAULT_INSTANCE;

    static {
        // Built with the no-argument constructor, so all three texts are "" and there are no
        // unknown fields. It is shared by getDefaultInstance, newBuilder, toBuilder and the clear
        // methods.
        DEFAULT_INSTANCE = new com.zallefen.protocolBuffers.alp.cache.SecurityBanner();
    }

    public static com.zallefen.protocolBuffers.alp.cache.SecurityBanner getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<SecurityBanner>
            PARSER = new AbstractParser<SecurityBanner>() {
        @Override
        public SecurityBanner parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new SecurityBanner(input, extensionRegistry);
        }
    };

    public static Parser<SecurityBanner> parser() {
        // Returns the same shared parser that the static parseFrom methods use.
        return PARSER;
    }

    @Override
    public Parser<SecurityBanner> getParserForType() {
        return PARSER;
    }

    @Override
    public com.zallefen.protocolBuffers.alp.cache.SecurityBanner getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}

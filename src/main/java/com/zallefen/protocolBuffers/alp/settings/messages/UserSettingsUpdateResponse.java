/*
 * Holds a two-field protocol buffer reply: a boolean success flag (field 1) and a UTF-8 error text
 * (field 2). Instances are immutable: values either come from the nested Builder, whose
 * buildPartial copies its fields into a new instance, or are read from the wire by the private
 * stream constructor that PARSER runs for every parseFrom and parseDelimitedFrom overload. The
 * error text is stored as either a String or a ByteString, and each getter converts it on demand
 * and caches the converted form in the same field. Serialization skips fields left at their
 * defaults, and size and hash code are cached after their first computation.
 */
package com.zallefen.protocolBuffers.alp.settings.messages;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class UserSettingsUpdateResponse extends
    GeneratedMessageV3 implements UserSettingsUpdateResponseOrBuilder {

    private static final long serialVersionUID = 0L;

    private UserSettingsUpdateResponse(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Sets the proto3 defaults (false and empty text); DEFAULT_INSTANCE is built this way, and the
     * stream constructor starts from this state before reading any fields.
     */
    private UserSettingsUpdateResponse() {
        success_ = false;
        errorMessage_ = "";
    }

    @java.lang.Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tag/value pairs until tag 0 marks the end of input or parseUnknownFieldProto3 reports
     * that the message ends. A tag is the field number shifted left by 3, ORed with the wire type:
     * 8 is field 1 as a varint (1<<3|0) and 18 is field 2 as length-delimited (2<<3|2). If a field
     * appears twice, the later value overwrites the earlier one.
     */
    private UserSettingsUpdateResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected up front, even though the two known fields never consult it.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:

                        success_ = input.readBool();
                        break;

                    case 18:
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed
                        // UTF-8, so a bad error text fails the whole parse instead of being
                        // stored.
                        String s = input.readStringRequireUtf8();

                        errorMessage_ = s;
                        break;

                    // Unrecognised tags are collected into unknownFields, so writeTo emits them
                    // again instead of dropping them.
                    default:
                        if (!parseUnknownFieldProto3(
                            input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception so a caller such as
            // Builder.mergeFrom can still merge what was read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O failures are wrapped so they carry the unfinished message too.
            throw new InvalidProtocolBufferException(
                e).setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure, so the unknown fields read so far are always
            // attached to the instance.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
        return UserSettingMessages.internal_static_com_zallefen_protocolBuffers_alp_settings_messages_UserSettingsUpdateResponse_descriptor;
    }

    @java.lang.Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return UserSettingMessages.internal_static_com_zallefen_protocolBuffers_alp_settings_messages_UserSettingsUpdateResponse_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                UserSettingsUpdateResponse.class, UserSettingsUpdateResponse.Builder.class);
    }

    public static final int SUCCESS_FIELD_NUMBER = 1;
    private boolean success_;

    public boolean getSuccess() {
        return success_;
    }

    public static final int ERRORMESSAGE_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString. It is volatile because the getters replace it with
     * the converted form after a read.
     */
    private volatile Object errorMessage_;

    /**
     * If the stored value is bytes, this decodes them as UTF-8 and keeps the String in place of
     * the bytes, so later calls return it without decoding. Text read by the parser is already
     * stored as a String.
     */
    public String getErrorMessage() {
        Object ref = errorMessage_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                (ByteString) ref;
            String s = bs.toStringUtf8();
            errorMessage_ = s;
            return s;
        }
    }

    /**
     * The reverse of getErrorMessage: it encodes a stored String to UTF-8 once and caches the
     * ByteString, which writeTo and getSerializedSize then reuse.
     */
    public ByteString
    getErrorMessageBytes() {
        Object ref = errorMessage_;
        if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8(
                    (String) ref);
            errorMessage_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * The value -1 means not yet checked, 1 means initialized and 0 means not. No field here is
     * required, so the first call stores 1 and every call returns true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes the success flag only when it is true, and the error text only when its UTF-8 bytes
     * are non-empty, so a default message writes nothing but its unknown fields. The unknown
     * fields always go last.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (success_ != false) {
            output.writeBool(1, success_);
        }
        if (!getErrorMessageBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, errorMessage_);
        }
        unknownFields.writeTo(output);
    }

    /**
     * A cached value of -1 means the size has not been computed yet. The conditions mirror writeTo
     * so the size matches the bytes written. Example: success=true with error text "ok" gives 2
     * bytes for the flag (tag plus value) and 4 for the text (tag, length 2, two bytes), so 6 in
     * total.
     */
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (success_ != false) {
            size += CodedOutputStream
                .computeBoolSize(1, success_);
        }
        if (!getErrorMessageBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, errorMessage_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Objects of other types are handed to super.equals. Comparing the decoded Strings makes the
     * stored String or ByteString form irrelevant to equality.
     */
    @java.lang.Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof UserSettingsUpdateResponse)) {
            return super.equals(obj);
        }
        UserSettingsUpdateResponse other = (UserSettingsUpdateResponse) obj;

        boolean result = true;
        result = result && (getSuccess()
            == other.getSuccess());
        result = result && getErrorMessage()
            .equals(other.getErrorMessage());
        result = result && unknownFields.equals(other.unknownFields);
        return result;
    }

    @java.lang.Override
    public int hashCode() {
        // Zero means not yet cached. A computed hash that happens to be 0 is therefore recomputed
        // on each call, with the same result.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Mixes in the descriptor, each field number and its value with fixed multipliers, so
        // equal messages, which also have equal decoded text, hash the same.
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + SUCCESS_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
            getSuccess());
        hash = (37 * hash) + ERRORMESSAGE_FIELD_NUMBER;
        hash = (53 * hash) + getErrorMessage().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload delegates to PARSER, which runs the stream constructor. The
     * ByteBuffer, ByteString and byte[] forms report failures as InvalidProtocolBufferException.
     */
    public static UserSettingsUpdateResponse parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static UserSettingsUpdateResponse parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static UserSettingsUpdateResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static UserSettingsUpdateResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static UserSettingsUpdateResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static UserSettingsUpdateResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The InputStream and CodedInputStream forms go through parseWithIOException, which rethrows
     * the underlying IOException instead of the protocol buffer wrapper.
     */
    public static UserSettingsUpdateResponse parseFrom(InputStream input)
        throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
    }
    public static UserSettingsUpdateResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * The delimited forms first read a varint byte length and then parse exactly that many bytes,
     * so several messages can be read from one stream in turn.
     */
    public static UserSettingsUpdateResponse parseDelimitedFrom(InputStream input)
        throws IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input);
    }
    public static UserSettingsUpdateResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static UserSettingsUpdateResponse parseFrom(
        CodedInputStream input)
        throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
    }
    public static UserSettingsUpdateResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public UserSettingsUpdateResponse.Builder newBuilderForType() { return newBuilder(); }
    public static UserSettingsUpdateResponse.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static UserSettingsUpdateResponse.Builder newBuilder(UserSettingsUpdateResponse prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * The shared default instance has nothing to copy, so it gets a fresh builder. Any other
     * instance is merged into a new builder, which copies only its non-default fields and its
     * unknown fields.
     */
    public UserSettingsUpdateResponse.Builder toBuilder() {
        return this == DEFAULT_INSTANCE
            ? new UserSettingsUpdateResponse.Builder() : new UserSettingsUpdateResponse.Builder().mergeFrom(this);
    }

    @java.lang.Override
    protected UserSettingsUpdateResponse.Builder newBuilderForType(
        BuilderParent parent) {
        UserSettingsUpdateResponse.Builder builder = new UserSettingsUpdateResponse.Builder(parent);
        return builder;
    }

    /**
     * Mutable counterpart of the message. Its getters use the same lazy String/ByteString caching
     * as the message, and each setter calls onChanged so that a parent builder, if one is
     * attached, learns of the change.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<UserSettingsUpdateResponse.Builder> implements UserSettingsUpdateResponseOrBuilder {

        public static final Descriptors.Descriptor
        getDescriptor() {
            return UserSettingMessages.internal_static_com_zallefen_protocolBuffers_alp_settings_messages_UserSettingsUpdateResponse_descriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return UserSettingMessages.internal_static_com_zallefen_protocolBuffers_alp_settings_messages_UserSettingsUpdateResponse_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                    UserSettingsUpdateResponse.class, UserSettingsUpdateResponse.Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
            BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            if (UserSettingsUpdateResponse.alwaysUseFieldBuilders) {
            }
        }
        /**
         * Resets both fields to the same defaults as the message's no-argument constructor, after
         * super.clear() has dropped the unknown fields.
         */
        public UserSettingsUpdateResponse.Builder clear() {
            super.clear();
            success_ = false;

            errorMessage_ = "";

            return this;
        }

        public Descriptors.Descriptor
        getDescriptorForType() {
            return UserSettingMessages.internal_static_com_zallefen_protocolBuffers_alp_settings_messages_UserSettingsUpdateResponse_descriptor;
        }

        public UserSettingsUpdateResponse getDefaultInstanceForType() {
            return UserSettingsUpdateResponse.getDefaultInstance();
        }

        /**
         * isInitialized always returns true for this type, so the exception branch is not reached
         * and build behaves like buildPartial.
         */
        public UserSettingsUpdateResponse build() {
            UserSettingsUpdateResponse result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies the current field values into a new message. The builder stays usable afterwards,
         * and the stored error text, whether String or ByteString, is immutable, so the two
         * objects cannot affect each other.
         */
        public UserSettingsUpdateResponse buildPartial() {
            UserSettingsUpdateResponse result = new UserSettingsUpdateResponse(this);
            result.success_ = success_;
            result.errorMessage_ = errorMessage_;
            onBuilt();
            return result;
        }

        public UserSettingsUpdateResponse.Builder clone() {
            return (UserSettingsUpdateResponse.Builder) super.clone();
        }
        public UserSettingsUpdateResponse.Builder setField(
            Descriptors.FieldDescriptor field,
            Object value) {
            return (UserSettingsUpdateResponse.Builder) super.setField(field, value);
        }
        public UserSettingsUpdateResponse.Builder clearField(
            Descriptors.FieldDescriptor field) {
            return (UserSettingsUpdateResponse.Builder) super.clearField(field);
        }
        public UserSettingsUpdateResponse.Builder clearOneof(
            Descriptors.OneofDescriptor oneof) {
            return (UserSettingsUpdateResponse.Builder) super.clearOneof(oneof);
        }
        public UserSettingsUpdateResponse.Builder setRepeatedField(
            Descriptors.FieldDescriptor field,
            int index, Object value) {
            return (UserSettingsUpdateResponse.Builder) super.setRepeatedField(field, index, value);
        }
        public UserSettingsUpdateResponse.Builder addRepeatedField(
            Descriptors.FieldDescriptor field,
            Object value) {
            return (UserSettingsUpdateResponse.Builder) super.addRepeatedField(field, value);
        }
        /**
         * A message of this same type takes the typed merge below; any other Message is merged
         * field by field by the superclass through descriptors.
         */
        public UserSettingsUpdateResponse.Builder mergeFrom(Message other) {
            if (other instanceof UserSettingsUpdateResponse) {
                return mergeFrom((UserSettingsUpdateResponse)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Only values that differ from the defaults overwrite this builder's fields, so merging
         * cannot reset them. Example: this builder has success=true and other has success=false
         * and text "x"; the result is true with "x". The default instance is skipped by an
         * identity check alone.
         */
        public UserSettingsUpdateResponse.Builder mergeFrom(UserSettingsUpdateResponse other) {
            if (other == UserSettingsUpdateResponse.getDefaultInstance()) {
                return this;
            }
            if (other.getSuccess() != false) {
                setSuccess(other.getSuccess());
            }
            if (!other.getErrorMessage().isEmpty()) {
                errorMessage_ = other.errorMessage_;
                onChanged();
            }
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * On a parse failure, the partly read message is still merged in the finally block before
         * the IOException propagates, so the builder may hold partial data after the exception.
         */
        @Override
        public UserSettingsUpdateResponse.Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
            UserSettingsUpdateResponse parsedMessage = null;
            try {
                parsedMessage = (UserSettingsUpdateResponse) UserSettingsUpdateResponse.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (UserSettingsUpdateResponse) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        private boolean success_;

        public boolean getSuccess() {
            return success_;
        }

        public UserSettingsUpdateResponse.Builder setSuccess(boolean value) {
            success_ = value;
            onChanged();
            return this;
        }

        public UserSettingsUpdateResponse.Builder clearSuccess() {

            success_ = false;
            onChanged();
            return this;
        }

        private Object errorMessage_ = "";

        public String getErrorMessage() {
            Object ref = errorMessage_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                errorMessage_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        public ByteString
        getErrorMessageBytes() {
            Object ref = errorMessage_;
            if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8(
                        (String) ref);
                errorMessage_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Null is rejected, since null has no wire form and the field's default is the empty
         * string.
         */
        public UserSettingsUpdateResponse.Builder setErrorMessage(
            String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            errorMessage_ = value;
            onChanged();
            return this;
        }

        /**
         * Restores the empty-string default by reading it from the default instance.
         */
        public UserSettingsUpdateResponse.Builder clearErrorMessage() {

            errorMessage_ = getDefaultInstance().getErrorMessage();
            onChanged();
            return this;
        }

        /**
         * checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not valid
         * UTF-8, so only decodable text is ever stored.
         */
        public UserSettingsUpdateResponse.Builder setErrorMessageBytes(
            ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            errorMessage_ = value;
            onChanged();
            return this;
        }
        /**
         * Replaces the unknown fields using the proto3 rules of the superclass; mergeUnknownFields
         * below adds to the existing set instead.
         */
        public final UserSettingsUpdateResponse.Builder setUnknownFields(
            final UnknownFieldSet unknownFields) {
            return super.setUnknownFieldsProto3(unknownFields);
        }

        public final UserSettingsUpdateResponse.Builder mergeUnknownFields(
            final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }
    /**
     * A single shared all-defaults instance. newBuilder starts from it, and mergeFrom compares
     * against it by identity to skip empty merges.
     */
    private static final UserSettingsUpdateResponse DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new UserSettingsUpdateResponse();
    }

    public static UserSettingsUpdateResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The single parser that every parse entry point and Builder.mergeFrom use. parsePartialFrom
     * builds the message with the stream constructor and does not check isInitialized.
     */
    private static final Parser<UserSettingsUpdateResponse>
        PARSER = new AbstractParser<UserSettingsUpdateResponse>() {
        public UserSettingsUpdateResponse parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return new UserSettingsUpdateResponse(input, extensionRegistry);
        }
    };

    public static Parser<UserSettingsUpdateResponse> parser() {
        return PARSER;
    }

    @java.lang.Override
    public Parser<UserSettingsUpdateResponse> getParserForType() {
        return PARSER;
    }

    public UserSettingsUpdateResponse getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}

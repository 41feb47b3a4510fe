/*
 * Holds an immutable protocol-buffer message with a success flag, a repeated list of AerobahnSite
 * messages, a session-invalid flag and a UTF-8 error-info string, together with the Builder that
 * assembles it. Bytes come in through the static parseFrom overloads, which all reach PARSER and
 * then the private stream constructor; that constructor reads tags until the input ends and routes
 * each one to a field or to the unknown-field set. Output goes through writeTo and
 * getSerializedSize, which both skip fields that hold their default value and so must agree on
 * what they count. A Builder keeps the sites either in a plain list or in a
 * RepeatedFieldBuilderV3, and buildPartial freezes that list so the message and the builder can
 * share it. Descriptors and accessor tables are looked up in ExternalUserSites.
 */
package com.zallefen.protocolBuffers.alp.external;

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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Protobuf type {@code com.zallefen.protocolBuffers.alp.external.ExternalUserSitesResponse}
 */
public  final class ExternalUserSitesResponse extends
    GeneratedMessageV3 implements
    ExternalUserSitesResponseOrBuilder {
  private static final long serialVersionUID = 0L;
  /**
   * buildPartial always stores zero here, so this message records no presence bits for its fields.
   */
  private int bitField0_;
  // Use ExternalUserSitesResponse.newBuilder() to construct.
  private ExternalUserSitesResponse(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Sets every field to its proto3 default. Both DEFAULT_INSTANCE and the parsing constructor,
   * through this(), start from these values.
   */
  private ExternalUserSitesResponse() {
    success_ = false;
    aerobahnSites_ = java.util.Collections.emptyList();
    sessionInvalid_ = false;
    additionalErrorInfo_ = "";
  }

  @java.lang.Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Fills the fields by reading one tagged field at a time. A field number that appears more than
   * once keeps its last scalar value, while repeated site entries are appended in the order they
   * arrive.
   */
  private ExternalUserSitesResponse(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Bit 0x2 records whether this parse has already swapped the shared empty list for its own
    // ArrayList. Without it the first site would be added to Collections.emptyList(), and the
    // finally block could not tell whether the list needs wrapping.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // A tag is the field number shifted left by three, ORed with the wire type. Field 1 as a
        // varint is 1<<3|0 = 8, field 2 length-delimited is 2<<3|2 = 18, field 3 is 24, and field
        // 4 is 4<<3|2 = 34.
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at the end of the input, which ends the loop normally.
          case 0:
            done = true;
            break;
          default: {
            // Tags this message does not know are kept in unknownFields so that writeTo emits them
            // again. A false return means parsing should stop here.
            if (!parseUnknownFieldProto3(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 8: {

            // A bool appearing again simply overwrites the earlier value.
            success_ = input.readBool();
            break;
          }
          case 18: {
            // Only the first site in this parse allocates the ArrayList. Later sites reuse it,
            // because the bit is already set.
            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
              aerobahnSites_ = new java.util.ArrayList<AerobahnSite>();
              mutable_bitField0_ |= 0x00000002;
            }
            aerobahnSites_.add(
                input.readMessage(AerobahnSite.parser(), extensionRegistry));
            break;
          }
          case 24: {

            sessionInvalid_ = input.readBool();
            break;
          }
          case 34: {
            // This call rejects bytes that are not valid UTF-8, so the field always holds a String
            // once parsing succeeds.
            String s = input.readStringRequireUtf8();

            additionalErrorInfo_ = s;
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly filled message so that callers such as Builder.mergeFrom can still
      // merge whatever was read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Any other I/O failure is wrapped so that callers see a single exception type that still
      // carries the partial message.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // This runs on failure as well. The partial message attached to an exception therefore also
      // holds an unmodifiable list and a built unknown-field set.
      if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
        aerobahnSites_ = java.util.Collections.unmodifiableList(aerobahnSites_);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  /**
   * Returns the schema descriptor held by ExternalUserSites. Reflection-based helpers and hashCode
   * depend on it.
   */
  public static final Descriptors.Descriptor
      getDescriptor() {
    return ExternalUserSites.internal_static_com_zallefen_protocolBuffers_alp_external_ExternalUserSitesResponse_descriptor;
  }

  /**
   * Binds the reflective field accessors to this class and its Builder the first time they are
   * used.
   */
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return ExternalUserSites.internal_static_com_zallefen_protocolBuffers_alp_external_ExternalUserSitesResponse_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            ExternalUserSitesResponse.class, Builder.class);
  }

  /**
   * hashCode mixes in these field numbers. writeTo uses the same numbers as literals, so the two
   * must stay in step.
   */
  public static final int SUCCESS_FIELD_NUMBER = 1;
  private boolean success_;
  /**
   * <code>bool success = 1;</code>
   * @return The success.
   */
  @java.lang.Override
  public boolean getSuccess() {
    return success_;
  }

  public static final int AEROBAHNSITES_FIELD_NUMBER = 2;
  /**
   * Holds either the shared empty list, a list wrapped as unmodifiable by the parser or by
   * buildPartial, or a list produced by the field builder.
   */
  private List<AerobahnSite> aerobahnSites_;
  /**
   * <code>repeated .com.zallefen.protocolBuffers.alp.external.AerobahnSite aerobahnSites = 2;</code>
   */
  @java.lang.Override
  public List<AerobahnSite> getAerobahnSitesList() {
    // Returns the stored list itself without copying it, so callers see whatever list the parser
    // or the builder left here.
    return aerobahnSites_;
  }
  /**
   * <code>repeated .com.zallefen.protocolBuffers.alp.external.AerobahnSite aerobahnSites = 2;</code>
   */
  @java.lang.Override
  public List<? extends AerobahnSiteOrBuilder>
      getAerobahnSitesOrBuilderList() {
    return aerobahnSites_;
  }
  /**
   * <code>repeated .com.zallefen.protocolBuffers.alp.external.AerobahnSite aerobahnSites = 2;</code>
   */
  @java.lang.Override
  public int getAerobahnSitesCount() {
    // Counts only the known sites; sites kept among the unknown fields are not included.
    return aerobahnSites_.size();
  }
  /**
   * <code>repeated .com.zallefen.protocolBuffers.alp.external.AerobahnSite aerobahnSites = 2;</code>
   */
  @java.lang.Override
  public AerobahnSite getAerobahnSites(int index) {
    // An index outside 0 to count minus one is reported by the underlying list.
    return aerobahnSites_.get(index);
  }
  /**
   * <code>repeated .com.zallefen.protocolBuffers.alp.external.AerobahnSite aerobahnSites = 2;</code>
   */
  @java.lang.Override
  public AerobahnSiteOrBuilder getAerobahnSitesOrBuilder(
      int index) {
    return aerobahnSites_.get(index);
  }

  public static final int SESSIONINVALID_FIELD_NUMBER = 3;
  private boolean sessionInvalid_;
  /**
   * <code>bool sessionInvalid = 3;</code>
   * @return The sessionInvalid.
   */
  @java.lang.Override
  public boolean getSessionInvalid() {
    return sessionInvalid_;
  }

  public static final int ADDITIONALERRORINFO_FIELD_NUMBER = 4;
  /**
   * Holds either a String or a ByteString. Each getter converts on demand and caches its result
   * here; volatile makes the swapped reference visible to other threads.
   */
  private volatile Object additionalErrorInfo_;
  /**
   * <pre>
   * Additional ErrorInformation
   * </pre>
   *
   * <code>string AdditionalErrorInfo = 4;</code>
   * @return The additionalErrorInfo.
   */
  @java.lang.Override
  public String getAdditionalErrorInfo() {
    // After parsing, the value is already a String. A ByteString appears only when the bytes
    // getter ran first or when a builder supplied bytes.
    Object ref = additionalErrorInfo_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      // Caching the decoded text means later calls skip the UTF-8 decoding.
      additionalErrorInfo_ = s;
      return s;
    }
  }
  /**
   * <pre>
   * Additional ErrorInformation
   * </pre>
   *
   * <code>string AdditionalErrorInfo = 4;</code>
   * @return The bytes for additionalErrorInfo.
   */
  @java.lang.Override
  public ByteString
      getAdditionalErrorInfoBytes() {
    // writeTo and getSerializedSize both call this, so the encoded form is cached once and then
    // reused by each of them.
    Object ref = additionalErrorInfo_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8(
          (String) ref);
      additionalErrorInfo_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * The value -1 means not yet checked, 1 means initialized and 0 means not initialized. This
   * message has no required fields, so the check always settles on 1.
   */
  private byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Under proto3 rules false is the default and is not written. A message with every field at
    // its default therefore serializes to zero bytes, plus any unknown fields.
    if (success_ != false) {
      output.writeBool(1, success_);
    }
    // Each site is written as its own length-delimited entry under field 2, in list order.
    for (int i = 0; i < aerobahnSites_.size(); i++) {
      output.writeMessage(2, aerobahnSites_.get(i));
    }
    if (sessionInvalid_ != false) {
      output.writeBool(3, sessionInvalid_);
    }
    // An empty string is the default and is skipped. Calling the bytes getter also caches the
    // ByteString that writeString then uses.
    if (!getAdditionalErrorInfoBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 4, additionalErrorInfo_);
    }
    // Unknown fields follow the known ones, so data this schema does not recognise survives a
    // round trip.
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // The value -1 means the size has not been computed. For example, with only success set to
    // true, the size is one tag byte plus one value byte, which is 2.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // These conditions must match the ones in writeTo, or the cached size would disagree with the
    // bytes actually written.
    if (success_ != false) {
      size += CodedOutputStream
        .computeBoolSize(1, success_);
    }
    for (int i = 0; i < aerobahnSites_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(2, aerobahnSites_.get(i));
    }
    if (sessionInvalid_ != false) {
      size += CodedOutputStream
        .computeBoolSize(3, sessionInvalid_);
    }
    if (!getAdditionalErrorInfoBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(4, additionalErrorInfo_);
    }
    size += unknownFields.getSerializedSize();
    // Caching is valid because a built message's fields do not change afterwards. The string
    // getters only change its representation, not its length.
    memoizedSize = size;
    return size;
  }

  @java.lang.Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // An object of any other type is left to the superclass comparison.
    if (!(obj instanceof ExternalUserSitesResponse)) {
      return super.equals(obj);
    }
    ExternalUserSitesResponse other = (ExternalUserSitesResponse) obj;

    boolean result = true;
    result = result && (getSuccess()
        == other.getSuccess());
    // List equality compares the elements pairwise and in order, so the same sites in a different
    // order are not equal.
    result = result && getAerobahnSitesList()
        .equals(other.getAerobahnSitesList());
    result = result && (getSessionInvalid()
        == other.getSessionInvalid());
    // The comparison uses the decoded text, so a message holding a String and one holding equal
    // ByteString bytes compare equal.
    result = result && getAdditionalErrorInfo()
        .equals(other.getAdditionalErrorInfo());
    result = result && unknownFields.equals(other.unknownFields);
    return result;
  }

  @java.lang.Override
  public int hashCode() {
    // Zero means the hash has not been computed. A hash that is truly zero would be recomputed on
    // every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + SUCCESS_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getSuccess());
    // An empty site list adds nothing to the hash, while both booleans and the string are always
    // mixed in, even when they hold their defaults.
    if (getAerobahnSitesCount() > 0) {
      hash = (37 * hash) + AEROBAHNSITES_FIELD_NUMBER;
      hash = (53 * hash) + getAerobahnSitesList().hashCode();
    }
    hash = (37 * hash) + SESSIONINVALID_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getSessionInvalid());
    hash = (37 * hash) + ADDITIONALERRORINFO_FIELD_NUMBER;
    hash = (53 * hash) + getAdditionalErrorInfo().hashCode();
    // Unknown fields are included, which keeps hashCode consistent with equals, since equals
    // compares them too.
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * The in-memory overloads (ByteBuffer, ByteString, byte[]) go straight to PARSER and report
   * malformed input as InvalidProtocolBufferException.
   */
  public static ExternalUserSitesResponse parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ExternalUserSitesResponse parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ExternalUserSitesResponse parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ExternalUserSitesResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ExternalUserSitesResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ExternalUserSitesResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * The stream overloads go through parseWithIOException, which rethrows a wrapped IOException as
   * itself rather than as a protocol error.
   */
  public static ExternalUserSitesResponse parseFrom(InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  public static ExternalUserSitesResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * The delimited form first reads a varint length and then parses exactly that many bytes. This
   * allows several messages to be read one after another from a single stream.
   */
  public static ExternalUserSitesResponse parseDelimitedFrom(InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
  }
  public static ExternalUserSitesResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static ExternalUserSitesResponse parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  public static ExternalUserSitesResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * Starting from DEFAULT_INSTANCE yields a builder with every field at its default.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(ExternalUserSitesResponse prototype) {
    // Copies the prototype into a fresh builder through the typed mergeFrom, which follows proto3
    // rules: defaults in the prototype are not copied over.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so the merge is skipped.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * The parent receives change notices when this builder is nested inside another builder.
   */
  @java.lang.Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code com.zallefen.protocolBuffers.alp.external.ExternalUserSitesResponse}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      ExternalUserSitesResponseOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return ExternalUserSites.internal_static_com_zallefen_protocolBuffers_alp_external_ExternalUserSitesResponse_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ExternalUserSites.internal_static_com_zallefen_protocolBuffers_alp_external_ExternalUserSitesResponse_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ExternalUserSitesResponse.class, Builder.class);
    }

    // Construct using com.zallefen.protocolBuffers.alp.external.ExternalUserSitesResponse.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * When the library flag is set, the site field builder is created at once instead of on first
     * use, which switches the builder straight into field-builder mode.
     */
    private void maybeForceBuilderInitialization() {
      if (GeneratedMessageV3
              .alwaysUseFieldBuilders) {
        getAerobahnSitesFieldBuilder();
      }
    }
    @java.lang.Override
    public Builder clear() {
      super.clear();
      success_ = false;

      // In list mode the field returns to the shared empty list and loses its owned bit. In
      // field-builder mode the field builder empties itself instead.
      if (aerobahnSitesBuilder_ == null) {
        aerobahnSites_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
      } else {
        aerobahnSitesBuilder_.clear();
      }
      sessionInvalid_ = false;

      // The builder is reusable afterwards and builds a message equal to the default instance.
      additionalErrorInfo_ = "";

      return this;
    }

    @java.lang.Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return ExternalUserSites.internal_static_com_zallefen_protocolBuffers_alp_external_ExternalUserSitesResponse_descriptor;
    }

    @java.lang.Override
    public ExternalUserSitesResponse getDefaultInstanceForType() {
      return ExternalUserSitesResponse.getDefaultInstance();
    }

    @java.lang.Override
    public ExternalUserSitesResponse build() {
      // isInitialized always returns true for this type, so build never throws here and returns
      // the same result as buildPartial.
      ExternalUserSitesResponse result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public ExternalUserSitesResponse buildPartial() {
      ExternalUserSitesResponse result = new ExternalUserSitesResponse(this);
      int from_bitField0_ = bitField0_;
      // No presence bits are carried into the message, so this stays zero.
      int to_bitField0_ = 0;
      result.success_ = success_;
      if (aerobahnSitesBuilder_ == null) {
        // An owned mutable list is wrapped as unmodifiable and the owned bit is cleared. The next
        // edit through this builder then copies the list instead of changing the one the new
        // message now holds.
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          aerobahnSites_ = java.util.Collections.unmodifiableList(aerobahnSites_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.aerobahnSites_ = aerobahnSites_;
      } else {
        // In field-builder mode the list comes from the field builder, which builds every nested
        // site builder.
        result.aerobahnSites_ = aerobahnSitesBuilder_.build();
      }
      result.sessionInvalid_ = sessionInvalid_;
      result.additionalErrorInfo_ = additionalErrorInfo_;
      result.bitField0_ = to_bitField0_;
      // Tells the base class a message was built, so later changes can notify the parent again.
      onBuilt();
      return result;
    }

    @java.lang.Override
    public Builder clone() {
      return super.clone();
    }
    @java.lang.Override
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @java.lang.Override
    public Builder clearField(
        Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @java.lang.Override
    public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @java.lang.Override
    public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @java.lang.Override
    public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    @java.lang.Override
    public Builder mergeFrom(Message other) {
      // An object of the same type takes the typed fast path; any other Message is merged field by
      // field through reflection in the superclass.
      if (other instanceof ExternalUserSitesResponse) {
        return mergeFrom((ExternalUserSitesResponse)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(ExternalUserSitesResponse other) {
      // Merging the default instance would change nothing, so it returns at once.
      if (other == ExternalUserSitesResponse.getDefaultInstance()) return this;
      // Only a true value is merged. For example, if this builder holds true and other holds
      // false, the result stays true, because a false default can never reset a field.
      if (other.getSuccess() != false) {
        setSuccess(other.getSuccess());
      }
      if (aerobahnSitesBuilder_ == null) {
        if (!other.aerobahnSites_.isEmpty()) {
          // When this builder has no sites, it shares the other message's list without copying it
          // and clears the owned bit. A later add then goes through ensureAerobahnSitesIsMutable,
          // which copies the list first.
          if (aerobahnSites_.isEmpty()) {
            aerobahnSites_ = other.aerobahnSites_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            // Otherwise the sites are appended after the existing ones. For example, 2 existing
            // sites plus 3 from other gives 5, in that order.
            ensureAerobahnSitesIsMutable();
            aerobahnSites_.addAll(other.aerobahnSites_);
          }
          onChanged();
        }
      } else {
        if (!other.aerobahnSites_.isEmpty()) {
          // An empty field builder is dropped so that the other list can be shared directly. It is
          // recreated straight away only if the library flag forces field builders.
          if (aerobahnSitesBuilder_.isEmpty()) {
            aerobahnSitesBuilder_.dispose();
            aerobahnSitesBuilder_ = null;
            aerobahnSites_ = other.aerobahnSites_;
            bitField0_ = (bitField0_ & ~0x00000002);
            aerobahnSitesBuilder_ =
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getAerobahnSitesFieldBuilder() : null;
          } else {
            aerobahnSitesBuilder_.addAllMessages(other.aerobahnSites_);
          }
        }
      }
      if (other.getSessionInvalid() != false) {
        setSessionInvalid(other.getSessionInvalid());
      }
      // An empty string in other counts as the default and does not overwrite the text already
      // here. The raw field is copied, so a ByteString form carries over without decoding.
      if (!other.getAdditionalErrorInfo().isEmpty()) {
        additionalErrorInfo_ = other.additionalErrorInfo_;
        onChanged();
      }
      // Unknown fields from both sides are combined rather than replaced.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      // The message type has no required fields, so the builder is always ready to build.
      return true;
    }

    /**
     * Parses from the stream and merges the result into this builder. On a parse error, whatever
     * was read before the error is merged too, and then the exception is rethrown.
     */
    @java.lang.Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      ExternalUserSitesResponse parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (ExternalUserSitesResponse) e.getUnfinishedMessage();
        // Rethrows the underlying IOException when the parse error only wrapped one. The finally
        // block still merges the partial message first.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Bit 0x2 means aerobahnSites_ is an ArrayList owned only by this builder and may be changed
     * in place.
     */
    private int bitField0_;

    private boolean success_ ;
    /**
     * <code>bool success = 1;</code>
     * @return The success.
     */
    @java.lang.Override
    public boolean getSuccess() {
      return success_;
    }
    /**
     * <code>bool success = 1;</code>
     * @param value The success to set.
     * @return This builder for chaining.
     */
    public Builder setSuccess(boolean value) {
      
      success_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>bool success = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearSuccess() {
      
      success_ = false;
      onChanged();
      return this;
    }

    /**
     * Starts out as the shared empty list and is only replaced by ensureAerobahnSitesIsMutable or
     * by sharing during a merge.
     */
    private List<AerobahnSite> aerobahnSites_ =
      java.util.Collections.emptyList();
    /**
     * Copy-on-write: before the first change, the list is copied into a private ArrayList. A list
     * shared with a built message or another message is therefore never changed.
     */
    private void ensureAerobahnSitesIsMutable() {
      if (!((bitField0_ & 0x00000002) == 0x00000002)) {
        aerobahnSites_ = new java.util.ArrayList<AerobahnSite>(aerobahnSites_);
        bitField0_ |= 0x00000002;
       }
    }

    /**
     * Once created, this object takes over the site list and aerobahnSites_ is set to null. Every
     * site accessor checks this field first for that reason.
     */
    private RepeatedFieldBuilderV3<
        AerobahnSite, AerobahnSite.Builder, AerobahnSiteOrBuilder> aerobahnSitesBuilder_;

    /**
     * <code>repeated .com.zallefen.protocolBuffers.alp.external.AerobahnSite aerobahnSites = 2;</code>
     */
    public List<AerobahnSite> getAerobahnSitesList() {
      if (aerobahnSitesBuilder_ == null) {
        // Wrapped as unmodifiable, so callers cannot bypass onChanged or the copy-on-write rule.
        return java.util.Collections.unmodifiableList(aerobahnSites_);
      } else {
        return aerobahnSitesBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .com.zallefen.protocolBuffers.alp.external.AerobahnSite aerobahnSites = 2;</code>
     */
    public int getAerobahnSitesCount() {
      if (aerobahnSitesBuilder_ == null) {
        return aerobahnSites_.size();
      } else {
        return aerobahnSitesBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .com.zallefen.protocolBuffers.alp.external.AerobahnSite aerobahnSites = 2;</code>
     */
    public AerobahnSite getAerobahnSites(int index) {
      if (aerobahnSitesBuilder_ == null) {
        return aerobahnSites_.get(index);
      } else {
        return aerobahnSitesBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .com.zallefen.protocolBuffers.alp.external.AerobahnSite aerobahnSites = 2;</code>
     */
    public Builder setAerobahnSites(
        int index, AerobahnSite value) {
      if (aerobahnSitesBuilder_ == null) {
        // In list mode a null element is rejected here, before the list is copied, so a failed
        // call leaves the list unchanged.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureAerobahnSitesIsMutable();
        aerobahnSites_.set(index, value);
        onChanged();
      } else {
        aerobahnSitesBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .com.zallefen.protocolBuffers.alp.external.AerobahnSite aerobahnSites = 2;</code>
     */
    public Builder setAerobahnSites(
        int index, AerobahnSite.Builder builderForValue) {
      if (aerobahnSitesBuilder_ == null) {
        ensureAerobahnSitesIsMutable();
        // The builder is built at this moment, so later changes to builderForValue do not reach
        // the stored site.
        aerobahnSites_.set(index, builderForValue.build());
        onChanged();
      } else {
        aerobahnSitesBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .com.zallefen.protocolBuffers.alp.external.AerobahnSite aerobahnSites = 2;</code>
     */
    public Builder addAerobahnSites(AerobahnSite value) {
      if (aerobahnSitesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureAerobahnSitesIsMutable();
        aerobahnSites_.add(value);
        onChanged();
      } else {
        aerobahnSitesBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .com.zallefen.protocolBuffers.alp.external.AerobahnSite aerobahnSites = 2;</code>
     */
    public Builder addAerobahnSites(
        int index, AerobahnSite value) {
      if (aerobahnSitesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureAerobahnSitesIsMutable();
        aerobahnSites_.add(index, value);
        onChanged();
      } else {
        aerobahnSitesBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .com.zallefen.protocolBuffers.alp.external.AerobahnSite aerobahnSites = 2;</code>
     */
    public Builder addAerobahnSites(
        AerobahnSite.Builder builderForValue) {
      if (aerobahnSitesBuilder_ == null) {
        ensureAerobahnSitesIsMutable();
        aerobahnSites_.add(builderForValue.build());
        onChanged();
      } else {
        aerobahnSitesBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .com.zallefen.protocolBuffers.alp.external.AerobahnSite aerobahnSites = 2;</code>
     */
    public Builder addAerobahnSites(
        int index, AerobahnSite.Builder builderForValue) {
      if (aerobahnSitesBuilder_ == null) {
        ensureAerobahnSitesIsMutable();
        aerobahnSites_.add(index, builderForValue.build());
        onChanged();
      } else {
        aerobahnSitesBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .com.zallefen.protocolBuffers.alp.external.AerobahnSite aerobahnSites = 2;</code>
     */
    public Builder addAllAerobahnSites(
        Iterable<? extends AerobahnSite> values) {
      if (aerobahnSitesBuilder_ == null) {
        ensureAerobahnSitesIsMutable();
        // Appends each element of values after the current sites, in iteration order.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, aerobahnSites_);
        onChanged();
      } else {
        aerobahnSitesBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .com.zallefen.protocolBuffers.alp.external.AerobahnSite aerobahnSites = 2;</code>
     */
    public Builder clearAerobahnSites() {
      if (aerobahnSitesBuilder_ == null) {
        // Resets the field to the shared empty list rather than emptying a list that may be
        // shared.
        aerobahnSites_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
      } else {
        aerobahnSitesBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .com.zallefen.protocolBuffers.alp.external.AerobahnSite aerobahnSites = 2;</code>
     */
    public Builder removeAerobahnSites(int index) {
      if (aerobahnSitesBuilder_ == null) {
        ensureAerobahnSitesIsMutable();
        // The list is made owned first, because it may be shared with a built message.
        aerobahnSites_.remove(index);
        onChanged();
      } else {
        aerobahnSitesBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .com.zallefen.protocolBuffers.alp.external.AerobahnSite aerobahnSites = 2;</code>
     */
    public AerobahnSite.Builder getAerobahnSitesBuilder(
        int index) {
      // Creating a field builder switches this builder into field-builder mode for good. From then
      // on every site accessor goes through it.
      return getAerobahnSitesFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .com.zallefen.protocolBuffers.alp.external.AerobahnSite aerobahnSites = 2;</code>
     */
    public AerobahnSiteOrBuilder getAerobahnSitesOrBuilder(
        int index) {
      if (aerobahnSitesBuilder_ == null) {
        // In list mode each element is already a built message, which also satisfies the OrBuilder
        // view.
        return aerobahnSites_.get(index);  } else {
        return aerobahnSitesBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .com.zallefen.protocolBuffers.alp.external.AerobahnSite aerobahnSites = 2;</code>
     */
    public List<? extends AerobahnSiteOrBuilder>
         getAerobahnSitesOrBuilderList() {
      if (aerobahnSitesBuilder_ != null) {
        return aerobahnSitesBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(aerobahnSites_);
      }
    }
    /**
     * <code>repeated .com.zallefen.protocolBuffers.alp.external.AerobahnSite aerobahnSites = 2;</code>
     */
    public AerobahnSite.Builder addAerobahnSitesBuilder() {
      // Appends a default site and returns its builder. Edits made to that builder show up in this
      // builder's later builds.
      return getAerobahnSitesFieldBuilder().addBuilder(
          AerobahnSite.getDefaultInstance());
    }
    /**
     * <code>repeated .com.zallefen.protocolBuffers.alp.external.AerobahnSite aerobahnSites = 2;</code>
     */
    public AerobahnSite.Builder addAerobahnSitesBuilder(
        int index) {
      return getAerobahnSitesFieldBuilder().addBuilder(
          index, AerobahnSite.getDefaultInstance());
    }
    /**
     * <code>repeated .com.zallefen.protocolBuffers.alp.external.AerobahnSite aerobahnSites = 2;</code>
     */
    public List<AerobahnSite.Builder>
         getAerobahnSitesBuilderList() {
      return getAerobahnSitesFieldBuilder().getBuilderList();
    }
    /**
     * Hands the current list to the field builder along with the owned bit, so the field builder
     * knows whether it may change the list or must copy it first. It also passes this builder's
     * parent for change notices and whether this builder is currently clean.
     */
    private RepeatedFieldBuilderV3<
        AerobahnSite, AerobahnSite.Builder, AerobahnSiteOrBuilder>
        getAerobahnSitesFieldBuilder() {
      if (aerobahnSitesBuilder_ == null) {
        aerobahnSitesBuilder_ = new RepeatedFieldBuilderV3<
            AerobahnSite, AerobahnSite.Builder, AerobahnSiteOrBuilder>(
                aerobahnSites_,
                ((bitField0_ & 0x00000002) == 0x00000002),
                getParentForChildren(),
                isClean());
        // Setting the field to null makes any code path that still used the list fail at once
        // instead of diverging from the field builder.
        aerobahnSites_ = null;
      }
      return aerobahnSitesBuilder_;
    }

    private boolean sessionInvalid_ ;
    /**
     * <code>bool sessionInvalid = 3;</code>
     * @return The sessionInvalid.
     */
    @java.lang.Override
    public boolean getSessionInvalid() {
      return sessionInvalid_;
    }
    /**
     * <code>bool sessionInvalid = 3;</code>
     * @param value The sessionInvalid to set.
     * @return This builder for chaining.
     */
    public Builder setSessionInvalid(boolean value) {
      
      sessionInvalid_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>bool sessionInvalid = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearSessionInvalid() {
      
      sessionInvalid_ = false;
      onChanged();
      return this;
    }

    /**
     * Holds the same dual String or ByteString form as the message field. buildPartial copies
     * whichever form is present.
     */
    private Object additionalErrorInfo_ = "";
    /**
     * <pre>
     * Additional ErrorInformation
     * </pre>
     *
     * <code>string AdditionalErrorInfo = 4;</code>
     * @return The additionalErrorInfo.
     */
    public String getAdditionalErrorInfo() {
      Object ref = additionalErrorInfo_;
      // Converts a ByteString to text once and caches it, so repeated reads do not decode again.
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        additionalErrorInfo_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     * Additional ErrorInformation
     * </pre>
     *
     * <code>string AdditionalErrorInfo = 4;</code>
     * @return The bytes for additionalErrorInfo.
     */
    public ByteString
        getAdditionalErrorInfoBytes() {
      Object ref = additionalErrorInfo_;
      if (ref instanceof String) {
        // Encodes the text once and caches the bytes until the field is set again.
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        additionalErrorInfo_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     * Additional ErrorInformation
     * </pre>
     *
     * <code>string AdditionalErrorInfo = 4;</code>
     * @param value The additionalErrorInfo to set.
     * @return This builder for chaining.
     */
    public Builder setAdditionalErrorInfo(
        String value) {
      // A null is rejected; an empty string is how the field is cleared.
      if (value == null) {
    throw new NullPointerException();
  }
  
      additionalErrorInfo_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Additional ErrorInformation
     * </pre>
     *
     * <code>string AdditionalErrorInfo = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearAdditionalErrorInfo() {
      
      // Resets the field to the default instance's value, the empty string, which writeTo then
      // skips.
      additionalErrorInfo_ = getDefaultInstance().getAdditionalErrorInfo();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Additional ErrorInformation
     * </pre>
     *
     * <code>string AdditionalErrorInfo = 4;</code>
     * @param value The bytes for additionalErrorInfo to set.
     * @return This builder for chaining.
     */
    public Builder setAdditionalErrorInfoBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are rejected before they are stored, so a message built later
  // never holds text that cannot be decoded.
  checkByteStringIsUtf8(value);
      
      additionalErrorInfo_ = value;
      onChanged();
      return this;
    }
    @java.lang.Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Replaces the unknown fields using the proto3 variant of the base-class setter.
      return super.setUnknownFieldsProto3(unknownFields);
    }

    @java.lang.Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

  }

  /**
   * A single shared instance with every field at its default. newBuilder starts from it, toBuilder
   * tests for it, and the typed mergeFrom returns early when given it.
   */
  private static final ExternalUserSitesResponse DEFAULT_INSTANCE
    ;
  static {
    DEFAULT_INSTANCE = new ExternalUserSitesResponse();
  }

  public static ExternalUserSitesResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * parsePartialFrom builds through the stream constructor. The inherited parseFrom methods then
   * check isInitialized, which always passes for this type.
   */
  private static final Parser<ExternalUserSitesResponse>
      PARSER = new AbstractParser<ExternalUserSitesResponse>() {
    @java.lang.Override
    public ExternalUserSitesResponse parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return new ExternalUserSitesResponse(input, extensionRegistry);
    }
  };

  /**
   * Exposes the same parser that AerobahnSite-style nested reads use, so other messages can embed
   * this one.
   */
  public static Parser<ExternalUserSitesResponse> parser() {
    return PARSER;
  }

  @java.lang.Override
  public Parser<ExternalUserSitesResponse> getParserForType() {
    return PARSER;
  }

  @java.lang.Override
  public ExternalUserSitesResponse getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}

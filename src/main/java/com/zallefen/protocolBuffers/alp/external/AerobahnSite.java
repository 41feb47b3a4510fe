package com.zallefen.protocolBuffers.alp.external;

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
 *  Represents an Aerobahn user site 
 * </pre>
 *
 * Protobuf type {@code com.zallefen.protocolBuffers.alp.external.AerobahnSite}
 */
public  final class AerobahnSite extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:com.zallefen.protocolBuffers.alp.external.AerobahnSite)
    AerobahnSiteOrBuilder {
private static final long serialVersionUID = 0L;
  // Use AerobahnSite.newBuilder() to construct.
  private AerobahnSite(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Every field gets its default: empty strings and enum number 0.
   */
  private AerobahnSite() {
    siteKey_ = "";
    siteUrl_ = "";
    iataCode_ = "";
    icaoCode_ = "";
    siteDisplayName_ = "";
    siteEnvironment_ = 0;
    siteRegion_ = 0;
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  private AerobahnSite(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Every field is set to its default first, so fields absent from the input read as empty or 0.
    this();
    // A null registry fails at once rather than partway through the input.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // Each tag packs the field number and wire type as (number << 3) | type. So 10 is field 1,
        // length-delimited ((1 << 3) | 2 = 10), and 48 is field 6, varint ((6 << 3) | 0 = 48). A
        // tag of 0 means the input has ended.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Case order does not affect matching, so every tag not listed below lands here. Unknown
          // fields are kept in unknownFields so they survive a later write. A false return, which
          // an end-group tag gives, stops the loop.
          default: {
            if (!parseUnknownFieldProto3(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 10: {
            // readStringRequireUtf8 rejects invalid UTF-8 at this point, so later toStringUtf8
            // conversions of the stored value cannot lose data. If the field repeats on the wire,
            // the last value wins.
            String s = input.readStringRequireUtf8();

            siteKey_ = s;
            break;
          }
          case 18: {
            String s = input.readStringRequireUtf8();

            siteUrl_ = s;
            break;
          }
          case 26: {
            String s = input.readStringRequireUtf8();

            iataCode_ = s;
            break;
          }
          case 34: {
            String s = input.readStringRequireUtf8();

            icaoCode_ = s;
            break;
          }
          case 42: {
            String s = input.readStringRequireUtf8();

            siteDisplayName_ = s;
            break;
          }
          case 48: {
            // The raw number is stored without checking it against the enum. Numbers this enum
            // does not define are kept and written back unchanged.
            int rawValue = input.readEnum();

            siteEnvironment_ = rawValue;
            break;
          }
          case 56: {
            int rawValue = input.readEnum();

            siteRegion_ = rawValue;
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partly filled message is attached so callers can recover the fields read before the
      // failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // This runs on success and on failure alike, so even an unfinished message carries the
      // unknown fields gathered so far.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return ExternalUserSites.internal_static_com_zallefen_protocolBuffers_alp_external_AerobahnSite_descriptor;
  }

  /**
   * ensureFieldAccessorsInitialized binds the reflective accessors to this class and Builder on
   * first use. Reflective calls such as getField and setField go through this table.
   */
  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return ExternalUserSites.internal_static_com_zallefen_protocolBuffers_alp_external_AerobahnSite_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            AerobahnSite.class, Builder.class);
  }

  public static final int SITEKEY_FIELD_NUMBER = 1;
  /**
   * This field holds either a String or a ByteString. Each getter converts on demand and caches
   * the converted form here. The field is volatile so other threads see a complete reference. Two
   * threads racing to convert store equal values, so either result is fine.
   */
  private volatile Object siteKey_;
  /**
   * <pre>
   *  Unique key of site
   * </pre>
   *
   * <code>string siteKey = 1;</code>
   * @return The siteKey.
   */
  @Override
  public String getSiteKey() {
    Object ref = siteKey_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      // The decoded String replaces the bytes so the next call skips decoding.
      siteKey_ = s;
      return s;
    }
  }
  /**
   * <pre>
   *  Unique key of site
   * </pre>
   *
   * <code>string siteKey = 1;</code>
   * @return The bytes for siteKey.
   */
  @Override
  public ByteString
      getSiteKeyBytes() {
    Object ref = siteKey_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      // The UTF-8 bytes are cached. writeTo and getSerializedSize call this first, so repeated
      // serialization encodes each string only once.
      siteKey_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int SITEURL_FIELD_NUMBER = 2;
  /**
   * Same String-or-ByteString caching as siteKey_.
   */
  private volatile Object siteUrl_;
  /**
   * <pre>
   *  Url of site
   * </pre>
   *
   * <code>string siteUrl = 2;</code>
   * @return The siteUrl.
   */
  @Override
  public String getSiteUrl() {
    Object ref = siteUrl_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      siteUrl_ = s;
      return s;
    }
  }
  /**
   * <pre>
   *  Url of site
   * </pre>
   *
   * <code>string siteUrl = 2;</code>
   * @return The bytes for siteUrl.
   */
  @Override
  public ByteString
      getSiteUrlBytes() {
    Object ref = siteUrl_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      siteUrl_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int IATACODE_FIELD_NUMBER = 3;
  /**
   * Same String-or-ByteString caching as siteKey_.
   */
  private volatile Object iataCode_;
  /**
   * <pre>
   *  IATA 3-character code
   * </pre>
   *
   * <code>string iataCode = 3;</code>
   * @return The iataCode.
   */
  @Override
  public String getIataCode() {
    Object ref = iataCode_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      iataCode_ = s;
      return s;
    }
  }
  /**
   * <pre>
   *  IATA 3-character code
   * </pre>
   *
   * <code>string iataCode = 3;</code>
   * @return The bytes for iataCode.
   */
  @Override
  public ByteString
      getIataCodeBytes() {
    Object ref = iataCode_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      iataCode_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int ICAOCODE_FIELD_NUMBER = 4;
  /**
   * Same String-or-ByteString caching as siteKey_.
   */
  private volatile Object icaoCode_;
  /**
   * <pre>
   *  ICAO 4-character code
   * </pre>
   *
   * <code>string icaoCode = 4;</code>
   * @return The icaoCode.
   */
  @Override
  public String getIcaoCode() {
    Object ref = icaoCode_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      icaoCode_ = s;
      return s;
    }
  }
  /**
   * <pre>
   *  ICAO 4-character code
   * </pre>
   *
   * <code>string icaoCode = 4;</code>
   * @return The bytes for icaoCode.
   */
  @Override
  public ByteString
      getIcaoCodeBytes() {
    Object ref = icaoCode_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      icaoCode_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int SITEDISPLAYNAME_FIELD_NUMBER = 5;
  /**
   * Same String-or-ByteString caching as siteKey_.
   */
  private volatile Object siteDisplayName_;
  /**
   * <pre>
   *  Display name of site
   * </pre>
   *
   * <code>string siteDisplayName = 5;</code>
   * @return The siteDisplayName.
   */
  @Override
  public String getSiteDisplayName() {
    Object ref = siteDisplayName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      siteDisplayName_ = s;
      return s;
    }
  }
  /**
   * <pre>
   *  Display name of site
   * </pre>
   *
   * <code>string siteDisplayName = 5;</code>
   * @return The bytes for siteDisplayName.
   */
  @Override
  public ByteString
      getSiteDisplayNameBytes() {
    Object ref = siteDisplayName_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      siteDisplayName_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int SITEENVIRONMENT_FIELD_NUMBER = 6;
  private int siteEnvironment_;
  /**
   * <pre>
   *  Environment that site operates in
   * </pre>
   *
   * <code>.com.zallefen.protocolBuffers.alp.external.SiteEnvironment siteEnvironment = 6;</code>
   * @return The enum numeric value on the wire for siteEnvironment.
   */
  @Override public int getSiteEnvironmentValue() {
    return siteEnvironment_;
  }
  /**
   * <pre>
   *  Environment that site operates in
   * </pre>
   *
   * <code>.com.zallefen.protocolBuffers.alp.external.SiteEnvironment siteEnvironment = 6;</code>
   * @return The siteEnvironment.
   */
  @Override public SiteEnvironment getSiteEnvironment() {
    SiteEnvironment result = SiteEnvironment.valueOf(siteEnvironment_);
    // A number that SiteEnvironment does not define maps to UNRECOGNIZED. getSiteEnvironmentValue
    // still returns the actual number.
    return result == null ? SiteEnvironment.UNRECOGNIZED : result;
  }

  public static final int SITEREGION_FIELD_NUMBER = 7;
  private int siteRegion_;
  /**
   * <pre>
   *  Region of site
   * </pre>
   *
   * <code>.com.zallefen.protocolBuffers.alp.external.SiteRegion siteRegion = 7;</code>
   * @return The enum numeric value on the wire for siteRegion.
   */
  @Override public int getSiteRegionValue() {
    return siteRegion_;
  }
  /**
   * <pre>
   *  Region of site
   * </pre>
   *
   * <code>.com.zallefen.protocolBuffers.alp.external.SiteRegion siteRegion = 7;</code>
   * @return The siteRegion.
   */
  @Override public SiteRegion getSiteRegion() {
    SiteRegion result = SiteRegion.valueOf(siteRegion_);
    // A number that SiteRegion does not define maps to UNRECOGNIZED. getSiteRegionValue still
    // returns the actual number.
    return result == null ? SiteRegion.UNRECOGNIZED : result;
  }

  /**
   * -1 means not yet checked, 1 means true and 0 means false. With no required fields, the check
   * always ends up true.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Fields holding their default are left out, and readers restore them from defaults. The default
   * is an empty string, or the enum number equal to INTEGRATION or DOMESTIC. These conditions must
   * stay identical to those in getSerializedSize, or a length prefix taken from that size would
   * not match the bytes written. Fields go out in field-number order, then the unknown fields.
   */
  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (!getSiteKeyBytes().isEmpty()) {
      // Right after the check above, siteKey_ normally holds the ByteString just cached, so
      // writeString does not encode it again.
      GeneratedMessageV3.writeString(output, 1, siteKey_);
    }
    if (!getSiteUrlBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 2, siteUrl_);
    }
    if (!getIataCodeBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 3, iataCode_);
    }
    if (!getIcaoCodeBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 4, icaoCode_);
    }
    if (!getSiteDisplayNameBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 5, siteDisplayName_);
    }
    // A siteEnvironment_ equal to INTEGRATION's number is not written, so on the wire it cannot be
    // told apart from an absent field.
    if (siteEnvironment_ != SiteEnvironment.INTEGRATION.getNumber()) {
      output.writeEnum(6, siteEnvironment_);
    }
    if (siteRegion_ != SiteRegion.DOMESTIC.getNumber()) {
      output.writeEnum(7, siteRegion_);
    }
    unknownFields.writeTo(output);
  }

  /**
   * The result is cached in memoizedSize, where -1 means not yet computed. Field contents cannot
   * change after construction, so the cache stays valid. Example: a siteKey of "ab" alone costs 1
   * tag byte, 1 length byte and 2 data bytes, 4 in total.
   */
  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (!getSiteKeyBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(1, siteKey_);
    }
    if (!getSiteUrlBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(2, siteUrl_);
    }
    if (!getIataCodeBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(3, iataCode_);
    }
    if (!getIcaoCodeBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(4, icaoCode_);
    }
    if (!getSiteDisplayNameBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(5, siteDisplayName_);
    }
    if (siteEnvironment_ != SiteEnvironment.INTEGRATION.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(6, siteEnvironment_);
    }
    if (siteRegion_ != SiteRegion.DOMESTIC.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(7, siteRegion_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  /**
   * Strings are compared in decoded form, so a String-form field and a ByteString-form field with
   * the same text are equal. Enum fields compare raw numbers, so two different undefined values
   * are unequal even though both read as UNRECOGNIZED. Unknown fields count too.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof AerobahnSite)) {
      // Other message types are left to the base class comparison.
      return super.equals(obj);
    }
    AerobahnSite other = (AerobahnSite) obj;

    if (!getSiteKey()
        .equals(other.getSiteKey())) return false;
    if (!getSiteUrl()
        .equals(other.getSiteUrl())) return false;
    if (!getIataCode()
        .equals(other.getIataCode())) return false;
    if (!getIcaoCode()
        .equals(other.getIcaoCode())) return false;
    if (!getSiteDisplayName()
        .equals(other.getSiteDisplayName())) return false;
    if (siteEnvironment_ != other.siteEnvironment_) return false;
    if (siteRegion_ != other.siteRegion_) return false;
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  /**
   * The hash mixes the descriptor, each field number and each field value, over the same fields
   * equals compares, so equal messages hash alike. A memoizedHashCode of 0 means not yet computed,
   * so a hash that happens to be 0 is recomputed on every call.
   */
  @Override
  public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + SITEKEY_FIELD_NUMBER;
    hash = (53 * hash) + getSiteKey().hashCode();
    hash = (37 * hash) + SITEURL_FIELD_NUMBER;
    hash = (53 * hash) + getSiteUrl().hashCode();
    hash = (37 * hash) + IATACODE_FIELD_NUMBER;
    hash = (53 * hash) + getIataCode().hashCode();
    hash = (37 * hash) + ICAOCODE_FIELD_NUMBER;
    hash = (53 * hash) + getIcaoCode().hashCode();
    hash = (37 * hash) + SITEDISPLAYNAME_FIELD_NUMBER;
    hash = (53 * hash) + getSiteDisplayName().hashCode();
    hash = (37 * hash) + SITEENVIRONMENT_FIELD_NUMBER;
    hash = (53 * hash) + siteEnvironment_;
    hash = (37 * hash) + SITEREGION_FIELD_NUMBER;
    hash = (53 * hash) + siteRegion_;
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static AerobahnSite parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static AerobahnSite parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static AerobahnSite parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static AerobahnSite parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static AerobahnSite parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static AerobahnSite parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static AerobahnSite parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static AerobahnSite parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * The message must be preceded by its byte length as a varint, the form writeDelimitedTo
   * produces. This allows several messages to be read from one stream.
   */
  public static AerobahnSite parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static AerobahnSite parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static AerobahnSite parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static AerobahnSite parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(AerobahnSite prototype) {
    // This starts from an empty builder and merges prototype, copying its non-default fields and
    // its unknown fields.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so a fresh builder is returned without a merge.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * <pre>
   *  Represents an Aerobahn user site 
   * </pre>
   *
   * Protobuf type {@code com.zallefen.protocolBuffers.alp.external.AerobahnSite}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:com.zallefen.protocolBuffers.alp.external.AerobahnSite)
      AerobahnSiteOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return ExternalUserSites.internal_static_com_zallefen_protocolBuffers_alp_external_AerobahnSite_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ExternalUserSites.internal_static_com_zallefen_protocolBuffers_alp_external_AerobahnSite_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              AerobahnSite.class, Builder.class);
    }

    // Construct using com.zallefen.protocolBuffers.alp.external.AerobahnSite.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (AerobahnSite.alwaysUseFieldBuilders) {
      }
    }
    @Override
    public Builder clear() {
      // Base builder state is reset first, then each field is returned to its default.
      super.clear();
      siteKey_ = "";

      siteUrl_ = "";

      iataCode_ = "";

      icaoCode_ = "";

      siteDisplayName_ = "";

      siteEnvironment_ = 0;

      siteRegion_ = 0;

      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return ExternalUserSites.internal_static_com_zallefen_protocolBuffers_alp_external_AerobahnSite_descriptor;
    }

    @Override
    public AerobahnSite getDefaultInstanceForType() {
      return AerobahnSite.getDefaultInstance();
    }

    /**
     * isInitialized on the result always returns true, so build never throws here and behaves like
     * buildPartial.
     */
    @Override
    public AerobahnSite build() {
      AerobahnSite result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Field references are copied as they are, whether String or ByteString. Both types are
     * immutable, so the builder and the message can share them. Later setter calls on this builder
     * do not affect the built message.
     */
    @Override
    public AerobahnSite buildPartial() {
      AerobahnSite result = new AerobahnSite(this);
      result.siteKey_ = siteKey_;
      result.siteUrl_ = siteUrl_;
      result.iataCode_ = iataCode_;
      result.icaoCode_ = icaoCode_;
      result.siteDisplayName_ = siteDisplayName_;
      result.siteEnvironment_ = siteEnvironment_;
      result.siteRegion_ = siteRegion_;
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      return (Builder) super.clone();
    }
    @Override
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return (Builder) super.setField(field, value);
    }
    @Override
    public Builder clearField(
        Descriptors.FieldDescriptor field) {
      return (Builder) super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return (Builder) super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return (Builder) super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return (Builder) super.addRepeatedField(field, value);
    }
    @Override
    public Builder mergeFrom(Message other) {
      // Other message types are merged field by field through reflection in the base class.
      if (other instanceof AerobahnSite) {
        return mergeFrom((AerobahnSite)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Only fields that hold a non-default value in other overwrite this builder. An empty string
     * or 0 in other leaves the current value, so a merge cannot clear a field; the clear methods
     * do that. Unknown fields are merged, not replaced.
     */
    public Builder mergeFrom(AerobahnSite other) {
      // The identity check against the shared default instance skips a merge that would change
      // nothing.
      if (other == AerobahnSite.getDefaultInstance()) return this;
      if (!other.getSiteKey().isEmpty()) {
        // The raw reference is copied without conversion, keeping whichever form other already
        // cached.
        siteKey_ = other.siteKey_;
        onChanged();
      }
      if (!other.getSiteUrl().isEmpty()) {
        siteUrl_ = other.siteUrl_;
        onChanged();
      }
      if (!other.getIataCode().isEmpty()) {
        iataCode_ = other.iataCode_;
        onChanged();
      }
      if (!other.getIcaoCode().isEmpty()) {
        icaoCode_ = other.icaoCode_;
        onChanged();
      }
      if (!other.getSiteDisplayName().isEmpty()) {
        siteDisplayName_ = other.siteDisplayName_;
        onChanged();
      }
      if (other.siteEnvironment_ != 0) {
        setSiteEnvironmentValue(other.getSiteEnvironmentValue());
      }
      if (other.siteRegion_ != 0) {
        setSiteRegionValue(other.getSiteRegionValue());
      }
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    /**
     * On a parse error, the fields read before the error are still merged into this builder before
     * the exception propagates. The builder may therefore hold partial data afterwards.
     */
    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      AerobahnSite parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (AerobahnSite) e.getUnfinishedMessage();
        // unwrapIOException rethrows the underlying IOException when the parse error only wraps
        // one.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    private Object siteKey_ = "";
    /**
     * <pre>
     *  Unique key of site
     * </pre>
     *
     * <code>string siteKey = 1;</code>
     * @return The siteKey.
     */
    public String getSiteKey() {
      Object ref = siteKey_;
      // This is the same lazy String-or-ByteString caching as in the message, but the builder
      // field is not volatile.
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        siteKey_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     *  Unique key of site
     * </pre>
     *
     * <code>string siteKey = 1;</code>
     * @return The bytes for siteKey.
     */
    public ByteString
        getSiteKeyBytes() {
      Object ref = siteKey_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        siteKey_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     *  Unique key of site
     * </pre>
     *
     * <code>string siteKey = 1;</code>
     * @param value The siteKey to set.
     * @return This builder for chaining.
     */
    public Builder setSiteKey(
        String value) {
      // Null is rejected; clearSiteKey resets the field to empty.
      if (value == null) {
    throw new NullPointerException();
  }
  
      siteKey_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *  Unique key of site
     * </pre>
     *
     * <code>string siteKey = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearSiteKey() {
      
      // This resets to the default instance's value, an empty string, which writeTo then omits.
      siteKey_ = getDefaultInstance().getSiteKey();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *  Unique key of site
     * </pre>
     *
     * <code>string siteKey = 1;</code>
     * @param value The bytes for siteKey to set.
     * @return This builder for chaining.
     */
    public Builder setSiteKeyBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 is rejected, matching the check applied during parsing, so getSiteKey can always
  // decode the stored bytes.
  checkByteStringIsUtf8(value);
      
      siteKey_ = value;
      onChanged();
      return this;
    }

    private Object siteUrl_ = "";
    /**
     * <pre>
     *  Url of site
     * </pre>
     *
     * <code>string siteUrl = 2;</code>
     * @return The siteUrl.
     */
    public String getSiteUrl() {
      Object ref = siteUrl_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        siteUrl_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     *  Url of site
     * </pre>
     *
     * <code>string siteUrl = 2;</code>
     * @return The bytes for siteUrl.
     */
    public ByteString
        getSiteUrlBytes() {
      Object ref = siteUrl_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        siteUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     *  Url of site
     * </pre>
     *
     * <code>string siteUrl = 2;</code>
     * @param value The siteUrl to set.
     * @return This builder for chaining.
     */
    public Builder setSiteUrl(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      siteUrl_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *  Url of site
     * </pre>
     *
     * <code>string siteUrl = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearSiteUrl() {
      
      siteUrl_ = getDefaultInstance().getSiteUrl();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *  Url of site
     * </pre>
     *
     * <code>string siteUrl = 2;</code>
     * @param value The bytes for siteUrl to set.
     * @return This builder for chaining.
     */
    public Builder setSiteUrlBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      siteUrl_ = value;
      onChanged();
      return this;
    }

    private Object iataCode_ = "";
    /**
     * <pre>
     *  IATA 3-character code
     * </pre>
     *
     * <code>string iataCode = 3;</code>
     * @return The iataCode.
     */
    public String getIataCode() {
      Object ref = iataCode_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        iataCode_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     *  IATA 3-character code
     * </pre>
     *
     * <code>string iataCode = 3;</code>
     * @return The bytes for iataCode.
     */
    public ByteString
        getIataCodeBytes() {
      Object ref = iataCode_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        iataCode_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     *  IATA 3-character code
     * </pre>
     *
     * <code>string iataCode = 3;</code>
     * @param value The iataCode to set.
     * @return This builder for chaining.
     */
    public Builder setIataCode(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      iataCode_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *  IATA 3-character code
     * </pre>
     *
     * <code>string iataCode = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearIataCode() {
      
      iataCode_ = getDefaultInstance().getIataCode();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *  IATA 3-character code
     * </pre>
     *
     * <code>string iataCode = 3;</code>
     * @param value The bytes for iataCode to set.
     * @return This builder for chaining.
     */
    public Builder setIataCodeBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      iataCode_ = value;
      onChanged();
      return this;
    }

    private Object icaoCode_ = "";
    /**
     * <pre>
     *  ICAO 4-character code
     * </pre>
     *
     * <code>string icaoCode = 4;</code>
     * @return The icaoCode.
     */
    public String getIcaoCode() {
      Object ref = icaoCode_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        icaoCode_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     *  ICAO 4-character code
     * </pre>
     *
     * <code>string icaoCode = 4;</code>
     * @return The bytes for icaoCode.
     */
    public ByteString
        getIcaoCodeBytes() {
      Object ref = icaoCode_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        icaoCode_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     *  ICAO 4-character code
     * </pre>
     *
     * <code>string icaoCode = 4;</code>
     * @param value The icaoCode to set.
     * @return This builder for chaining.
     */
    public Builder setIcaoCode(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      icaoCode_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *  ICAO 4-character code
     * </pre>
     *
     * <code>string icaoCode = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearIcaoCode() {
      
      icaoCode_ = getDefaultInstance().getIcaoCode();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *  ICAO 4-character code
     * </pre>
     *
     * <code>string icaoCode = 4;</code>
     * @param value The bytes for icaoCode to set.
     * @return This builder for chaining.
     */
    public Builder setIcaoCodeBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      icaoCode_ = value;
      onChanged();
      return this;
    }

    private Object siteDisplayName_ = "";
    /**
     * <pre>
     *  Display name of site
     * </pre>
     *
     * <code>string siteDisplayName = 5;</code>
     * @return The siteDisplayName.
     */
    public String getSiteDisplayName() {
      Object ref = siteDisplayName_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        siteDisplayName_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     *  Display name of site
     * </pre>
     *
     * <code>string siteDisplayName = 5;</code>
     * @return The bytes for siteDisplayName.
     */
    public ByteString
        getSiteDisplayNameBytes() {
      Object ref = siteDisplayName_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        siteDisplayName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     *  Display name of site
     * </pre>
     *
     * <code>string siteDisplayName = 5;</code>
     * @param value The siteDisplayName to set.
     * @return This builder for chaining.
     */
    public Builder setSiteDisplayName(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      siteDisplayName_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *  Display name of site
     * </pre>
     *
     * <code>string siteDisplayName = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearSiteDisplayName() {
      
      siteDisplayName_ = getDefaultInstance().getSiteDisplayName();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *  Display name of site
     * </pre>
     *
     * <code>string siteDisplayName = 5;</code>
     * @param value The bytes for siteDisplayName to set.
     * @return This builder for chaining.
     */
    public Builder setSiteDisplayNameBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      siteDisplayName_ = value;
      onChanged();
      return this;
    }

    private int siteEnvironment_ = 0;
    /**
     * <pre>
     *  Environment that site operates in
     * </pre>
     *
     * <code>.com.zallefen.protocolBuffers.alp.external.SiteEnvironment siteEnvironment = 6;</code>
     * @return The enum numeric value on the wire for siteEnvironment.
     */
    @Override public int getSiteEnvironmentValue() {
      return siteEnvironment_;
    }
    /**
     * <pre>
     *  Environment that site operates in
     * </pre>
     *
     * <code>.com.zallefen.protocolBuffers.alp.external.SiteEnvironment siteEnvironment = 6;</code>
     * @param value The enum numeric value on the wire for siteEnvironment to set.
     * @return This builder for chaining.
     */
    public Builder setSiteEnvironmentValue(int value) {
      
      // Any number is accepted, including ones SiteEnvironment does not define. getSiteEnvironment
      // then returns UNRECOGNIZED, while the number itself is still written out.
      siteEnvironment_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *  Environment that site operates in
     * </pre>
     *
     * <code>.com.zallefen.protocolBuffers.alp.external.SiteEnvironment siteEnvironment = 6;</code>
     * @return The siteEnvironment.
     */
    @Override
    public SiteEnvironment getSiteEnvironment() {
      SiteEnvironment result = SiteEnvironment.valueOf(siteEnvironment_);
      return result == null ? SiteEnvironment.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     *  Environment that site operates in
     * </pre>
     *
     * <code>.com.zallefen.protocolBuffers.alp.external.SiteEnvironment siteEnvironment = 6;</code>
     * @param value The siteEnvironment to set.
     * @return This builder for chaining.
     */
    public Builder setSiteEnvironment(SiteEnvironment value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      siteEnvironment_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *  Environment that site operates in
     * </pre>
     *
     * <code>.com.zallefen.protocolBuffers.alp.external.SiteEnvironment siteEnvironment = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearSiteEnvironment() {
      
      // 0 is also the value mergeFrom treats as unset, so a merge will not copy it over another
      // value.
      siteEnvironment_ = 0;
      onChanged();
      return this;
    }

    private int siteRegion_ = 0;
    /**
     * <pre>
     *  Region of site
     * </pre>
     *
     * <code>.com.zallefen.protocolBuffers.alp.external.SiteRegion siteRegion = 7;</code>
     * @return The enum numeric value on the wire for siteRegion.
     */
    @Override public int getSiteRegionValue() {
      return siteRegion_;
    }
    /**
     * <pre>
     *  Region of site
     * </pre>
     *
     * <code>.com.zallefen.protocolBuffers.alp.external.SiteRegion siteRegion = 7;</code>
     * @param value The enum numeric value on the wire for siteRegion to set.
     * @return This builder for chaining.
     */
    public Builder setSiteRegionValue(int value) {
      
      // Any number is accepted, including ones SiteRegion does not define. getSiteRegion then
      // returns UNRECOGNIZED, while the number itself is still written out.
      siteRegion_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *  Region of site
     * </pre>
     *
     * <code>.com.zallefen.protocolBuffers.alp.external.SiteRegion siteRegion = 7;</code>
     * @return The siteRegion.
     */
    @Override
    public SiteRegion getSiteRegion() {
      SiteRegion result = SiteRegion.valueOf(siteRegion_);
      return result == null ? SiteRegion.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     *  Region of site
     * </pre>
     *
     * <code>.com.zallefen.protocolBuffers.alp.external.SiteRegion siteRegion = 7;</code>
     * @param value The siteRegion to set.
     * @return This builder for chaining.
     */
    public Builder setSiteRegion(SiteRegion value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      siteRegion_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *  Region of site
     * </pre>
     *
     * <code>.com.zallefen.protocolBuffers.alp.external.SiteRegion siteRegion = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearSiteRegion() {
      
      // 0 is also the value mergeFrom treats as unset, so a merge will not copy it over another
      // value.
      siteRegion_ = 0;
      onChanged();
      return this;
    }
    /**
     * This uses the proto3 variant of the base method.
     */
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.setUnknownFieldsProto3(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:com.zallefen.protocolBuffers.alp.external.AerobahnSite)
  }

  // @@protoc_insertion_point(class_scope:com.zallefen.protocolBuffers.alp.external.AerobahnSite)
  private static final AerobahnSite DEFAULT_INSTANCE;
  static {
    // This is built with the no-argument constructor, so every field holds its default. The same
    // instance is returned on every call, and the identity checks in toBuilder and mergeFrom rely
    // on that.
    DEFAULT_INSTANCE = new AerobahnSite();
  }

  public static AerobahnSite getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * This is a single shared parser. Each parsePartialFrom call constructs a new message directly
   * from the stream, with no builder in between.
   */
  private static final Parser<AerobahnSite>
      PARSER = new AbstractParser<AerobahnSite>() {
    @Override
    public AerobahnSite parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new AerobahnSite(input, extensionRegistry);
    }
  };

  public static Parser<AerobahnSite> parser() {
    return PARSER;
  }

  @Override
  public Parser<AerobahnSite> getParserForType() {
    return PARSER;
  }

  @Override
  public AerobahnSite getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}

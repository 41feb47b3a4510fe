/*
 * Holds a site's settings as an immutable protocol buffer message: five boolean flags, an optional
 * nested SecurityBanner, and any unknown fields read from the wire. Bytes become an instance
 * through the shared PARSER, whose parsePartialFrom runs the stream constructor's tag loop, and
 * every parseFrom overload funnels into it. Output goes through writeTo and getSerializedSize,
 * which both skip false flags and a null banner and so must stay in step. New or changed values
 * are assembled in the nested Builder and frozen with build or buildPartial. A builder starts
 * either from the shared all-default DEFAULT_INSTANCE or from a copy of an existing message via
 * toBuilder.
 */
package com.zallefen.protocolBuffers.alp.cache;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

/**
 * <pre>
 * This message defines the "SiteSettings" event.
 * </pre>
 *
 * Protobuf type {@code com.zallefen.protocolBuffers.alp.cache.SiteSettings}
 */
public  final class SiteSettings extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:com.zallefen.protocolBuffers.alp.cache.SiteSettings)
    SiteSettingsOrBuilder {
private static final long serialVersionUID = 0L;
  // Use SiteSettings.newBuilder() to construct.
  private SiteSettings(GeneratedMessageV3.Builder<?> builder) {
    // Only buildPartial calls this; the superclass takes the builder's unknown fields, and the
    // caller then assigns each field value.
    super(builder);
  }
  /**
   * Sets every flag to its proto3 default and leaves the banner null. DEFAULT_INSTANCE uses this,
   * and the stream constructor calls it first, so fields absent from the input keep these values.
   */
  private SiteSettings() {
    airportArrivalsEnabled_ = false;
    asdEnabled_ = false;
    securityBannerRequired_ = false;
    samlAuthenticationEnabled_ = false;
    aerobahnCredentialsAuthenticationEnabled_ = false;
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Parses a whole message by reading tags until the input ends or an end-group tag arrives; it is
   * reached only through PARSER.parsePartialFrom. A flag seen twice keeps its last value, while
   * repeated banner occurrences are merged.
   */
  private SiteSettings(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // The registry is required even though this message reads no extensions, because it is passed
    // on to the nested banner parse and to unknown-field handling.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    int mutable_bitField0_ = 0;
    // Collects fields whose tags match no case below, so they survive a parse and reserialize
    // round trip.
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // Each tag packs field number and wire type as (number << 3) | type. readTag returns 0
        // once the input is exhausted, which ends the loop.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // Stores any unmatched tag in unknownFields. A false return means an end-group tag was
            // read, which also stops parsing.
            if (!parseUnknownFieldProto3(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Tag 8 is field 1 with varint wire type 0 (1 << 3 | 0 = 8). Tags 16, 24, 40 and 48
          // follow the same rule for fields 2, 3, 5 and 6.
          case 8: {

            airportArrivalsEnabled_ = input.readBool();
            break;
          }
          case 16: {

            asdEnabled_ = input.readBool();
            break;
          }
          case 24: {

            securityBannerRequired_ = input.readBool();
            break;
          }
          // Tag 34 is field 4 with length-delimited wire type 2 (4 << 3 | 2 = 34). If a banner was
          // already read, the new one is merged into it instead of replacing it, so two banner
          // records in one input combine their fields.
          case 34: {
            SecurityBanner.Builder subBuilder = null;
            if (banner_ != null) {
              subBuilder = banner_.toBuilder();
            }
            banner_ = input.readMessage(SecurityBanner.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(banner_);
              banner_ = subBuilder.buildPartial();
            }

            break;
          }
          case 40: {

            samlAuthenticationEnabled_ = input.readBool();
            break;
          }
          case 48: {

            aerobahnCredentialsAuthenticationEnabled_ = input.readBool();
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaching this partly filled message lets callers such as Builder.mergeFrom keep the
      // fields read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Plain I/O failures are wrapped so the constructor reports them as the one declared
      // exception type, again carrying the partial message.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and failure alike, so even an unfinished message carries the unknown
      // fields gathered so far.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    // The descriptor lives in SiteSettingsOuterClass. It drives reflective access and is the seed
    // of hashCode.
    return com.zallefen.protocolBuffers.alp.cache.SiteSettingsOuterClass.internal_static_com_zallefen_protocolBuffers_alp_cache_SiteSettings_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds descriptor fields to this class and its Builder on first use, so reflective calls such
    // as setField can reach the accessors.
    return com.zallefen.protocolBuffers.alp.cache.SiteSettingsOuterClass.internal_static_com_zallefen_protocolBuffers_alp_cache_SiteSettings_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            com.zallefen.protocolBuffers.alp.cache.SiteSettings.class, com.zallefen.protocolBuffers.alp.cache.SiteSettings.Builder.class);
  }

  /**
   * Each FIELD_NUMBER constant equals the wire number used in the parser cases and in writeTo, and
   * hashCode mixes it in.
   */
  public static final int AIRPORTARRIVALSENABLED_FIELD_NUMBER = 1;
  private boolean airportArrivalsEnabled_;
  /**
   * <pre>
   * airport arrivals support enabled
   * </pre>
   *
   * <code>bool airportArrivalsEnabled = 1;</code>
   */
  public boolean getAirportArrivalsEnabled() {
    return airportArrivalsEnabled_;
  }

  public static final int ASDENABLED_FIELD_NUMBER = 2;
  private boolean asdEnabled_;
  /**
   * <pre>
   * ASD enabled flag
   * </pre>
   *
   * <code>bool asdEnabled = 2;</code>
   */
  public boolean getAsdEnabled() {
    return asdEnabled_;
  }

  public static final int SECURITYBANNERREQUIRED_FIELD_NUMBER = 3;
  private boolean securityBannerRequired_;
  /**
   * <pre>
   * security banner flag
   * </pre>
   *
   * <code>bool securityBannerRequired = 3;</code>
   */
  public boolean getSecurityBannerRequired() {
    return securityBannerRequired_;
  }

  public static final int BANNER_FIELD_NUMBER = 4;
  /**
   * Null means absent. Unlike the boolean flags, which cannot tell unset from false, this field
   * has presence.
   */
  private com.zallefen.protocolBuffers.alp.cache.SecurityBanner banner_;
  /**
   * <code>.com.zallefen.protocolBuffers.alp.cache.SecurityBanner banner = 4;</code>
   */
  public boolean hasBanner() {
    return banner_ != null;
  }
  /**
   * <code>.com.zallefen.protocolBuffers.alp.cache.SecurityBanner banner = 4;</code>
   */
  public com.zallefen.protocolBuffers.alp.cache.SecurityBanner getBanner() {
    // Never returns null: an absent banner reads as SecurityBanner's shared default instance, so
    // callers must use hasBanner to tell absent from empty.
    return banner_ == null ? com.zallefen.protocolBuffers.alp.cache.SecurityBanner.getDefaultInstance() : banner_;
  }
  /**
   * <code>.com.zallefen.protocolBuffers.alp.cache.SecurityBanner banner = 4;</code>
   */
  public com.zallefen.protocolBuffers.alp.cache.SecurityBannerOrBuilder getBannerOrBuilder() {
    // An immutable message serves as its own read view, so this returns the same value as
    // getBanner.
    return getBanner();
  }

  public static final int SAMLAUTHENTICATIONENABLED_FIELD_NUMBER = 5;
  private boolean samlAuthenticationEnabled_;
  /**
   * <pre>
   * SAML authentication enabled flag
   * </pre>
   *
   * <code>bool samlAuthenticationEnabled = 5;</code>
   */
  public boolean getSamlAuthenticationEnabled() {
    return samlAuthenticationEnabled_;
  }

  public static final int AEROBAHNCREDENTIALSAUTHENTICATIONENABLED_FIELD_NUMBER = 6;
  private boolean aerobahnCredentialsAuthenticationEnabled_;
  /**
   * <pre>
   * Aerobahn Credentials authentication enabled flag
   * </pre>
   *
   * <code>bool aerobahnCredentialsAuthenticationEnabled = 6;</code>
   */
  public boolean getAerobahnCredentialsAuthenticationEnabled() {
    return aerobahnCredentialsAuthenticationEnabled_;
  }

  /**
   * Caches the initialization check: -1 means not yet computed and 1 means initialized.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // The message has no required fields, so there is nothing to verify and success is recorded.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Proto3 omits fields holding their default, so a false flag writes no bytes. Fields go out in
    // ascending number order, with unknown fields last.
    if (airportArrivalsEnabled_ != false) {
      output.writeBool(1, airportArrivalsEnabled_);
    }
    if (asdEnabled_ != false) {
      output.writeBool(2, asdEnabled_);
    }
    if (securityBannerRequired_ != false) {
      output.writeBool(3, securityBannerRequired_);
    }
    // The banner is written whenever it is set, even if all of its own fields are default, which
    // keeps hasBanner true after a round trip.
    if (banner_ != null) {
      output.writeMessage(4, getBanner());
    }
    if (samlAuthenticationEnabled_ != false) {
      output.writeBool(5, samlAuthenticationEnabled_);
    }
    if (aerobahnCredentialsAuthenticationEnabled_ != false) {
      output.writeBool(6, aerobahnCredentialsAuthenticationEnabled_);
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until computed. Caching works because the message cannot change after
    // construction.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Must mirror writeTo exactly. Example: with only airportArrivalsEnabled true,
    // computeBoolSize(1, true) gives 1 tag byte plus 1 value byte, so with no unknown fields the
    // total is 2.
    if (airportArrivalsEnabled_ != false) {
      size += CodedOutputStream
        .computeBoolSize(1, airportArrivalsEnabled_);
    }
    if (asdEnabled_ != false) {
      size += CodedOutputStream
        .computeBoolSize(2, asdEnabled_);
    }
    if (securityBannerRequired_ != false) {
      size += CodedOutputStream
        .computeBoolSize(3, securityBannerRequired_);
    }
    if (banner_ != null) {
      // Counts the tag, the length prefix and the banner's own serialized size.
      size += CodedOutputStream
        .computeMessageSize(4, getBanner());
    }
    if (samlAuthenticationEnabled_ != false) {
      size += CodedOutputStream
        .computeBoolSize(5, samlAuthenticationEnabled_);
    }
    if (aerobahnCredentialsAuthenticationEnabled_ != false) {
      size += CodedOutputStream
        .computeBoolSize(6, aerobahnCredentialsAuthenticationEnabled_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // A non-SiteSettings argument is handed to the superclass comparison.
    if (!(obj instanceof com.zallefen.protocolBuffers.alp.cache.SiteSettings)) {
      return super.equals(obj);
    }
    com.zallefen.protocolBuffers.alp.cache.SiteSettings other = (com.zallefen.protocolBuffers.alp.cache.SiteSettings) obj;

    boolean result = true;
    result = result && (getAirportArrivalsEnabled()
        == other.getAirportArrivalsEnabled());
    result = result && (getAsdEnabled()
        == other.getAsdEnabled());
    result = result && (getSecurityBannerRequired()
        == other.getSecurityBannerRequired());
    // Presence is compared before content. A missing banner and a present but empty one are
    // therefore unequal, even though getBanner returns equal values for both.
    result = result && (hasBanner() == other.hasBanner());
    if (hasBanner()) {
      result = result && getBanner()
          .equals(other.getBanner());
    }
    result = result && (getSamlAuthenticationEnabled()
        == other.getSamlAuthenticationEnabled());
    result = result && (getAerobahnCredentialsAuthenticationEnabled()
        == other.getAerobahnCredentialsAuthenticationEnabled());
    // Unknown fields count too: two messages with the same known values but different unrecognised
    // bytes are unequal.
    result = result && unknownFields.equals(other.unknownFields);
    return result;
  }

  @Override
  public int hashCode() {
    // A memoizedHashCode of 0 means not yet computed.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Seeded with the descriptor hash. Each field then adds its number times 37 and its value
    // times 53, so messages that are equal under equals hash alike.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + AIRPORTARRIVALSENABLED_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getAirportArrivalsEnabled());
    hash = (37 * hash) + ASDENABLED_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getAsdEnabled());
    hash = (37 * hash) + SECURITYBANNERREQUIRED_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getSecurityBannerRequired());
    // The banner is mixed in only when present, matching equals, which compares banner content
    // only when one is set.
    if (hasBanner()) {
      hash = (37 * hash) + BANNER_FIELD_NUMBER;
      hash = (53 * hash) + getBanner().hashCode();
    }
    hash = (37 * hash) + SAMLAUTHENTICATIONENABLED_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getSamlAuthenticationEnabled());
    hash = (37 * hash) + AEROBAHNCREDENTIALSAUTHENTICATIONENABLED_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getAerobahnCredentialsAuthenticationEnabled());
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static com.zallefen.protocolBuffers.alp.cache.SiteSettings parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    // Each byte-based overload hands off to PARSER, which throws on malformed data instead of
    // returning a partial message.
    return PARSER.parseFrom(data);
  }
  public static com.zallefen.protocolBuffers.alp.cache.SiteSettings parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.zallefen.protocolBuffers.alp.cache.SiteSettings parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.zallefen.protocolBuffers.alp.cache.SiteSettings parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.zallefen.protocolBuffers.alp.cache.SiteSettings parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.zallefen.protocolBuffers.alp.cache.SiteSettings parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.zallefen.protocolBuffers.alp.cache.SiteSettings parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // The stream overloads go through parseWithIOException, so an underlying I/O failure surfaces
    // as an IOException rather than as a protocol error.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.zallefen.protocolBuffers.alp.cache.SiteSettings parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.zallefen.protocolBuffers.alp.cache.SiteSettings parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Reads a varint length prefix and then exactly that many bytes, so several messages can share
    // one stream. It returns null if the stream is already at its end.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static com.zallefen.protocolBuffers.alp.cache.SiteSettings parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.zallefen.protocolBuffers.alp.cache.SiteSettings parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.zallefen.protocolBuffers.alp.cache.SiteSettings parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Starts from the all-default instance, which toBuilder turns into a plain new Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(com.zallefen.protocolBuffers.alp.cache.SiteSettings prototype) {
    // Copies the prototype's set values into a fresh builder through mergeFrom.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance needs no merge, because a new Builder already holds all defaults.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // A builder with a parent reports its edits to that parent through onChanged. This is used
    // when the message is edited as a nested field of another builder.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * <pre>
   * This message defines the "SiteSettings" event.
   * </pre>
   *
   * Protobuf type {@code com.zallefen.protocolBuffers.alp.cache.SiteSettings}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:com.zallefen.protocolBuffers.alp.cache.SiteSettings)
      com.zallefen.protocolBuffers.alp.cache.SiteSettingsOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.zallefen.protocolBuffers.alp.cache.SiteSettingsOuterClass.internal_static_com_zallefen_protocolBuffers_alp_cache_SiteSettings_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.zallefen.protocolBuffers.alp.cache.SiteSettingsOuterClass.internal_static_com_zallefen_protocolBuffers_alp_cache_SiteSettings_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.zallefen.protocolBuffers.alp.cache.SiteSettings.class, com.zallefen.protocolBuffers.alp.cache.SiteSettings.Builder.class);
    }

    // Construct using com.zallefen.protocolBuffers.alp.cache.SiteSettings.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.zallefen.protocolBuffers.alp.cache.SiteSettings.alwaysUseFieldBuilders) {
      }
    }
    @Override
    public Builder clear() {
      // Resets inherited state, including unknown fields, before each field returns to its
      // default.
      super.clear();
      airportArrivalsEnabled_ = false;

      asdEnabled_ = false;

      securityBannerRequired_ = false;

      // Both branches drop the banner and discard any nested builder, so a later getBannerBuilder
      // starts from the default banner.
      if (bannerBuilder_ == null) {
        banner_ = null;
      } else {
        banner_ = null;
        bannerBuilder_ = null;
      }
      samlAuthenticationEnabled_ = false;

      aerobahnCredentialsAuthenticationEnabled_ = false;

      return this;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return com.zallefen.protocolBuffers.alp.cache.SiteSettingsOuterClass.internal_static_com_zallefen_protocolBuffers_alp_cache_SiteSettings_descriptor;
    }

    @Override
    public com.zallefen.protocolBuffers.alp.cache.SiteSettings getDefaultInstanceForType() {
      return com.zallefen.protocolBuffers.alp.cache.SiteSettings.getDefaultInstance();
    }

    @Override
    public com.zallefen.protocolBuffers.alp.cache.SiteSettings build() {
      // This message's isInitialized has nothing to check, so build returns what buildPartial
      // produced.
      com.zallefen.protocolBuffers.alp.cache.SiteSettings result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public com.zallefen.protocolBuffers.alp.cache.SiteSettings buildPartial() {
      // Creates the message through the private builder constructor and then assigns each field
      // from this builder.
      com.zallefen.protocolBuffers.alp.cache.SiteSettings result = new com.zallefen.protocolBuffers.alp.cache.SiteSettings(this);
      result.airportArrivalsEnabled_ = airportArrivalsEnabled_;
      result.asdEnabled_ = asdEnabled_;
      result.securityBannerRequired_ = securityBannerRequired_;
      // When the banner is held in a nested builder, it is built now, taking a snapshot of that
      // builder's current state.
      if (bannerBuilder_ == null) {
        result.banner_ = banner_;
      } else {
        result.banner_ = bannerBuilder_.build();
      }
      result.samlAuthenticationEnabled_ = samlAuthenticationEnabled_;
      result.aerobahnCredentialsAuthenticationEnabled_ = aerobahnCredentialsAuthenticationEnabled_;
      // Marks the builder clean, so the next edit notifies the parent again.
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      // These overrides narrow the return type to Builder so calls can be chained.
      return (Builder) super.clone();
    }
    @Override
    public Builder setField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return (Builder) super.setField(field, value);
    }
    @Override
    public Builder clearField(
        com.google.protobuf.Descriptors.FieldDescriptor field) {
      return (Builder) super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        com.google.protobuf.Descriptors.OneofDescriptor oneof) {
      return (Builder) super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        int index, Object value) {
      return (Builder) super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return (Builder) super.addRepeatedField(field, value);
    }
    @Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // A SiteSettings takes the typed path. Any other message is merged reflectively by the
      // superclass.
      if (other instanceof com.zallefen.protocolBuffers.alp.cache.SiteSettings) {
        return mergeFrom((com.zallefen.protocolBuffers.alp.cache.SiteSettings)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(com.zallefen.protocolBuffers.alp.cache.SiteSettings other) {
      // Merging the default instance would change nothing, so it returns at once.
      if (other == com.zallefen.protocolBuffers.alp.cache.SiteSettings.getDefaultInstance()) return this;
      // Only true flags are copied, so a merge can set a flag but not clear one. For example, a
      // builder with asdEnabled true merged with an other whose asdEnabled is false keeps true.
      if (other.getAirportArrivalsEnabled() != false) {
        setAirportArrivalsEnabled(other.getAirportArrivalsEnabled());
      }
      if (other.getAsdEnabled() != false) {
        setAsdEnabled(other.getAsdEnabled());
      }
      if (other.getSecurityBannerRequired() != false) {
        setSecurityBannerRequired(other.getSecurityBannerRequired());
      }
      // A present banner is merged field by field into the existing one, not substituted.
      if (other.hasBanner()) {
        mergeBanner(other.getBanner());
      }
      if (other.getSamlAuthenticationEnabled() != false) {
        setSamlAuthenticationEnabled(other.getSamlAuthenticationEnabled());
      }
      if (other.getAerobahnCredentialsAuthenticationEnabled() != false) {
        setAerobahnCredentialsAuthenticationEnabled(other.getAerobahnCredentialsAuthenticationEnabled());
      }
      this.mergeUnknownFields(other.unknownFields);
      // The parent is notified once, after all fields have been merged.
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // There are no required fields, so the builder is always complete.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      com.zallefen.protocolBuffers.alp.cache.SiteSettings parsedMessage = null;
      try {
        // Parses a whole message first and then merges it, so the stream is read under the message
        // parser's rules.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On a parse error the partial message is still merged in the finally block, so fields
        // read before the failure stay in this builder. The error is then rethrown as its
        // underlying IOException if one caused it.
        parsedMessage = (com.zallefen.protocolBuffers.alp.cache.SiteSettings) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * Builder copy of field 1. The setter and the clear method both call onChanged, so a parent
     * builder sees the edit.
     */
    private boolean airportArrivalsEnabled_ ;
    /**
     * <pre>
     * airport arrivals support enabled
     * </pre>
     *
     * <code>bool airportArrivalsEnabled = 1;</code>
     */
    public boolean getAirportArrivalsEnabled() {
      return airportArrivalsEnabled_;
    }
    /**
     * <pre>
     * airport arrivals support enabled
     * </pre>
     *
     * <code>bool airportArrivalsEnabled = 1;</code>
     */
    public Builder setAirportArrivalsEnabled(boolean value) {
      
      airportArrivalsEnabled_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * airport arrivals support enabled
     * </pre>
     *
     * <code>bool airportArrivalsEnabled = 1;</code>
     */
    public Builder clearAirportArrivalsEnabled() {
      
      airportArrivalsEnabled_ = false;
      onChanged();
      return this;
    }

    /**
     * Builder copy of field 2, following the same onChanged rule as field 1.
     */
    private boolean asdEnabled_ ;
    /**
     * <pre>
     * ASD enabled flag
     * </pre>
     *
     * <code>bool asdEnabled = 2;</code>
     */
    public boolean getAsdEnabled() {
      return asdEnabled_;
    }
    /**
     * <pre>
     * ASD enabled flag
     * </pre>
     *
     * <code>bool asdEnabled = 2;</code>
     */
    public Builder setAsdEnabled(boolean value) {
      
      asdEnabled_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * ASD enabled flag
     * </pre>
     *
     * <code>bool asdEnabled = 2;</code>
     */
    public Builder clearAsdEnabled() {
      
      asdEnabled_ = false;
      onChanged();
      return this;
    }

    /**
     * Builder copy of field 3. It is independent of the banner field: setting it does not create
     * or require a banner.
     */
    private boolean securityBannerRequired_ ;
    /**
     * <pre>
     * security banner flag
     * </pre>
     *
     * <code>bool securityBannerRequired = 3;</code>
     */
    public boolean getSecurityBannerRequired() {
      return securityBannerRequired_;
    }
    /**
     * <pre>
     * security banner flag
     * </pre>
     *
     * <code>bool securityBannerRequired = 3;</code>
     */
    public Builder setSecurityBannerRequired(boolean value) {
      
      securityBannerRequired_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * security banner flag
     * </pre>
     *
     * <code>bool securityBannerRequired = 3;</code>
     */
    public Builder clearSecurityBannerRequired() {
      
      securityBannerRequired_ = false;
      onChanged();
      return this;
    }

    /**
     * The banner has two holders: banner_ while no nested builder exists, and bannerBuilder_ once
     * getBannerFieldBuilder has run and nulled banner_. At most one of them is in use at a time.
     */
    private com.zallefen.protocolBuffers.alp.cache.SecurityBanner banner_ = null;
    private SingleFieldBuilderV3<
        com.zallefen.protocolBuffers.alp.cache.SecurityBanner, com.zallefen.protocolBuffers.alp.cache.SecurityBanner.Builder, com.zallefen.protocolBuffers.alp.cache.SecurityBannerOrBuilder> bannerBuilder_;
    /**
     * <code>.com.zallefen.protocolBuffers.alp.cache.SecurityBanner banner = 4;</code>
     */
    public boolean hasBanner() {
      // Either holder counts as present. A nested builder counts even if it was created only to
      // read or edit an empty banner.
      return bannerBuilder_ != null || banner_ != null;
    }
    /**
     * <code>.com.zallefen.protocolBuffers.alp.cache.SecurityBanner banner = 4;</code>
     */
    public com.zallefen.protocolBuffers.alp.cache.SecurityBanner getBanner() {
      if (bannerBuilder_ == null) {
        return banner_ == null ? com.zallefen.protocolBuffers.alp.cache.SecurityBanner.getDefaultInstance() : banner_;
      } else {
        // getMessage returns the nested builder's current state as a message.
        return bannerBuilder_.getMessage();
      }
    }
    /**
     * <code>.com.zallefen.protocolBuffers.alp.cache.SecurityBanner banner = 4;</code>
     */
    public Builder setBanner(com.zallefen.protocolBuffers.alp.cache.SecurityBanner value) {
      if (bannerBuilder_ == null) {
        // Null is refused here; clearBanner is the way to remove the banner.
        if (value == null) {
          throw new NullPointerException();
        }
        banner_ = value;
        onChanged();
      } else {
        bannerBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <code>.com.zallefen.protocolBuffers.alp.cache.SecurityBanner banner = 4;</code>
     */
    public Builder setBanner(
        com.zallefen.protocolBuffers.alp.cache.SecurityBanner.Builder builderForValue) {
      if (bannerBuilder_ == null) {
        // The given builder is built at this point, so later edits to it are not reflected in this
        // builder.
        banner_ = builderForValue.build();
        onChanged();
      } else {
        bannerBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <code>.com.zallefen.protocolBuffers.alp.cache.SecurityBanner banner = 4;</code>
     */
    public Builder mergeBanner(com.zallefen.protocolBuffers.alp.cache.SecurityBanner value) {
      if (bannerBuilder_ == null) {
        // With an existing banner, value's set fields are merged over a copy of it. With none,
        // value is stored as it is.
        if (banner_ != null) {
          banner_ =
            com.zallefen.protocolBuffers.alp.cache.SecurityBanner.newBuilder(banner_).mergeFrom(value).buildPartial();
        } else {
          banner_ = value;
        }
        onChanged();
      } else {
        // Delegates to the nested builder, which applies the same merge rules.
        bannerBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <code>.com.zallefen.protocolBuffers.alp.cache.SecurityBanner banner = 4;</code>
     */
    public Builder clearBanner() {
      // Removes the banner from whichever holder has it and drops the nested builder.
      if (bannerBuilder_ == null) {
        banner_ = null;
        onChanged();
      } else {
        banner_ = null;
        bannerBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.com.zallefen.protocolBuffers.alp.cache.SecurityBanner banner = 4;</code>
     */
    public com.zallefen.protocolBuffers.alp.cache.SecurityBanner.Builder getBannerBuilder() {
      
      // Marked as changed up front, because the caller receives a mutable builder and may edit the
      // banner through it. Calling this also makes hasBanner true.
      onChanged();
      return getBannerFieldBuilder().getBuilder();
    }
    /**
     * <code>.com.zallefen.protocolBuffers.alp.cache.SecurityBanner banner = 4;</code>
     */
    public com.zallefen.protocolBuffers.alp.cache.SecurityBannerOrBuilder getBannerOrBuilder() {
      if (bannerBuilder_ != null) {
        // Reads through the nested builder when one exists, without creating one otherwise.
        return bannerBuilder_.getMessageOrBuilder();
      } else {
        return banner_ == null ?
            com.zallefen.protocolBuffers.alp.cache.SecurityBanner.getDefaultInstance() : banner_;
      }
    }
    /**
     * <code>.com.zallefen.protocolBuffers.alp.cache.SecurityBanner banner = 4;</code>
     */
    private SingleFieldBuilderV3<
        com.zallefen.protocolBuffers.alp.cache.SecurityBanner, com.zallefen.protocolBuffers.alp.cache.SecurityBanner.Builder, com.zallefen.protocolBuffers.alp.cache.SecurityBannerOrBuilder> 
        getBannerFieldBuilder() {
      // Created lazily and seeded with the current banner, or the default banner when none is set.
      // banner_ is then cleared so the nested builder becomes the only holder.
      if (bannerBuilder_ == null) {
        bannerBuilder_ = new SingleFieldBuilderV3<
            com.zallefen.protocolBuffers.alp.cache.SecurityBanner, com.zallefen.protocolBuffers.alp.cache.SecurityBanner.Builder, com.zallefen.protocolBuffers.alp.cache.SecurityBannerOrBuilder>(
                getBanner(),
                getParentForChildren(),
                isClean());
        banner_ = null;
      }
      return bannerBuilder_;
    }

    /**
     * Builder copy of field 5. Like the other flags, merging copies it only when the source holds
     * true.
     */
    private boolean samlAuthenticationEnabled_ ;
    /**
     * <pre>
     * SAML authentication enabled flag
     * </pre>
     *
     * <code>bool samlAuthenticationEnabled = 5;</code>
     */
    public boolean getSamlAuthenticationEnabled() {
      return samlAuthenticationEnabled_;
    }
    /**
     * <pre>
     * SAML authentication enabled flag
     * </pre>
     *
     * <code>bool samlAuthenticationEnabled = 5;</code>
     */
    public Builder setSamlAuthenticationEnabled(boolean value) {
      
      samlAuthenticationEnabled_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * SAML authentication enabled flag
     * </pre>
     *
     * <code>bool samlAuthenticationEnabled = 5;</code>
     */
    public Builder clearSamlAuthenticationEnabled() {
      
      samlAuthenticationEnabled_ = false;
      onChanged();
      return this;
    }

    /**
     * Builder copy of field 6. It is written to the wire only when true.
     */
    private boolean aerobahnCredentialsAuthenticationEnabled_ ;
    /**
     * <pre>
     * Aerobahn Credentials authentication enabled flag
     * </pre>
     *
     * <code>bool aerobahnCredentialsAuthenticationEnabled = 6;</code>
     */
    public boolean getAerobahnCredentialsAuthenticationEnabled() {
      return aerobahnCredentialsAuthenticationEnabled_;
    }
    /**
     * <pre>
     * Aerobahn Credentials authentication enabled flag
     * </pre>
     *
     * <code>bool aerobahnCredentialsAuthenticationEnabled = 6;</code>
     */
    public Builder setAerobahnCredentialsAuthenticationEnabled(boolean value) {
      
      aerobahnCredentialsAuthenticationEnabled_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Aerobahn Credentials authentication enabled flag
     * </pre>
     *
     * <code>bool aerobahnCredentialsAuthenticationEnabled = 6;</code>
     */
    public Builder clearAerobahnCredentialsAuthenticationEnabled() {
      
      aerobahnCredentialsAuthenticationEnabled_ = false;
      onChanged();
      return this;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Replaces the unknown fields through the superclass's proto3 path.
      return super.setUnknownFieldsProto3(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:com.zallefen.protocolBuffers.alp.cache.SiteSettings)
  }

  // @@protoc_insertion_point(class_scope:com.zallefen.protocolBuffers.alp.cache.SiteSettings)
  private static final com.zallefen.protocolBuffers.alp.cache.SiteSettings DEFAULT_INSTANCE;
  static {
    // Built once at class load with every flag false and no banner. It is returned by
    // getDefaultInstance, starts every newBuilder, and triggers the early exit in mergeFrom.
    DEFAULT_INSTANCE = new com.zallefen.protocolBuffers.alp.cache.SiteSettings();
  }

  public static com.zallefen.protocolBuffers.alp.cache.SiteSettings getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * One parser is shared by all callers. Its parsePartialFrom builds a message through the stream
   * constructor, and the AbstractParser base supplies the byte array, ByteString and buffer entry
   * points used by the parseFrom overloads.
   */
  private static final Parser<SiteSettings>
      PARSER = new AbstractParser<SiteSettings>() {
    @Override
    public SiteSettings parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new SiteSettings(input, extensionRegistry);
    }
  };

  public static Parser<SiteSettings> parser() {
    // Returns the same shared PARSER as getParserForType.
    return PARSER;
  }

  @Override
  public Parser<SiteSettings> getParserForType() {
    return PARSER;
  }

  @Override
  public com.zallefen.protocolBuffers.alp.cache.SiteSettings getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}

package com.zallefen.protocolBuffers.alp.verify;

/**
 * Read accessors shared by the message and its builder; the raw enum value keeps numbers the enum
 * lacks.
 */
public interface VerifyUserResponseOrBuilder
  extends com.google.protobuf.MessageOrBuilder {

  /**
   * @return The success.
   */
  boolean getSuccess();

  /**
   * @return The enum numeric value on the wire for failureReason.
   */
  int getFailureReasonValue();
  /**
   * @return The failureReason.
   */
  VerifyFailureReason getFailureReason();

  /**
   * @return The failureMessage.
   */
  String getFailureMessage();
  /**
   * @return The bytes for failureMessage.
   */
  com.google.protobuf.ByteString getFailureMessageBytes();
}

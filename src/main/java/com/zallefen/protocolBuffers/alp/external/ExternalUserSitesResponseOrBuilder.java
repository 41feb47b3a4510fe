/*
 * Read-only accessors of the response: a success flag, a repeated list of sites, a session-invalid
 * flag and an error string.
 */
package com.zallefen.protocolBuffers.alp.external;

public interface ExternalUserSitesResponseOrBuilder extends com.google.protobuf.MessageOrBuilder
{

  boolean getSuccess();

  java.util.List<com.zallefen.protocolBuffers.alp.external.AerobahnSite>
      getAerobahnSitesList();

  com.zallefen.protocolBuffers.alp.external.AerobahnSite getAerobahnSites( int index );

  int getAerobahnSitesCount();

  /**
   * Same elements as getAerobahnSitesList, typed as the read-only view.
   */
  java.util.List<? extends com.zallefen.protocolBuffers.alp.external.AerobahnSiteOrBuilder>
      getAerobahnSitesOrBuilderList();

  com.zallefen.protocolBuffers.alp.external.AerobahnSiteOrBuilder getAerobahnSitesOrBuilder(
      int index);

  boolean getSessionInvalid();

  String getAdditionalErrorInfo();
  /**
   * Returns the same error text as getAdditionalErrorInfo, encoded as UTF-8 bytes.
   */
  com.google.protobuf.ByteString
      getAdditionalErrorInfoBytes();
}

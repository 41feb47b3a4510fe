/*
 * Read-only accessors of the request, where the credentials oneof holds at most one of two
 * credential messages and getCredentialsCase reports which one.
 */
package com.zallefen.protocolBuffers.alp.external;

public interface ExternalUserSitesRequestOrBuilder extends com.google.protobuf.MessageOrBuilder
{
  boolean getUseAerobahnCredentials();

  boolean hasAerobahnCredentials();
  AerobahnCredentials getAerobahnCredentials();
  AerobahnCredentialsOrBuilder getAerobahnCredentialsOrBuilder();

  boolean hasSessionCredentials();
  SessionCredentials getSessionCredentials();
  SessionCredentialsOrBuilder getSessionCredentialsOrBuilder();

  ExternalUserSitesRequest.CredentialsCase getCredentialsCase();
}

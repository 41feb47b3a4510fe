/*
 * Builds the protobuf file descriptor for the request, response, site and credential message types
 * when the class is loaded, from the serialized descriptor embedded in the static initializer. The
 * static initializer builds the file first, and the assigner callback stores the resulting root in
 * the descriptor field. Only then can it look up each message type by index and pair it with a
 * field accessor table. The registerAllExtensions overloads add nothing to a registry.
 */
package com.zallefen.protocolBuffers.alp.external;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;

/**
 * Final, with only a private constructor, so it holds static state and cannot be instantiated or
 * subclassed.
 */
public final class ExternalUserSites
{
  private ExternalUserSites()
  {
  }
  /**
   * The body is empty, so calling this leaves the registry unchanged.
   */
  public static void registerAllExtensions( ExtensionRegistryLite registry )
  {
  }
  public static void registerAllExtensions( ExtensionRegistry registry )
  {
    // ExtensionRegistry extends ExtensionRegistryLite, so the cast selects the other overload
    // instead of recursing into this one.
    registerAllExtensions( (ExtensionRegistryLite) registry );
  }
  /**
   * Returns the value stored by the assigner during class initialization, so it is set before any
   * caller can reach this method.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor()
  {
    return descriptor;
  }
  /**
   * Not final because it is assigned from inside the anonymous assigner rather than directly in
   * the static initializer.
   */
  private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

  /**
   * One descriptor and accessor-table pair per message type, package-private so other classes in
   * this package can reach them.
   */
  static final com.google.protobuf.Descriptors.Descriptor internal_static_com_zallefen_protocolBuffers_alp_external_ExternalUserSitesRequest_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_com_zallefen_protocolBuffers_alp_external_ExternalUserSitesRequest_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_com_zallefen_protocolBuffers_alp_external_ExternalUserSitesResponse_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_com_zallefen_protocolBuffers_alp_external_ExternalUserSitesResponse_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_com_zallefen_protocolBuffers_alp_external_AerobahnSite_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_com_zallefen_protocolBuffers_alp_external_AerobahnSite_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_com_zallefen_protocolBuffers_alp_external_AerobahnCredentials_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_com_zallefen_protocolBuffers_alp_external_AerobahnCredentials_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_com_zallefen_protocolBuffers_alp_external_SessionCredentials_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_com_zallefen_protocolBuffers_alp_external_SessionCredentials_fieldAccessorTable;

  /**
   * The order matters: descriptor stays unset until internalBuildGeneratedFileFrom has invoked the
   * assigner, so every getDescriptor() lookup below must come after that call.
   */
  static
  {
    // Serialized form of the ExternalUserSites.proto file descriptor.
    String[] descriptorData =
    {
      "\n\027ExternalUserSites.proto\022)com.zallefen" +
      ".protocolBuffers.alp.external\"\205\002\n\030Exte" +
      "rnalUserSitesRequest\022\036\n\026useAerobahnCrede" +
      "ntials\030\001 \001(\010\022]\n\023aerobahnCredentials\030\002 \001(" +
      "\0132>.com.zallefen.protocolBuffers.alp.e" +
      "xternal.AerobahnCredentialsH\000\022[\n\022session" +
      "Credentials\030\003 \001(\0132=.com.zallefen.proto" +
      "colBuffers.alp.external.SessionCredentia" +
      "lsH\000B\r\n\013credentials\"\261\001\n\031ExternalUserSites" +
      "Response\022\017\n\007success\030\001 \001(\010\022N\n\raerobahnSit" +
      "es\030\002 \003(\01327.com.zallefen.protocolBuffer" +
      "s.alp.external.AerobahnSite\022\026\n\016sessionIn" +
      "valid\030\003 \001(\010\022\033\n\023additionalErrorInfo\030\004 \001(\t" +
      "\"\215\002\n\014AerobahnSite\022\017\n\007siteKey\030\001 \001(\t\022\017\n\007s" +
      "iteUrl\030\002 \001(\t\022\020\n\010iataCode\030\003 \001(\t\022\020\n\010icaoCo" +
      "de\030\004 \001(\t\022\027\n\017siteDisplayName\030\005 \001(\t\022S\n\017sit" +
      "eEnvironment\030\006 \001(\0162:.com.zallefen.prot" +
      "ocolBuffers.alp.external.SiteEnvironment" +
      "\022I\n\nsiteRegion\030\007 \001(\01625.com.zallefen.pr" +
      "otocolBuffers.alp.external.SiteRegion\"9\n" +
      "\023AerobahnCredentials\022\020\n\010username\030\001 \001(\t\022" +
      "\020\n\010password\030\002 \001(\t\"\'\n\022SessionCredentials\022" +
      "\021\n\tsessionId\030\001 \001(\t*>\n\017SiteEnvironment\022\017\n\013" +
      "INTEGRATION\020\000\022\n\n\006SHADOW\020\001\022\016\n\nPRODUCTION\020" +
      "\002*=\n\nSiteRegion\022\014\n\010DOMESTIC\020\000\022\r\n\tAUSTRAL" +
      "IA\020\001\022\007\n\003HKG\020\002\022\t\n\005OTHER\020\003B\005P\001\240\001\001b\006proto3"
    };
    // Receives the built file descriptor; returning null means no extension registry is supplied
    // for reparsing the file.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
    new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner()
    {
      public com.google.protobuf.ExtensionRegistry assignDescriptors( com.google.protobuf.Descriptors.FileDescriptor root )
      {
        descriptor = root;
        return null;
      }
    };
    // The empty array means this file is built without depending on any other file descriptor; the
    // call hands the built root to the assigner, which fills in descriptor.
    com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom( descriptorData, new com.google.protobuf.Descriptors.FileDescriptor[] {
    }, assigner );
    // Indexes follow the order in which message types are declared in the serialized descriptor,
    // so reordering them there would misalign every get(index) here.
    internal_static_com_zallefen_protocolBuffers_alp_external_ExternalUserSitesRequest_descriptor = getDescriptor().getMessageTypes().get( 0 );
    // The names are the camel-cased fields used to locate accessor methods; the fourth entry,
    // Credentials, names the oneof that holds either credential message.
    internal_static_com_zallefen_protocolBuffers_alp_external_ExternalUserSitesRequest_fieldAccessorTable = new
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
      internal_static_com_zallefen_protocolBuffers_alp_external_ExternalUserSitesRequest_descriptor,
      new String[]
      {
        "UseAerobahnCredentials","AerobahnCredentials","SessionCredentials","Credentials",
      });
    // Index 1 is the response type, whose four names cover the success flag, the repeated site
    // list, the session flag and the error text.
    internal_static_com_zallefen_protocolBuffers_alp_external_ExternalUserSitesResponse_descriptor = getDescriptor().getMessageTypes().get( 1 );
    internal_static_com_zallefen_protocolBuffers_alp_external_ExternalUserSitesResponse_fieldAccessorTable = new
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
      internal_static_com_zallefen_protocolBuffers_alp_external_ExternalUserSitesResponse_descriptor,
      new String[]
      {
        "Success","AerobahnSites","SessionInvalid","AdditionalErrorInfo",
      });
    // Index 2 is the site type, with seven names ending in the two enum-typed fields,
    // SiteEnvironment and SiteRegion.
    internal_static_com_zallefen_protocolBuffers_alp_external_AerobahnSite_descriptor = getDescriptor().getMessageTypes().get( 2 );
    internal_static_com_zallefen_protocolBuffers_alp_external_AerobahnSite_fieldAccessorTable = new
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
      internal_static_com_zallefen_protocolBuffers_alp_external_AerobahnSite_descriptor,
      new String[]
      {
        "SiteKey","SiteUrl","IataCode","IcaoCode","SiteDisplayName","SiteEnvironment","SiteRegion",
      });
    // Index 3 is the username and password credential type.
    internal_static_com_zallefen_protocolBuffers_alp_external_AerobahnCredentials_descriptor = getDescriptor().getMessageTypes().get( 3 );
    internal_static_com_zallefen_protocolBuffers_alp_external_AerobahnCredentials_fieldAccessorTable = new
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
      internal_static_com_zallefen_protocolBuffers_alp_external_AerobahnCredentials_descriptor,
      new String[]
      {
        "Username","Password",
      });
    // Index 4, the last message type, carries only a session id.
    internal_static_com_zallefen_protocolBuffers_alp_external_SessionCredentials_descriptor = getDescriptor().getMessageTypes().get( 4 );
    internal_static_com_zallefen_protocolBuffers_alp_external_SessionCredentials_fieldAccessorTable = new
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
      internal_static_com_zallefen_protocolBuffers_alp_external_SessionCredentials_descriptor,
      new String[]
      {
        "SessionId",
      });
  }
}

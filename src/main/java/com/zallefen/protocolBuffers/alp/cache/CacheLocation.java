/*
 * Builds, once at class load, the protobuf file descriptor for three message types, plus a
 * descriptor and field-accessor table for each, which the message classes read through the
 * package-private static fields. The static initializer parses the embedded descriptor data and
 * receives the resulting root through a callback that stores it. It then looks up each message
 * type by its position. getDescriptor returns that root, and extension registration adds nothing.
 */
package com.zallefen.protocolBuffers.alp.cache;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;

/**
 * 
 * Holds the file descriptor and field accessor tables for the messages defined in CacheLocation.proto
 * 
 ***/

@SuppressWarnings("javadoc")
public final class CacheLocation {
	/**
	 * All members are static, and the private constructor stops instances from being made.
	 */
	private CacheLocation() {}
	/**
	 * The body is empty, so no extensions are registered into the given registry.
	 */
	public static void registerAllExtensions(
			ExtensionRegistryLite registry) {
	}

	public static void registerAllExtensions(
			ExtensionRegistry registry) {
		// The cast selects the lite overload, so this call delegates to it instead of recursing
		// into itself.
		registerAllExtensions(
				(ExtensionRegistryLite) registry);
	}

	static final com.google.protobuf.Descriptors.Descriptor
			internal_static_com_zallefen_protocolBuffers_alp_cache_CacheLocationRequest_descriptor;

	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
			internal_static_com_zallefen_protocolBuffers_alp_cache_CacheLocationRequest_fieldAccessorTable;

	static final com.google.protobuf.Descriptors.Descriptor
			internal_static_com_zallefen_protocolBuffers_alp_cache_SamlIdentification_descriptor;

	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
			internal_static_com_zallefen_protocolBuffers_alp_cache_SamlIdentification_fieldAccessorTable;

	static final com.google.protobuf.Descriptors.Descriptor
			internal_static_com_zallefen_protocolBuffers_alp_cache_CacheLocationResponse_descriptor;

	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
			internal_static_com_zallefen_protocolBuffers_alp_cache_CacheLocationResponse_fieldAccessorTable;

	/**
	 * Returns the root that the static initializer's callback stored.
	 */
	public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	/**
	 * This is not final because it is assigned inside the anonymous callback rather than directly
	 * by the initializer.
	 */
	private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

	static {
		// The string holds the serialized descriptor of the file, and its message order decides
		// what the get(0), get(1) and get(2) lookups below return.
		final String[] descriptorData = { "\n\023CacheLocation.proto\022&com.zallefen.protocolBuffers.alp.cache\"\226\001\n\024CacheLocationRequest\022\032\n\020aerobahnU"
				+ "sername\030\001 \001(\tH\000\022T\n\016samlIdentifier\030\002 \001(\0132:"
				+ ".com.zallefen.protocolBuffers.alp.cach"
				+ "e.SamlIdentificationH\000B\014\n\nidentifier\"I\n\022" + "SamlIdentification\022\030\n\020identityProvider\030\001"
				+ " \001(\t\022\031\n\021userPrincipalName\030\002 \001(\t\"A\n\025CacheL"
				+ "ocationResponse\022\025\n\rcacheLocation\030\001 \001(\t\022\021\n" + "\tfoundUser\030\002 \001(\010B\005P\001\240\001\001b\006proto3" };
		final com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
			@Override
			public com.google.protobuf.ExtensionRegistry assignDescriptors(com.google.protobuf.Descriptors.FileDescriptor root) {
				// Storing root here is what lets getDescriptor serve the lookups below, so they
				// must run after the build call.
				descriptor = root;

				// Returning null supplies no extension registry.
				return null;
			}
		};
		// The empty dependency array means the file is built without linking to any other file
		// descriptor.
		com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new com.google.protobuf.Descriptors.FileDescriptor[] {}, assigner);
		// Index 0 must be the request type. Reordering the message types would bind each table to
		// the wrong message.
		internal_static_com_zallefen_protocolBuffers_alp_cache_CacheLocationRequest_descriptor = getDescriptor().getMessageTypes().get(0);
		// The names are camel-case field names in descriptor order, which the table uses to find
		// the accessor methods on the message and builder classes.
		internal_static_com_zallefen_protocolBuffers_alp_cache_CacheLocationRequest_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(internal_static_com_zallefen_protocolBuffers_alp_cache_CacheLocationRequest_descriptor,
				new String[] { "AerobahnUsername", "SamlIdentifier", "Identifier" });
		internal_static_com_zallefen_protocolBuffers_alp_cache_SamlIdentification_descriptor = getDescriptor().getMessageTypes().get(1);
		internal_static_com_zallefen_protocolBuffers_alp_cache_SamlIdentification_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(internal_static_com_zallefen_protocolBuffers_alp_cache_SamlIdentification_descriptor,
				new String[] { "IdentityProvider", "UserPrincipalName" });
		internal_static_com_zallefen_protocolBuffers_alp_cache_CacheLocationResponse_descriptor = getDescriptor().getMessageTypes().get(2);
		internal_static_com_zallefen_protocolBuffers_alp_cache_CacheLocationResponse_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				internal_static_com_zallefen_protocolBuffers_alp_cache_CacheLocationResponse_descriptor,
				new String[] { "CacheLocation", "FoundUser" });
	}
}

/*
 * Builds the protobuf file descriptor for a schema that imports DependencyProto's file, once at
 * class load, then exposes seven top-level message types, each with a reflection accessor table.
 * All the work happens in the static block in a fixed order. Byte arrays are assembled from int
 * offsets and turned into strings with Kotlin's decodeToString, which reads UTF-8. The first,
 * largest string is parsed as the serialized file. That file descriptor is then read back through
 * getFileDescriptor to look up each message type. Each descriptorN pairs with accessorTableN, and
 * N is also the message's position in getMessageTypes().
 */
package com.bribetra.dot.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

import kotlin.text.StringsKt;

/**
 * Holds only static state and, being abstract, cannot be instantiated directly. The first use of
 * any member runs the static block, which either assigns every field or fails the whole class
 * load, so no field is ever seen half built from outside.
 */
public abstract class SchemaDescriptors {

	/**
	 * The parsed and linked descriptor of the whole schema file. It is assigned first in the
	 * static block, and every descriptorN below is read out of it through getFileDescriptor, so it
	 * must exist before any of them.
	 */
	public static final Descriptors.FileDescriptor fileDescriptor;

	/**
	 * Top-level message type at position 0 of the file. accessorTable0 is built against it, and
	 * the name array for that table must follow this descriptor's field order.
	 */
	public static final Descriptors.Descriptor descriptor0;

	/**
	 * Reflection table for descriptor0. Its constructor only records the descriptor and the names.
	 * The getter and setter methods are looked up later, when generated message code calls
	 * ensureFieldAccessorsInitialized with its message and builder classes, so a bad name shows up
	 * then rather than at class load.
	 */
	public static final GeneratedMessageV3.FieldAccessorTable accessorTable0;

	/**
	 * Message type at position 1. Its table gets a one-entry name array, which has to cover all of
	 * this message's fields and oneofs together.
	 */
	public static final Descriptors.Descriptor descriptor1;

	/**
	 * Accessor table for descriptor1, built right after descriptor1 is fetched, because the
	 * constructor sizes its internal accessor arrays from the descriptor's field and oneof counts.
	 */
	public static final GeneratedMessageV3.FieldAccessorTable accessorTable1;

	/**
	 * Message type at position 2. Its table receives thirty names, the most of any message here.
	 */
	public static final Descriptors.Descriptor descriptor2;

	/**
	 * Accessor table for descriptor2. Slot i of its name array names field i, and any slots past
	 * the field count name the oneofs.
	 */
	public static final GeneratedMessageV3.FieldAccessorTable accessorTable2;

	/**
	 * Message type at position 3, paired with a three-slot name array.
	 */
	public static final Descriptors.Descriptor descriptor3;

	/**
	 * Accessor table for descriptor3. Built only after all three of its slots are assigned.
	 */
	public static final GeneratedMessageV3.FieldAccessorTable accessorTable3;

	/**
	 * Message type at position 4, paired with a two-slot name array.
	 */
	public static final Descriptors.Descriptor descriptor4;

	/**
	 * Accessor table for descriptor4. Its accessors resolve lazily, like the others.
	 */
	public static final GeneratedMessageV3.FieldAccessorTable accessorTable4;

	/**
	 * Message type at position 5, paired with a two-slot name array.
	 */
	public static final Descriptors.Descriptor descriptor5;

	/**
	 * Accessor table for descriptor5. Built from the two names assigned just before it.
	 */
	public static final GeneratedMessageV3.FieldAccessorTable accessorTable5;

	/**
	 * Message type at position 6, the last one exposed. Its table gets five names.
	 */
	public static final Descriptors.Descriptor descriptor6;

	/**
	 * Accessor table for descriptor6. It is the final field assigned by the static block.
	 */
	public static final GeneratedMessageV3.FieldAccessorTable accessorTable6;

	static {
		// Integer.parseInt on the literal gives the int base for this whole group. Every byte
		// local below is that base plus or minus a constant, computed as an int and then narrowed
		// by the (byte) cast. The cast keeps only the low 8 bits, so a sum of 128 would become
		// -128 and a sum of -129 would become 127.
		int parseInt = Integer.parseInt("48");
		// One local is declared per distinct byte value, so the long array below can repeat that
		// value by name. The locals are plain constants: reordering their declarations changes
		// nothing as long as each keeps its offset.
		byte b1 = (byte) (parseInt - 38);
		byte b2 = (byte) (parseInt + 6);
		byte b3 = (byte) (parseInt + 51);
		byte b4 = (byte) (parseInt + 63);
		byte b5 = (byte) (parseInt + 61);
		byte b6 = (byte) (parseInt - 1);
		byte b7 = (byte) (parseInt + 57);
		byte b8 = (byte) (parseInt + 62);
		byte b9 = (byte) (parseInt + 70);
		byte b10 = (byte) (parseInt + 49);
		byte b11 = (byte) (parseInt + 68);
		byte b12 = (byte) (parseInt + 66);
		byte b13 = (byte) (parseInt + 67);
		byte b14 = (byte) (parseInt + 52);
		byte b15 = (byte) (parseInt + 53);
		// b16 is another name for b1's value. The array uses both, and they always hold the same
		// byte.
		byte b16 = b1;
		byte b17 = (byte) (parseInt + 60);
		byte b18 = (byte) (parseInt + 74);
		byte b19 = (byte) (parseInt + 69);
		byte b20 = (byte) (parseInt - 2);
		byte b21 = (byte) (parseInt + 64);
		// Offsets here are mixed in sign. Subtracting more than the base gives a negative int, and
		// the cast keeps it as a negative byte rather than rejecting it.
		byte b22 = (byte) (parseInt - 30);
		byte b23 = (byte) (parseInt - 45);
		byte b24 = (byte) (parseInt - 22);
		byte b25 = (byte) parseInt;
		byte b26 = (byte) (parseInt - 14);
		// Offsets larger than the base, such as 109 or 149, give negative sums. Both still lie
		// inside the byte range, so the cast leaves their values unchanged.
		byte b27 = (byte) (parseInt - 109);
		byte b28 = (byte) (parseInt - 149);
		byte b29 = (byte) (parseInt - 47);
		byte b30 = (byte) (parseInt - 27);
		byte b31 = (byte) (parseInt + 36);
		byte b32 = (byte) (parseInt + 20);
		byte b33 = (byte) (parseInt + 19);
		byte b34 = (byte) (parseInt - 7);
		byte b35 = (byte) (parseInt - 35);
		byte b36 = (byte) (parseInt + 29);
		byte b37 = (byte) (parseInt + 22);
		byte b38 = (byte) (parseInt - 24);
		byte b39 = (byte) (parseInt - 16);
		byte b40 = (byte) (parseInt - 8);
		byte b41 = (byte) (parseInt - 37);
		byte b42 = (byte) (parseInt + 2);
		byte b43 = (byte) (parseInt + 28);
		byte b44 = (byte) (parseInt + 13);
		byte b45 = (byte) (parseInt - 23);
		byte b46 = (byte) (parseInt + 32);
		byte b47 = (byte) (parseInt + 37);
		byte b48 = (byte) (parseInt - 46);
		byte b49 = (byte) (parseInt - 34);
		byte b50 = (byte) (parseInt + 17);
		byte b51 = (byte) (parseInt + 7);
		byte b52 = (byte) (parseInt - 28);
		byte b53 = (byte) (parseInt + 56);
		byte b54 = (byte) (parseInt + 35);
		byte b55 = (byte) (parseInt - 17);
		byte b56 = (byte) (parseInt - 40);
		byte b57 = (byte) (parseInt - 44);
		byte b58 = (byte) (parseInt + 24);
		byte b59 = (byte) (parseInt + 1);
		byte b60 = (byte) (parseInt - 110);
		byte b61 = (byte) (parseInt - 36);
		byte b62 = (byte) (parseInt + 25);
		byte b63 = (byte) (parseInt + 23);
		byte b64 = (byte) (parseInt + 54);
		byte b65 = (byte) (parseInt - 25);
		byte b66 = (byte) (parseInt + 21);
		byte b67 = (byte) (parseInt + 73);
		byte b68 = (byte) (parseInt + 10);
		byte b69 = (byte) (parseInt + 31);
		byte b70 = (byte) (parseInt + 50);
		byte b71 = (byte) (parseInt + 58);
		byte b72 = (byte) (parseInt + 18);
		byte b73 = (byte) (parseInt - 15);
		byte b74 = (byte) (parseInt + 55);
		byte b75 = (byte) (parseInt + 34);
		byte b76 = (byte) (parseInt + 42);
		byte b77 = (byte) (parseInt - 12);
		byte b78 = (byte) (parseInt + 3);
		byte b79 = (byte) (parseInt - 43);
		byte b80 = (byte) (parseInt - 48);
		// This is the largest subtraction in the group: 48 - 168 = -120, which is still above
		// -128, so the cast does not wrap it.
		byte b81 = (byte) (parseInt - 168);
		byte b82 = (byte) (parseInt + 30);
		byte b83 = (byte) (parseInt + 4);
		byte b84 = (byte) (parseInt - 42);
		byte b85 = (byte) (parseInt + 5);
		byte b86 = (byte) (parseInt - 41);
		byte b87 = (byte) (parseInt + 59);
		byte b88 = (byte) (parseInt - 33);
		byte b89 = (byte) (parseInt + 8);
		byte b90 = (byte) (parseInt - 39);
		byte b91 = (byte) (parseInt + 9);
		byte b92 = (byte) (parseInt + 11);
		byte b93 = (byte) (parseInt - 19);
		byte b94 = (byte) (parseInt - 29);
		byte b95 = (byte) (parseInt + 27);
		byte b96 = (byte) (parseInt - 11);
		byte b97 = (byte) (parseInt - 32);
		byte b98 = (byte) (parseInt - 31);
		byte b99 = (byte) (parseInt - 6);
		byte b100 = (byte) (parseInt + 47);
		byte b101 = (byte) (parseInt - 5);
		byte b102 = (byte) (parseInt - 13);
		byte b103 = (byte) (parseInt - 26);
		byte b104 = (byte) (parseInt - 18);
		byte b105 = (byte) (parseInt - 10);
		byte b106 = (byte) (parseInt + 38);
		byte b107 = (byte) (parseInt - 20);
		// i1 copies the base so that the end of the array can derive two extra bytes inline from
		// it, instead of declaring locals for them.
		int i1 = parseInt;
		// The one-element String[] carries the entire serialized FileDescriptorProto.
		// protobuf-java joins the parts, turns each char back into one byte as ISO-8859-1, then
		// parses and links the result against the dependency array. If parsing or linking fails,
		// it throws IllegalArgumentException. Inside this static block that becomes
		// ExceptionInInitializerError, and every later use of the class fails with
		// NoClassDefFoundError. Calling DependencyProto.getFileDescriptor() first forces that
		// class to initialize, so its descriptor exists before this file links to it.
		fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{StringsKt.decodeToString(new byte[]{b16,
				b2, b3, b4, b5, b6, b7, b8, b8, b4, b9, b10, b11, b12, b7, b3, b13, b6, b14, b4, b11, b6, b13, b15, b12,
				b7, b10, b17, b7, b18, b10, b11, b7, b4, b8, b6, b11, b12, b10, b9, b15, b17, b14, b4, b3, b19, b5, b15,
				b8, b11, b20, b21, b12, b4, b11, b4, b22, b23, b14, b4, b11, b24, b25, b3, b4, b5, b6, b7, b8, b8, b4,
				b9, b10, b11, b12, b7, b3, b13, b6, b14, b4, b11, b6, b13, b15, b12, b7, b10, b17, b7, b18, b10, b11,
				b7, b4, b8, b6, b5, b15, b11, b10, b14, b10, b11, b10, b20, b21, b12, b4, b11, b4, b26, b27, b28, b29,
				b16, b30, b31, b12, b10, b9, b15, b17, b32, b4, b3, b19, b5, b15, b8, b11, b33, b4, b8, b11, b15, b8,
				b11, b22, b34, b16, b35, b17, b14, b13, b36, b10, b13, b11, b15, b12, b37, b7, b17, b15, b38, b29, b39,
				b29, b40, b41, b42, b22, b20, b14, b4, b11, b20, b43, b14, b13, b36, b10, b13, b11, b15, b12, b37, b7,
				b17, b15, b22, b44, b16, b45, b10, b3, b3, b15, b13, b13, b33, b4, b8, b11, b12, b4, b17, b46, b12, b4,
				b11, b4, b3, b4, b17, b47, b13, b15, b14, b38, b48, b39, b29, b40, b49, b42, b24, b20, b14, b4, b11,
				b20, b50, b3, b3, b15, b13, b13, b33, b4, b8, b11, b12, b4, b17, b46, b12, b4, b11, b4, b3, b4, b17,
				b22, b51, b16, b52, b10, b19, b11, b53, b15, b8, b11, b7, b3, b10, b11, b7, b4, b8, b54, b11, b10, b11,
				b19, b13, b38, b23, b39, b29, b40, b41, b42, b45, b20, b14, b4, b11, b20, b50, b19, b11, b53, b15, b8,
				b11, b7, b3, b10, b11, b7, b4, b8, b54, b11, b10, b11, b19, b13, b22, b55, b16, b56, b5, b15, b11, b10,
				b14, b10, b11, b10, b38, b57, b39, b29, b40, b41, b42, b35, b20, b14, b4, b11, b20, b36, b15, b11, b10,
				b14, b10, b11, b10, b26, b58, b16, b35, b43, b14, b13, b36, b10, b13, b11, b15, b12, b37, b7, b17, b15,
				b22, b51, b16, b52, b17, b14, b13, b59, b15, b36, b12, b11, b14, b50, b21, b21, b17, b7, b3, b10, b11,
				b7, b4, b8, b38, b29, b39, b29, b40, b41, b42, b45, b20, b14, b4, b11, b20, b43, b14, b13, b59, b15,
				b36, b12, b11, b14, b50, b21, b21, b17, b7, b3, b10, b11, b7, b4, b8, b26, b60, b28, b61, b16, b52, b43,
				b14, b13, b59, b15, b36, b12, b11, b14, b50, b21, b21, b17, b7, b3, b10, b11, b7, b4, b8, b22, b62, b16,
				b40, b3, b4, b5, b58, b15, b10, b14, b15, b12, b50, b8, b14, b32, b10, b11, b10, b63, b12, b4, b19, b21,
				b46, b12, b15, b13, b15, b8, b3, b15, b62, b8, b64, b4, b12, b5, b10, b11, b7, b4, b8, b38, b29, b39,
				b29, b40, b41, b42, b65, b20, b14, b4, b11, b20, b43, b14, b13, b59, b66, b17, b15, b5, b15, b8, b11,
				b10, b12, b67, b37, b7, b17, b15, b22, b68, b16, b45, b13, b4, b14, b32, b4, b3, b19, b5, b15, b8, b11,
				b54, b15, b3, b19, b12, b7, b11, b67, b69, b70, b71, b15, b3, b11, b38, b48, b39, b29, b40, b41, b42,
				b65, b20, b14, b4, b11, b20, b43, b14, b13, b59, b66, b17, b15, b5, b15, b8, b11, b10, b12, b67, b37,
				b7, b17, b15, b22, b72, b16, b73, b14, b74, b59, b36, b10, b3, b53, b7, b8, b15, b75, b15, b10, b14,
				b10, b70, b17, b15, b76, b4, b8, b15, b62, b8, b64, b4, b12, b5, b10, b11, b7, b4, b8, b38, b23, b39,
				b29, b40, b41, b42, b65, b20, b14, b4, b11, b20, b43, b14, b13, b59, b66, b17, b15, b5, b15, b8, b11,
				b10, b12, b67, b37, b7, b17, b15, b22, b66, b16, b77, b14, b74, b42, b66, b8, b3, b4, b14, b15, b14,
				b62, b14, b15, b8, b11, b7, b64, b7, b3, b10, b11, b7, b4, b8, b37, b15, b10, b11, b19, b12, b15, b13,
				b37, b10, b3, b15, b38, b57, b39, b29, b40, b41, b42, b65, b20, b14, b4, b11, b20, b43, b14, b13, b59,
				b66, b17, b15, b5, b15, b8, b11, b10, b12, b67, b37, b7, b17, b15, b22, b69, b16, b34, b14, b74, b78,
				b50, b14, b14, b7, b11, b7, b4, b8, b10, b17, b62, b14, b15, b8, b11, b7, b64, b7, b3, b10, b11, b7, b4,
				b8, b37, b15, b10, b11, b19, b12, b15, b37, b7, b8, b74, b15, b12, b13, b38, b79, b39, b29, b40, b41,
				b42, b65, b20, b14, b4, b11, b20, b43, b14, b13, b59, b66, b17, b15, b5, b15, b8, b11, b10, b12, b67,
				b37, b7, b17, b15, b58, b80, b60, b81, b29, b29, b22, b82, b16, b40, b14, b74, b83, b50, b14, b14, b7,
				b11, b7, b4, b8, b10, b17, b62, b14, b15, b8, b11, b7, b64, b7, b3, b10, b11, b7, b4, b8, b37, b15, b10,
				b11, b19, b12, b15, b62, b12, b7, b13, b15, b13, b38, b84, b39, b29, b40, b41, b42, b65, b20, b14, b4,
				b11, b20, b43, b14, b13, b59, b66, b17, b15, b5, b15, b8, b11, b10, b12, b67, b37, b7, b17, b15, b58,
				b29, b60, b81, b29, b29, b22, b68, b16, b52, b14, b74, b85, b32, b7, b13, b21, b17, b10, b67, b15, b14,
				b46, b4, b12, b11, b12, b10, b7, b11, b38, b86, b39, b29, b40, b41, b42, b65, b20, b14, b4, b11, b20,
				b43, b14, b13, b59, b66, b17, b15, b5, b15, b8, b11, b10, b12, b67, b37, b7, b17, b15, b58, b48, b60,
				b81, b29, b29, b22, b37, b16, b39, b14, b74, b51, b32, b7, b13, b21, b17, b10, b67, b15, b14, b54, b7,
				b74, b8, b10, b11, b19, b12, b15, b69, b12, b47, b13, b19, b10, b17, b36, b10, b12, b87, b38, b56, b39,
				b29, b40, b41, b42, b65, b20, b14, b4, b11, b20, b43, b14, b13, b59, b66, b17, b15, b5, b15, b8, b11,
				b10, b12, b67, b37, b7, b17, b15, b58, b23, b60, b81, b29, b29, b22, b85, b16, b88, b14, b74, b89, b32,
				b10, b11, b10, b37, b15, b10, b11, b19, b12, b15, b13, b38, b90, b39, b29, b40, b41, b42, b65, b20, b14,
				b4, b11, b20, b43, b14, b13, b59, b66, b17, b15, b5, b15, b8, b11, b10, b12, b67, b37, b7, b17, b15,
				b58, b57, b60, b81, b29, b29, b22, b68, b16, b52, b14, b74, b91, b54, b11, b12, b19, b3, b11, b19, b12,
				b15, b37, b15, b10, b11, b19, b12, b15, b13, b38, b16, b39, b29, b40, b41, b42, b65, b20, b14, b4, b11,
				b20, b43, b14, b13, b59, b66, b17, b15, b5, b15, b8, b11, b10, b12, b67, b37, b7, b17, b15, b58, b79,
				b60, b81, b29, b29, b22, b92, b16, b30, b14, b74, b59, b25, b54, b19, b70, b13, b11, b10, b8, b3, b15,
				b37, b15, b10, b11, b19, b12, b15, b13, b38, b41, b39, b29, b40, b41, b42, b65, b20, b14, b4, b11, b20,
				b43, b14, b13, b59, b66, b17, b15, b5, b15, b8, b11, b10, b12, b67, b37, b7, b17, b15, b58, b84, b60,
				b81, b29, b29, b22, b33, b16, b93, b14, b74, b59, b59, b50, b14, b14, b7, b11, b7, b4, b8, b10, b17,
				b46, b15, b12, b13, b4, b8, b10, b17, b32, b15, b11, b10, b7, b17, b13, b38, b61, b39, b29, b40, b41,
				b42, b65, b20, b14, b4, b11, b20, b43, b14, b13, b59, b66, b17, b15, b5, b15, b8, b11, b10, b12, b67,
				b37, b7, b17, b15, b58, b86, b60, b81, b29, b29, b22, b33, b16, b93, b14, b74, b59, b42, b50, b14, b14,
				b7, b11, b7, b4, b8, b10, b17, b32, b4, b3, b19, b5, b15, b8, b11, b32, b15, b11, b10, b7, b17, b13,
				b38, b35, b39, b29, b40, b41, b42, b65, b20, b14, b4, b11, b20, b43, b14, b13, b59, b66, b17, b15, b5,
				b15, b8, b11, b10, b12, b67, b37, b7, b17, b15, b58, b56, b60, b81, b29, b29, b22, b91, b16, b94, b14,
				b74, b59, b78, b69, b21, b11, b7, b4, b8, b10, b17, b32, b15, b11, b10, b7, b17, b13, b38, b49, b39,
				b29, b40, b41, b42, b65, b20, b14, b4, b11, b20, b43, b14, b13, b59, b66, b17, b15, b5, b15, b8, b11,
				b10, b12, b67, b37, b7, b17, b15, b58, b90, b60, b81, b29, b29, b22, b91, b16, b94, b14, b74, b59, b83,
				b54, b15, b3, b19, b12, b7, b11, b67, b69, b21, b11, b7, b4, b8, b13, b38, b88, b39, b29, b40, b41, b42,
				b65, b20, b14, b4, b11, b20, b43, b14, b13, b59, b66, b17, b15, b5, b15, b8, b11, b10, b12, b67, b37,
				b7, b17, b15, b58, b16, b60, b81, b29, b29, b22, b95, b16, b96, b14, b74, b59, b85, b50, b3, b11, b7,
				b9, b15, b50, b19, b11, b53, b15, b8, b11, b7, b3, b10, b11, b7, b4, b8, b46, b19, b70, b17, b7, b3,
				b95, b15, b67, b62, b8, b64, b4, b38, b97, b39, b29, b40, b41, b42, b65, b20, b14, b4, b11, b20, b43,
				b14, b13, b59, b66, b17, b15, b5, b15, b8, b11, b10, b12, b67, b37, b7, b17, b15, b58, b41, b60, b81,
				b29, b29, b22, b91, b16, b94, b14, b74, b59, b2, b46, b15, b12, b13, b4, b8, b13, b31, b4, b82, b4, b11,
				b7, b64, b67, b38, b98, b39, b29, b40, b41, b42, b65, b20, b14, b4, b11, b20, b43, b14, b13, b59, b66,
				b17, b15, b5, b15, b8, b11, b10, b12, b67, b37, b7, b17, b15, b58, b61, b60, b81, b29, b29, b72,
				(byte) (parseInt - 4), b16, b99, b100, b14, b74, b78, b50, b14, b14, b7, b11, b7, b4, b8, b10, b17, b62,
				b14, b15, b8, b11, b7, b64, b7, b3, b10, b11, b7, b4, b8, b37, b15, b10, b11, b19, b12, b15, b37, b7,
				b8, b74, b15, b12, b13, b72, b101, b16, b34, b100, b14, b74, b83, b50, b14, b14, b7, b11, b7, b4, b8,
				b10, b17, b62, b14, b15, b8, b11, b7, b64, b7, b3, b10, b11, b7, b4, b8, b37, b15, b10, b11, b19, b12,
				b15, b62, b12, b7, b13, b15, b13, b72, b65, b16, b30, b100, b14, b74, b85, b32, b7, b13, b21, b17, b10,
				b67, b15, b14, b46, b4, b12, b11, b12, b10, b7, b11, b72, b102, b16, b73, b100, b14, b74, b51, b32, b7,
				b13, b21, b17, b10, b67, b15, b14, b54, b7, b74, b8, b10, b11, b19, b12, b15, b69, b12, b47, b13, b19,
				b10, b17, b36, b10, b12, b87, b72, b22, b16, b97, b100, b14, b74, b89, b32, b10, b11, b10, b37, b15,
				b10, b11, b19, b12, b15, b13, b72, b65, b16, b30, b100, b14, b74, b91, b54, b11, b12, b19, b3, b11, b19,
				b12, b15, b37, b15, b10, b11, b19, b12, b15, b13, b72, b38, b16, b103, b100, b14, b74, b59, b25, b54,
				b19, b70, b13, b11, b10, b8, b3, b15, b37, b15, b10, b11, b19, b12, b15, b13, b72, b39, b16, b104, b100,
				b14, b74, b59, b59, b50, b14, b14, b7, b11, b7, b4, b8, b10, b17, b46, b15, b12, b13, b4, b8, b10, b17,
				b32, b15, b11, b10, b7, b17, b13, b72, b39, b16, b104, b100, b14, b74, b59, b42, b50, b14, b14, b7, b11,
				b7, b4, b8, b10, b17, b32, b4, b3, b19, b5, b15, b8, b11, b32, b15, b11, b10, b7, b17, b13, b72, b103,
				b16, b52, b100, b14, b74, b59, b78, b69, b21, b11, b7, b4, b8, b10, b17, b32, b15, b11, b10, b7, b17,
				b13, b72, b103, b16, b52, b100, b14, b74, b59, b83, b54, b15, b3, b19, b12, b7, b11, b67, b69, b21, b11,
				b7, b4, b8, b13, b72, b40, b16, b105, b100, b14, b74, b59, b85, b50, b3, b11, b7, b9, b15, b50, b19,
				b11, b53, b15, b8, b11, b7, b3, b10, b11, b7, b4, b8, b46, b19, b70, b17, b7, b3, b95, b15, b67, b62,
				b8, b64, b4, b72, b103, b16, b52, b100, b14, b74, b59, b2, b46, b15, b12, b13, b4, b8, b13, b31, b4,
				b82, b4, b11, b7, b64, b67, b26, b27, b81, b48, b16, b22, b43, b14, b13, b59, b66, b17, b15, b5, b15,
				b8, b11, b10, b12, b67, b37, b7, b17, b15, b22, b105, b16, b48, b7, b14, b38, b29, b39, b29, b40, b49,
				b42, b24, b20, b14, b4, b11, b20, b43, b14, b13, b59, b66, b17, b15, b5, b15, b8, b11, b10, b12, b67,
				b37, b7, b17, b15, b20, b62, b14, b22, b22, b16, b79, b70, b67, b11, b15, b13, b38, b48, b39, b29, b40,
				b61, b58, b80, b60, b81, b29, b29, b26, b27, (byte) (parseInt - 133), b29, b16, b48, b62, b14, b22, b22,
				b16, b49, b62, b32, b100, b47, b82, b54, b46, b66, b33, b62, b37, b62, b66, b32, b97, b80, b22, b16,
				b16, b84, b62, b32, b100, b33, b69, b36, b97, b29, b22, b16, b16, b84, b62, b32, b100, b54, b69, b32,
				b97, b48, b22, b16, b16, b84, b62, b32, b100, b32, b63, b59, b97, b23, b22, b16, b16, b84, b62, b32,
				b100, b32, b63, b42, b97, b57, b22, b16, b16, b84, b62, b32, b100, b32, b63, b78, b97, b79, b22, b16,
				b16, b84, b62, b32, b100, b32, b63, b83, b97, b84, b22, b16, b16, b84, b62, b32, b100, b32, b63, b85,
				b97, b86, b22, b16, b16, b84, b62, b32, b100, b32, b63, b51, b97, b56, b22, b16, b16, b84, b62, b32,
				b100, b32, b63, b89, b97, b90, b22, b16, b16, b84, b62, b32, b100, b32, b63, b91, b97, b16, b22, b41,
				b16, b86, b62, b32, b100, b32, b63, b59, b25, b97, b41, b22, b41, b16, b86, b62, b32, b100, b32, b63,
				b59, b59, b97, b61, b22, b41, b16, b86, b62, b32, b100, b32, b63, b59, b42, b97, b35, b22, b41, b16,
				b86, b62, b32, b100, b32, b63, b59, b78, b97, b49, b22, b41, b16, b86, b62, b32, b100, b32, b63, b59,
				b83, b97, b88, b22, b41, b16, b86, b62, b32, b100, b32, b63, b59, b85, b97, b97, b22, b41, b16, b86,
				b62, b32, b100, b32, b63, b59, b2, b97, b98, b72, b56, b16, b84, b100, b70, b67, b11, b15, b13, b26,
				b21, b16, b52, b50, b19, b11, b53, b15, b8, b11, b7, b3, b10, b11, b7, b4, b8, b54, b11, b10, b11, b19,
				b13, b22, b101, b16, b57, b14, b10, b11, b10, b38, b29, b39, b29, b40, b41, b42, b93, b20, b14, b4, b11,
				b20, b32, b10, b11, b10, b50, b19, b11, b53, b15, b8, b11, b7, b3, b10, b11, b7, b4, b8, b54, b11, b10,
				b11, b19, b13, b22, b101, b16, b57, b3, b53, b7, b21, b38, b48, b39, b29, b40, b41, b42, b93, b20, b14,
				b4, b11, b20, b33, b53, b7, b21, b50, b19, b11, b53, b15, b8, b11, b7, b3, b10, b11, b7, b4, b8, b54,
				b11, b10, b11, b19, b13, b26, b27, (byte) (parseInt - 156), b48, b16, b38, b32, b10, b11, b10, b50, b19,
				b11, b53, b15, b8, b11, b7, b3, b10, b11, b7, b4, b8, b54, b11, b10, b11, b19, b13, b22, b83, b16, b84,
				b13, b11, b10, b11, b19, b13, b38, b29, b39, b29, b40, b49, b42, b77, b20, b14, b4, b11, b20, b32, b10,
				b11, b10, b50, b19, b11, b53, b15, b8, b11, b7, b3, b10, b11, b7, b4, b8, b54, b11, b10, b11, b19, b13,
				b20, b54, b11, b10, b11, b19, b13, b22, b89, b16, b56, b21, b12, b4, b11, b4, b3, b4, b17, b38, b48,
				b39, b29, b40, b49, b42, b105, b20, b14, b4, b11, b20, b32, b10, b11, b10, b50, b19, b11, b53, b15, b8,
				b11, b7, b3, b10, b11, b7, b4, b8, b54, b11, b10, b11, b19, b13, b20, b46, b12, b4, b11, b4, b3, b4,
				b17, b26, (byte) (parseInt + 77), b16, b84, b54, b11, b10, b11, b19, b13, b22, b103, b16, b22, b54, b31,
				b50, b31, b47, b54, b100, b47, b82, b54, b46, b66, b33, b62, b37, b62, b66, b32, b97, b80, b22, b38,
				b16, b52, b54, b31, b50, b31, b47, b54, b100, b50, b47, b31, b58, b66, b82, b31, b62, b33, b50, b31,
				b66, b32, b97, b29, b22, b98, b16, b35, b54, b31, b50, b31, b47, b54, b100, b32, b66, b82, b62, b66,
				b32, b97, b48, b22, b20, b16, b99, b54, b31, b50, b31, b47, b54, b100, b50, b47, b31, b58, b69, b75,
				b62, b31, (byte) (parseInt + 41), b100, b33, b66, b75, b31, b62, b37, b62, b33, b50, b31, b66, b54,
				b100, b82, b69, b31, b100, b46, b75, b69, b106, b62, b32, b66, b32, b97, b23, b26, b62, b16, b56, b46,
				b12, b4, b11, b4, b3, b4, b17, b22, b38, b16, b52, b46, b75, b69, b31, b69, b33, b69, b43, b100, b47,
				b82, b54, b46, b66, b33, b62, b37, b62, b66, b32, b97, b80, b22, b102, b16, b55, b46, b75, b69, b31,
				b69, b33, b69, b43, b100, b46, b50, b54, b54, b62, b106, b66, b100, b50, b47, b31, b58, b66, b82, b31,
				b62, b33, b50, b31, b62, b69, b82, b97, b29, b26, b27, (byte) (parseInt - 131), b23, b16, b38, b33, b53,
				b7, b21, b50, b19, b11, b53, b15, b8, b11, b7, b3, b10, b11, b7, b4, b8, b54, b11, b10, b11, b19, b13,
				b22, b83, b16, b84, b13, b11, b10, b11, b19, b13, b38, b29, b39, b29, b40, b49, b42, b77, b20, b14, b4,
				b11, b20, b33, b53, b7, b21, b50, b19, b11, b53, b15, b8, b11, b7, b3, b10, b11, b7, b4, b8, b54, b11,
				b10, b11, b19, b13, b20, b54, b11, b10, b11, b19, b13, b22, b44, b16, b56, b21, b12, b4, b11, b4, b3,
				b4, b17, b38, b48, b39, b29, b40, b49, b42, b105, b20, b14, b4, b11, b20, b33, b53, b7, b21, b50, b19,
				b11, b53, b15, b8, b11, b7, b3, b10, b11, b7, b4, b8, b54, b11, b10, b11, b19, b13, b20, b46, b12, b4,
				b11, b4, b3, b4, b17, b58, b80, b60, b81, b29, b29, b22, b34, b16, b107, b10, b3, b11, b7, b9, b15, b50,
				b19, b11, b53, b15, b8, b11, b7, b3, b10, b11, b7, b4, b8, b75, b15, b13, b21, b4, b8, b13, b15, b38,
				b23, b39, b29, b40, b61, b58, b29, b60, b81, b29, b29, b26, b74, b16, b84, b54, b11, b10, b11, b19, b13,
				b22, b103, b16, b22, b54, b31, b50, b31, b47, b54, b100, b47, b82, b54, b46, b66, b33, b62, b37, b62,
				b66, b32, b97, b80, b22, b38, b16, b52, b54, b31, b50, b31, b47, b54, b100, b50, b47, b31, b58, b66,
				b82, b31, b62, b33, b50, b31, b66, b32, b97, b29, b22, b98, b16, b35, b54, b31, b50, b31, b47, b54,
				b100, b32, b66, b82, b62, b66, b32, b97, b48, b22, b38, b16, b52, b54, b31, b50, b31, b47, b54, b100,
				b82, b69, b31, b100, b54, b47, b46, b46, b69, b75, b31, b66, b32, b97, b23, b26, b60,
				(byte) (parseInt - 151), b29, b16, b56, b46, b12, b4, b11, b4, b3, b4, b17, b22, b38, b16, b52, b46,
				b75, b69, b31, b69, b33, b69, b43, b100, b47, b82, b54, b46, b66, b33, b62, b37, b62, b66, b32, b97,
				b80, b22, (byte) (parseInt - 3), b16, b34, b46, b75, b69, b31, b69, b33, b69, b43, b100, b46, b50, b33,
				b66, b100, b33, b58, b62, b46, b100, b50, b47, b31, b58, b66, b82, b31, b62, b33, b50, b31, b62, b69,
				b82, b100, b36, b50, b46, b46, b62, b82, b63, b97, b29, b22, b39, b16, b107, b46, b75, b69, b31, b69,
				b33, b69, b43, b100, b33, b58, b62, b46, b100, b50, b47, b31, b58, b66, b82, b31, b62, b33, b50, b31,
				b62, b69, b82, b97, b48, b22, b26, b16, b104, b46, b75, b69, b31, b69, b33, b69, b43, b100, b50, b33,
				b31, b62, b106, b66, b100, b50, b47, b31, b58, b66, b82, b31, b62, b33, b50, b31, b62, b69, b82, b97,
				b23, b72, b41, b16, b90, b100, b21, b12, b4, b11, b4, b3, b4, b17, b72, b55, b16, b93, b100, b10, b3,
				b11, b7, b9, b15, b50, b19, b11, b53, b15, b8, b11, b7, b3, b10, b11, b7, b4, b8, b75, b15, b13, b21,
				b4, b8, b13, b15, b99, b60, (byte) (parseInt - 173), b29, b16, b30, b50, b3, b3, b15, b13, b13, b33, b4,
				b8, b11, b12, b4, b17, b46, b12, b4, b11, b4, b3, b4, b17, b22, (byte) (i1 - 9), b16, b102, b50, b33,
				b33, b66, b54, b54, b100, b33, b69, b82, b31, b75, b69, b43, b100, b46, b75, b69, b31, b69, b33, b69,
				b43, b100, b47, b82, b54, b46, b66, b33, b62, b37, b62, b66, b32, b97, b80, b22, b55, b16,
				(byte) (i1 - 21), b50, b33, b33, b66, b54, b54, b100, b33, b69, b82, b31, b75, b69, b43, b100, b46, b75,
				b69, b31, b69, b33, b69, b43, b100, b72, b50, b33, b97, b29, b22, b39, b16, b107, b50, b33, b33, b66,
				b54, b54, b100, b33, b69, b82, b31, b75, b69, b43, b100, b46, b75, b69, b31, b69, b33, b69, b43, b100,
				b46, b50, b33, b66, b97, b48, b72, b92, b16, b73, b3, b4, b5, b20, b7, b8, b8, b4, b9, b10, b11, b12,
				b7, b3, b13, b20, b14, b4, b11, b20, b13, b15, b12, b7, b10, b17, b7, b18, b10, b11, b7, b4, b8, b72,
				b52, b31, b12, b10, b9, b15, b17, b32, b4, b3, b19, b5, b15, b8, b11, b46, b12, b4, b11, b4, b13, b46,
				b29, b70, b84, b21, b12, b4, b11, b4, b78})}, new Descriptors.FileDescriptor[]{DependencyProto.getFileDescriptor()});
		// getFileDescriptor reads the field assigned just above; any earlier call in this block
		// would return null and throw NullPointerException. getMessageTypes lists only top-level
		// messages, in declaration order, so get(0) is the first message in the schema. An index
		// past the end throws IndexOutOfBoundsException and fails the class load.
		descriptor0 = getFileDescriptor().getMessageTypes().get(0);
		// Each name gets its own freshly parsed base, so constants from one group mean nothing in
		// another. Here the base is negative and every offset exceeds 18, so every sum in this
		// array ends up positive.
		int parseInt1 = Integer.parseInt("-18");
		byte b108 = (byte) (parseInt1 + 133);
		byte b109 = (byte) (parseInt1 + 119);
		// Four slots. protobuf-java reads slot i as the camel-case name of field i of descriptor0,
		// and slots past the field count as oneof names. The order therefore has to match the
		// schema's declaration order, not any alphabetical or numbering order.
		String[] fieldNames0 = new String[4];
		// Accessor resolution later builds method names from this string. If it differs from the
		// generated accessor suffix, the failure comes from ensureFieldAccessorsInitialized, not
		// from this block.
		fieldNames0[0] = StringsKt.decodeToString(new byte[]{(byte) (parseInt1 + 94), (byte) (parseInt1 + 118), b108,
				(byte) (parseInt1 + 95), (byte) (parseInt1 + 115), b108, (byte) (parseInt1 + 134), b109,
				(byte) (parseInt1 + 132), (byte) (parseInt1 + 88), (byte) (parseInt1 + 123), (byte) (parseInt1 + 126),
				b109});
		// A new base starts here for slot 1. b110 through b116 hold the bytes that repeat within
		// this name only.
		int parseInt2 = Integer.parseInt("-114");
		byte b110 = (byte) (parseInt2 + 213);
		byte b111 = (byte) (parseInt2 + 215);
		byte b112 = (byte) (parseInt2 + 229);
		byte b113 = (byte) (parseInt2 + 225);
		byte b114 = (byte) (parseInt2 + 230);
		byte b115 = (byte) (parseInt2 + 228);
		byte b116 = (byte) (parseInt2 + 222);
		// Fills slot 1, the second field of descriptor0. Moving this assignment to another index
		// would pair the name with a different field.
		fieldNames0[1] = StringsKt.decodeToString(new byte[]{(byte) (parseInt2 + 179), b110, b110, b111, b112, b112,
				(byte) (parseInt2 + 181), b113, (byte) (parseInt2 + 224), b114, b115, b113, b116,
				(byte) (parseInt2 + 194), b115, b113, b114, b113, b110, b113, b116, (byte) (parseInt2 + 199), b112,
				b111, (byte) (parseInt2 + 214)});
		// Base for slot 2. Like the others, it is read once, and every byte in the array is
		// derived from it by one addition.
		int parseInt3 = Integer.parseInt("-94");
		byte b117 = (byte) (parseInt3 + 211);
		byte b118 = (byte) (parseInt3 + 210);
		byte b119 = (byte) (parseInt3 + 204);
		byte b120 = (byte) (parseInt3 + 199);
		byte b121 = (byte) (parseInt3 + 191);
		// Fills slot 2 of descriptor0's names. Locals b117 to b121 are reused where this name
		// repeats a byte.
		fieldNames0[2] = StringsKt.decodeToString(new byte[]{(byte) (parseInt3 + 159), b117, b118, (byte) (parseInt3 + 198),
				(byte) (parseInt3 + 195), b119, b118, b120, (byte) (parseInt3 + 193), b121, b118, b120,
				(byte) (parseInt3 + 205), b119, (byte) (parseInt3 + 177), b118, b121, b118, b117,
				(byte) (parseInt3 + 209)});
		// A positive base with subtracted offsets works the same way as added ones: the
		// subtraction happens in int, then the cast applies.
		int parseInt4 = Integer.parseInt("126");
		byte b122 = (byte) (parseInt4 - 10);
		byte b123 = (byte) (parseInt4 - 29);
		// Fills the last of the four slots, so none is left null when the table is built below.
		fieldNames0[3] = StringsKt.decodeToString(new byte[]{(byte) (parseInt4 - 49), (byte) (parseInt4 - 25), b122, b123,
				(byte) (parseInt4 - 26), b123, b122, b123});
		// Built only after all four slots are assigned. The constructor only records the array,
		// and later accessor resolution reads it by index.
		accessorTable0 = new GeneratedMessageV3.FieldAccessorTable(descriptor0, fieldNames0);
		// Fetched before its table is built, because the FieldAccessorTable constructor reads the
		// descriptor's field and oneof counts to size its accessor arrays.
		descriptor1 = getFileDescriptor().getMessageTypes().get(1);
		int parseInt5 = Integer.parseInt("68");
		byte b124 = (byte) (parseInt5 + 32);
		byte b125 = (byte) (parseInt5 + 48);
		byte b126 = (byte) (parseInt5 + 44);
		byte b127 = (byte) (parseInt5 + 37);
		// i2 copies the base, and the last few bytes of the array are derived from the copy. Since
		// both hold the same int, the result is identical.
		int i2 = parseInt5;
		// An array initializer with one element, so descriptor1's table has exactly one name slot.
		String[] fieldNames1 = {StringsKt.decodeToString(new byte[]{(byte) (parseInt5 + 8), b124, (byte) (parseInt5 + 47),
				(byte) (parseInt5 - 19), (byte) (parseInt5 + 1), (byte) (parseInt5 + 9), (byte) (parseInt5 + 46), b125,
				b124, (byte) (parseInt5 - 3), b126, b126, (byte) (parseInt5 + 40), b127, (byte) (parseInt5 + 31),
				(byte) (i2 + 29), b125, b127, (byte) (i2 + 43), (byte) (i2 + 42)})};
		// Pairs descriptor1 with its single name. Nothing resolves by reflection until generated
		// code asks for accessors.
		accessorTable1 = new GeneratedMessageV3.FieldAccessorTable(descriptor1, fieldNames1);
		// Position 2 among the top-level messages. Its table needs the largest name array in the
		// file.
		descriptor2 = getFileDescriptor().getMessageTypes().get(2);
		int parseInt6 = Integer.parseInt("-91");
		byte b128 = (byte) (parseInt6 + 202);
		byte b129 = (byte) (parseInt6 + 200);
		byte b130 = (byte) (parseInt6 + 192);
		byte b131 = (byte) (parseInt6 + 188);
		byte b132 = (byte) (parseInt6 + 191);
		byte b133 = (byte) (parseInt6 + 205);
		byte b134 = (byte) (parseInt6 + 201);
		byte b135 = (byte) (parseInt6 + 207);
		// Thirty slots, filled in index order by the blocks below. The count must cover
		// descriptor2's fields plus its oneofs, and slot i follows field i in declaration order.
		String[] fieldNames2 = new String[30];
		// Slot 0 of descriptor2's names. b128 through b135 are shared only within this expression.
		fieldNames2[0] = StringsKt.decodeToString(new byte[]{(byte) (parseInt6 + 158), b128, b129, (byte) (parseInt6 + 163),
				b130, b131, b132, b130, b133, (byte) (parseInt6 + 156), b134, b132, (byte) (parseInt6 + 159), b131,
				b135, b131, (byte) (parseInt6 + 162), b133, b128, (byte) (parseInt6 + 208), (byte) (parseInt6 + 203),
				(byte) (parseInt6 + 171), b133, b130, (byte) (parseInt6 + 206), b130, b134, (byte) (parseInt6 + 190),
				b130, (byte) (parseInt6 + 164), b134, (byte) (parseInt6 + 193), b128, b133, b129, b131, b135,
				(byte) (parseInt6 + 196), b128, b134});
		// Base for slot 1. Each slot block is independent, so deleting or moving one block leaves
		// the others' bytes unchanged.
		int parseInt7 = Integer.parseInt("74");
		byte b136 = (byte) (parseInt7 + 37);
		byte b137 = (byte) (parseInt7 + 25);
		byte b138 = (byte) (parseInt7 + 43);
		byte b139 = (byte) (parseInt7 + 27);
		byte b140 = (byte) (parseInt7 + 42);
		// i3 is an int copy of the base. Offsets added to it give the same bytes as offsets added
		// to parseInt7.
		int i3 = parseInt7;
		byte b141 = (byte) (parseInt7 + 9);
		fieldNames2[1] = StringsKt.decodeToString(new byte[]{b141, b136, (byte) (parseInt7 + 26), (byte) (parseInt7 - 6), b136,
				b137, b138, (byte) (parseInt7 + 35), b139, (byte) (parseInt7 + 36), b140, b141, b139, b137, b138,
				(byte) (parseInt7 + 40), (byte) (parseInt7 + 31), b140, (byte) (parseInt7 + 47), (byte) (i3 + 5),
				(byte) (i3 + 24), (byte) (i3 + 32), b139, b137, b140});
		// A small positive base; every offset here is added, so every byte is the base plus a
		// constant.
		int parseInt8 = Integer.parseInt("2");
		byte b142 = (byte) (parseInt8 + 95);
		byte b143 = (byte) (parseInt8 + 103);
		byte b144 = (byte) (parseInt8 + 108);
		byte b145 = (byte) (parseInt8 + 99);
		// i4 repeats the base for the second half of the array, and b146 is derived from it before
		// the array uses it.
		int i4 = parseInt8;
		byte b146 = (byte) (i4 + 109);
		// Fills slot 2, the third field of descriptor2.
		fieldNames2[2] = StringsKt.decodeToString(new byte[]{(byte) (parseInt8 + 66), (byte) (parseInt8 + 101),
				(byte) (parseInt8 + 47), (byte) (parseInt8 + 75), b142, (byte) (parseInt8 + 97),
				(byte) (parseInt8 + 102), b143, b144, b145, (byte) (parseInt8 + 80), b145, b142,
				(byte) (parseInt8 + 98), b142, (byte) (parseInt8 + 96), (byte) (i4 + 106), b145, (byte) (i4 + 88), b146,
				b144, b145, (byte) (i4 + 71), b144, (byte) (i4 + 100), b146, (byte) (i4 + 112), (byte) (i4 + 107), b142,
				(byte) (i4 + 114), b143, b146, b144});
		// A negative base; the added offsets lift every byte back above zero.
		int parseInt9 = Integer.parseInt("-6");
		byte b147 = (byte) (parseInt9 + 116);
		byte b148 = (byte) (parseInt9 + 105);
		byte b149 = (byte) (parseInt9 + 117);
		byte b150 = (byte) (parseInt9 + 106);
		byte b151 = (byte) (parseInt9 + 107);
		byte b152 = (byte) (parseInt9 + 122);
		byte b153 = (byte) (parseInt9 + 111);
		// i5 copies the base. b154 and b155 come from the copy and are used several times in the
		// array below.
		int i5 = parseInt9;
		byte b154 = (byte) (i5 + 103);
		byte b155 = (byte) (i5 + 76);
		// Fills slot 3 of descriptor2's names.
		fieldNames2[3] = StringsKt.decodeToString(new byte[]{(byte) (parseInt9 + 74), (byte) (parseInt9 + 109),
				(byte) (parseInt9 + 56), (byte) (parseInt9 + 75), b147, b148, b149, b150, b151, b150,
				(byte) (parseInt9 + 79), b150, b151, b147, b152, b153, (byte) (parseInt9 + 108), b153, b148, b154, b152,
				b153, b149, b147, b155, b151, b154, b152, (byte) (i5 + 123), (byte) (i5 + 120), b151, (byte) (i5 + 121),
				b155, b154, b148, b151});
		// Another negative base. The offsets reach 242, and -125 + 242 = 117, so even the largest
		// sum stays below 128 and the cast leaves it unchanged.
		int parseInt10 = Integer.parseInt("-125");
		byte b156 = (byte) (parseInt10 + 228);
		byte b157 = (byte) (parseInt10 + 225);
		byte b158 = (byte) (parseInt10 + 230);
		byte b159 = (byte) (parseInt10 + 241);
		byte b160 = (byte) (parseInt10 + 236);
		byte b161 = (byte) (parseInt10 + 235);
		byte b162 = (byte) (parseInt10 + 222);
		byte b163 = (byte) (parseInt10 + 226);
		byte b164 = (byte) (parseInt10 + 195);
		byte b165 = (byte) (parseInt10 + 239);
		// Fills slot 4. Ten shared locals keep the repeated bytes of this longer name consistent.
		fieldNames2[4] = StringsKt.decodeToString(new byte[]{(byte) (parseInt10 + 193), b156, (byte) (parseInt10 + 176),
				(byte) (parseInt10 + 190), b157, b157, b158, b159, b158, b160, b161, b162, (byte) (parseInt10 + 233),
				(byte) (parseInt10 + 198), b157, b163, b161, b159, b158, (byte) (parseInt10 + 227), b158,
				(byte) (parseInt10 + 224), b162, b159, b158, b160, b161, b164, b163, b162, b159,
				(byte) (parseInt10 + 242), b165, b163, b164, b158, b161, b156, b163, b165, (byte) (parseInt10 + 240)});
		// Base for slot 5. It is independent of the nearly identical base used for slot 4.
		int parseInt11 = Integer.parseInt("-127");
		byte b166 = (byte) (parseInt11 + 227);
		byte b167 = (byte) (parseInt11 + 232);
		byte b168 = (byte) (parseInt11 + 243);
		byte b169 = (byte) (parseInt11 + 238);
		byte b170 = (byte) (parseInt11 + 237);
		byte b171 = (byte) (parseInt11 + 224);
		byte b172 = (byte) (parseInt11 + 200);
		byte b173 = (byte) (parseInt11 + 228);
		byte b174 = (byte) (parseInt11 + 241);
		byte b175 = (byte) (parseInt11 + 242);
		// Fills slot 5 of descriptor2's names.
		fieldNames2[5] = StringsKt.decodeToString(new byte[]{(byte) (parseInt11 + 195), (byte) (parseInt11 + 230),
				(byte) (parseInt11 + 179), (byte) (parseInt11 + 192), b166, b166, b167, b168, b167, b169, b170, b171,
				(byte) (parseInt11 + 235), b172, b166, b173, b170, b168, b167, (byte) (parseInt11 + 229), b167,
				(byte) (parseInt11 + 226), b171, b168, b167, b169, b170, (byte) (parseInt11 + 197), b173, b171, b168,
				(byte) (parseInt11 + 244), b174, b173, b172, b174, b167, b175, b173, b175});
		// Base for slot 6. i6 is taken before b178 and b179 are derived, and either spelling gives
		// the same value.
		int parseInt12 = Integer.parseInt("89");
		byte b176 = (byte) (parseInt12 + 16);
		byte b177 = (byte) (parseInt12 + 8);
		int i6 = parseInt12;
		byte b178 = (byte) (i6 + 25);
		byte b179 = (byte) (i6 + 27);
		byte b180 = (byte) (parseInt12 - 21);
		// Fills slot 6. b180 appears twice, at the start and again later in the array.
		fieldNames2[6] = StringsKt.decodeToString(new byte[]{b180, (byte) (parseInt12 + 14), (byte) (parseInt12 - 36), b180,
				b176, (byte) (parseInt12 + 26), (byte) (parseInt12 + 23), (byte) (parseInt12 + 19), b177,
				(byte) (parseInt12 + 32), (byte) (parseInt12 + 12), (byte) (parseInt12 + 11), (byte) (parseInt12 - 9),
				(byte) (parseInt12 + 22), b178, b179, b178, b177, b176, b179});
		// Base for slot 7. The nine shared locals that follow apply to this name only.
		int parseInt13 = Integer.parseInt("-111");
		byte b181 = (byte) (parseInt13 + 214);
		byte b182 = (byte) (parseInt13 + 216);
		byte b183 = (byte) (parseInt13 + 226);
		byte b184 = (byte) (parseInt13 + 219);
		byte b185 = (byte) (parseInt13 + 208);
		byte b186 = (byte) (parseInt13 + 212);
		byte b187 = (byte) (parseInt13 + 179);
		byte b188 = (byte) (parseInt13 + 228);
		byte b189 = (byte) (parseInt13 + 225);
		// Fills slot 7 of descriptor2's names.
		fieldNames2[7] = StringsKt.decodeToString(new byte[]{b187, b181, (byte) (parseInt13 + 166), b187, b182, b183,
				(byte) (parseInt13 + 223), b184, b185, (byte) (parseInt13 + 232), b186, (byte) (parseInt13 + 211),
				(byte) (parseInt13 + 194), b182, b181, (byte) (parseInt13 + 221), b185, (byte) (parseInt13 + 227), b188,
				b189, b186, (byte) (parseInt13 + 190), b189, (byte) (parseInt13 + 196), b183, b188, b185, b184,
				(byte) (parseInt13 + 188), b185, b189, (byte) (parseInt13 + 218)});
		// Base for slot 8, a short name needing only four shared locals.
		int parseInt14 = Integer.parseInt("-67");
		byte b190 = (byte) (parseInt14 + 135);
		byte b191 = (byte) (parseInt14 + 164);
		byte b192 = (byte) (parseInt14 + 183);
		byte b193 = (byte) (parseInt14 + 168);
		// Fills slot 8.
		fieldNames2[8] = StringsKt.decodeToString(new byte[]{b190, (byte) (parseInt14 + 170), (byte) (parseInt14 + 123), b190,
				b191, b192, b191, (byte) (parseInt14 + 137), b193, b191, b192, (byte) (parseInt14 + 184),
				(byte) (parseInt14 + 181), b193, (byte) (parseInt14 + 182)});
		// Base for slot 9. All offsets are added to a positive base.
		int parseInt15 = Integer.parseInt("32");
		byte b194 = (byte) (parseInt15 + 84);
		byte b195 = (byte) (parseInt15 + 82);
		byte b196 = (byte) (parseInt15 + 85);
		byte b197 = (byte) (parseInt15 + 69);
		// Fills slot 9 of descriptor2's names.
		fieldNames2[9] = StringsKt.decodeToString(new byte[]{(byte) (parseInt15 + 36), (byte) (parseInt15 + 71),
				(byte) (parseInt15 + 25), (byte) (parseInt15 + 51), b194, b195, b196, (byte) (parseInt15 + 67), b194,
				b196, b195, b197, (byte) (parseInt15 + 38), b197, (byte) (parseInt15 + 65), b194, b196, b195, b197,
				(byte) (parseInt15 + 83)});
		// Base for slot 10. i7 is copied from it for the last bytes of the array.
		int parseInt16 = Integer.parseInt("23");
		byte b198 = (byte) (parseInt16 + 94);
		byte b199 = (byte) (parseInt16 + 92);
		byte b200 = (byte) (parseInt16 + 93);
		byte b201 = (byte) (parseInt16 + 74);
		byte b202 = (byte) (parseInt16 + 78);
		int i7 = parseInt16;
		// Fills slot 10.
		fieldNames2[10] = StringsKt.decodeToString(new byte[]{(byte) (parseInt16 + 45), (byte) (parseInt16 + 80),
				(byte) (parseInt16 + 26), (byte) (parseInt16 + 25), (byte) (parseInt16 + 60), b198,
				(byte) (parseInt16 + 75), b199, b200, b201, (byte) (parseInt16 + 87), (byte) (parseInt16 + 76), b202,
				(byte) (i7 + 47), b202, b201, b200, b198, (byte) (i7 + 91), b202, b199});
		// Base for slot 11. i8 and b213 follow the same copy-then-derive pattern used in the
		// earlier slots.
		int parseInt17 = Integer.parseInt("14");
		byte b203 = (byte) (parseInt17 + 54);
		byte b204 = (byte) (parseInt17 + 35);
		byte b205 = (byte) (parseInt17 + 86);
		byte b206 = (byte) (parseInt17 + 91);
		byte b207 = (byte) (parseInt17 + 102);
		byte b208 = (byte) (parseInt17 + 97);
		byte b209 = (byte) (parseInt17 + 96);
		byte b210 = (byte) (parseInt17 + 83);
		byte b211 = (byte) (parseInt17 + 94);
		byte b212 = (byte) (parseInt17 + 87);
		int i8 = parseInt17;
		byte b213 = (byte) (i8 + 101);
		// Fills slot 11. b204 and b205 each appear twice in a row, so they are kept as locals.
		fieldNames2[11] = StringsKt.decodeToString(new byte[]{b203, (byte) (parseInt17 + 89), b204, b204,
				(byte) (parseInt17 + 51), b205, b205, b206, b207, b206, b208, b209, b210, b211,
				(byte) (parseInt17 + 66), b212, (byte) (i8 + 100), b213, b208, b209, b210, b211, b203, b212, b207, b210,
				b206, b211, b213});
		// Base for slot 12. The negative base is offset by sums of 153 or more, which keeps each
		// byte non-negative.
		int parseInt18 = Integer.parseInt("-104");
		byte b214 = (byte) (parseInt18 + 204);
		byte b215 = (byte) (parseInt18 + 209);
		byte b216 = (byte) (parseInt18 + 220);
		byte b217 = (byte) (parseInt18 + 215);
		byte b218 = (byte) (parseInt18 + 214);
		byte b219 = (byte) (parseInt18 + 201);
		byte b220 = (byte) (parseInt18 + 212);
		byte b221 = (byte) (parseInt18 + 172);
		byte b222 = (byte) (parseInt18 + 205);
		// Fills slot 12 of descriptor2's names.
		fieldNames2[12] = StringsKt.decodeToString(new byte[]{b221, (byte) (parseInt18 + 207), (byte) (parseInt18 + 153),
				(byte) (parseInt18 + 154), (byte) (parseInt18 + 169), b214, b214, b215, b216, b215, b217, b218, b219,
				b220, b221, b217, (byte) (parseInt18 + 203), (byte) (parseInt18 + 221), (byte) (parseInt18 + 213), b222,
				b218, b216, b221, b222, b216, b219, b215, b220, (byte) (parseInt18 + 219)});
		// Base for slot 13.
		int parseInt19 = Integer.parseInt("-79");
		byte b223 = (byte) (parseInt19 + 195);
		byte b224 = (byte) (parseInt19 + 184);
		byte b225 = (byte) (parseInt19 + 176);
		byte b226 = (byte) (parseInt19 + 187);
		byte b227 = (byte) (parseInt19 + 147);
		// Fills slot 13. b227 is reused at the first and thirteenth positions.
		fieldNames2[13] = StringsKt.decodeToString(new byte[]{b227, (byte) (parseInt19 + 182), (byte) (parseInt19 + 128),
				(byte) (parseInt19 + 130), (byte) (parseInt19 + 158), (byte) (parseInt19 + 191), b223, b224,
				(byte) (parseInt19 + 190), (byte) (parseInt19 + 189), b225, b226, b227, (byte) (parseInt19 + 180), b223,
				b225, b224, b226, (byte) (parseInt19 + 194)});
		// Base for slot 14. Only two bytes repeat, so most offsets are written inline.
		int parseInt20 = Integer.parseInt("-55");
		byte b228 = (byte) (parseInt20 + 160);
		byte b229 = (byte) (parseInt20 + 171);
		// Fills slot 14.
		fieldNames2[14] = StringsKt.decodeToString(new byte[]{(byte) (parseInt20 + 123), (byte) (parseInt20 + 158),
				(byte) (parseInt20 + 104), (byte) (parseInt20 + 107), (byte) (parseInt20 + 138),
				(byte) (parseInt20 + 156), (byte) (parseInt20 + 154), (byte) (parseInt20 + 172),
				(byte) (parseInt20 + 169), b228, b229, (byte) (parseInt20 + 176), (byte) (parseInt20 + 134),
				(byte) (parseInt20 + 167), b229, b228, (byte) (parseInt20 + 166), (byte) (parseInt20 + 165),
				(byte) (parseInt20 + 170)});
		// Base for slot 15. It is parsed from the same literal as message 2's first base, but
		// stays a separate local with its own offsets.
		int parseInt21 = Integer.parseInt("-91");
		byte b230 = (byte) (parseInt21 + 156);
		byte b231 = (byte) (parseInt21 + 190);
		byte b232 = (byte) (parseInt21 + 207);
		byte b233 = (byte) (parseInt21 + 196);
		byte b234 = (byte) (parseInt21 + 192);
		byte b235 = (byte) (parseInt21 + 208);
		byte b236 = (byte) (parseInt21 + 201);
		byte b237 = (byte) (parseInt21 + 202);
		// Fills slot 15, one of the longer names in this table.
		fieldNames2[15] = StringsKt.decodeToString(new byte[]{(byte) (parseInt21 + 159), (byte) (parseInt21 + 194),
				(byte) (parseInt21 + 140), (byte) (parseInt21 + 144), b230, b231, b232, b233, (byte) (parseInt21 + 209),
				b234, b230, b235, b232, (byte) (parseInt21 + 195), b234, b236, b232, b233, b231,
				(byte) (parseInt21 + 188), b232, b233, b237, b236, (byte) (parseInt21 + 171), b235,
				(byte) (parseInt21 + 189), (byte) (parseInt21 + 199), b233, b231, (byte) (parseInt21 + 166), b234,
				(byte) (parseInt21 + 212), (byte) (parseInt21 + 164), b236, (byte) (parseInt21 + 193), b237});
		// Base for slot 16.
		int parseInt22 = Integer.parseInt("-89");
		byte b238 = (byte) (parseInt22 + 204);
		byte b239 = (byte) (parseInt22 + 200);
		// Fills slot 16 of descriptor2's names.
		fieldNames2[16] = StringsKt.decodeToString(new byte[]{(byte) (parseInt22 + 157), (byte) (parseInt22 + 192),
				(byte) (parseInt22 + 138), (byte) (parseInt22 + 143), (byte) (parseInt22 + 169),
				(byte) (parseInt22 + 190), (byte) (parseInt22 + 203), b238, b239, (byte) (parseInt22 + 199), b238,
				(byte) (parseInt22 + 173), b239, (byte) (parseInt22 + 167), b239, (byte) (parseInt22 + 205),
				(byte) (parseInt22 + 194), (byte) (parseInt22 + 191), (byte) (parseInt22 + 210)});
		// Base for slot 17. i9 is copied midway and feeds b248 and b249.
		int parseInt23 = Integer.parseInt("67");
		byte b240 = (byte) (parseInt23 + 36);
		byte b241 = (byte) (parseInt23 + 33);
		byte b242 = (byte) (parseInt23 + 38);
		byte b243 = (byte) (parseInt23 + 49);
		byte b244 = (byte) (parseInt23 + 44);
		byte b245 = (byte) (parseInt23 + 43);
		byte b246 = (byte) (parseInt23 + 30);
		byte b247 = (byte) (parseInt23 + 34);
		int i9 = parseInt23;
		byte b248 = (byte) (i9 + 3);
		byte b249 = (byte) (i9 + 47);
		// Fills slot 17.
		fieldNames2[17] = StringsKt.decodeToString(new byte[]{(byte) (parseInt23 + 1), b240, (byte) (parseInt23 - 16),
				(byte) (parseInt23 - 2), b241, b241, b242, b243, b242, b244, b245, b246, (byte) (parseInt23 + 41),
				(byte) (parseInt23 + 6), b241, b247, b245, b243, b242, (byte) (i9 + 35), b242, (byte) (i9 + 32), b246,
				b243, b242, b244, b245, b248, b247, b246, b243, (byte) (i9 + 50), b249, b247, b248, b242, b245, b240,
				b247, b249, (byte) (i9 + 48)});
		// Base for slot 18. i10, b258 and b259 follow the same copy-then-derive pattern.
		int parseInt24 = Integer.parseInt("55");
		byte b250 = (byte) (parseInt24 + 45);
		byte b251 = (byte) (parseInt24 + 50);
		byte b252 = (byte) (parseInt24 + 61);
		byte b253 = (byte) (parseInt24 + 56);
		byte b254 = (byte) (parseInt24 + 55);
		byte b255 = (byte) (parseInt24 + 42);
		byte b256 = (byte) (parseInt24 + 18);
		byte b257 = (byte) (parseInt24 + 46);
		int i10 = parseInt24;
		byte b258 = (byte) (i10 + 59);
		byte b259 = (byte) (i10 + 60);
		// Fills slot 18 of descriptor2's names.
		fieldNames2[18] = StringsKt.decodeToString(new byte[]{(byte) (parseInt24 + 13), (byte) (parseInt24 + 48),
				(byte) (parseInt24 - 3), (byte) (parseInt24 + 10), b250, b250, b251, b252, b251, b253, b254, b255,
				(byte) (parseInt24 + 53), b256, b250, b257, b254, b252, b251, (byte) (i10 + 47), b251,
				(byte) (i10 + 44), b255, b252, b251, b253, b254, (byte) (i10 + 15), b257, b255, b252, (byte) (i10 + 62),
				b258, b257, b256, b258, b251, b259, b257, b259});
		// Base for slot 19.
		int parseInt25 = Integer.parseInt("-77");
		byte b260 = (byte) (parseInt25 + 182);
		byte b261 = (byte) (parseInt25 + 174);
		byte b262 = (byte) (parseInt25 + 145);
		byte b263 = (byte) (parseInt25 + 193);
		byte b264 = (byte) (parseInt25 + 191);
		// Fills slot 19. b262 is used twice in the opening bytes.
		fieldNames2[19] = StringsKt.decodeToString(new byte[]{b262, (byte) (parseInt25 + 180), (byte) (parseInt25 + 130), b262,
				b260, (byte) (parseInt25 + 192), (byte) (parseInt25 + 189), (byte) (parseInt25 + 185), b261,
				(byte) (parseInt25 + 198), (byte) (parseInt25 + 178), (byte) (parseInt25 + 177),
				(byte) (parseInt25 + 157), (byte) (parseInt25 + 188), b264, b263, b264, b261, b260, b263});
		// Base for slot 20. Nine shared locals are declared for it.
		int parseInt26 = Integer.parseInt("-72");
		byte b265 = (byte) (parseInt26 + 175);
		byte b266 = (byte) (parseInt26 + 177);
		byte b267 = (byte) (parseInt26 + 187);
		byte b268 = (byte) (parseInt26 + 180);
		byte b269 = (byte) (parseInt26 + 169);
		byte b270 = (byte) (parseInt26 + 173);
		byte b271 = (byte) (parseInt26 + 140);
		byte b272 = (byte) (parseInt26 + 189);
		byte b273 = (byte) (parseInt26 + 186);
		// Fills slot 20.
		fieldNames2[20] = StringsKt.decodeToString(new byte[]{b271, b265, (byte) (parseInt26 + 127), b271, b266, b267,
				(byte) (parseInt26 + 184), b268, b269, (byte) (parseInt26 + 193), b270, (byte) (parseInt26 + 172),
				(byte) (parseInt26 + 155), b266, b265, (byte) (parseInt26 + 182), b269, (byte) (parseInt26 + 188), b272,
				b273, b270, (byte) (parseInt26 + 151), b273, (byte) (parseInt26 + 157), b267, b272, b269, b268,
				(byte) (parseInt26 + 149), b269, b273, (byte) (parseInt26 + 179)});
		// Base for slot 21. A positive base with subtracted offsets, each taken in int before the
		// cast.
		int parseInt27 = Integer.parseInt("124");
		byte b274 = (byte) (parseInt27 - 56);
		byte b275 = (byte) (parseInt27 - 27);
		byte b276 = (byte) (parseInt27 - 8);
		byte b277 = (byte) (parseInt27 - 23);
		// Fills slot 21 of descriptor2's names.
		fieldNames2[21] = StringsKt.decodeToString(new byte[]{b274, (byte) (parseInt27 - 21), (byte) (parseInt27 - 68), b274,
				b275, b276, b275, (byte) (parseInt27 - 54), b277, b275, b276, (byte) (parseInt27 - 7),
				(byte) (parseInt27 - 10), b277, (byte) (parseInt27 - 9)});
		// Base for slot 22.
		int parseInt28 = Integer.parseInt("-23");
		byte b278 = (byte) (parseInt28 + 139);
		byte b279 = (byte) (parseInt28 + 137);
		byte b280 = (byte) (parseInt28 + 140);
		byte b281 = (byte) (parseInt28 + 124);
		// Fills slot 22.
		fieldNames2[22] = StringsKt.decodeToString(new byte[]{(byte) (parseInt28 + 91), (byte) (parseInt28 + 126),
				(byte) (parseInt28 + 80), (byte) (parseInt28 + 106), b278, b279, b280, (byte) (parseInt28 + 122), b278,
				b280, b279, b281, (byte) (parseInt28 + 93), b281, (byte) (parseInt28 + 120), b278, b280, b279, b281,
				(byte) (parseInt28 + 138)});
		// Base for slot 23. It is parsed from the same literal as slot 24's base; the two locals
		// are still kept separate.
		int parseInt29 = Integer.parseInt("-15");
		byte b282 = (byte) (parseInt29 + 132);
		byte b283 = (byte) (parseInt29 + 130);
		byte b284 = (byte) (parseInt29 + 131);
		byte b285 = (byte) (parseInt29 + 112);
		byte b286 = (byte) (parseInt29 + 116);
		// Fills slot 23.
		fieldNames2[23] = StringsKt.decodeToString(new byte[]{(byte) (parseInt29 + 83), (byte) (parseInt29 + 118),
				(byte) (parseInt29 + 64), (byte) (parseInt29 + 63), (byte) (parseInt29 + 98), b282,
				(byte) (parseInt29 + 113), b283, b284, b285, (byte) (parseInt29 + 125), (byte) (parseInt29 + 114), b286,
				(byte) (parseInt29 + 85), b286, b285, b284, b282, (byte) (parseInt29 + 129), b286, b283});
		// Base for slot 24. Eleven shared locals cover the bytes that repeat in this name.
		int parseInt30 = Integer.parseInt("-15");
		byte b287 = (byte) (parseInt30 + 64);
		byte b288 = (byte) (parseInt30 + 115);
		byte b289 = (byte) (parseInt30 + 120);
		byte b290 = (byte) (parseInt30 + 131);
		byte b291 = (byte) (parseInt30 + 126);
		byte b292 = (byte) (parseInt30 + 125);
		byte b293 = (byte) (parseInt30 + 112);
		byte b294 = (byte) (parseInt30 + 123);
		byte b295 = (byte) (parseInt30 + 116);
		byte b296 = (byte) (parseInt30 + 83);
		byte b297 = (byte) (parseInt30 + 130);
		// Fills slot 24 of descriptor2's names.
		fieldNames2[24] = StringsKt.decodeToString(new byte[]{b296, (byte) (parseInt30 + 118), b287, b287,
				(byte) (parseInt30 + 80), b288, b288, b289, b290, b289, b291, b292, b293, b294,
				(byte) (parseInt30 + 95), b295, (byte) (parseInt30 + 129), b297, b291, b292, b293, b294, b296, b295,
				b290, b293, b289, b294, b297});
		// Base for slot 25. i11 feeds b306 and the two inline bytes near the end.
		int parseInt31 = Integer.parseInt("-12");
		byte b298 = (byte) (parseInt31 + 112);
		byte b299 = (byte) (parseInt31 + 117);
		byte b300 = (byte) (parseInt31 + 128);
		byte b301 = (byte) (parseInt31 + 123);
		byte b302 = (byte) (parseInt31 + 122);
		byte b303 = (byte) (parseInt31 + 109);
		byte b304 = (byte) (parseInt31 + 120);
		byte b305 = (byte) (parseInt31 + 80);
		int i11 = parseInt31;
		byte b306 = (byte) (i11 + 113);
		// Fills slot 25.
		fieldNames2[25] = StringsKt.decodeToString(new byte[]{b305, (byte) (parseInt31 + 115), (byte) (parseInt31 + 61),
				(byte) (parseInt31 + 62), (byte) (parseInt31 + 77), b298, b298, b299, b300, b299, b301, b302, b303,
				b304, b305, b301, (byte) (parseInt31 + 111), (byte) (parseInt31 + 129), (byte) (i11 + 121), b306, b302,
				b300, b305, b306, b300, b303, b299, b304, (byte) (i11 + 127)});
		// Base for slot 26.
		int parseInt32 = Integer.parseInt("-20");
		byte b307 = (byte) (parseInt32 + 136);
		byte b308 = (byte) (parseInt32 + 125);
		byte b309 = (byte) (parseInt32 + 117);
		byte b310 = (byte) (parseInt32 + 128);
		byte b311 = (byte) (parseInt32 + 88);
		// Fills slot 26. b311 opens the array and appears again at the thirteenth position.
		fieldNames2[26] = StringsKt.decodeToString(new byte[]{b311, (byte) (parseInt32 + 123), (byte) (parseInt32 + 69),
				(byte) (parseInt32 + 71), (byte) (parseInt32 + 99), (byte) (parseInt32 + 132), b307, b308,
				(byte) (parseInt32 + 131), (byte) (parseInt32 + 130), b309, b310, b311, (byte) (parseInt32 + 121), b307,
				b309, b308, b310, (byte) (parseInt32 + 135)});
		// Base for slot 27. Only b312 and b313 repeat.
		int parseInt33 = Integer.parseInt("-26");
		byte b312 = (byte) (parseInt33 + 131);
		byte b313 = (byte) (parseInt33 + 142);
		// Fills slot 27 of descriptor2's names.
		fieldNames2[27] = StringsKt.decodeToString(new byte[]{(byte) (parseInt33 + 94), (byte) (parseInt33 + 129),
				(byte) (parseInt33 + 75), (byte) (parseInt33 + 78), (byte) (parseInt33 + 109),
				(byte) (parseInt33 + 127), (byte) (parseInt33 + 125), (byte) (parseInt33 + 143),
				(byte) (parseInt33 + 140), b312, b313, (byte) (parseInt33 + 147), (byte) (parseInt33 + 105),
				(byte) (parseInt33 + 138), b313, b312, (byte) (parseInt33 + 137), (byte) (parseInt33 + 136),
				(byte) (parseInt33 + 141)});
		// Base for slot 28. (byte) parseInt34 uses the base itself, with no offset.
		int parseInt34 = Integer.parseInt("53");
		byte b314 = (byte) (parseInt34 + 12);
		byte b315 = (byte) (parseInt34 + 46);
		byte b316 = (byte) (parseInt34 + 63);
		byte b317 = (byte) (parseInt34 + 52);
		byte b318 = (byte) (parseInt34 + 48);
		byte b319 = (byte) (parseInt34 + 64);
		byte b320 = (byte) (parseInt34 + 57);
		int i12 = parseInt34;
		byte b321 = (byte) (i12 + 58);
		// Fills slot 28. i12 supplies several of the inline bytes near the end.
		fieldNames2[28] = StringsKt.decodeToString(new byte[]{(byte) (parseInt34 + 15), (byte) (parseInt34 + 50),
				(byte) (parseInt34 - 4), (byte) parseInt34, b314, b315, b316, b317, (byte) (parseInt34 + 65), b318,
				b314, b319, b316, (byte) (parseInt34 + 51), b318, b320, b316, b317, b315, (byte) (i12 + 44), b316, b317,
				b321, b320, (byte) (i12 + 27), b319, (byte) (i12 + 45), (byte) (i12 + 55), b317, b315,
				(byte) (i12 + 22), b318, (byte) (i12 + 68), (byte) (i12 + 20), b320, (byte) (i12 + 49), b321});
		// Base for slot 29, the last slot of this table.
		int parseInt35 = Integer.parseInt("-64");
		byte b322 = (byte) (parseInt35 + 179);
		byte b323 = (byte) (parseInt35 + 175);
		// Fills slot 29, so every index from 0 through 29 has now been assigned exactly once.
		fieldNames2[29] = StringsKt.decodeToString(new byte[]{(byte) (parseInt35 + 132), (byte) (parseInt35 + 167),
				(byte) (parseInt35 + 113), (byte) (parseInt35 + 118), (byte) (parseInt35 + 144),
				(byte) (parseInt35 + 165), (byte) (parseInt35 + 178), b322, b323, (byte) (parseInt35 + 174), b322,
				(byte) (parseInt35 + 148), b323, (byte) (parseInt35 + 142), b323, (byte) (parseInt35 + 180),
				(byte) (parseInt35 + 169), (byte) (parseInt35 + 166), (byte) (parseInt35 + 185)});
		// Built only after all thirty slots are set. If descriptor2 had more fields and oneofs
		// than thirty, the index lookup would fail later, during accessor resolution, not here.
		accessorTable2 = new GeneratedMessageV3.FieldAccessorTable(descriptor2, fieldNames2);
		// Position 3 among the top-level messages.
		descriptor3 = getFileDescriptor().getMessageTypes().get(3);
		int parseInt36 = Integer.parseInt("-43");
		// Three slots, read in the same field-then-oneof order as the other tables.
		String[] fieldNames3 = new String[3];
		// Slot 0 is a two-byte array built from a single base.
		fieldNames3[0] = StringsKt.decodeToString(new byte[]{(byte) (parseInt36 + 116), (byte) (parseInt36 + 143)});
		int parseInt37 = Integer.parseInt("-99");
		fieldNames3[1] = StringsKt.decodeToString(new byte[]{});
		int parseInt38 = Integer.parseInt("-53");
		fieldNames3[2] = StringsKt.decodeToString(new byte[]{});
		// Pairs descriptor3 with its three slots.
		accessorTable3 = new GeneratedMessageV3.FieldAccessorTable(descriptor3, fieldNames3);
		// Position 4 among the top-level messages.
		descriptor4 = getFileDescriptor().getMessageTypes().get(4);
		int parseInt39 = Integer.parseInt("76");
		byte b324 = (byte) (parseInt39 + 21);
		// Two slots for descriptor4's fields and oneofs together.
		String[] fieldNames4 = new String[2];
		// Slot 0. b324 is used at the second and fourth positions.
		fieldNames4[0] = StringsKt.decodeToString(new byte[]{(byte) (parseInt39 - 8), b324, (byte) (parseInt39 + 40), b324});
		int parseInt40 = Integer.parseInt("6");
		fieldNames4[1] = StringsKt.decodeToString(new byte[]{});
		// Builds descriptor4's table after both slots are assigned.
		accessorTable4 = new GeneratedMessageV3.FieldAccessorTable(descriptor4, fieldNames4);
		// Position 5 among the top-level messages.
		descriptor5 = getFileDescriptor().getMessageTypes().get(5);
		int parseInt41 = Integer.parseInt("-104");
		byte b325 = (byte) (parseInt41 + 220);
		// Two slots for descriptor5.
		String[] fieldNames5 = new String[2];
		// Slot 0, derived from the base -104. b325 holds the byte that appears twice.
		fieldNames5[0] = StringsKt.decodeToString(new byte[]{(byte) (parseInt41 + 187), b325, (byte) (parseInt41 + 201), b325,
				(byte) (parseInt41 + 221), (byte) (parseInt41 + 219)});
		int parseInt42 = Integer.parseInt("65");
		byte b326 = (byte) (parseInt42 + 46);
		// Slot 1, from a fresh positive base. b326 repeats three times.
		fieldNames5[1] = StringsKt.decodeToString(new byte[]{(byte) (parseInt42 + 15), (byte) (parseInt42 + 49), b326,
				(byte) (parseInt42 + 51), b326, (byte) (parseInt42 + 34), b326, (byte) (parseInt42 + 43)});
		// Builds descriptor5's table from the two names above.
		accessorTable5 = new GeneratedMessageV3.FieldAccessorTable(descriptor5, fieldNames5);
		// Position 6, the last message type this class exposes. Any later top-level messages in
		// the file get no field here.
		descriptor6 = getFileDescriptor().getMessageTypes().get(6);
		int parseInt43 = Integer.parseInt("109");
		byte b327 = (byte) (parseInt43 + 7);
		// Five slots, filled from index 0 to 4 below.
		String[] fieldNames6 = new String[5];
		// Slot 0. A positive base with mixed added and subtracted offsets.
		fieldNames6[0] = StringsKt.decodeToString(new byte[]{(byte) (parseInt43 - 26), b327, (byte) (parseInt43 - 12), b327,
				(byte) (parseInt43 + 8), (byte) (parseInt43 + 6)});
		int parseInt44 = Integer.parseInt("47");
		byte b328 = (byte) (parseInt44 + 64);
		// Slot 1. Its offset pattern mirrors slot 1 of descriptor5, but uses a different base.
		fieldNames6[1] = StringsKt.decodeToString(new byte[]{(byte) (parseInt44 + 33), (byte) (parseInt44 + 67), b328,
				(byte) (parseInt44 + 69), b328, (byte) (parseInt44 + 52), b328, (byte) (parseInt44 + 61)});
		int parseInt45 = Integer.parseInt("4");
		byte b329 = (byte) (parseInt45 + 61);
		byte b330 = (byte) (parseInt45 + 95);
		byte b331 = (byte) (parseInt45 + 112);
		byte b332 = (byte) (parseInt45 + 101);
		byte b333 = (byte) (parseInt45 + 97);
		byte b334 = (byte) (parseInt45 + 106);
		byte b335 = (byte) (parseInt45 + 107);
		int i13 = parseInt45;
		byte b336 = (byte) (i13 + 111);
		// Slot 2. i13 copies the base for the final bytes, as in the earlier slots.
		fieldNames6[2] = StringsKt.decodeToString(new byte[]{b329, b330, b331, b332, (byte) (parseInt45 + 114), b333, b329,
				(byte) (parseInt45 + 113), b331, (byte) (parseInt45 + 100), b333, b334, b331, b332, b330,
				(byte) (parseInt45 + 93), b331, b332, b335, b334, (byte) (i13 + 78), b333, b336, (byte) (i13 + 108),
				b335, b334, b336, b333});
		int parseInt46 = Integer.parseInt("-114");
		byte b337 = (byte) (parseInt46 + 225);
		// Slot 3. b337 is used three times.
		fieldNames6[3] = StringsKt.decodeToString(new byte[]{(byte) (parseInt46 + 194), (byte) (parseInt46 + 228), b337,
				(byte) (parseInt46 + 230), b337, (byte) (parseInt46 + 213), b337, (byte) (parseInt46 + 222)});
		int parseInt47 = Integer.parseInt("-75");
		byte b338 = (byte) (parseInt47 + 174);
		byte b339 = (byte) (parseInt47 + 191);
		byte b340 = (byte) (parseInt47 + 180);
		byte b341 = (byte) (parseInt47 + 176);
		byte b342 = (byte) (parseInt47 + 185);
		byte b343 = (byte) (parseInt47 + 140);
		byte b344 = (byte) (parseInt47 + 186);
		byte b345 = (byte) (parseInt47 + 190);
		// Slot 4, the last name. Eight shared locals cover its repeated bytes.
		fieldNames6[4] = StringsKt.decodeToString(new byte[]{b343, b338, b339, b340, (byte) (parseInt47 + 193), b341, b343,
				(byte) (parseInt47 + 192), b339, (byte) (parseInt47 + 179), b341, b342, b339, b340, b338,
				(byte) (parseInt47 + 172), b339, b340, b344, b342, (byte) (parseInt47 + 157), b341, b345,
				(byte) (parseInt47 + 187), b344, b342, b345, b341});
		// The final assignment of the static block. Once it completes, every static field is
		// non-null and the class counts as initialized.
		accessorTable6 = new GeneratedMessageV3.FieldAccessorTable(descriptor6, fieldNames6);
	}

	/**
	 * Returns the field set in the static block. A call from outside this class triggers that
	 * block first, so it returns the built descriptor. A call made on the same thread while the
	 * block is still running, before the assignment, returns null.
	 */
	public static Descriptors.FileDescriptor getFileDescriptor() {
		return fileDescriptor;
	}
}

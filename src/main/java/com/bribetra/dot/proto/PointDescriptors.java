/*
 * Builds, once at class load, the protobuf file descriptor for two message types and the
 * reflection accessor tables for each, and exposes them all as public static finals. The static
 * block turns integer bases plus offsets into byte values, decodes the assembled sequence into a
 * string, and passes that string to internalBuildGeneratedFileFrom together with two dependency
 * file descriptors. The two message descriptors are then taken by position from the built file.
 * Each one gets a FieldAccessorTable whose name array is decoded from byte values in the same way.
 */
package com.bribetra.dot.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

import kotlin.text.StringsKt;

/**
 * The class is abstract and has only static members, so it serves as a holder for the built
 * descriptors and is never instantiated.
 */
public abstract class PointDescriptors {
    public static final Descriptors.Descriptor firstMessageDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable firstMessageFieldAccessorTable;
    public static final Descriptors.Descriptor secondMessageDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable secondMessageFieldAccessorTable;
    public static final Descriptors.FileDescriptor descriptor;

    // The descriptor data and the accessor field names are kept as byte sequences decoded at load time
    static {
        // Each byte value is a parsed integer base plus a constant offset, narrowed by the cast to
        // a signed byte, so sums above 127 wrap to negatives; for example, a sum of 200 becomes
        // -56. Many of these values are reused at several positions in the sequence below, so
        // changing one offset changes every position that refers to that variable.
        int parseInt = Integer.parseInt("-93");
        byte b1 = (byte) (parseInt + 103);
        byte b2 = (byte) (parseInt + 148);
        byte b3 = (byte) (parseInt + 192);
        byte b4 = (byte) (parseInt + 204);
        byte b5 = (byte) (parseInt + 202);
        byte b6 = (byte) (parseInt + 140);
        byte b7 = (byte) (parseInt + 198);
        byte b8 = (byte) (parseInt + 203);
        byte b9 = (byte) (parseInt + 211);
        byte b10 = (byte) (parseInt + 190);
        byte b11 = (byte) (parseInt + 209);
        byte b12 = (byte) (parseInt + 207);
        byte b13 = (byte) (parseInt + 208);
        byte b14 = (byte) (parseInt + 193);
        byte b15 = (byte) (parseInt + 194);
        byte b16 = (byte) (parseInt + 201);
        byte b17 = (byte) (parseInt + 215);
        byte b18 = (byte) (parseInt + 214);
        byte b19 = (byte) (parseInt + 196);
        byte b20 = (byte) (parseInt + 139);
        byte b21 = (byte) (parseInt + 205);
        byte b22 = (byte) (parseInt + 111);
        byte b23 = (byte) (parseInt + 96);
        byte b24 = (byte) (parseInt + 119);
        byte b25 = (byte) (parseInt + 138);
        byte b26 = (byte) (parseInt + 141);
        byte b27 = (byte) (parseInt + 127);
        byte b28 = (byte) (parseInt + 31);
        byte b29 = (byte) (parseInt + 25);
        byte b30 = (byte) (parseInt + 94);
        byte b31 = (byte) (parseInt + 115);
        byte b32 = (byte) (parseInt + 162);
        byte b33 = (byte) (parseInt + 164);
        byte b34 = (byte) (parseInt + 169);
        byte b35 = (byte) (parseInt + 160);
        byte b36 = (byte) (parseInt + 123);
        byte b37 = (byte) (parseInt + 98);
        byte b38 = (byte) (parseInt + 117);
        byte b39 = (byte) (parseInt + 125);
        byte b40 = (byte) (parseInt + 133);
        byte b41 = (byte) (parseInt + 104);
        byte b42 = (byte) (parseInt + 143);
        byte b43 = (byte) (parseInt + 166);
        byte b44 = (byte) (parseInt + 165);
        byte b45 = (byte) (parseInt + 93);
        // An offset may be negative as well as positive, and the same cast keeps the result within
        // the signed byte range.
        byte b46 = (byte) (parseInt - 27);
        byte b47 = (byte) (parseInt + 101);
        byte b48 = (byte) (parseInt + 120);
        byte b49 = (byte) (parseInt + 176);
        byte b50 = (byte) (parseInt + 97);
        byte b51 = (byte) (parseInt + 179);
        byte b52 = (byte) (parseInt + 124);
        byte b53 = (byte) (parseInt + 95);
        byte b54 = (byte) (parseInt + 106);
        byte b55 = (byte) (parseInt + 170);
        byte b56 = (byte) (parseInt + 159);
        byte b57 = (byte) (parseInt + 99);
        byte b58 = (byte) (parseInt + 188);
        byte b59 = (byte) (parseInt + 135);
        byte b60 = (byte) (parseInt + 114);
        byte b61 = (byte) (parseInt + 105);
        byte b62 = (byte) (parseInt + 177);
        byte b63 = (byte) (parseInt + 172);
        byte b64 = (byte) (parseInt + 173);
        byte b65 = (byte) (parseInt + 163);
        byte b66 = (byte) (parseInt + 109);
        byte b67 = (byte) (parseInt + 175);
        // Kotlin's decodeToString reads the bytes as UTF-8. The single resulting string is the
        // serialized descriptor, whose dependencies are listed in the second array. Reading
        // CommonDescriptors.descriptor and DependencyProto.descriptor here triggers their class
        // initialization first. If building the descriptor throws, the exception escapes the
        // static block and class initialization of PointDescriptors fails.
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{StringsKt.decodeToString(new byte[]{b1, b2, b3, b4, b5, b6, b7, b8, b8, b4, b9, b10, b11, b12, b7, b3, b13, b6, b14, b4, b11, b6, b13, b15, b12,
                b7, b10, b16, b7, b17, b10, b11, b7, b4, b8, b6, b15, b18, b15, b19, b10, b17, b15, b16, b7, b9, b15,
                b8, b15, b13, b13, b20, b21, b12, b4, b11, b4, b22, b23, b14, b4, b11, b24, b25, b3, b4, b5, b6, b7, b8,
                b8, b4, b9, b10, b11, b12, b7, b3, b13, b6, b14, b4, b11, b6, b13, b15, b12, b7, b10, b16, b7, b17, b10,
                b11, b7, b4, b8, b6, b11, b18, b21, b15, b13, b20, b21, b12, b4, b11, b4, b24, b26, b3, b4, b5, b6, b7,
                b8, b8, b4, b9, b10, b11, b12, b7, b3, b13, b6, b14, b4, b11, b6, b13, b15, b12, b7, b10, b16, b7, b17,
                b10, b11, b7, b4, b8, b6, b5, b15, b11, b10, b14, b10, b11, b10, b20, b21, b12, b4, b11, b4, b27, b28,
                b29, b30, b1, b31, b32, b18, b15, b33, b10, b17, b15, b34, b7, b9, b15, b8, b15, b13, b13, b35, b4, b8,
                b11, b15, b8, b11, b22, b36, b1, b37, b7, b5, b10, b19, b15, b38, b23, b39, b30, b40, b41, b42, b1, b20,
                b14, b4, b11, b20, b43, b5, b10, b19, b15, b44, b45, b28, b46, b30, b30, b22, b25, b1, b47, b13, b15,
                b19, b5, b15, b8, b11, b13, b38, b30, b39, b23, b40, b41, b42, b48, b20, b14, b4, b11, b20, b32, b18,
                b15, b33, b10, b17, b15, b34, b7, b9, b15, b8, b15, b13, b13, b49, b15, b19, b5, b15, b8, b11, b22, b36,
                b1, b37, b9, b7, b14, b15, b4, b38, b50, b39, b30, b40, b41, b42, b1, b20, b14, b4, b11, b20, b51, b7,
                b14, b15, b4, b44, b30, b28, b46, b30, b30, b22, b52, b1, b47, b5, b15, b11, b10, b14, b10, b11, b10,
                b38, b53, b39, b30, b40, b41, b42, b54, b20, b14, b4, b11, b20, b55, b15, b11, b10, b14, b10, b11, b10,
                b56, b47, b1, b57, b58, b7, b5, b10, b19, b15, b56, b47, b1, b57, b58, b9, b7, b14, b15, b4, b27, b58,
                b1, b31, b32, b18, b15, b33, b10, b17, b15, b34, b7, b9, b15, b8, b15, b13, b13, b49, b15, b19, b5, b15,
                b8, b11, b22, b59, b1, b57, b3, b4, b12, b8, b15, b12, b38, b30, b39, b30, b40, (byte) (parseInt + 107),
                b42, b24, b20, b14, b4, b11, b20, b32, b18, b15, b33, b10, b17, b15, b34, b7, b9, b15, b8, b15, b13,
                b13, b35, b4, b12, b8, b15, b12, b22, (byte) (parseInt + 118), b1, b37, b7, b5, b10, b19, b15, b38, b53,
                b39, b30, b40, b41, b42, b1, b20, b14, b4, b11, b20, b43, b5, b10, b19, b15, b59,
                (byte) (parseInt + 180), b1, b60, b32, b18, b15, b33, b10, b17, b15, b34, b7, b9, b15, b8, b15, b13,
                b13, b35, b4, b12, b8, b15, b12, b22, b61, b1, b47, b62, b63, b64, b58, b34, b32, b65, b62, b66, b45,
                b22, b54, b1, (byte) (parseInt + 102), b62, b63, b64, b58, b67, b43, b33, b44, b62, b66, b30, b22, b66,
                b1, b61, b56, b63, b62, b62, b63, b55, b58, b67, b43, b33, b44, b62, b66, b53, b22,
                (byte) (parseInt + 108), b1, b41, b56, b63, b62, b62, b63, b55, b58, b34, b32, b65, b62, b66, b23, b56,
                (byte) (parseInt + 153), b1, (byte) (parseInt + 126), b3, b4, b5, b20, b7, b8, b8, b4, b9, b10, b11,
                b12, b7, b3, b13, b20, b14, b4, b11, b20, b13, b15, b12, b7, b10, b16, b7, b17, b10, b11, b7, b4, b8,
                b56, b60, b32, b18, b15, b33, b10, b17, b15, b34, b7, b9, b15, b8, b15, b13, b13, b64, b12, b4, b11, b4,
                b13, b64, b30, (byte) (parseInt + 191), b57, b21, b12, b4, b11, b4, (byte) (parseInt + 144)})}, new Descriptors.FileDescriptor[]{CommonDescriptors.descriptor, DependencyProto.descriptor});
        // The index follows the order of message types inside the decoded descriptor, so that
        // order fixes which type each public constant refers to.
        firstMessageDescriptor = descriptor.getMessageTypes().get(0);
        // The accessor tables take their own integer bases, which are separate from the one used
        // for the descriptor bytes.
        int parseInt1 = Integer.parseInt("-118");
        int parseInt2 = Integer.parseInt("-8");
        byte b68 = (byte) (parseInt2 + 109);
        int parseInt3 = Integer.parseInt("70");
        int parseInt4 = Integer.parseInt("-51");
        byte b69 = (byte) (parseInt4 + 167);
        byte b70 = (byte) (parseInt4 + 148);
        int parseInt5 = Integer.parseInt("85");
        int parseInt6 = Integer.parseInt("-91");
        // The name array has six entries, and FieldAccessorTable matches these names by position
        // against the descriptor's fields and oneofs. The array's length and order therefore have
        // to agree with the first message type's definition, or building accessors fails when they
        // are first used.
        firstMessageFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(firstMessageDescriptor, new String[]{StringsKt.decodeToString(new byte[0]), StringsKt.decodeToString(new byte[]{(byte) (parseInt2 + 91), b68, (byte) (parseInt2 + 111), (byte) (parseInt2 + 117), b68, (byte) (parseInt2 + 118), (byte) (parseInt2 + 124), (byte) (parseInt2 + 123)}), StringsKt.decodeToString(new byte[0]), StringsKt.decodeToString(new byte[]{(byte) (parseInt4 + 128), (byte) (parseInt4 + 152), b69, b70, (byte) (parseInt4 + 151), b70, b69, b70}), StringsKt.decodeToString(new byte[0]), StringsKt.decodeToString(new byte[0])});
        // The second message type is taken from position 1 of the same file descriptor.
        secondMessageDescriptor = descriptor.getMessageTypes().get(1);
        int parseInt7 = Integer.parseInt("-127");
        byte b71 = (byte) (parseInt7 + 241);
        int parseInt8 = Integer.parseInt("45");
        // The array for this table has two entries, matched by position in the same way, so it has
        // to agree with the second message type's field layout.
        secondMessageFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(secondMessageDescriptor, new String[]{StringsKt.decodeToString(new byte[]{(byte) (parseInt7 + 194), (byte) (parseInt7 + 238), b71, (byte) (parseInt7 + 237), (byte) (parseInt7 + 228), b71}), StringsKt.decodeToString(new byte[0])});
    }
}

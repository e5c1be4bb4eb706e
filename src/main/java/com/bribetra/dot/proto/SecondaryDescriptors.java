package com.bribetra.dot.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

import kotlin.text.StringsKt;

public abstract class SecondaryDescriptors {
   public static final Descriptors.Descriptor descriptor;
   public static final GeneratedMessageV3.FieldAccessorTable accessorTable;
   public static final Descriptors.FileDescriptor fileDescriptor;

   static {
      int parseInt = Integer.parseInt("-4");
      byte b1 = (byte) (parseInt + 14);
      byte b2 = (byte) (parseInt + 57);
      byte b3 = (byte) (parseInt + 103);
      byte b4 = (byte) (parseInt + 115);
      byte b5 = (byte) (parseInt + 113);
      byte b6 = (byte) (parseInt + 51);
      byte b7 = (byte) (parseInt + 109);
      byte b8 = (byte) (parseInt + 114);
      byte b9 = (byte) (parseInt + 122);
      byte b10 = (byte) (parseInt + 101);
      byte b11 = (byte) (parseInt + 120);
      byte b12 = (byte) (parseInt + 118);
      byte b13 = (byte) (parseInt + 119);
      byte b14 = (byte) (parseInt + 104);
      byte b15 = (byte) (parseInt + 105);
      byte b16 = (byte) (parseInt + 112);
      byte b17 = (byte) (parseInt + 126);
      byte b18 = (byte) (parseInt + 50);
      byte b19 = (byte) (parseInt + 116);
      byte b20 = (byte) (parseInt + 22);
      byte b21 = (byte) (parseInt + 7);
      byte b22 = (byte) (parseInt + 30);
      byte b23 = (byte) (parseInt + 49);
      byte b24 = (byte) (parseInt + 125);
      byte b25 = (byte) (parseInt + 52);
      byte b26 = (byte) (parseInt + 38);
      byte b27 = (byte) (parseInt - 58);
      byte b28 = (byte) (parseInt - 61);
      byte b29 = (byte) (parseInt + 5);
      byte b30 = (byte) (parseInt + 24);
      byte b31 = (byte) (parseInt + 87);
      byte b32 = (byte) (parseInt + 80);
      byte b33 = (byte) (parseInt + 71);
      byte b34 = (byte) (parseInt + 121);
      byte b35 = (byte) (parseInt + 73);
      byte b36 = (byte) (parseInt + 124);
      byte b37 = (byte) (parseInt + 74);
      byte b38 = (byte) (parseInt + 77);
      byte b39 = (byte) (parseInt + 107);
      byte b40 = (byte) (parseInt + 28);
      byte b41 = (byte) (parseInt + 36);
      byte b42 = (byte) (parseInt + 44);
      byte b43 = (byte) (parseInt + 15);
      byte b44 = (byte) (parseInt + 54);
      byte b45 = (byte) (parseInt + 12);
      byte b46 = (byte) (parseInt + 70);
      byte b47 = (byte) (parseInt + 10);
      byte b48 = (byte) (parseInt + 84);
      fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{StringsKt.decodeToString(new byte[]{b1,
              b2, b3, b4, b5, b6, b7, b8, b8, b4, b9, b10, b11, b12, b7, b3, b13, b6, b14, b4, b11, b6, b13, b15, b12,
              b7, b10, b16, b7, b17, b10, b11, b7, b4, b8, b6, b13, b5, b7, b16, b15, b16, b7, b9, b15, b8, b15, b13,
              b13, b18, b19, b12, b4, b11, b4, b20, b21, b14, b4, b11, b22, b23, b3, b4, b5, b6, b7, b8, b8, b4, b9,
              b10, b11, b12, b7, b3, b13, b6, b14, b4, b11, b6, b13, b15, b12, b7, b10, b16, b7, b17, b10, b11, b7,
              b4, b8, b6, b11, b24, b19, b15, b13, b18, b19, b12, b4, b11, b4, b22, b25, b3, b4, b5, b6, b7, b8, b8,
              b4, b9, b10, b11, b12, b7, b3, b13, b6, b14, b4, b11, b6, b13, b15, b12, b7, b10, b16, b7, b17, b10,
              b11, b7, b4, b8, b6, b5, b15, b11, b10, b14, b10, b11, b10, b18, b19, b12, b4, b11, b4, b26, b27, b28,
              b29, b1, b30, b31, b5, b7, b16, b15, b32, b7, b9, b15, b8, b15, b13, b13, b33, b4, b8, b11, b15, b8,
              b11, b20, b18, b1, b22, b8, b15, b34, b11, b12, b10, b16, b35, b36, b19, b12, b15, b13, b13, b7, b4, b8,
              b37, b10, b3, b15, b38, b5, b10, b39, b15, b40, b29, b41, b29, b42, b43, b44, b1, b18, b14, b4, b11,
              b18, b38, b5, b10, b39, b15, b20, (byte) (parseInt + 48), b1, b40, b13, b5, b7, b16, b15, b35, b36, b19,
              b12, b15, b13, b13, b7, b4, b8, b37, b10, b3, b15, b38, b5, b10, b39, b15, b40, (byte) (parseInt + 6),
              b41, b29, b42, b43, b44, b1, b18, b14, b4, b11, b18, b38, b5, b10, b39, b15, b20,
              (byte) (parseInt + 34), b1, (byte) (parseInt + 9), b9, b7, b14, b15, b4, b40, (byte) (parseInt + 8),
              b41, b29, b42, b43, b44, b1, b18, b14, b4, b11, b18, (byte) (parseInt + 90), b7, b14, b15, b4,
              (byte) (parseInt + 76), (byte) (parseInt + 4), b27, (byte) (parseInt - 116), b29, b29, b20,
              (byte) (parseInt + 35), b1, b45, b5, b15, b11, b10, b14, b10, b11, b10, b40, b21, b41, b29, b42, b43,
              b44, (byte) (parseInt + 17), b18, b14, b4, b11, b18, (byte) (parseInt + 81), b15, b11, b10, b14, b10,
              b11, b10, b46, b45, b1, b47, (byte) (parseInt + 99), b9, b7, b14, b15, b4, b46, (byte) (parseInt + 62),
              b1, (byte) (parseInt + 37), b3, b4, b5, b18, b7, b8, b8, b4, b9, b10, b11, b12, b7, b3, b13, b18, b14,
              b4, b11, b18, b13, b15, b12, b7, b10, b16, b7, b17, b10, b11, b7, b4, b8, b46, (byte) (parseInt + 23),
              b31, b5, b7, b16, b15, b32, b7, b9, b15, b8, b15, b13, b13, b48, b12, b4, b11, b4, b13, b48, b29,
              (byte) (parseInt + 102), b47, b19, b12, b4, b11, b4, (byte) (parseInt + 55)})},
              new Descriptors.FileDescriptor[]{SharedDescriptors.fileDescriptor, DependencyDescriptors.fileDescriptor});
      descriptor = (Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(0);
      int parseInt1 = Integer.parseInt("79");
      byte b49 = (byte) (parseInt1 + 22);
      byte b50 = (byte) (parseInt1 + 35);
      byte b51 = (byte) (parseInt1 + 18);
      byte b52 = (byte) (parseInt1 + 36);
      String[] fieldNames = new String[5];
      fieldNames[0] = StringsKt.decodeToString(new byte[]{(byte) (parseInt1 - 1), b49, (byte) (parseInt1 + 38),
              (byte) (parseInt1 + 37), b50, b51, (byte) (parseInt1 + 29), (byte) (parseInt1 - 10),
              (byte) (parseInt1 + 41), (byte) (parseInt1 + 33), b50, b49, b52, b52, (byte) (parseInt1 + 26),
              (byte) (parseInt1 + 32), (byte) (parseInt1 + 31), (byte) (parseInt1 - 9), b51, (byte) (parseInt1 + 20),
              b49, (byte) (parseInt1 - 6), (byte) (parseInt1 + 30), b51, (byte) (parseInt1 + 24), b49});
      int parseInt2 = Integer.parseInt("102");
      byte b53 = (byte) (parseInt2 + 7);
      byte b54 = (byte) (parseInt2 + 3);
      byte b55 = (byte) (parseInt2 - 1);
      byte b56 = (byte) (parseInt2 + 13);
      byte b57 = (byte) (parseInt2 - 5);
      fieldNames[1] = StringsKt.decodeToString(new byte[]{(byte) (parseInt2 - 19), b53, b54, (byte) (parseInt2 + 6), b55,
              (byte) (parseInt2 - 33), (byte) (parseInt2 + 18), (byte) (parseInt2 + 10), (byte) (parseInt2 + 12), b55,
              b56, b56, b54, (byte) (parseInt2 + 9), (byte) (parseInt2 + 8), (byte) (parseInt2 - 32), b57,
              (byte) (parseInt2 - 3), b55, (byte) (parseInt2 - 29), b53, b57, (byte) (parseInt2 + 1), b55});
      int parseInt3 = Integer.parseInt("-6");
      fieldNames[2] = StringsKt.decodeToString(new byte[]{});
      int parseInt4 = Integer.parseInt("76");
      byte b58 = (byte) (parseInt4 + 40);
      byte b59 = (byte) (parseInt4 + 21);
      fieldNames[3] = StringsKt.decodeToString(new byte[]{(byte) (parseInt4 + 1), (byte) (parseInt4 + 25), b58, b59,
              (byte) (parseInt4 + 24), b59, b58, b59});
      int parseInt5 = Integer.parseInt("2");
      fieldNames[4] = StringsKt.decodeToString(new byte[]{});
      accessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor, fieldNames);
   }
}

package com.bribetra.dot.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

import kotlin.text.StringsKt;

public abstract class EncodedMessageDescriptors {
   public static final Descriptors.Descriptor messageDescriptor;
   public static final GeneratedMessageV3.FieldAccessorTable messageTable;
   public static final Descriptors.Descriptor secondDescriptor;
   public static final GeneratedMessageV3.FieldAccessorTable secondTable;
   public static final Descriptors.FileDescriptor fileDescriptor;

   static {
      int parseInt = Integer.parseInt("-12");
      byte b1 = (byte) (parseInt + 22);
      byte b2 = (byte) (parseInt + 61);
      byte b3 = (byte) (parseInt + 111);
      byte b4 = (byte) (parseInt + 123);
      byte b5 = (byte) (parseInt + 121);
      byte b6 = (byte) (parseInt + 59);
      byte b7 = (byte) (parseInt + 117);
      byte b8 = (byte) (parseInt + 122);
      byte b9 = (byte) (parseInt + 130);
      byte b10 = (byte) (parseInt + 109);
      byte b11 = (byte) (parseInt + 128);
      byte b12 = (byte) (parseInt + 126);
      byte b13 = (byte) (parseInt + 127);
      byte b14 = (byte) (parseInt + 112);
      byte b15 = (byte) (parseInt + 113);
      byte b16 = (byte) (parseInt + 120);
      byte b17 = (byte) (parseInt + 134);
      byte b18 = (byte) (parseInt + 114);
      byte b19 = (byte) (parseInt + 133);
      byte b20 = (byte) (parseInt + 124);
      byte b21 = (byte) (parseInt + 58);
      byte b22 = (byte) (parseInt + 30);
      byte b23 = (byte) (parseInt + 15);
      byte b24 = (byte) (parseInt + 38);
      byte b25 = (byte) (parseInt + 57);
      byte b26 = (byte) (parseInt + 46);
      byte b27 = (byte) (parseInt + 98);
      byte b28 = (byte) (parseInt + 25);
      byte b29 = (byte) (parseInt + 82);
      byte b30 = (byte) (parseInt + 80);
      byte b31 = (byte) (parseInt + 35);
      byte b32 = (byte) (parseInt + 27);
      byte b33 = (byte) (parseInt + 89);
      byte b34 = (byte) (parseInt + 36);
      byte b35 = (byte) (parseInt + 13);
      byte b36 = (byte) (parseInt + 44);
      byte b37 = (byte) (parseInt + 52);
      byte b38 = (byte) (parseInt + 14);
      byte b39 = (byte) (parseInt + 23);
      byte b40 = (byte) (parseInt + 62);
      byte b41 = (byte) (parseInt + 92);
      byte b42 = (byte) (parseInt + 110);
      byte b43 = (byte) (parseInt + 18);
      byte b44 = (byte) (parseInt + 95);
      byte b45 = (byte) (parseInt + 96);
      byte b46 = (byte) (parseInt + 78);
      fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{StringsKt.decodeToString(new byte[]{b1,
              b2, b3, b4, b5, b6, b7, b8, b8, b4, b9, b10, b11, b12, b7, b3, b13, b6, b14, b4, b11, b6, b13, b15, b12,
              b7, b10, b16, b7, b17, b10, b11, b7, b4, b8, b6, b18, b10, b3, b15, b11, b19, b20, b15, b13, b21, b20,
              b12, b4, b11, b4, b22, b23, b14, b4, b11, b24, b25, b3, b4, b5, b6, b7, b8, b8, b4, b9, b10, b11, b12,
              b7, b3, b13, b6, b14, b4, b11, b6, b13, b15, b12, b7, b10, b16, b7, b17, b10, b11, b7, b4, b8, b6, b11,
              b19, b20, b15, b13, b21, b20, b12, b4, b11, b4, b26, b27, b1, b28, b29, b10, b3, b15, b30, b15, b11,
              b15, b3, b11, b7, b4, b8, b22, b31, b1, b32, b11, b7, b5, b15, b13, b11, b10, b5, b20, b33, b7, b16,
              b16, b7, b13, b34, b35, b36, b35, b37, (byte) (parseInt + 16), b22, (byte) (parseInt + 56), b1,
              (byte) (parseInt + 20), b20, b4, b13, b7, b11, b7, b4, b8, b34, b38, b36, b35, b37, b39, b40, b24, b21,
              b14, b4, b11, b21, b29, b10, b3, b15, b30, b15, b11, b15, b3, b11, b7, b4, b8, b41, b4, b13, b7, b11,
              b7, b4, b8, b26, b42, b1, (byte) (parseInt + 33), b29, b10, b3, b15, b30, b15, b11, b15, b3, b11, b7,
              b4, b8, b41, b4, b13, b7, b11, b7, b4, b8, b22, b36, b1, b43, b3, b15, b8, b11, b15, b12, b34, b35, b36,
              b35, b37, b39, b40, (byte) (parseInt + 28), b21, b14, b4, b11, b21, b41, b4, b7, b8, b11, b30, b4,
              (byte) (parseInt + 129), b42, b16, b15, b22, (byte) (parseInt + 51), b1, (byte) (parseInt + 43), b18,
              b10, b3, b15, b44, b7, b17, b15, b45, b4, (byte) (parseInt + 85), b5, b10, (byte) (parseInt + 115), b15,
              b44, (byte) (parseInt + 116), b4, b12, b11, b15, b12, b44, b7, b14, b15, (byte) (parseInt + 94), b10,
              b11, b7, b4, b34, b38, b36, b35, b37, b35, b46, (byte) (parseInt + 66), b1, (byte) (parseInt + 45), b3,
              b4, b5, b21, b7, b8, b8, b4, b9, b10, b11, b12, b7, b3, b13, b21, b14, b4, b11, b21, b13, b15, b12, b7,
              b10, b16, b7, b17, b10, b11, b7, b4, b8, b46, b32, b29, b10, b3, b15, b45, b19, b20, b15, b13, b41, b12,
              b4, b11, b4, b13, b41, b35, b42, b43, b20, b12, b4, b11, b4, (byte) (parseInt + 63)})},
              new Descriptors.FileDescriptor[]{SharedDescriptors.fileDescriptor});
      messageDescriptor = (Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(0);
      int parseInt1 = Integer.parseInt("40");
      byte b47 = (byte) (parseInt1 + 65);
      byte b48 = (byte) (parseInt1 + 69);
      byte b49 = (byte) (parseInt1 + 75);
      byte b50 = (byte) (parseInt1 + 68);
      String[] fieldNames = new String[2];
      fieldNames[0] = StringsKt.decodeToString(new byte[]{(byte) (parseInt1 + 44), b47, b48, (byte) (parseInt1 + 61), b49,
              (byte) (parseInt1 + 76), (byte) (parseInt1 + 57), b48, (byte) (parseInt1 + 72), (byte) (parseInt1 + 37),
              b47, b50, b50, b47, b49});
      int parseInt2 = Integer.parseInt("25");
      byte b51 = (byte) (parseInt2 + 86);
      byte b52 = (byte) (parseInt2 + 80);
      fieldNames[1] = StringsKt.decodeToString(new byte[]{(byte) (parseInt2 + 55), b51, (byte) (parseInt2 + 90), b52,
              (byte) (parseInt2 + 91), b52, b51, (byte) (parseInt2 + 85)});
      messageTable = new GeneratedMessageV3.FieldAccessorTable(messageDescriptor, fieldNames);
      secondDescriptor = (Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(1);
      int parseInt3 = Integer.parseInt("99");
      byte b53 = (byte) (parseInt3 + 2);
      String[] secondFieldNames = new String[2];
      secondFieldNames[0] = StringsKt.decodeToString(new byte[]{(byte) (parseInt3 - 32), b53, (byte) (parseInt3 + 11),
              (byte) (parseInt3 + 17), b53, (byte) (parseInt3 + 15)});
      int parseInt4 = Integer.parseInt("10");
      byte b54 = (byte) (parseInt4 + 87);
      byte b55 = (byte) (parseInt4 + 91);
      byte b56 = (byte) (parseInt4 + 73);
      byte b57 = (byte) (parseInt4 + 95);
      byte b58 = (byte) (parseInt4 + 101);
      byte b59 = (byte) (parseInt4 + 104);
      byte b60 = (byte) (parseInt4 + 106);
      secondFieldNames[1] = StringsKt.decodeToString(new byte[]{(byte) (parseInt4 + 60), b54, (byte) (parseInt4 + 89), b55, b56,
              b57, (byte) (parseInt4 + 112), b55, (byte) (parseInt4 + 74), b58, (byte) (parseInt4 + 63),
              (byte) (parseInt4 + 99), b54, (byte) (parseInt4 + 93), b55, b56, (byte) (parseInt4 + 94), b58, b59, b60,
              b55, b59, b56, b57, (byte) (parseInt4 + 90), b55, (byte) (parseInt4 + 72), b54, b60, b57, b58});
      secondTable = new GeneratedMessageV3.FieldAccessorTable(secondDescriptor, secondFieldNames);
   }
}

package com.bribetra.dot.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

import kotlin.text.StringsKt;

public abstract class MessageProtos {

    public static final Descriptors.Descriptor firstMessageDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable firstMessageAccessors;
    public static final Descriptors.Descriptor firstNestedDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable secondMessageAccessors;
    public static final Descriptors.Descriptor secondMessageDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable thirdMessageAccessors;
    public static final Descriptors.Descriptor thirdMessageDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable fourthMessageAccessors;
    public static final Descriptors.Descriptor fourthMessageDescriptor;
    public static final Descriptors.FileDescriptor fileDescriptor;

    static {
        // Descriptor data and field names are built from byte offsets added to a parsed base value.
        int base = Integer.parseInt("-112");
        byte plus122 = (byte) (base + 122);
        byte plus159 = (byte) (base + 159);
        byte plus211 = (byte) (base + 211);
        byte plus223 = (byte) (base + 223);
        byte plus221 = (byte) (base + 221);
        byte plus217 = (byte) (base + 217);
        byte plus222 = (byte) (base + 222);
        byte plus230 = (byte) (base + 230);
        byte plus209 = (byte) (base + 209);
        byte plus228 = (byte) (base + 228);
        byte plus226 = (byte) (base + 226);
        byte plus227 = (byte) (base + 227);
        byte plus212 = (byte) (base + 212);
        byte plus213 = (byte) (base + 213);
        byte plus220 = (byte) (base + 220);
        byte plus234 = (byte) (base + 234);
        byte plus158 = (byte) (base + 158);
        byte plus224 = (byte) (base + 224);
        byte plus130 = (byte) (base + 130);
        byte plus115 = (byte) (base + 115);
        byte plus138 = (byte) (base + 138);
        byte plus157 = (byte) (base + 157);
        byte plus233 = (byte) (base + 233);
        byte plus146 = (byte) (base + 146);
        byte plus51 = (byte) (base + 51);
        byte minus5 = (byte) (base - 5);
        byte plus116 = (byte) (base + 116);
        byte plus127 = (byte) (base + 127);
        byte plus177 = (byte) (base + 177);
        byte plus189 = (byte) (base + 189);
        byte plus133 = (byte) (base + 133);
        byte plus125 = (byte) (base + 125);
        byte plus229 = (byte) (base + 229);
        byte plus210 = (byte) (base + 210);
        byte plus136 = (byte) (base + 136);
        byte plus113 = (byte) (base + 113);
        byte plus144 = (byte) (base + 144);
        byte plus152 = (byte) (base + 152);
        byte plus121 = (byte) (base + 121);
        byte plus131 = (byte) (base + 131);
        byte plus118 = (byte) (base + 118);
        byte plus114 = (byte) (base + 114);
        byte plus184 = (byte) (base + 184);
        byte plus112 = (byte) (base + 112);
        byte plus50 = (byte) (base + 50);
        byte minus8 = (byte) (base - 8);
        byte plus151 = (byte) (base + 151);
        byte plus123 = (byte) (base + 123);
        byte plus162 = (byte) (base + 162);
        byte plus179 = (byte) (base + 179);
        byte plus175 = (byte) (base + 175);
        byte plus140 = (byte) (base + 140);
        byte plus190 = (byte) (base + 190);
        byte plus194 = (byte) (base + 194);
        byte plus215 = (byte) (base + 215);
        byte plus119 = (byte) (base + 119);
        byte plus132 = (byte) (base + 132);
        byte plus180 = (byte) (base + 180);
        byte plus166 = (byte) (base + 166);
        byte plus199 = (byte) (base + 199);
        byte plus216 = (byte) (base + 216);
        byte plus196 = (byte) (base + 196);
        byte plus117 = (byte) (base + 117);
        byte plus204 = (byte) (base + 204);
        byte plus182 = (byte) (base + 182);
        byte plus192 = (byte) (base + 192);
        byte plus181 = (byte) (base + 181);
        byte plus185 = (byte) (base + 185);
        byte plus120 = (byte) (base + 120);
        byte plus124 = (byte) (base + 124);
        byte plus164 = (byte) (base + 164);
        byte plus160 = (byte) (base + 160);
        byte plus201 = (byte) (base + 201);
        byte plus195 = (byte) (base + 195);
        byte plus145 = (byte) (base + 145);
        byte plus141 = (byte) (base + 141);
        byte plus126 = (byte) (base + 126);
        byte plus163 = (byte) (base + 163);
        byte plus188 = (byte) (base + 188);
        byte plus178 = (byte) (base + 178);
        byte plus207 = (byte) (base + 207);
        byte plus143 = (byte) (base + 143);
        byte plus128 = (byte) (base + 128);
        fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{StringsKt.decodeToString(new byte[]{plus122,
                plus159, plus211, plus223, plus221, plus159, plus217, plus222, plus222, plus223, plus230, plus209, plus228, plus226, plus217, plus211, plus227, plus159, plus212, plus223, plus228, plus159, plus227, plus213, plus226,
                plus217, plus209, plus220, plus217, plus234, plus209, plus228, plus217, plus223, plus222, plus159, plus209, plus222, plus212, plus226, plus223, plus217, plus212, plus158, plus224, plus226, plus223, plus228,
                plus223, plus130, plus115, plus212, plus223, plus228, plus138, plus157, plus211, plus223, plus221, plus159, plus217, plus222, plus222, plus223, plus230, plus209, plus228, plus226, plus217, plus211, plus227, plus159,
                plus212, plus223, plus228, plus159, plus227, plus213, plus226, plus217, plus209, plus220, plus217, plus234, plus209, plus228, plus217, plus223, plus222, plus159, plus228, plus233, plus224, plus213, plus227,
                plus158, plus224, plus226, plus223, plus228, plus223, plus146, plus51, minus5, plus116, plus122, plus127, plus177, plus222, plus212, plus226, plus223, plus217, plus212, plus189, plus213, plus228,
                plus209, plus212, plus209, plus228, plus209, plus130, plus133, plus122, plus125, plus227, plus229, plus224, plus224, plus223, plus226, plus228, plus213, plus212, plus177, plus210, plus217, plus227,
                plus136, plus113, plus144, plus115, plus152, plus121, plus130, plus131, plus122, plus118, plus212, plus213, plus230, plus217, plus211, plus213, plus136, plus114, plus144, plus113, plus152,
                plus121, plus184, plus112, plus50, minus8, plus113, plus113, plus130, plus151, plus122, plus118, plus211, plus209, plus221, plus213, plus226, plus209, plus136, plus118, plus144, plus113, plus152,
                plus123, plus162, plus130, plus158, plus212, plus223, plus228, plus158, plus177, plus222, plus212, plus226, plus223, plus217, plus212, plus179, plus209, plus221, plus213, plus226, plus209, plus184,
                plus113, plus50, minus8, plus113, plus113, plus130, plus175, plus122, plus140, plus212, plus213, plus228, plus213, plus211, plus228, plus217, plus223, plus222, plus190, plus223, plus226, plus221,
                plus209, plus220, plus217, plus234, plus213, plus212, plus194, plus213, plus211, plus228, plus209, plus222, plus215, plus220, plus213, plus136, plus119, plus144, plus113, plus152, plus123, plus162,
                plus132, plus158, plus212, plus223, plus228, plus158, plus194, plus213, plus211, plus228, plus209, plus222, plus215, plus220, plus213, plus180, plus223, plus229, plus210, plus220, plus213, plus184,
                plus114, plus50, minus8, plus113, plus113, plus130, plus166, plus122, plus132, plus212, plus217, plus215, plus213, plus227, plus228, plus227, plus199, plus217, plus228, plus216, plus196,
                plus217, plus221, plus213, plus227, plus228, plus209, plus221, plus224, plus136, plus117, plus144, plus115, plus152, plus123, plus162, plus136, plus158, plus212, plus223, plus228, plus158, plus180,
                plus217, plus215, plus213, plus227, plus228, plus199, plus217, plus228, plus216, plus196, plus217, plus221, plus213, plus227, plus228, plus209, plus221, plus224, plus130, plus204, plus122, plus140,
                plus212, plus233, plus222, plus209, plus221, plus217, plus211, plus179, plus209, plus221, plus213, plus226, plus209, plus182, plus226, plus209, plus221, plus213, plus192, plus226, plus223, plus224, plus213,
                plus226, plus228, plus217, plus213, plus227, plus136, plus116, plus144, plus115, plus152, plus123, plus162, plus166, plus158, plus212, plus223, plus228, plus158, plus177, plus222, plus212,
                plus226, plus223, plus217, plus212, plus189, plus213, plus228, plus209, plus212, plus209, plus228, plus209, plus158, plus180, plus233, plus222, plus209, plus221, plus217, plus211, plus179, plus209, plus221,
                plus213, plus226, plus209, plus182, plus226, plus209, plus221, plus213, plus192, plus226, plus223, plus224, plus213, plus226, plus228, plus217, plus213, plus227, plus181, plus222, plus228, plus226,
                plus233, plus130, plus144, plus122, plus131, plus228, plus209, plus221, plus224, plus213, plus226, plus217, plus222, plus215, plus185, plus222, plus212, plus217, plus211, plus209, plus228, plus223, plus226,
                plus227, plus136, plus120, plus144, plus113, plus152, plus124, plus184, plus115, plus50, minus8, plus113, plus113, plus130, plus162, plus122, plus127, plus233, plus229, plus230, plus164,
                plus162, plus160, plus185, plus221, plus209, plus215, plus213, plus179, plus226, plus223, plus224, plus136, plus122, plus144, plus113, plus152, plus123, plus162, plus132, plus158, plus212, plus223,
                plus228, plus158, plus201, plus229, plus230, plus164, plus162, plus160, plus185, plus221, plus209, plus215, plus213, plus179, plus226, plus223, plus224, plus184, plus116, plus50, minus8,
                plus113, plus113, plus138, plus195, plus122, plus145, plus180, plus233, plus222, plus209, plus221, plus217, plus211, plus179, plus209, plus221, plus213, plus226, plus209, plus182, plus226, plus209, plus221,
                plus213, plus192, plus226, plus223, plus224, plus213, plus226, plus228, plus217, plus213, plus227, plus181, plus222, plus228, plus226, plus233, plus130, plus123, plus122, plus115,
                (byte) (base + 219), plus213, plus233, plus136, plus113, plus144, plus113, plus152, plus121, plus130, plus141, plus122, plus117, plus230, plus209, plus220, plus229,
                plus213, plus136, plus114, plus144, plus113, plus152, plus123, plus162, plus126, plus158, plus212, plus223, plus228, plus158, plus185, plus222, plus228, plus163, plus162, plus188, plus217,
                plus227, plus228, (byte) (base + 170), plus114, (byte) (base + 168), plus113, plus178, plus121, plus122, plus119, plus207, plus212, plus213,
                plus230, plus217, plus211, plus213, plus178, plus121, plus122, plus119, plus207, plus211, plus209, plus221, plus213, plus226, plus209, plus178, plus143, plus122, plus141, plus207, plus212, plus213,
                plus228, plus213, plus211, plus228, plus217, plus223, plus222, plus190, plus223, plus226, plus221, plus209, plus220, plus217, plus234, plus213, plus212, plus194, plus213, plus211, plus228, plus209, plus222,
                plus215, plus220, plus213, plus178, (byte) (base + 134), plus122, plus132, plus207, plus228, plus209, plus221, plus224, plus213, plus226, plus217, plus222, plus215, plus185,
                plus222, plus212, plus217, plus211, plus209, plus228, plus223, plus226, plus227, plus178, plus130, plus122, plus128, plus207, plus233, plus229, plus230, plus164, plus162, plus160, plus185, plus221,
                plus209, plus215, plus213, plus179, plus226, plus223, plus224, plus146, plus188, plus122, plus125, plus177, plus222, plus212, plus226, plus223, plus217, plus212, plus179, plus209, plus221, plus213,
                plus226, plus209, plus130, plus146, plus122, plus122, plus226, plus213, plus227, plus223, plus220, plus229, plus228, plus217, plus223, plus222, plus136, plus113, plus144, plus113, plus152, plus123,
                plus162, plus126, plus158, plus212, plus223, plus228, plus158, plus185, plus221, plus209, plus215, plus213, plus195, plus217, plus234, plus213, plus130,
                (byte) (base + 135), plus122, plus127, plus226, plus223, plus228, plus209, plus228, plus217, plus223, plus222, plus180, plus213, plus215, plus226, plus213, plus213, plus227,
                plus136, plus114, plus144, plus113, plus152, plus117, plus146, (byte) (base + 203), plus122, plus123, plus201, plus229, plus230, plus164, plus162, plus160, plus185,
                plus221, plus209, plus215, plus213, plus130, plus140, plus122, plus116, plus227, plus217, plus234, plus213, plus136, plus113, plus144, plus113, plus152, plus123, plus162, plus126, plus158,
                plus212, plus223, plus228, plus158, plus185, plus221, plus209, plus215, plus213, plus195, plus217, plus234, plus213, plus130, plus126, plus122, plus118, plus233, plus192, plus220, plus209, plus222,
                plus213, plus136, plus114, plus144, plus113, plus152, plus124, plus130, plus126, plus122, plus118, plus229, plus192, plus220, plus209, plus222, plus213, plus136, plus115, plus144, plus113,
                plus152, plus124, plus130, plus126, plus122, plus118, plus230, plus192, plus220, plus209, plus222, plus213, plus136, plus116, plus144, plus113, plus152, plus124, plus146,
                (byte) (base + 200), plus122, plus127, plus201, plus229, plus230, plus164, plus162, plus160, plus185, plus221, plus209, plus215, plus213, plus179, plus226, plus223, plus224,
                plus130, plus143, plus122, plus117, plus217, plus221, plus209, plus215, plus213, plus136, plus113, plus144, plus113, plus152, plus123, plus162, plus128, plus158, plus212, plus223, plus228, plus158,
                plus201, plus229, plus230, plus164, plus162, plus160, plus185, plus221, plus209, plus215, plus213, plus130, (byte) (base + 148), plus122, plus125, plus228, plus223, plus224,
                plus188, plus213, (byte) (base + 214), plus228, plus179, plus223, plus226, plus222, plus213, plus226, plus136, plus114, plus144, plus113, plus152, plus123, plus162,
                plus125, plus158, plus212, plus223, plus228, plus158, plus192, plus223, plus217, plus222, plus228, plus185, plus222, plus228, plus178, plus164, plus122, plus145, plus211, plus223, plus221, plus158, plus217,
                plus222, plus222, plus223, plus230, plus209, plus228, plus226, plus217, plus211, plus227, plus158, plus212, plus223, plus228, plus158, plus227, plus213, plus226, plus217, plus209, plus220, plus217, plus234,
                plus209, plus228, plus217, plus223, plus222, plus178, plus125, plus177, plus222, plus212, plus226, plus223, plus217, plus212, plus192, plus226, plus223, plus228, plus223, plus227, plus192, plus113,
                plus210, plus118, plus224, plus226, plus223, plus228, plus223, plus163})}, new Descriptors.FileDescriptor[]{CommonDescriptors.descriptor});
        firstMessageDescriptor = fileDescriptor.getMessageTypes().get(0);
        int tableBase = Integer.parseInt("-111");
        byte tablePlus223 = (byte) (tableBase + 223);
        String[] firstFieldNames = new String[13];
        firstFieldNames[0] = StringsKt.decodeToString(new byte[]{});
        int name1Base = Integer.parseInt("-74");
        byte name1Plus175 = (byte) (name1Base + 175);
        firstFieldNames[1] = StringsKt.decodeToString(new byte[]{(byte) (name1Base + 142), name1Plus175, (byte) (name1Base + 192),
                (byte) (name1Base + 179), (byte) (name1Base + 173), name1Plus175});
        int name2Base = Integer.parseInt("-39");
        byte name2Plus136 = (byte) (name2Base + 136);
        firstFieldNames[2] = StringsKt.decodeToString(new byte[]{(byte) (name2Base + 106), name2Plus136, (byte) (name2Base + 148),
                (byte) (name2Base + 140), (byte) (name2Base + 153), name2Plus136});
        int name3Base = Integer.parseInt("-80");
        byte name3Plus181 = (byte) (name3Base + 181);
        byte name3Plus196 = (byte) (name3Base + 196);
        byte name3Plus179 = (byte) (name3Base + 179);
        byte name3Plus185 = (byte) (name3Base + 185);
        byte name3Plus191 = (byte) (name3Base + 191);
        byte name3Plus190 = (byte) (name3Base + 190);
        byte name3Plus177 = (byte) (name3Base + 177);
        byte name3Plus188 = (byte) (name3Base + 188);
        firstFieldNames[3] = StringsKt.decodeToString(new byte[]{(byte) (name3Base + 148), name3Plus181, name3Plus196, name3Plus181, name3Plus179, name3Plus196, name3Plus185, name3Plus191, name3Plus190,
                (byte) (name3Base + 158), name3Plus191, (byte) (name3Base + 194), (byte) (name3Base + 189), name3Plus177, name3Plus188, name3Plus185,
                (byte) (name3Base + 202), name3Plus181, (byte) (name3Base + 180), (byte) (name3Base + 162), name3Plus181, name3Plus179, name3Plus196, name3Plus177,
                name3Plus190, (byte) (name3Base + 183), name3Plus188, name3Plus181});
        int name4Base = Integer.parseInt("101");
        byte name4Plus4 = (byte) (name4Base + 4);
        byte name4Plus0 = (byte) name4Base;
        byte name4Plus14 = (byte) (name4Base + 14);
        byte name4Plus15 = (byte) (name4Base + 15);
        byte name4Plus8 = (byte) (name4Base + 8);
        firstFieldNames[4] = StringsKt.decodeToString(new byte[]{(byte) (name4Base - 33), name4Plus4, (byte) (name4Base + 2), name4Plus0, name4Plus14, name4Plus15,
                name4Plus14, (byte) (name4Base - 14), name4Plus4, name4Plus15, (byte) (name4Base + 3), (byte) (name4Base - 17), name4Plus4, name4Plus8, name4Plus0,
                name4Plus14, name4Plus15, (byte) (name4Base - 4), name4Plus8, (byte) (name4Base + 11)});
        int name5Base = Integer.parseInt("-127");
        byte name5Plus224 = (byte) (name5Base + 224);
        byte name5Plus236 = (byte) (name5Base + 236);
        byte name5Plus232 = (byte) (name5Base + 232);
        byte name5Plus228 = (byte) (name5Base + 228);
        byte name5Plus241 = (byte) (name5Base + 241);
        firstFieldNames[5] = StringsKt.decodeToString(new byte[]{(byte) (name5Base + 195), (byte) (name5Base + 248),
                (byte) (name5Base + 237), name5Plus224, name5Plus236, name5Plus232, (byte) (name5Base + 226), (byte) (name5Base + 194), name5Plus224,
                name5Plus236, name5Plus228, name5Plus241, name5Plus224, (byte) (name5Base + 197), name5Plus241, name5Plus224, name5Plus236, name5Plus228, (byte) (name5Base + 207),
                name5Plus241, (byte) (name5Base + 238), (byte) (name5Base + 239), name5Plus228, name5Plus241, (byte) (name5Base + 243), name5Plus232,
                name5Plus228, (byte) (name5Base + 242)});
        int name6Base = Integer.parseInt("-115");
        byte name6Plus212 = (byte) (name6Base + 212);
        byte name6Plus229 = (byte) (name6Base + 229);
        byte name6Plus220 = (byte) (name6Base + 220);
        byte name6Plus225 = (byte) (name6Base + 225);
        firstFieldNames[6] = StringsKt.decodeToString(new byte[]{(byte) (name6Base + 199), name6Plus212, (byte) (name6Base + 224),
                (byte) (name6Base + 227), (byte) (name6Base + 216), name6Plus229, name6Plus220, name6Plus225, (byte) (name6Base + 218),
                (byte) (name6Base + 188), name6Plus225, (byte) (name6Base + 215), name6Plus220, (byte) (name6Base + 214), name6Plus212,
                (byte) (name6Base + 231), (byte) (name6Base + 226), name6Plus229, (byte) (name6Base + 230)});
        int name7Base = Integer.parseInt("-36");
        firstFieldNames[7] = StringsKt.decodeToString(new byte[]{});
        int name8Base = Integer.parseInt("-56");
        byte name8Plus157 = (byte) (name8Base + 157);
        firstFieldNames[8] = StringsKt.decodeToString(new byte[]{(byte) (name8Base + 124), name8Plus157, (byte) (name8Base + 174),
                (byte) (name8Base + 161), (byte) (name8Base + 155), name8Plus157});
        int name9Base = Integer.parseInt("-24");
        byte name9Plus121 = (byte) (name9Base + 121);
        firstFieldNames[9] = StringsKt.decodeToString(new byte[]{(byte) (name9Base + 91), name9Plus121, (byte) (name9Base + 133),
                (byte) (name9Base + 125), (byte) (name9Base + 138), name9Plus121});
        int name10Base = Integer.parseInt("78");
        byte name10Plus23 = (byte) (name10Base + 23);
        byte name10Plus38 = (byte) (name10Base + 38);
        byte name10Plus21 = (byte) (name10Base + 21);
        byte name10Plus27 = (byte) (name10Base + 27);
        byte name10Plus33 = (byte) (name10Base + 33);
        byte name10Plus32 = (byte) (name10Base + 32);
        byte name10Plus19 = (byte) (name10Base + 19);
        byte name10Plus30 = (byte) (name10Base + 30);
        firstFieldNames[10] = StringsKt.decodeToString(new byte[]{(byte) (name10Base - 10), name10Plus23, name10Plus38, name10Plus23, name10Plus21, name10Plus38, name10Plus27, name10Plus33,
                name10Plus32, (byte) name10Base, name10Plus33, (byte) (name10Base + 36), (byte) (name10Base + 31), name10Plus19, name10Plus30, name10Plus27,
                (byte) (name10Base + 44), name10Plus23, (byte) (name10Base + 22), (byte) (name10Base + 4), name10Plus23, name10Plus21, name10Plus38,
                name10Plus19, name10Plus32, (byte) (name10Base + 25), name10Plus30, name10Plus23});
        int name11Base = Integer.parseInt("78");
        byte name11Plus19 = (byte) (name11Base + 19);
        byte name11Plus36 = (byte) (name11Base + 36);
        byte name11Plus27 = (byte) (name11Base + 27);
        byte name11Plus32 = (byte) (name11Base + 32);
        firstFieldNames[11] = StringsKt.decodeToString(new byte[]{(byte) (name11Base + 6), name11Plus19, (byte) (name11Base + 31),
                (byte) (name11Base + 34), (byte) (name11Base + 23), name11Plus36, name11Plus27, name11Plus32, (byte) (name11Base + 25),
                (byte) (name11Base - 5), name11Plus32, (byte) (name11Base + 22), name11Plus27, (byte) (name11Base + 21), name11Plus19,
                (byte) (name11Base + 38), (byte) (name11Base + 33), name11Plus36, (byte) (name11Base + 37)});
        int name12Base = Integer.parseInt("47");
        firstFieldNames[12] = StringsKt.decodeToString(new byte[]{});
        firstMessageAccessors = new GeneratedMessageV3.FieldAccessorTable(firstMessageDescriptor, firstFieldNames);
        firstNestedDescriptor = firstMessageDescriptor.getNestedTypes().get(0);
        int nestedTableBase = Integer.parseInt("-114");
        String[] nestedFieldNames = new String[2];
        nestedFieldNames[0] = StringsKt.decodeToString(new byte[]{});
        int nestedName1Base = Integer.parseInt("-72");
        nestedFieldNames[1] = StringsKt.decodeToString(new byte[]{});
        new GeneratedMessageV3.FieldAccessorTable(firstNestedDescriptor, nestedFieldNames);
        secondMessageDescriptor = fileDescriptor.getMessageTypes().get(1);
        int secondTableBase = Integer.parseInt("-91");
        byte secondTablePlus202 = (byte) (secondTableBase + 202);
        String[] secondFieldNames = new String[2];
        secondFieldNames[0] = StringsKt.decodeToString(new byte[]{});
        int secondName1Base = Integer.parseInt("27");
        byte secondName1Plus84 = (byte) (secondName1Base + 84);
        byte secondName1Plus89 = (byte) (secondName1Base + 89);
        byte secondName1Plus74 = (byte) (secondName1Base + 74);
        secondFieldNames[1] = StringsKt.decodeToString(new byte[]{(byte) (secondName1Base + 55), secondName1Plus84, secondName1Plus89, (byte) (secondName1Base + 70),
                secondName1Plus89, (byte) (secondName1Base + 78), secondName1Plus84, (byte) (secondName1Base + 83), (byte) (secondName1Base + 41), secondName1Plus74,
                (byte) (secondName1Base + 76), (byte) (secondName1Base + 87), secondName1Plus74, secondName1Plus74, (byte) (secondName1Base + 88)});
        secondMessageAccessors = new GeneratedMessageV3.FieldAccessorTable(secondMessageDescriptor, secondFieldNames);
        thirdMessageDescriptor = fileDescriptor.getMessageTypes().get(2);
        int thirdTableBase = Integer.parseInt("-121");
        String[] thirdFieldNames = new String[4];
        thirdFieldNames[0] = StringsKt.decodeToString(new byte[]{});
        int thirdName1Base = Integer.parseInt("-77");
        thirdFieldNames[1] = StringsKt.decodeToString(new byte[]{});
        int thirdName2Base = Integer.parseInt("9");
        thirdFieldNames[2] = StringsKt.decodeToString(new byte[]{});
        int thirdName3Base = Integer.parseInt("102");
        thirdFieldNames[3] = StringsKt.decodeToString(new byte[]{});
        thirdMessageAccessors = new GeneratedMessageV3.FieldAccessorTable(thirdMessageDescriptor, thirdFieldNames);
        fourthMessageDescriptor = fileDescriptor.getMessageTypes().get(3);
        int fourthTableBase = Integer.parseInt("27");
        String[] fourthFieldNames = new String[2];
        fourthFieldNames[0] = StringsKt.decodeToString(new byte[]{});
        int fourthName1Base = Integer.parseInt("-27");
        byte fourthName1Plus138 = (byte) (fourthName1Base + 138);
        byte fourthName1Plus128 = (byte) (fourthName1Base + 128);
        byte fourthName1Plus141 = (byte) (fourthName1Base + 141);
        fourthFieldNames[1] = StringsKt.decodeToString(new byte[]{(byte) (fourthName1Base + 111), fourthName1Plus138, (byte) (fourthName1Base + 139),
                (byte) (fourthName1Base + 103), fourthName1Plus128, (byte) (fourthName1Base + 129), (byte) (fourthName1Base + 143),
                (byte) (fourthName1Base + 94), fourthName1Plus138, fourthName1Plus141, (byte) (fourthName1Base + 137), fourthName1Plus128, fourthName1Plus141});
        fourthMessageAccessors = new GeneratedMessageV3.FieldAccessorTable(fourthMessageDescriptor, fourthFieldNames);
    }
}

/*
 * Builds, once during class initialization, the protobuf descriptor for one message type and the
 * reflection accessor table that generated message code uses to reach that message's fields. Both
 * the serialized file descriptor and the accessor names start as byte arrays. Each byte is a base
 * value parsed at run time plus a fixed offset, and Kotlin's UTF-8 decodeToString turns each array
 * into a string. The file is linked against eight dependency file descriptors, and its first
 * message type is kept. The accessor table is then made from that descriptor and nine names, so
 * the static block's order guarantees the descriptor exists before the table.
 */
package com.bribetra.dot.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

import kotlin.text.StringsKt;

/**
 * Abstract and holding only static state, so it is used through the class itself and never
 * instantiated. The first access to either field runs the static block. If any step there throws,
 * the JVM raises ExceptionInInitializerError, and later uses of the class fail with
 * NoClassDefFoundError.
 */
public abstract class MessageDescriptors {
   /**
    * Assigned exactly once, in the static block. Because of that, any reader that reaches it after
    * class initialization sees the fully built message descriptor.
    */
   public static final Descriptors.Descriptor descriptor;
   /**
    * Pairs the fields of descriptor with the nine accessor names. It can only be created after
    * descriptor, because its constructor takes that descriptor as its first argument.
    */
   public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

   static {
      // Every byte of the serialized descriptor below is this base plus or minus a fixed offset.
      // The base is parsed from a string when the class initializes, so the byte values are
      // computed at run time rather than written as literals.
      int base = Integer.parseInt("-102");
      // No cast in this table changes its value. Offsets run from -10 up to 224, so with a base of
      // -102 the results lie between -112 and 122, inside byte's -128..127 range. For example,
      // -102 + 112 = 10 stays 10 after the cast.
      byte plus112 = (byte) (base + 112);
      byte plus146 = (byte) (base + 146);
      byte plus201 = (byte) (base + 201);
      byte plus213 = (byte) (base + 213);
      byte plus211 = (byte) (base + 211);
      byte plus149 = (byte) (base + 149);
      byte plus207 = (byte) (base + 207);
      byte plus212 = (byte) (base + 212);
      byte plus220 = (byte) (base + 220);
      byte plus199 = (byte) (base + 199);
      byte plus218 = (byte) (base + 218);
      byte plus216 = (byte) (base + 216);
      byte plus217 = (byte) (base + 217);
      byte plus202 = (byte) (base + 202);
      byte plus203 = (byte) (base + 203);
      byte plus210 = (byte) (base + 210);
      byte plus224 = (byte) (base + 224);
      byte plus200 = (byte) (base + 200);
      byte plus148 = (byte) (base + 148);
      byte plus214 = (byte) (base + 214);
      byte plus120 = (byte) (base + 120);
      byte plus105 = (byte) (base + 105);
      byte plus128 = (byte) (base + 128);
      byte plus150 = (byte) (base + 150);
      byte plus219 = (byte) (base + 219);
      byte plus157 = (byte) (base + 157);
      byte plus223 = (byte) (base + 223);
      byte plus205 = (byte) (base + 205);
      byte plus204 = (byte) (base + 204);
      byte plus159 = (byte) (base + 159);
      byte plus155 = (byte) (base + 155);
      byte plus156 = (byte) (base + 156);
      byte plus160 = (byte) (base + 160);
      byte plus136 = (byte) (base + 136);
      // Gives -102 + 41 = -61. This is one of the few negative entries, so the decoded text is not
      // limited to single-byte characters.
      byte plus41 = (byte) (base + 41);
      // The only offset that subtracts from the base. It gives -102 - 10 = -112, the smallest
      // value in the table.
      byte minus10 = (byte) (base - 10);
      byte plus106 = (byte) (base + 106);
      byte plus168 = (byte) (base + 168);
      byte plus117 = (byte) (base + 117);
      byte plus169 = (byte) (base + 169);
      byte plus126 = (byte) (base + 126);
      byte plus103 = (byte) (base + 103);
      byte plus134 = (byte) (base + 134);
      byte plus142 = (byte) (base + 142);
      byte plus113 = (byte) (base + 113);
      byte plus152 = (byte) (base + 152);
      byte plus122 = (byte) (base + 122);
      byte plus170 = (byte) (base + 170);
      byte plus174 = (byte) (base + 174);
      // An offset equal to the base's magnitude, so -102 + 102 = 0 and this local holds a zero
      // byte.
      byte plus102 = (byte) (base + 102);
      byte plus173 = (byte) (base + 173);
      byte plus178 = (byte) (base + 178);
      byte plus171 = (byte) (base + 171);
      byte plus141 = (byte) (base + 141);
      byte plus118 = (byte) (base + 118);
      byte plus179 = (byte) (base + 179);
      byte plus108 = (byte) (base + 108);
      byte plus182 = (byte) (base + 182);
      byte plus127 = (byte) (base + 127);
      // Offsets used once or twice are cast inline in the array instead of getting a named local,
      // and they follow the same rule and range. The array is decoded into one string, passed as
      // the only part of the serialized file. internalBuildGeneratedFileFrom parses it and links
      // it against the dependencies. It reports a validation failure as IllegalArgumentException,
      // which here becomes a class-initialization error. Reading each dependency's static field
      // first initializes that class if needed. getMessageTypes().get(0) takes the first top-level
      // message and throws IndexOutOfBoundsException if the file declares none.
      byte plus184 = (byte) (base + 184);
      // Builds the message descriptor from the serialized proto file and its dependencies
      descriptor = (Descriptors.Descriptor) Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{StringsKt.decodeToString(new byte[]{plus112,
            plus146, plus201, plus213, plus211, plus149, plus207, plus212, plus212, plus213, plus220, plus199, plus218, plus216, plus207, plus201, plus217, plus149, plus202, plus213, plus218, plus149, plus217, plus203,
            plus216, plus207, plus199, plus210, plus207, plus224, plus199, plus218, plus207, plus213, plus212, plus149, plus200, plus210, plus213, plus200, plus148, plus214, plus216, plus213, plus218, plus213,
            plus120, plus105, plus202, plus213, plus218, plus128, plus150, plus201, plus213, plus211, plus149, plus207, plus212, plus212, plus213, plus220, plus199, plus218, plus216, plus207, plus201, plus217, plus149,
            plus202, plus213, plus218, plus149, plus217, plus203, plus216, plus207, plus199, plus210, plus207, plus224, plus199, plus218, plus207, plus213, plus212, plus149, plus202, plus213, plus201, plus219, plus211,
            plus203, plus212, plus218, plus148, plus214, plus216, plus213, plus218, plus213, plus128, plus157, plus201, plus213, plus211, plus149, plus207, plus212, plus212, plus213, plus220, plus199, plus218, plus216,
            plus207, plus201, plus217, plus149, plus202, plus213, plus218, plus149, plus217, plus203, plus216, plus207, plus199, plus210, plus207, plus224, plus199, plus218, plus207, plus213, plus212, plus149, plus203,
            plus223, plus203, plus205, plus199, plus224, plus203, plus210, plus207, plus220, plus203, plus212, plus203, plus217, plus217, plus148, plus214, plus216, plus213, plus218, plus213, plus128, plus146,
            plus201, plus213, plus211, plus149, plus207, plus212, plus212, plus213, plus220, plus199, plus218, plus216, plus207, plus201, plus217, plus149, plus202, plus213, plus218, plus149, plus217, plus203, plus216,
            plus207, plus199, plus210, plus207, plus224, plus199, plus218, plus207, plus213, plus212, plus149, plus204, plus199, plus201, plus203, plus148, plus214, plus216, plus213, plus218, plus213, plus128,
            plus159, plus201, plus213, plus211, plus149, plus207, plus212, plus212, plus213, plus220, plus199, plus218, plus216, plus207, plus201, plus217, plus149, plus202, plus213, plus218, plus149, plus217, plus203,
            plus216, plus207, plus199, plus210, plus207, plus224, plus199, plus218, plus207, plus213, plus212, plus149, plus211, plus199, plus205, plus212, plus207, plus204, plus203, plus223, plus203, plus210, plus207,
            plus220, plus203, plus212, plus203, plus217, plus217, plus148, plus214, plus216, plus213, plus218, plus213, plus128, plus146, plus201, plus213, plus211, plus149, plus207, plus212, plus212, plus213, plus220,
            plus199, plus218, plus216, plus207, plus201, plus217, plus149, plus202, plus213, plus218, plus149, plus217, plus203, plus216, plus207, plus199, plus210, plus207, plus224, plus199, plus218, plus207,
            plus213, plus212, plus149, plus214, plus199, plus210, plus211, plus148, plus214, plus216, plus213, plus218, plus213, plus128, plus155, plus201, plus213, plus211, plus149, plus207, plus212, plus212, plus213,
            plus220, plus199, plus218, plus216, plus207, plus201, plus217, plus149, plus202, plus213, plus218, plus149, plus217, plus203, plus216, plus207, plus199, plus210, plus207, plus224, plus199, plus218,
            plus207, plus213, plus212, plus149, plus217, plus211, plus207, plus210, plus203, plus210, plus207, plus220, plus203, plus212, plus203, plus217, plus217, plus148, plus214, plus216, plus213, plus218, plus213,
            plus128, plus156, plus201, plus213, plus211, plus149, plus207, plus212, plus212, plus213, plus220, plus199, plus218, plus216, plus207, plus201, plus217, plus149, plus202, plus213, plus218, plus149, plus217,
            plus203, plus216, plus207, plus199, plus210, plus207, plus224, plus199, plus218, plus207, plus213, plus212, plus149, plus218, plus216, plus199, plus220, plus203, plus210, plus202, plus213, plus201,
            plus219, plus211, plus203, plus212, plus218, plus148, plus214, plus216, plus213, plus218, plus213, plus128, plus160, plus201, plus213, plus211, plus149, plus207, plus212, plus212, plus213, plus220, plus199,
            plus218, plus216, plus207, plus201, plus217, plus149, plus202, plus213, plus218, plus149, plus217, plus203, plus216, plus207, plus199, plus210, plus207, plus224, plus199, plus218, plus207, plus213, plus212,
            plus149, plus211, plus219, plus210, plus218, plus207, plus216, plus199, plus212, plus205, plus203, plus210, plus207, plus220, plus203, plus212, plus203, plus217, plus217, plus148, plus214, plus216,
            plus213, plus218, plus213, plus136, plus41, minus10, plus105, plus112, plus106, plus168, plus210, plus213, plus200, plus120, plus149, plus112, plus117, plus202, plus213, plus201, plus219, plus211,
            plus203, plus212, plus218, plus169, plus213, plus212, plus218, plus203, plus212, plus218, plus126, plus103, plus134, plus103, plus142, plus113, plus152, plus122, plus148, plus202, plus213, plus218,
            plus148, plus170, plus213, plus201, plus219, plus211, plus203, plus212, plus218, plus169, plus213, plus212, plus218, plus203, plus212, plus218, plus174, plus102, plus120,
            (byte) (base + 163), plus112, (byte) (base + 124), plus203, plus223, plus203, plus173, plus199, plus224, plus203, plus178, plus207, plus220,
            plus203, plus212, plus203, plus217, plus217, plus169, plus213, plus212, plus218, plus203, plus212, plus218, plus126, (byte) (base + 107), plus134, plus103, plus142,
            plus113, plus152, (byte) (base + 129), plus148, plus202, plus213, plus218, plus148, plus171, plus223, plus203, plus173, plus199, plus224, plus203, plus178, plus207,
            plus220, plus203, plus212, plus203, plus217, plus217, plus169, plus213, plus212, plus218, plus203, plus212, plus218, plus174, plus102, plus120, plus141, plus112, plus113, plus204, plus199, plus201,
            plus203, plus169, plus213, plus212, plus218, plus203, plus212, plus218, plus126, (byte) (base + 104), plus134, plus103, plus142, plus113, plus152, plus118, plus148,
            plus202, plus213, plus218, plus148, (byte) (base + 172), plus199, plus201, plus203, plus169, plus213, plus212, plus218, plus203, plus212, plus218, plus174, plus102, plus120,
            (byte) (base + 167), plus112, plus126, plus211, plus199, plus205, plus212, plus207, plus204, plus203, plus223, plus203, plus178, plus207, plus220, plus203, plus212, plus203,
            plus217, plus217, plus169, plus213, plus212, plus218, plus203, plus212, plus218, plus126, plus105, plus134, plus103, plus142, plus113, plus152, (byte) (base + 131),
            plus148, plus202, plus213, plus218, plus148, plus179, plus199, plus205, plus212, plus207, plus204, plus171, plus223, plus203, plus178, plus207, plus220, plus203, plus212, plus203, plus217, plus217,
            plus169, plus213, plus212, plus218, plus203, plus212, plus218, plus174, plus102, plus120, plus141, plus112, plus113, plus214, plus199, plus210, plus211, plus169, plus213, plus212, plus218, plus203,
            plus212, plus218, plus126, plus108, plus134, plus103, plus142, plus113, plus152, plus118, plus148, plus202, plus213, plus218, plus148, plus182, plus199, plus210, plus211, plus169, plus213, plus212,
            plus218, plus203, plus212, plus218, plus174, plus102, plus120, plus159, plus112, plus122, plus217, plus211, plus207, plus210, plus203, plus178, plus207, plus220, plus203, plus212, plus203, plus217,
            plus217, plus169, plus213, plus212, plus218, plus203, plus212, plus218, plus126, plus106, plus134, plus103, plus142, plus113, plus152, plus127, plus148, plus202, plus213, plus218, plus148,
            (byte) (base + 185), plus211, plus207, plus210, plus203, plus178, plus207, plus220, plus203, plus212, plus203, plus217, plus217, plus169, plus213, plus212, plus218, plus203,
            plus212, plus218, plus174, plus102, plus120, (byte) (base + 161), plus112, (byte) (base + 123), plus218, plus216, plus199, plus220, plus203,
            plus210, plus170, plus213, plus201, plus219, plus211, plus203, plus212, plus218, plus169, plus213, plus212, plus218, plus203, plus212, plus218, plus126, (byte) (base + 109),
            plus134, plus103, plus142, plus113, plus152, plus128, plus148, plus202, plus213, plus218, plus148, (byte) (base + 186), plus216, plus199, plus220, plus203, plus210,
            plus170, plus213, plus201, plus219, plus211, plus203, plus212, plus218, plus169, plus213, plus212, plus218, plus203, plus212, plus218, plus174, plus102, plus120, plus169, plus112, plus127, plus211,
            plus219, plus210, plus218, plus207, plus184, plus199, plus212, plus205, plus203, plus178, plus207, plus220, plus203, plus212, plus203, plus217, plus217, plus169, plus213, plus212, plus218, plus203,
            plus212, plus218, plus126, (byte) (base + 110), plus134, plus103, plus142, plus113, plus152, (byte) (base + 132), plus148, plus202, plus213,
            plus218, plus148, plus179, plus219, plus210, plus218, plus207, plus184, plus199, plus212, plus205, plus203, plus178, plus207, plus220, plus203, plus212, plus203, plus217, plus217, plus169, plus213,
            plus212, plus218, plus203, plus212, plus218, plus174, plus102, plus168, plus108, plus112, plus106, plus200, plus210, plus213, plus200, plus168, (byte) (base + 151), plus112,
            (byte) (base + 135), plus201, plus213, plus211, plus148, plus207, plus212, plus212, plus213, plus220, plus199, plus218, plus216, plus207, plus201, plus217, plus148, plus202, plus213,
            plus218, plus148, plus217, plus203, plus216, plus207, plus199, plus210, plus207, plus224, plus199, plus218, plus207, plus213, plus212, plus168, plus112, plus168, plus210, plus213, plus200, plus182,
            plus216, plus213, plus218, plus213, plus217, plus182, plus103, plus200, plus108, plus214, plus216, plus213, plus218, plus213, (byte) (base + 153)})},
            new Descriptors.FileDescriptor[]{FirstDependencyDescriptors.fileDescriptor, PointDescriptors.descriptor, ThirdDependencyDescriptors.fileDescriptor, FourthDependencyDescriptors.fileDescriptor, FifthDependencyDescriptors.fileDescriptor, SecondaryDescriptors.fileDescriptor, SchemaDescriptors.fileDescriptor, EighthDependencyDescriptors.fileDescriptor}).getMessageTypes()
            .get(0);
      // Accessor names of the message's fields
      int nameBase0 = Integer.parseInt("103");
      // The accessor names follow the same scheme as the descriptor, but each name gets its own
      // base parsed just before it. Offsets that repeat within a name get a named local; one-off
      // offsets are cast inline.
      byte name0Plus8 = (byte) (nameBase0 + 8);
      byte name0Minus2 = (byte) (nameBase0 - 2);
      byte name0Plus7 = (byte) (nameBase0 + 7);
      byte name0Plus13 = (byte) (nameBase0 + 13);
      // Entries are matched by position to the descriptor's fields, with any entries past the
      // field count used for its oneofs, so their order has to follow the descriptor. Slots 0 and
      // 1 are filled as soon as their bytes exist; slots 2 to 8 are filled only after every name
      // has been built.
      String[] fieldNames = new String[9];
      // Offsets from -36 to +14 around 103 give byte values from 67 to 117, all below 128. Each
      // byte therefore decodes to exactly one character under UTF-8, and this 15-element array
      // yields a 15-character name.
      fieldNames[0] = StringsKt.decodeToString(new byte[]{(byte) (nameBase0 - 35), name0Plus8, (byte) (nameBase0 - 4),
            (byte) (nameBase0 + 14), (byte) (nameBase0 + 6), name0Minus2, name0Plus7, name0Plus13, (byte) (nameBase0 - 36), name0Plus8, name0Plus7, name0Plus13,
            name0Minus2, name0Plus7, name0Plus13});
      // The base restarts here, so an offset only has meaning relative to the base declared just
      // before it. Reusing an offset with a different base would produce a different byte.
      int nameBase1 = Integer.parseInt("109");
      byte name1Minus8 = (byte) (nameBase1 - 8);
      byte name1Plus1 = (byte) (nameBase1 + 1);
      byte name1Plus6 = (byte) (nameBase1 + 6);
      byte name1Plus7 = (byte) (nameBase1 + 7);
      // With base 109 and offsets from -42 to +13, every byte falls in 67..122. Each element stays
      // a single UTF-8 character, so these 22 elements produce a 22-character name.
      fieldNames[1] = StringsKt.decodeToString(new byte[]{(byte) (nameBase1 - 40), (byte) (nameBase1 + 12), name1Minus8,
            (byte) (nameBase1 - 38), (byte) (nameBase1 - 12), (byte) (nameBase1 + 13), name1Minus8, (byte) (nameBase1 - 33),
            (byte) (nameBase1 - 4), (byte) (nameBase1 + 9), name1Minus8, name1Plus1, name1Minus8, name1Plus6, name1Plus6, (byte) (nameBase1 - 42),
            (byte) (nameBase1 + 2), name1Plus1, name1Plus7, name1Minus8, name1Plus1, name1Plus7});
      // Base 68 combines with offsets from -1 to +48, giving bytes between 67 and 116, none of
      // which needs wrapping when cast.
      int nameBase2 = Integer.parseInt("68");
      byte name2Plus33 = (byte) (nameBase2 + 33);
      byte name2Plus42 = (byte) (nameBase2 + 42);
      byte name2Plus48 = (byte) (nameBase2 + 48);
      // Kept in a local rather than stored at once. It moves into slot 2 only after all the other
      // names are built.
      String fieldName2 = StringsKt.decodeToString(new byte[]{(byte) (nameBase2 + 2), (byte) (nameBase2 + 29),
            (byte) (nameBase2 + 31), name2Plus33, (byte) (nameBase2 - 1), (byte) (nameBase2 + 43), name2Plus42, name2Plus48, name2Plus33, name2Plus42, name2Plus48});
      // Base 84 with offsets from -17 to +37 gives 67..121. This name's 24 elements decode
      // one-for-one into 24 characters.
      int nameBase3 = Integer.parseInt("84");
      byte name3Plus26 = (byte) (nameBase3 + 26);
      byte name3Plus21 = (byte) (nameBase3 + 21);
      byte name3Plus17 = (byte) (nameBase3 + 17);
      byte name3Plus31 = (byte) (nameBase3 + 31);
      byte name3Plus32 = (byte) (nameBase3 + 32);
      String fieldName3 = StringsKt.decodeToString(new byte[]{(byte) (nameBase3 - 7), (byte) (nameBase3 + 13),
            (byte) (nameBase3 + 19), name3Plus26, name3Plus21, (byte) (nameBase3 + 18), name3Plus17, (byte) (nameBase3 + 37), name3Plus17,
            (byte) (nameBase3 - 8), name3Plus21, (byte) (nameBase3 + 34), name3Plus17, name3Plus26, name3Plus17, name3Plus31, name3Plus31, (byte) (nameBase3 - 17),
            (byte) (nameBase3 + 27), name3Plus26, name3Plus32, name3Plus17, name3Plus26, name3Plus32});
      // A negative base works the same way. -73 plus offsets from 140 to 189 gives 67 to 116, so
      // the int sums are already small enough that the byte cast never wraps.
      int nameBase4 = Integer.parseInt("-73");
      byte name4Plus183 = (byte) (nameBase4 + 183);
      byte name4Plus189 = (byte) (nameBase4 + 189);
      String fieldName4 = StringsKt.decodeToString(new byte[]{(byte) (nameBase4 + 153), (byte) (nameBase4 + 170),
            (byte) (nameBase4 + 181), (byte) (nameBase4 + 182), (byte) (nameBase4 + 140), (byte) (nameBase4 + 184),
            name4Plus183, name4Plus189, (byte) (nameBase4 + 174), name4Plus183, name4Plus189});
      // Base -9 with offsets from 76 to 127 keeps every byte between 67 and 118. For example, -9 +
      // 127 = 118, the largest value in this name's 20 elements.
      int nameBase5 = Integer.parseInt("-9");
      byte name5Plus114 = (byte) (nameBase5 + 114);
      byte name5Plus110 = (byte) (nameBase5 + 110);
      byte name5Plus119 = (byte) (nameBase5 + 119);
      byte name5Plus124 = (byte) (nameBase5 + 124);
      byte name5Plus125 = (byte) (nameBase5 + 125);
      // Five named locals cover offsets that appear two to four times each within this array. The
      // rest appear once and are cast inline.
      String fieldName5 = StringsKt.decodeToString(new byte[]{(byte) (nameBase5 + 92), (byte) (nameBase5 + 118), name5Plus114,
            (byte) (nameBase5 + 117), name5Plus110, (byte) (nameBase5 + 85), name5Plus114, (byte) (nameBase5 + 127), name5Plus110, name5Plus119, name5Plus110,
            name5Plus124, name5Plus124, (byte) (nameBase5 + 76), (byte) (nameBase5 + 120), name5Plus119, name5Plus125, name5Plus110, name5Plus119, name5Plus125});
      // Base -6 with offsets from 73 to 124 gives 67 to 118. Its 21 elements decode to a
      // 21-character name.
      int nameBase6 = Integer.parseInt("-6");
      byte name6Plus107 = (byte) (nameBase6 + 107);
      byte name6Plus117 = (byte) (nameBase6 + 117);
      byte name6Plus116 = (byte) (nameBase6 + 116);
      byte name6Plus122 = (byte) (nameBase6 + 122);
      String fieldName6 = StringsKt.decodeToString(new byte[]{(byte) (nameBase6 + 90), (byte) (nameBase6 + 120),
            (byte) (nameBase6 + 103), (byte) (nameBase6 + 124), name6Plus107, (byte) (nameBase6 + 114),
            (byte) (nameBase6 + 74), name6Plus117, (byte) (nameBase6 + 105), (byte) (nameBase6 + 123),
            (byte) (nameBase6 + 115), name6Plus107, name6Plus116, name6Plus122, (byte) (nameBase6 + 73), name6Plus117, name6Plus116, name6Plus122, name6Plus107, name6Plus116, name6Plus122});
      // Base 13 with offsets from 54 to 105 also lands in 67..118. This is the longest name array,
      // at 25 elements.
      int nameBase7 = Integer.parseInt("13");
      byte name7Plus103 = (byte) (nameBase7 + 103);
      byte name7Plus92 = (byte) (nameBase7 + 92);
      byte name7Plus97 = (byte) (nameBase7 + 97);
      byte name7Plus88 = (byte) (nameBase7 + 88);
      byte name7Plus102 = (byte) (nameBase7 + 102);
      String fieldName7 = StringsKt.decodeToString(new byte[]{(byte) (nameBase7 + 64), (byte) (nameBase7 + 104),
            (byte) (nameBase7 + 95), name7Plus103, name7Plus92, (byte) (nameBase7 + 69), (byte) (nameBase7 + 84), name7Plus97,
            (byte) (nameBase7 + 90), name7Plus88, (byte) (nameBase7 + 63), name7Plus92, (byte) (nameBase7 + 105), name7Plus88, name7Plus97, name7Plus88,
            name7Plus102, name7Plus102, (byte) (nameBase7 + 54), (byte) (nameBase7 + 98), name7Plus97, name7Plus103, name7Plus88, name7Plus97, name7Plus103});
      // Base 88 with offsets from -22 to +23 gives 66..111. No offset repeats across the four
      // elements, so no named locals are declared.
      int nameBase8 = Integer.parseInt("88");
      String fieldName8 = StringsKt.decodeToString(new byte[]{(byte) (nameBase8 - 22), (byte) (nameBase8 + 20),
            (byte) (nameBase8 + 23), (byte) (nameBase8 + 10)});
      // Stores fieldName2 through fieldName8 in matching slots. Together with slots 0 and 1, this
      // fills all nine entries before the table reads the array.
      fieldNames[2] = fieldName2;
      fieldNames[3] = fieldName3;
      fieldNames[4] = fieldName4;
      fieldNames[5] = fieldName5;
      fieldNames[6] = fieldName6;
      fieldNames[7] = fieldName7;
      fieldNames[8] = fieldName8;
      // Runs last, once descriptor and all nine names are in place. The constructor only records
      // them; the reflective lookup of getter and setter methods derived from these names happens
      // later, when the table is bound to concrete message and builder classes.
      fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor, fieldNames);
   }
}

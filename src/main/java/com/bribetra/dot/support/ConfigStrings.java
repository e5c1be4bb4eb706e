/*
 * Exposes a DEBUG flag and three string constants. The static initializer fills the strings once,
 * at class load, and each one gets its own offset and byte list decoded as UTF-8.
 */
package com.bribetra.dot.support;

import kotlin.text.StringsKt;

public final class ConfigStrings {
    /**
     * As a constant variable, this flag is inlined into the code that reads it, so changing it
     * needs those callers recompiled.
     */
    public static final boolean DEBUG = false;

    /**
     * These blank finals are assigned exactly once in the static block below and cannot change
     * after class initialization.
     */
    public static final String firstText;
    public static final String secondText;
    public static final String thirdText;

    // Each string is assembled at class load from bytes shifted by a parsed offset.
    static {
        Integer.parseInt("-65");
        int firstOffset = Integer.parseInt(StringsKt.decodeToString(new byte[]{}));
        // Each local is the offset plus its named constant, wrapped to a byte, and is reused
        // wherever that value repeats.
        byte first170 = (byte) (firstOffset + 170);
        byte first182 = (byte) (firstOffset + 182);
        byte first117 = (byte) (firstOffset + 117);
        byte first176 = (byte) (firstOffset + 176);
        byte first181 = (byte) (firstOffset + 181);
        byte first187 = (byte) (firstOffset + 187);
        byte first185 = (byte) (firstOffset + 185);
        firstText = StringsKt.decodeToString(new byte[]{first170, first182, (byte) (firstOffset + 180), first117,
                first176, first181, first181, first182, (byte) (firstOffset + 189), (byte) (firstOffset + 168),
                first187, first185, first176, first170, (byte) (firstOffset + 186), first117,
                (byte) (firstOffset + 171), first182, first187, first117, first170, first182, first185,
                (byte) (firstOffset + 172)});
        // The second offset comes from parsing the text of two bytes derived from this seed.
        int secondSeed = Integer.parseInt("-106");
        int secondOffset = Integer.parseInt(StringsKt.decodeToString(new byte[]{(byte) (secondSeed + 151),
                (byte) (secondSeed + 159)}));
        byte second106 = (byte) (secondOffset + 106);
        secondText = StringsKt.decodeToString(new byte[]{(byte) (secondOffset + 119), second106,
                (byte) (secondOffset + 113), second106, (byte) (secondOffset + 102), (byte) (secondOffset + 120),
                second106});
        // Here the seed, the single derived byte and the parsed offset are all computed inside one
        // expression.
        int thirdOffset = Integer.parseInt(StringsKt.decodeToString(new byte[]{(byte) (Integer.parseInt("-118") + 170)}));
        byte third42 = (byte) (thirdOffset + 42);
        thirdText = StringsKt.decodeToString(new byte[]{(byte) (thirdOffset + 52), third42, (byte) (thirdOffset + 45),
                (byte) (thirdOffset + 51), third42, (byte) (thirdOffset + 44)});
    }
}

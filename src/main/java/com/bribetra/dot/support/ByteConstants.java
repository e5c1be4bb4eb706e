/*
 * Holds a shared zero-length byte array and, when the class is first loaded, runs a static block
 * that builds two byte sequences and decodes them with Kotlin's decodeToString. None of the
 * results is kept. Each sequence follows the same scheme: parse a seed, turn seed-derived bytes
 * into text and parse that as an offset, then add the offset to a list of constants.
 */
package com.bribetra.dot.support;

import kotlin.text.StringsKt;

public abstract class ByteConstants {

  /**
   * A single zero-length array is shared by all users; with no elements, there is nothing in it to
   * change.
   */
  public static final byte[] EMPTY = {};

  // Decodes shifted byte sequences at class load; the results are discarded.
  static {
      Integer.parseInt("-44");
      Integer.parseInt(StringsKt.decodeToString(new byte[]{}));
      StringsKt.decodeToString(new byte[]{});
      // The seed only feeds the bytes that are parsed into the offset below.
      int firstSeed = Integer.parseInt("50");
      // The offset is the integer parsed from the text that these seed-derived bytes decode to as
      // UTF-8.
      int firstOffset = Integer.parseInt(StringsKt.decodeToString(new byte[]{(byte) (firstSeed - 5),
              (byte) (firstSeed + 1), (byte) firstSeed}));
      // Each local holds the offset plus the number in its name, cast to byte so the sum wraps
      // modulo 256. A value is named only when the array below uses it more than once.
      byte first97 = (byte) (firstOffset + 97);
      byte first115 = (byte) (firstOffset + 115);
      byte first79 = (byte) (firstOffset + 79);
      byte first99 = (byte) (firstOffset + 99);
      byte first112 = (byte) (firstOffset + 112);
      byte first100 = (byte) (firstOffset + 100);
      // decodeToString reads the bytes as UTF-8, and the returned String is dropped.
      StringsKt.decodeToString(new byte[]{first97, (byte) (firstOffset + 101), first115, first79, first99,
              (byte) (firstOffset + 98), first99, first79, first112, (byte) (firstOffset + 107), first99, first115,
              (byte) (firstOffset + 85), first112, first97, first100, first100, (byte) (firstOffset + 105),
              (byte) (firstOffset + 110), (byte) (firstOffset + 103)});
      Integer.parseInt("-72");
      Integer.parseInt(StringsKt.decodeToString(new byte[]{}));
      StringsKt.decodeToString(new byte[]{});
      // The second block repeats the scheme with its own seed, offset and constants.
      int secondSeed = Integer.parseInt("49");
      int secondOffset = Integer.parseInt(StringsKt.decodeToString(new byte[]{(byte) secondSeed,
              (byte) (secondSeed + 5)}));
      byte second67 = (byte) (secondOffset + 67);
      byte second49 = (byte) (secondOffset + 49);
      byte second31 = (byte) (secondOffset + 31);
      byte second53 = (byte) (secondOffset + 53);
      byte second64 = (byte) (secondOffset + 64);
      byte second89 = (byte) (secondOffset + 89);
      byte second81 = (byte) (secondOffset + 81);
      byte second94 = (byte) (secondOffset + 94);
      byte second84 = (byte) (secondOffset + 84);
      StringsKt.decodeToString(new byte[]{(byte) (secondOffset + 66), second67, second49, second31, second53,
              (byte) (secondOffset + 51), (byte) (secondOffset + 50), second31, (byte) (secondOffset + 63), second49,
              second53, second64, (byte) (secondOffset + 103), second89, (byte) (secondOffset + 100),
              (byte) (secondOffset + 88), second67, (byte) (secondOffset + 56), second49,
              (byte) (secondOffset + 29), (byte) (secondOffset + 34), (byte) (secondOffset + 37),
              (byte) (secondOffset + 38), second81, second94, second84, (byte) (secondOffset + 61),
              (byte) (secondOffset + 55), (byte) (secondOffset + 54), (byte) (secondOffset + 33), second64, second81,
              second84, second84, second89, second94, (byte) (secondOffset + 87)});
  }
}

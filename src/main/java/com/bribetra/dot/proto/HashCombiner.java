package com.bribetra.dot.proto;

/**
 * The hash step of the payload's messages, as EncodedMessage writes it inline: a field's number
 * mixed into the hash so far, (hash * 37 + number) * 53.
 */
public final class HashCombiner {
  private HashCombiner() {}

  public static int combine(int hash, int multiplier, int fieldNumber, int factor) {
    return (hash * multiplier + fieldNumber) * factor;
  }
}

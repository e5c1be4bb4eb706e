package com.bribetra.dot.proto;

import com.google.protobuf.Internal;

/**
 * The payload's status: ValueByNumberMap finds its codes by number. No file gives a code, so the
 * enum holds none and no number finds one.
 */
public final class Status {
  private Status() {}

  public enum StatusCode implements Internal.EnumLite {
    ;

    public int getNumber() {
      return ordinal();
    }

    public static StatusCode forNumber(int number) {
      return null;
    }
  }
}

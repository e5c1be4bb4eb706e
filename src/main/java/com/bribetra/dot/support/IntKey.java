/*
 * Wraps an int as a Key2 with value-based equality and hashing, so two IntKeys holding the same
 * int work as the same map key.
 */
package com.bribetra.dot.support;

import kotlin.text.StringsKt;

public final class IntKey implements Key2 {

  public final int value;

  public IntKey(int value) {
      super();
      this.value = value;
  }

  /**
   * Because IntKey is final, the instanceof check accepts only IntKeys, and equality then rests
   * only on the int. hashCode agrees with this.
   */
  public final boolean equals(Object other) {
      if (this == other) {
          return true;
      } else {
          if (!(other instanceof IntKey)) {
              return false;
          } else {
              IntKey that = (IntKey)other;
              return this.value == that.value;
          }
      }
  }

  public final int hashCode() {
      return Integer.hashCode(this.value);
  }

  public final String toString() {
      Integer.parseInt("121");
      return StringsKt.decodeToString(new byte[]{});
  }
}

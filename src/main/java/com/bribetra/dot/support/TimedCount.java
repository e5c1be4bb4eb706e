/*
 * An immutable pair of a time and a count, used as the result of Counter.read and compared on both
 * fields.
 */
package com.bribetra.dot.support;

import kotlin.text.StringsKt;

public final class TimedCount {

  public final long time;

  public final int count;

  public TimedCount(long time, int count) {
      super();
      this.time = time;
      this.count = count;
  }

  /**
   * Equal only when both time and count match.
   */
  public final boolean equals(Object other) {
      if (this == other) {
          return true;
      } else if (!(other instanceof TimedCount)) {
          return false;
      } else {
          TimedCount that = (TimedCount)other;
          if (this.time != that.time) {
              return false;
          } else {
              return this.count == that.count;
          }
      }
  }

  public final int hashCode() {
      // The hash is time's hash times 31 plus count's hash. For example, time 0 and count 2 give
      // 0*31+2 = 2.
      int result = Long.hashCode(this.time);
      return result * 31 + Integer.hashCode(this.count);
  }

  public final String toString() {
      Integer.parseInt("-118");
      return StringsKt.decodeToString(new byte[]{});
  }
}

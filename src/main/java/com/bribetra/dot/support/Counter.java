/*
 * Defines a counter contract. apply feeds a Timestamp into the counter, read returns a TimedCount
 * snapshot, and reset restarts it. Timestamp is an immutable wrapper around a long that is
 * compared by value.
 */
package com.bribetra.dot.support;

import kotlin.text.StringsKt;

public interface Counter {

  void apply(Counter.Timestamp timestamp);

  TimedCount read();

  void reset();

  final class Timestamp {


    /**
     * getValue and getMillis both return this same field.
     */
    private final long value;

    public Timestamp(long value) {
          super();
          this.value = value;
      }

    public final long getValue() {
          return this.value;
      }

    public final long getMillis() {
          return this.value;
      }

    /**
     * Two timestamps are equal only when their long values match. hashCode uses Long.hashCode on
     * the same field, so the two stay consistent.
     */
    public boolean equals(Object other) {
          if (this == other) {
              return true;
          } else if (!(other instanceof Timestamp)) {
              return false;
          } else {
              Timestamp that = (Timestamp)other;
              return this.value == that.value;
          }
      }

    public int hashCode() {
          return Long.hashCode(this.value);
      }

    public String toString() {
          Integer.parseInt("-79");
          return StringsKt.decodeToString(new byte[]{});
      }

    /**
     * Returns a new instance and leaves this one unchanged.
     */
    public final Counter.Timestamp withValue(long value) {
          return new Timestamp(value);
      }

    public static Counter.Timestamp withValue$default(
        Counter.Timestamp timestamp,
        long value,
        int mask,
        Object marker
    ) {
          // If bit 0 of mask is set, the argument is ignored and the current value is kept. For
          // example, mask 1 and value 5 on a Timestamp of 9 gives 9.
          return timestamp.withValue((1 & mask) != 0 ? timestamp.value : value);
      }
  }
}

/*
 * Looks up a Status.StatusCode constant from its wire number by delegating to forNumber.
 */
package com.bribetra.dot.proto;

import com.google.protobuf.Internal;

class ValueByNumberMap implements Internal.EnumLiteMap<Status.StatusCode> {
  public ValueByNumberMap() {}

  public Status.StatusCode findValueByNumber(int number) {
    return Status.StatusCode.forNumber(number);
  }
}

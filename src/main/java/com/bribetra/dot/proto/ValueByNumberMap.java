package com.bribetra.dot.proto;

import com.google.protobuf.Internal;

class ValueByNumberMap implements Internal.EnumLiteMap<Status.StatusCode> {
  public ValueByNumberMap() {}

  public Status.StatusCode findValueByNumber(int paramInt) {
    return Status.StatusCode.forNumber(paramInt);
  }
}

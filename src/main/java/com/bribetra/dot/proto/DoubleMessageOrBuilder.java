package com.bribetra.dot.proto;

import com.google.protobuf.MessageOrBuilder;

/** What DoubleMessage and its builder both give: its two values. */
public interface DoubleMessageOrBuilder extends MessageOrBuilder {
  double getFirst();

  double getSecond();
}

/*
 * Parses protobuf messages by merging the input into a fresh builder from newBuilder and building
 * it partially, so missing required fields do not fail the parse.
 */
package com.bribetra.dot.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/** Parses a message through a new builder of it, as DoubleMessage's parser does. */
abstract class BuilderParser<M extends Message> extends AbstractParser<M> {
  /**
   * Must return a new builder on each call, because parsePartialFrom merges into it.
   */
  abstract Message.Builder newBuilder();

  @SuppressWarnings("unchecked")
  public M parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    Message.Builder builder = newBuilder();
    try {
      builder.mergeFrom(input, extensionRegistry);
      return (M) builder.buildPartial();
    } catch (InvalidProtocolBufferException e) {
      // Each failure keeps whatever was read so far as the unfinished message, so callers can
      // inspect the partial result.
      throw e.setUnfinishedMessage(builder.buildPartial());
    } catch (UninitializedMessageException e) {
      throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
    }
  }
}

/*
 * Protobuf message with two optional sub-messages, a PageHeader as field 1 and PageDetails as
 * field 2, plus unknown fields kept from parsing. A null field counts as absent, so equality,
 * hashing, sizing and writing all skip it. Size and hash are cached in inherited fields on first
 * use, so the fields should not change afterwards.
 */
package com.bribetra.dot.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class Envelope extends GeneratedMessageV3 implements MessageOrBuilder {
  public static final Envelope defaultInstance = new Envelope();

  public static final EnvelopeParser parser = new EnvelopeParser();

  public PageHeader header;

  public PageDetails details;

  public byte memoizedIsInitialized = -1;

  public Envelope(EnvelopeBuilder builder) {
    super(builder);
  }

  /**
   * The default instance yields a fresh empty builder, and any other instance is copied into a new
   * builder by mergeFrom.
   */
  public final EnvelopeBuilder toBuilder() {
    if (this == defaultInstance) {
      return new EnvelopeBuilder();
    }
    return (new EnvelopeBuilder()).mergeFrom(this);
  }

  public final boolean equals(final Object obj) {
    if (obj == this)
      return true; 
    if (!(obj instanceof Envelope))
      return super.equals(obj); 
    Envelope envelope = (Envelope)obj;
    PageHeader header = this.header;
    // Presence must match first: if one side has a header and the other does not, they are
    // unequal, even when the present header equals the default.
    boolean bool = header != null;
    PageHeader otherHeader = envelope.header;
    if (bool != (otherHeader != null))
      return false; 
    if (bool && !header.equals(otherHeader == null ? PageHeader.defaultInstance : otherHeader))
      return false; 
    PageDetails details = this.details;
    bool = details != null;
    PageDetails otherDetails = envelope.details;
    if (bool != (otherDetails != null))
      return false; 
    // The unknown fields are compared only after both fields match, and they must be equal too.
    return (!bool || details.equals(otherDetails == null ? PageDetails.defaultInstance : otherDetails)) ? (!(!this.unknownFields.equals(envelope.unknownFields))) : false;
  }

  public final Message getDefaultInstanceForType() {
    return defaultInstance;
  }

  public final Parser getParserForType() {
    return parser;
  }

  public final int getSerializedSize() {
    int i = this.memoizedSize;
    if (i != -1)
      return i; 
    i = 0;
    if (this.header != null)
      i = 0 + CodedOutputStream.computeMessageSize(1, this.header); 
    int k = i;
    if (this.details != null)
      k = i + CodedOutputStream.computeMessageSize(2, this.details); 
    // Example: with only a header set, the total is the header's tagged, length-prefixed size plus
    // the unknown fields' size, and -1 marks a size not yet computed.
    i = k + this.unknownFields.getSerializedSize();
    this.memoizedSize = i;
    return i;
  }

  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }

  public final int hashCode() {
    int i = this.memoizedHashCode;
    // Zero means not yet computed, so a hash that really comes out as zero is recomputed on every
    // call.
    if (i != 0)
      return i; 
    i = MessageProtos.fourthMessageDescriptor.hashCode() + 779;
    int j = i;
    if (this.header != null)
      j = HashCombiner.combine(i, 37, 1, 53) + this.header.hashCode(); 
    i = j;
    if (this.details != null)
      i = HashCombiner.combine(j, 37, 2, 53) + this.details.hashCode(); 
    i = (i * 29) + this.unknownFields.hashCode();
    this.memoizedHashCode = i;
    return i;
  }

  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return MessageProtos.fourthMessageAccessors.ensureFieldAccessorsInitialized(Envelope.class, EnvelopeBuilder.class);
  }

  public final boolean isInitialized() {
    // A cached 1 or 0 is returned as is, and otherwise no required fields are checked, so the
    // first call caches 1 and reports true.
    byte b = this.memoizedIsInitialized;
    if (b == 1)
      return true; 
    if (b == 0)
      return false; 
    this.memoizedIsInitialized = 1;
    return true;
  }

  public final Message.Builder newBuilderForType() {
    return defaultInstance.toBuilder();
  }

  public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
    return new Envelope();
  }

  public final void writeTo(CodedOutputStream output) throws IOException {
    // Fields are written in number order and then the unknown fields, which matches what
    // getSerializedSize counts.
    if (this.header != null)
      output.writeMessage(1, this.header); 
    if (this.details != null)
      output.writeMessage(2, this.details); 
    this.unknownFields.writeTo(output);
  }

  public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
    return new EnvelopeBuilder(parent);
  }

  public Envelope() {}
}

package com.bribetra.dot.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * A message of the capture payload that the tree names and does not hold (PageHeader, PageDetails,
 * ImageInfo, Summary, EntryValue). No file reads a field of one, so it holds none: it is equal to
 * another of its kind with the same unknown fields, and writes only those. No descriptor gives its
 * fields, so it has no builder or parser.
 */
public abstract class FieldlessMessage extends GeneratedMessageV3 {
  public final boolean equals(final Object obj) {
    if (obj == this)
      return true;
    if (obj == null || obj.getClass() != getClass())
      return false;
    return this.unknownFields.equals(((FieldlessMessage)obj).unknownFields);
  }

  public final int hashCode() {
    return getClass().hashCode() * 29 + this.unknownFields.hashCode();
  }

  public final boolean isInitialized() {
    return true;
  }

  public final int getSerializedSize() {
    return this.unknownFields.getSerializedSize();
  }

  public final void writeTo(CodedOutputStream output) throws IOException {
    this.unknownFields.writeTo(output);
  }

  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }

  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    throw new UnsupportedOperationException(getClass().getSimpleName() + " has no descriptor");
  }

  public final Parser getParserForType() {
    throw new UnsupportedOperationException(getClass().getSimpleName() + " has no parser");
  }

  public final Message.Builder newBuilderForType() {
    throw new UnsupportedOperationException(getClass().getSimpleName() + " has no builder");
  }

  public final Message.Builder toBuilder() {
    throw new UnsupportedOperationException(getClass().getSimpleName() + " has no builder");
  }

  public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
    throw new UnsupportedOperationException(getClass().getSimpleName() + " has no builder");
  }
}

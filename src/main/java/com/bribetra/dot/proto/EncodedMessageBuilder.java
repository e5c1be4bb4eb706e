package com.bribetra.dot.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageV3;

/** Builds an EncodedMessage: its name, label, count and payload, as EncodedMessage writes them. */
public final class EncodedMessageBuilder extends GeneratedMessageV3.Builder<EncodedMessageBuilder> {
  private ByteString name = ByteString.EMPTY;

  private ByteString label = ByteString.EMPTY;

  private int count;

  private ByteString payload = ByteString.EMPTY;

  public EncodedMessageBuilder() {}

  /**
   * For a message's newBuilderForType(parent). GeneratedMessageV3's BuilderParent is protected, so
   * a builder outside its message can't name it: this one builds on its own, with no parent to tell.
   */
  public EncodedMessageBuilder(Object parent) {}

  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return ProtoDescriptors.accessorTable.ensureFieldAccessorsInitialized(EncodedMessage.class, EncodedMessageBuilder.class);
  }

  public final EncodedMessage getDefaultInstanceForType() {
    return EncodedMessage.defaultInstance;
  }

  public final EncodedMessageBuilder mergeFrom(EncodedMessage other) {
    if (other == EncodedMessage.defaultInstance)
      return this;
    if (!other.name.isEmpty())
      this.name = other.name;
    if (!other.label.isEmpty())
      this.label = other.label;
    if (other.count != 0)
      this.count = other.count;
    if (!other.payload.isEmpty())
      this.payload = other.payload;
    mergeUnknownFields(other.getUnknownFields());
    onChanged();
    return this;
  }

  public final EncodedMessage buildPartial() {
    EncodedMessage result = new EncodedMessage(this);
    result.name = this.name;
    result.label = this.label;
    result.count = this.count;
    result.payload = this.payload;
    onBuilt();
    return result;
  }

  public final EncodedMessage build() {
    EncodedMessage result = buildPartial();
    if (!result.isInitialized())
      throw newUninitializedMessageException(result);
    return result;
  }
}

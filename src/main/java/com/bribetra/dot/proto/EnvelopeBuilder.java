package com.bribetra.dot.proto;

import com.google.protobuf.GeneratedMessageV3;

/** Builds an Envelope: its header (field 1) and details (field 2), as Envelope reads and writes them. */
public final class EnvelopeBuilder extends GeneratedMessageV3.Builder<EnvelopeBuilder> {
  private PageHeader header;

  private PageDetails details;

  public EnvelopeBuilder() {}

  /**
   * For a message's newBuilderForType(parent). GeneratedMessageV3's BuilderParent is protected, so
   * a builder outside its message can't name it: this one builds on its own, with no parent to tell.
   */
  public EnvelopeBuilder(Object parent) {}

  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return MessageProtos.fourthMessageAccessors.ensureFieldAccessorsInitialized(Envelope.class, EnvelopeBuilder.class);
  }

  public final Envelope getDefaultInstanceForType() {
    return Envelope.defaultInstance;
  }

  public final EnvelopeBuilder mergeFrom(Envelope other) {
    if (other == Envelope.defaultInstance)
      return this;
    if (other.header != null)
      this.header = other.header;
    if (other.details != null)
      this.details = other.details;
    mergeUnknownFields(other.getUnknownFields());
    onChanged();
    return this;
  }

  public final Envelope buildPartial() {
    Envelope result = new Envelope(this);
    result.header = this.header;
    result.details = this.details;
    onBuilt();
    return result;
  }

  public final Envelope build() {
    Envelope result = buildPartial();
    if (!result.isInitialized())
      throw newUninitializedMessageException(result);
    return result;
  }
}

/*
 * Writes one challenge step to protobuf wire bytes through UnknownFieldSet. The item goes out as
 * varint field 1 and the token's bytes as length-delimited field 2, and each is left out when
 * null. The Builder only holds the two values until build.
 */
package com.bribetra.dot.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.UnknownFieldSet;

/** A step of a liveness challenge, as ChallengeProtoEncoder builds it: its item (field 1) and token (2). */
public final class ProtoChallengeStep {
  private final ProtoChallengeItem item;

  private final ExtractionMessage token;

  private ProtoChallengeStep(ProtoChallengeItem item, ExtractionMessage token) {
    this.item = item;
    this.token = token;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public byte[] toByteArray() {
    UnknownFieldSet.Builder fields = UnknownFieldSet.newBuilder();
    // The number written is the enum's ordinal, so TWO writes 2, and reordering
    // ProtoChallengeItem's constants changes what goes on the wire.
    if (item != null)
      fields.mergeVarintField(1, item.ordinal());
    if (token != null)
      fields.mergeLengthDelimitedField(2, ByteString.copyFrom(token.toByteArray()));
    return fields.build().toByteArray();
  }

  public static final class Builder {
    private ProtoChallengeItem item;

    private ExtractionMessage token;

    public Builder setItem(ProtoChallengeItem value) {
      item = value;
      return this;
    }

    public Builder setToken(ExtractionMessage value) {
      token = value;
      return this;
    }

    public ProtoChallengeStep build() {
      return new ProtoChallengeStep(item, token);
    }
  }
}

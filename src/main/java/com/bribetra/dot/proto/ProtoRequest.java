/*
 * Wraps a challenge's bytes as length-delimited field 1 of a request. With no challenge set, no
 * field is written and toByteArray gives an empty array.
 */
package com.bribetra.dot.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.UnknownFieldSet;

/** A liveness challenge request, as ChallengeProtoEncoder builds it: the challenge (field 1). */
public final class ProtoRequest {
  private final ProtoChallenge challenge;

  private ProtoRequest(ProtoChallenge challenge) {
    this.challenge = challenge;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public byte[] toByteArray() {
    UnknownFieldSet.Builder fields = UnknownFieldSet.newBuilder();
    if (challenge != null)
      fields.mergeLengthDelimitedField(1, ByteString.copyFrom(challenge.toByteArray()));
    return fields.build().toByteArray();
  }

  public static final class Builder {
    private ProtoChallenge challenge;

    public Builder setChallenge(ProtoChallenge value) {
      challenge = value;
      return this;
    }

    public ProtoRequest build() {
      return new ProtoRequest(challenge);
    }
  }
}

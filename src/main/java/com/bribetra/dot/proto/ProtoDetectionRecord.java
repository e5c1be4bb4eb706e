/*
 * Writes one detection record to protobuf wire bytes through UnknownFieldSet. The timestamp goes
 * out as varint field 1 and the face position's bytes as length-delimited field 2. Unlike the
 * position, the timestamp is written even when it is zero.
 */
package com.bribetra.dot.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.UnknownFieldSet;

/** A record of the detection history, as ChallengeProtoEncoder builds it: its timestamp (field 1) and face position (2). */
public final class ProtoDetectionRecord {
  private final long timestamp;

  private final ProtoFacePosition position;

  private ProtoDetectionRecord(long timestamp, ProtoFacePosition position) {
    this.timestamp = timestamp;
    this.position = position;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public byte[] toByteArray() {
    UnknownFieldSet.Builder fields = UnknownFieldSet.newBuilder();
    // The long goes out as a plain varint with no zigzag step. A timestamp of 0 still gives the
    // two bytes 0x08 0x00, and any negative value takes ten varint bytes.
    fields.mergeField(1, UnknownFieldSet.Field.newBuilder().addVarint(timestamp).build());
    if (position != null)
      fields.mergeLengthDelimitedField(2, ByteString.copyFrom(position.toByteArray()));
    return fields.build().toByteArray();
  }

  public static final class Builder {
    private long timestamp;

    private ProtoFacePosition position;

    public Builder setTimestamp(long value) {
      timestamp = value;
      return this;
    }

    public Builder setPosition(ProtoFacePosition value) {
      position = value;
      return this;
    }

    public ProtoDetectionRecord build() {
      return new ProtoDetectionRecord(timestamp, position);
    }
  }
}

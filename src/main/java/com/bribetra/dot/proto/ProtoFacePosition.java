/*
 * Writes a face position to protobuf wire bytes through UnknownFieldSet. The center's bytes come
 * from DoubleMessage.toByteString as length-delimited field 1, and the center is left out when
 * null. The size ratio always goes out as fixed64 field 2, since that is how a proto double sits
 * on the wire.
 */
package com.bribetra.dot.proto;

import com.google.protobuf.UnknownFieldSet;

/**
 * A face's position in a detection record, as ChallengeProtoEncoder builds it: its center (field 1) and its
 * size to the image's shorter side (2).
 */
public final class ProtoFacePosition {
  private final DoubleMessage center;

  private final double sizeToImageShorterSideRatio;

  private ProtoFacePosition(DoubleMessage center, double sizeToImageShorterSideRatio) {
    this.center = center;
    this.sizeToImageShorterSideRatio = sizeToImageShorterSideRatio;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public byte[] toByteArray() {
    UnknownFieldSet.Builder fields = UnknownFieldSet.newBuilder();
    if (center != null)
      fields.mergeLengthDelimitedField(1, center.toByteString());
    // The double's raw IEEE 754 bits are written, so 0.5 becomes the bits 0x3FE0000000000000. An
    // unset ratio of 0.0 still writes eight zero bytes, and NaN keeps its own bit pattern.
    fields.mergeField(2, UnknownFieldSet.Field.newBuilder()
        .addFixed64(Double.doubleToRawLongBits(sizeToImageShorterSideRatio)).build());
    return fields.build().toByteArray();
  }

  public static final class Builder {
    private DoubleMessage center;

    private double sizeToImageShorterSideRatio;

    public Builder setCenter(DoubleMessage value) {
      center = value;
      return this;
    }

    public Builder setSizeToImageShorterSideRatio(double value) {
      sizeToImageShorterSideRatio = value;
      return this;
    }

    public ProtoFacePosition build() {
      return new ProtoFacePosition(center, sizeToImageShorterSideRatio);
    }
  }
}

/*
 * Writes a liveness challenge to protobuf wire bytes by hand through UnknownFieldSet, with no
 * descriptor. Each step, and each of the image, detection and history that is set, becomes a
 * length-delimited field holding that part's own bytes. The Builder gathers the parts, and build
 * hands the challenge a private copy of them.
 */
package com.bribetra.dot.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.UnknownFieldSet;
import java.util.ArrayList;
import java.util.List;

/**
 * A liveness challenge, as ChallengeProtoEncoder builds it: its steps (field 1), the image (2), the
 * detection (3) and the detection history (4).
 */
public final class ProtoChallenge {
  private final Builder fields;

  private ProtoChallenge(Builder fields) {
    this.fields = fields;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * An unset part is skipped, so a challenge with nothing set gives an empty array. Repeated calls
   * for number 1 add one entry each, so two steps give two field-1 entries in the order addStep
   * received them. UnknownFieldSet writes fields by ascending number whatever order they are
   * merged in.
   */
  public byte[] toByteArray() {
    UnknownFieldSet.Builder out = UnknownFieldSet.newBuilder();
    for (ProtoChallengeStep step : fields.steps)
      out.mergeLengthDelimitedField(1, ByteString.copyFrom(step.toByteArray()));
    if (fields.image != null)
      out.mergeLengthDelimitedField(2, ByteString.copyFrom(fields.image.toByteArray()));
    if (fields.detection != null)
      out.mergeLengthDelimitedField(3, ByteString.copyFrom(fields.detection.toByteArray()));
    if (fields.history != null)
      out.mergeLengthDelimitedField(4, ByteString.copyFrom(fields.history.toByteArray()));
    return out.build().toByteArray();
  }

  public static final class Builder {
    private final List<ProtoChallengeStep> steps = new ArrayList<>();

    private ParsedKey image;

    private SampleMessage detection;

    private ProtoDetectionHistory history;

    public Builder addStep(ProtoChallengeStep value) {
      steps.add(value);
      return this;
    }

    public Builder setImage(ParsedKey value) {
      image = value;
      return this;
    }

    public Builder setDetection(SampleMessage value) {
      detection = value;
      return this;
    }

    public Builder setHistory(ProtoDetectionHistory value) {
      history = value;
      return this;
    }

    public ProtoChallenge build() {
      // The copy keeps later calls on this builder, such as another addStep, from changing a
      // challenge that is already built.
      Builder copy = new Builder();
      copy.steps.addAll(steps);
      copy.image = image;
      copy.detection = detection;
      copy.history = history;
      return new ProtoChallenge(copy);
    }
  }
}

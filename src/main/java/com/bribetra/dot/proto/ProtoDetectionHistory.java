/*
 * Writes a detection history to protobuf wire bytes as repeated field 1, one length-delimited
 * entry per record in the order addRecord received them. build passes a new list, so records added
 * to the builder afterwards never reach a history already built.
 */
package com.bribetra.dot.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.UnknownFieldSet;
import java.util.ArrayList;
import java.util.List;

/** The detection history of a liveness challenge, as ChallengeProtoEncoder builds it: its records (field 1). */
public final class ProtoDetectionHistory {
  private final List<ProtoDetectionRecord> records;

  private ProtoDetectionHistory(List<ProtoDetectionRecord> records) {
    this.records = records;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * With no records, no field is merged, and the result is an empty array.
   */
  public byte[] toByteArray() {
    UnknownFieldSet.Builder fields = UnknownFieldSet.newBuilder();
    for (ProtoDetectionRecord record : records)
      fields.mergeLengthDelimitedField(1, ByteString.copyFrom(record.toByteArray()));
    return fields.build().toByteArray();
  }

  public static final class Builder {
    private final List<ProtoDetectionRecord> records = new ArrayList<>();

    public Builder addRecord(ProtoDetectionRecord value) {
      records.add(value);
      return this;
    }

    public ProtoDetectionHistory build() {
      return new ProtoDetectionHistory(new ArrayList<>(records));
    }
  }
}

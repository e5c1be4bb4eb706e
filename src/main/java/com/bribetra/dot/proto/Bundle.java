/*
 * A protobuf message with a repeated string (field 1), an optional name (2), a string map (4) and
 * repeated items (5). It also has optional ImageInfo (6), Summary (7) and Envelope (10) messages
 * and optional bytes (8). Bits of bitField0 record which optional fields are set, and equals,
 * hashCode, getSerializedSize and writeTo all consult them. Size and hash are computed once and
 * memoized, and an unset or null message field reads as its type's default instance.
 */
package com.bribetra.dot.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.text.StringsKt;

public final class Bundle extends GeneratedMessageV3 implements MessageOrBuilder {
  /**
   * Shared empty message; toBuilder and newBuilderForType start from it.
   */
  public static final Bundle defaultInstance = new Bundle();

  /**
   * Returned by getParserForType.
   */
  public static final BundleParser parser = new BundleParser();

  /**
   * Presence bits: 0x1 name, 0x2 nested, 0x4 summary, 0x8 data, 0x10 extra. A clear bit leaves the
   * field out of equality, hash, size and output.
   */
  public int bitField0;

  public LazyStringList stringList;

  public volatile String name;

  public MapField stringMap;

  /**
   * Each element is written as a message of field 5.
   */
  public List itemList;

  public ImageInfo nested;

  public Summary summary;

  public ByteString data;

  public Envelope extra;

  /**
   * -1 means not yet checked, 1 initialized and 0 not.
   */
  public byte memoizedIsInitialized;

  /**
   * Starts name and data at their empty defaults and the initialization memo at unknown.
   */
  public Bundle(BundleBuilder builder) {
    super(builder);
    this.name = "";
    this.data = ByteString.EMPTY;
    this.memoizedIsInitialized = -1;
  }

  /**
   * Both return the runtime's shared alwaysUseFieldBuilders flag.
   */
  public static boolean useFieldBuilders() {
    return GeneratedMessageV3.alwaysUseFieldBuilders;
  }

  public static boolean useMessageFieldBuilders() {
    return GeneratedMessageV3.alwaysUseFieldBuilders;
  }

  public final MapField getStringMapField() {
    // A null map reads as an empty map field built on the shared entry default, so callers never
    // get null.
    MapField stringMap = this.stringMap;
    return (stringMap == null) ? MapField.emptyMapField(MapEntryDefaults.entryDefault) : stringMap;
  }

  public final BundleBuilder toBuilder() {
    // The default instance has nothing to copy, so a fresh builder is enough; any other message is
    // merged into a new builder.
    if (this == defaultInstance) {
      return new BundleBuilder();
    }
    return (new BundleBuilder()).mergeFrom(this);
  }

  public final boolean equals(final Object obj) {
    if (obj == this)
      return true; 
    // An object of another type is left to the superclass comparison.
    if (!(obj instanceof Bundle))
      return super.equals(obj); 
    Bundle bundle = (Bundle)obj;
    if (!this.stringList.equals(bundle.stringList))
      return false; 
    // An optional field matches only if both sides have its bit set or both have it clear, and its
    // value is compared only when set.
    boolean bool = (this.bitField0 & 0x1) != 0;
    if (bool != ((bundle.bitField0 & 0x1) != 0))
      return false; 
    if (bool) {
      String name = this.name;
      if (!(name instanceof String)) {
        name = ((ByteString)(Object)name).toStringUtf8();
        this.name = name;
      }
      String otherName = bundle.name;
      if (!(otherName instanceof String)) {
        otherName = ((ByteString)(Object)otherName).toStringUtf8();
        bundle.name = otherName;
      }
      if (!name.equals(otherName))
        return false; 
    }
    bool = (this.bitField0 & 0x2) != 0;
    if (bool != ((bundle.bitField0 & 0x2) != 0))
      return false; 
    if (bool) {
      // A null nested message compares as ImageInfo's default instance.
      ImageInfo nested = (this.nested == null) ? ImageInfo.defaultInstance : this.nested;
      if (!nested.equals((bundle.nested == null) ? ImageInfo.defaultInstance : bundle.nested))
        return false; 
    }
    bool = (this.bitField0 & 0x4) != 0;
    if (bool != ((bundle.bitField0 & 0x4) != 0))
      return false; 
    if (bool) {
      Summary summary = (this.summary == null) ? Summary.defaultInstance : this.summary;
      if (!summary.equals((bundle.summary == null) ? Summary.defaultInstance : bundle.summary))
        return false; 
    }
    if (!this.itemList.equals(bundle.itemList))
      return false; 
    if (!getStringMapField().equals(bundle.getStringMapField()))
      return false; 
    bool = (this.bitField0 & 0x8) != 0;
    if (bool != ((bundle.bitField0 & 0x8) != 0))
      return false; 
    if (bool && !this.data.equals(bundle.data))
      return false; 
    bool = (this.bitField0 & 0x10) != 0;
    if (bool != ((bundle.bitField0 & 0x10) != 0))
      return false; 
    if (bool) {
      Envelope extra = (this.extra == null) ? Envelope.defaultInstance : this.extra;
      if (!extra.equals((bundle.extra == null) ? Envelope.defaultInstance : bundle.extra))
        return false; 
    }
    // Unknown fields take part in equality too.
    return this.unknownFields.equals(bundle.unknownFields);
  }

  public final Message getDefaultInstanceForType() {
    return defaultInstance;
  }

  public final Parser getParserForType() {
    return parser;
  }

  public final int getSerializedSize() {
    // -1 means the size is not yet computed; once stored, later calls return it at once.
    int i = this.memoizedSize;
    if (i != -1)
      return i; 
    i = 0;
    for (int i1 = 0; i1 < this.stringList.size(); i1++)
      i += GeneratedMessageV3.computeStringSizeNoTag(this.stringList.getRaw(i1)); 
    // Each element also needs a one-byte tag for field 1. For example, strings "ab" and "c" take 3
    // and 2 bytes with their length prefixes, plus 2 tag bytes, giving 7.
    i = i + this.stringList.size();
    int i2 = i;
    if ((this.bitField0 & 0x1) != 0)
      i2 = i + GeneratedMessageV3.computeStringSize(2, this.name); 
    int i1 = i2;
    // Each map entry is sized as a field-4 message built from the shared entry default with its
    // key and value.
    for (Map.Entry entry : (Set<Map.Entry>)getStringMapField().getMap().entrySet()) {
      i1 += CodedOutputStream.computeMessageSize(4, MapEntryDefaults.entryDefault
          .newBuilderForType().setKey((String)entry.getKey()).setValue((EntryValue)entry.getValue()).build());
    } 
    for (i = 0; i < this.itemList.size(); i++)
      i1 += CodedOutputStream.computeMessageSize(5, (MessageLite)this.itemList.get(i)); 
    i = i1;
    if ((this.bitField0 & 0x2) != 0)
      i = i1 + CodedOutputStream.computeMessageSize(6, (this.nested == null) ? ImageInfo.defaultInstance : this.nested); 
    i1 = i;
    if ((this.bitField0 & 0x4) != 0)
      i1 = i + CodedOutputStream.computeMessageSize(7, (this.summary == null) ? Summary.defaultInstance : this.summary); 
    i = i1;
    if ((this.bitField0 & 0x8) != 0)
      i = i1 + CodedOutputStream.computeBytesSize(8, this.data); 
    i2 = i;
    if ((this.bitField0 & 0x10) != 0)
      i2 = i + CodedOutputStream.computeMessageSize(10, (this.extra == null) ? Envelope.defaultInstance : this.extra); 
    // Unknown fields are counted last, matching writeTo.
    i = i2 + this.unknownFields.getSerializedSize();
    this.memoizedSize = i;
    return i;
  }

  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }

  public final int hashCode() {
    int i = this.memoizedHashCode;
    // 0 means not yet computed, so a hash that works out to 0 is recomputed on every call.
    if (i != 0)
      return i; 
    i = MessageProtos.firstMessageDescriptor.hashCode() + 779;
    // Each present field mixes its field number in through HashCombiner.combine before adding its
    // value's hash. An empty repeated field or empty map adds nothing.
    if (this.stringList.size() > 0)
      i = HashCombiner.combine(i, 37, 1, 53) + this.stringList.hashCode(); 
    if ((this.bitField0 & 0x1) != 0) {
      int j = HashCombiner.combine(i, 37, 2, 53);
      String name = this.name;
      if (!(name instanceof String)) {
        name = ((ByteString)(Object)name).toStringUtf8();
        this.name = name;
      }
      i = j + name.hashCode();
    }
    if ((this.bitField0 & 0x2) != 0)
      i = HashCombiner.combine(i, 37, 6, 53) + ((this.nested == null) ? ImageInfo.defaultInstance : this.nested).hashCode(); 
    if ((this.bitField0 & 0x4) != 0)
      i = HashCombiner.combine(i, 37, 7, 53) + ((this.summary == null) ? Summary.defaultInstance : this.summary).hashCode(); 
    if (this.itemList.size() > 0)
      i = HashCombiner.combine(i, 37, 5, 53) + this.itemList.hashCode(); 
    if (!getStringMapField().getMap().isEmpty())
      i = HashCombiner.combine(i, 37, 4, 53) + getStringMapField().hashCode(); 
    if ((this.bitField0 & 0x8) != 0)
      i = HashCombiner.combine(i, 37, 8, 53) + this.data.hashCode(); 
    if ((this.bitField0 & 0x10) != 0)
      i = HashCombiner.combine(i, 37, 10, 53) + ((this.extra == null) ? Envelope.defaultInstance : this.extra).hashCode(); 
    // Unknown fields enter last, after the running hash is multiplied by 29.
    i = (i * 29) + this.unknownFields.hashCode();
    this.memoizedHashCode = i;
    return i;
  }

  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return MessageProtos.firstMessageAccessors.ensureFieldAccessorsInitialized(Bundle.class, BundleBuilder.class);
  }

  public final MapField internalGetMapField(int number) {
    // Field 4 is the only map field; any other number throws a RuntimeException whose message ends
    // with that number.
    if (number == 4)
      return getStringMapField(); 
    throw new RuntimeException(StringsKt.decodeToString(new byte[] { (byte)(Integer.parseInt("111") - 38), (byte)(Integer.parseInt("111") - 1), (byte)(Integer.parseInt("111") + 7), (byte)(Integer.parseInt("111") - 14), (byte)(Integer.parseInt("111") - 3), (byte)(Integer.parseInt("111") - 6), (byte)(Integer.parseInt("111") - 11), (byte)(Integer.parseInt("111") - 79), (byte)(Integer.parseInt("111") - 2), (byte)(Integer.parseInt("111") - 14), (byte)(Integer.parseInt("111") + 1), (byte)(Integer.parseInt("111") - 79), (byte)(Integer.parseInt("111") - 9), (byte)(Integer.parseInt("111") - 6), (byte)(Integer.parseInt("111") - 10), (byte)(Integer.parseInt("111") - 3), (byte)(Integer.parseInt("111") - 11), (byte)(Integer.parseInt("111") - 79), (byte)(Integer.parseInt("111") - 1), (byte)(Integer.parseInt("111") + 6), (byte)(Integer.parseInt("111") - 2), (byte)(Integer.parseInt("111") - 13), (byte)(Integer.parseInt("111") - 10), (byte)(Integer.parseInt("111") + 3), (byte)(Integer.parseInt("111") - 53), (byte)(Integer.parseInt("111") - 79) }) + number);
  }

  public final boolean isInitialized() {
    byte b = this.memoizedIsInitialized;
    if (b == 1)
      return true; 
    if (b == 0)
      return false; 
    // No field is required, so the first call stores 1 and returns true without checking anything.
    this.memoizedIsInitialized = 1;
    return true;
  }

  public final Message.Builder newBuilderForType() {
    // Same as toBuilder on the default instance: a fresh empty builder.
    return defaultInstance.toBuilder();
  }

  public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
    // Lets the protobuf runtime create an empty instance.
    return new Bundle();
  }

  public final void writeTo(CodedOutputStream output) throws IOException {
    // Fields are written in ascending field number (1, 2, 4, 5, 6, 7, 8, 10) and then unknown
    // fields, each optional field only when its bit is set. getSerializedSize must count the same
    // fields for the sizes to agree.
    for (int i = 0; i < this.stringList.size(); i++)
      GeneratedMessageV3.writeString(output, 1, this.stringList.getRaw(i)); 
    if ((this.bitField0 & 0x1) != 0)
      GeneratedMessageV3.writeString(output, 2, this.name); 
    // Map entries are written as field-4 messages using the shared entry default.
    GeneratedMessageV3.serializeStringMapTo(output, getStringMapField(), MapEntryDefaults.entryDefault, 4);
    for (int i = 0; i < this.itemList.size(); i++)
      output.writeMessage(5, (MessageLite)this.itemList.get(i)); 
    if ((this.bitField0 & 0x2) != 0)
      output.writeMessage(6, (this.nested == null) ? ImageInfo.defaultInstance : this.nested); 
    if ((this.bitField0 & 0x4) != 0)
      output.writeMessage(7, (this.summary == null) ? Summary.defaultInstance : this.summary); 
    if ((this.bitField0 & 0x8) != 0)
      output.writeBytes(8, this.data); 
    if ((this.bitField0 & 0x10) != 0)
      output.writeMessage(10, (this.extra == null) ? Envelope.defaultInstance : this.extra); 
    this.unknownFields.writeTo(output);
  }

  public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
    // The parent lets a builder nested inside another builder tell that builder of its changes.
    return new BundleBuilder(parent);
  }

  /**
   * The no-argument instance, which the default instance uses, starts every field empty: shared
   * empty lists for the repeated fields, empty name and data, and an unknown initialization memo.
   */
  public Bundle() {
    this.name = "";
    this.data = ByteString.EMPTY;
    this.memoizedIsInitialized = -1;
    this.stringList = LazyStringArrayList.EMPTY;
    this.name = "";
    this.itemList = Collections.EMPTY_LIST;
    this.data = ByteString.EMPTY;
  }
}

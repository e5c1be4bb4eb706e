/*
 * Collects a Bundle's fields and builds the message. mergeFrom appends another bundle's repeated
 * fields and map entries and takes its set single fields. buildPartial copies the builder's state
 * into a Bundle with read-only lists and an immutable map copy, and build adds the initialization
 * check. The presence bits in bitField0 carry over unchanged, so the Bundle can tell set fields
 * from defaults.
 */
package com.bribetra.dot.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MapField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds a Bundle: its strings, name, string map, items, nested image information, summary, data
 * and extra envelope, with the presence bits that Bundle reads (name 0x1, nested 0x2, summary
 * 0x4, data 0x8, extra 0x10).
 */
public final class BundleBuilder extends GeneratedMessageV3.Builder<BundleBuilder> {
  /**
   * Presence bits of the single fields; a field taken over by mergeFrom has its bit set.
   */
  private int bitField0;

  private LazyStringList stringList = LazyStringArrayList.EMPTY;

  private String name = "";

  /**
   * Null until a merge brings map entries; buildPartial copies it only when it is not null.
   */
  private MapField stringMap;

  private List itemList = Collections.EMPTY_LIST;

  private ImageInfo nested;

  private Summary summary;

  private ByteString data = ByteString.EMPTY;

  private Envelope extra;

  public BundleBuilder() {}

  /**
   * For a message's newBuilderForType(parent). GeneratedMessageV3's BuilderParent is protected, so
   * a builder outside its message can't name it: this one builds on its own, with no parent to tell.
   */
  public BundleBuilder(Object parent) {}

  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return MessageProtos.firstMessageAccessors.ensureFieldAccessorsInitialized(Bundle.class, BundleBuilder.class);
  }

  public final Bundle getDefaultInstanceForType() {
    return Bundle.defaultInstance;
  }

  public final BundleBuilder mergeFrom(Bundle other) {
    // Merging the default instance changes nothing, so the method returns early and skips
    // onChanged.
    if (other == Bundle.defaultInstance)
      return this;
    if (!other.stringList.isEmpty()) {
      // A new list is made rather than adding to the current one, which may be the read-only empty
      // list or a list already viewed by a built Bundle.
      LazyStringArrayList strings = new LazyStringArrayList(this.stringList);
      strings.addAll(other.stringList);
      this.stringList = strings;
    }
    if ((other.bitField0 & 0x1) != 0) {
      this.name = other.name;
      this.bitField0 |= 0x1;
    }
    if (!other.getStringMapField().getMap().isEmpty()) {
      // With no map yet, a new one starts from the entry defaults.
      MapField map = (this.stringMap == null) ? MapField.newMapField(MapEntryDefaults.entryDefault) : this.stringMap.copy();
      map.mergeFrom(other.getStringMapField());
      this.stringMap = map;
    }
    if (!other.itemList.isEmpty()) {
      List items = new ArrayList(this.itemList);
      items.addAll(other.itemList);
      this.itemList = items;
    }
    // Message-valued fields are replaced whole by the other bundle's value, not merged field by
    // field.
    if ((other.bitField0 & 0x2) != 0) {
      this.nested = other.nested;
      this.bitField0 |= 0x2;
    }
    if ((other.bitField0 & 0x4) != 0) {
      this.summary = other.summary;
      this.bitField0 |= 0x4;
    }
    if ((other.bitField0 & 0x8) != 0) {
      this.data = other.data;
      this.bitField0 |= 0x8;
    }
    if ((other.bitField0 & 0x10) != 0) {
      this.extra = other.extra;
      this.bitField0 |= 0x10;
    }
    mergeUnknownFields(other.getUnknownFields());
    onChanged();
    return this;
  }

  public final Bundle buildPartial() {
    Bundle result = new Bundle(this);
    result.bitField0 = this.bitField0;
    // Later merges replace this builder's lists and copy its map, so a built Bundle does not see
    // them.
    result.stringList = this.stringList.getUnmodifiableView();
    result.name = this.name;
    if (this.stringMap != null) {
      result.stringMap = this.stringMap.copy();
      result.stringMap.makeImmutable();
    }
    result.itemList = Collections.unmodifiableList(new ArrayList(this.itemList));
    result.nested = this.nested;
    result.summary = this.summary;
    result.data = this.data;
    result.extra = this.extra;
    onBuilt();
    return result;
  }

  public final Bundle build() {
    Bundle result = buildPartial();
    // Unlike buildPartial, this fails with UninitializedMessageException when required fields are
    // missing.
    if (!result.isInitialized())
      throw newUninitializedMessageException(result);
    return result;
  }
}

/*
 * Holds the default entry for the map described by firstNestedDescriptor, with string keys and
 * EntryValue message values.
 */
package com.bribetra.dot.proto;

import com.google.protobuf.MapEntry;
import com.google.protobuf.WireFormat;

public abstract class MapEntryDefaults {
  public static final MapEntry entryDefault = MapEntry.newDefaultInstance(
      MessageProtos.firstNestedDescriptor, 
      WireFormat.FieldType.STRING, "", 
      WireFormat.FieldType.MESSAGE, EntryValue.defaultInstance);
}

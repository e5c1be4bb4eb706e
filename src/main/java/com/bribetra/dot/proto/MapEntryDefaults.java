package com.bribetra.dot.proto;

import com.bribetra.dot.protobuf.MapEntry;
import com.bribetra.dot.protobuf.WireFormat;

public abstract class MapEntryDefaults {
  public static final MapEntry entryDefault = MapEntry.newDefaultInstance(
      MessageProtos.firstNestedDescriptor, 
      WireFormat.FieldType.STRING, "", 
      WireFormat.FieldType.MESSAGE, EntryValue.defaultInstance);
}

package com.bribetra.dot.proto;

import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

/**
 * The descriptor file that holds DoubleMessage, which MessageProtos and PointDescriptors depend on.
 * The tree does not hold it: its one message is written from DoubleMessage's own fields (first and
 * second, doubles numbered 1 and 2).
 */
public final class CommonDescriptors {
  public static final Descriptors.FileDescriptor descriptor = DescriptorFiles.build("CommonDescriptors",
      DescriptorProtos.DescriptorProto.newBuilder().setName("DoubleMessage")
          .addField(DescriptorFiles.field("first", DoubleMessage.FIRST_FIELD_NUMBER, DescriptorProtos.FieldDescriptorProto.Type.TYPE_DOUBLE))
          .addField(DescriptorFiles.field("second", DoubleMessage.SECOND_FIELD_NUMBER, DescriptorProtos.FieldDescriptorProto.Type.TYPE_DOUBLE))
          .build());

  public static final Descriptors.Descriptor doubleMessageDescriptor = descriptor.getMessageTypes().get(0);

  public static final GeneratedMessageV3.FieldAccessorTable doubleMessageFieldAccessorTable =
      new GeneratedMessageV3.FieldAccessorTable(doubleMessageDescriptor, new String[]{"First", "Second"});

  private CommonDescriptors() {}
}

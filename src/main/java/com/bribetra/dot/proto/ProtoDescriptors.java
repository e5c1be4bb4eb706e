package com.bribetra.dot.proto;

import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

/**
 * EncodedMessage's descriptor and accessor table. The tree does not hold them: they are written
 * from EncodedMessage's own fields (name, label and payload as bytes numbered 1, 2 and 4, count
 * as an int32 numbered 3).
 */
public final class ProtoDescriptors {
  public static final Descriptors.FileDescriptor fileDescriptor = DescriptorFiles.build("ProtoDescriptors",
      DescriptorProtos.DescriptorProto.newBuilder().setName("EncodedMessage")
          .addField(DescriptorFiles.field("name", 1, DescriptorProtos.FieldDescriptorProto.Type.TYPE_BYTES))
          .addField(DescriptorFiles.field("label", 2, DescriptorProtos.FieldDescriptorProto.Type.TYPE_BYTES))
          .addField(DescriptorFiles.field("count", 3, DescriptorProtos.FieldDescriptorProto.Type.TYPE_INT32))
          .addField(DescriptorFiles.field("payload", 4, DescriptorProtos.FieldDescriptorProto.Type.TYPE_BYTES))
          .build());

  public static final Descriptors.Descriptor descriptor = fileDescriptor.getMessageTypes().get(0);

  public static final GeneratedMessageV3.FieldAccessorTable accessorTable =
      new GeneratedMessageV3.FieldAccessorTable(descriptor, new String[]{"Name", "Label", "Count", "Payload"});

  private ProtoDescriptors() {}
}

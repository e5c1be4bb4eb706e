package com.bribetra.dot.proto;

import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.Descriptors;

/**
 * Builds the descriptor files that the payload's descriptor files name and that the tree does not
 * hold, each under its holder's name: empty where no file gives its messages, else with the one
 * message that its holder's message class gives.
 */
final class DescriptorFiles {
  private DescriptorFiles() {}

  static Descriptors.FileDescriptor build(String name, DescriptorProtos.DescriptorProto... messages) {
    DescriptorProtos.FileDescriptorProto.Builder file =
        DescriptorProtos.FileDescriptorProto.newBuilder().setName(name + ".proto").setSyntax("proto3");
    for (DescriptorProtos.DescriptorProto message : messages)
      file.addMessageType(message);
    try {
      return Descriptors.FileDescriptor.buildFrom(file.build(), new Descriptors.FileDescriptor[0]);
    } catch (Descriptors.DescriptorValidationException e) {
      throw new IllegalStateException(e);
    }
  }

  static DescriptorProtos.FieldDescriptorProto field(
      String name, int number, DescriptorProtos.FieldDescriptorProto.Type type) {
    return DescriptorProtos.FieldDescriptorProto.newBuilder().setName(name).setNumber(number)
        .setType(type).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).build();
  }
}

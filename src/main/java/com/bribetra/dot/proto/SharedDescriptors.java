package com.bribetra.dot.proto;

import com.google.protobuf.Descriptors;

/**
 * A descriptor file that the payload's descriptor files list among their dependencies and that the
 * tree does not hold: no file gives its messages, so it stands here empty, under its own name. The
 * files that depend on it keep their descriptor data as written.
 */
public final class SharedDescriptors {
  public static final Descriptors.FileDescriptor fileDescriptor = DescriptorFiles.build("SharedDescriptors");

  private SharedDescriptors() {}
}

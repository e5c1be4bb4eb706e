package com.bribetra.dot.proto;

import com.bribetra.dot.camera2.CaptureController.Detection;

public interface Codec {
   ResultMessage sign(byte[] data);

   ExtractionMessage createToken(byte[] data, long value);

   ParsedKey parseKey(byte[] data);

   byte[] transform(byte[] data);

   SampleMessage createSession(Detection detection);
}

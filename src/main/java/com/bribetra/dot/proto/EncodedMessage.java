package com.bribetra.dot.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class EncodedMessage extends GeneratedMessageV3 implements MessageOrBuilder {
   public static final EncodedMessage defaultInstance = new EncodedMessage();
   public static final EncodedMessageParser parser = new EncodedMessageParser();
   public ByteString name;
   public ByteString label;
   public int count;
   public ByteString payload;
   public byte initState = -1;

   public EncodedMessage(EncodedMessageBuilder builder) {
	  super(builder);
	  this.name = ByteString.EMPTY;
	  this.label = ByteString.EMPTY;
	  this.count = 0;
	  this.payload = ByteString.EMPTY;
   }

   public EncodedMessage() {
	  this.name = ByteString.EMPTY;
	  this.label = ByteString.EMPTY;
	  this.count = 0;
	  this.payload = ByteString.EMPTY;
   }

   @Override
   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
	  GeneratedMessageV3.FieldAccessorTable table = ProtoDescriptors.accessorTable.ensureFieldAccessorsInitialized(EncodedMessage.class, EncodedMessageBuilder.class);
	  return table;
   }

   @Override
   public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
      return new EncodedMessage();
   }

   @Override
   public final UnknownFieldSet getUnknownFields() {
	  return this.unknownFields;
   }

   @Override
   public final Message.Builder newBuilderForType() {
	  return defaultInstance.toBuilder();
   }

   @Override
   public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
	  return new EncodedMessageBuilder(builderParent);
   }

   @Override
   public final Message getDefaultInstanceForType() {
	  return defaultInstance;
   }

   @Override
   public final Parser getParserForType() {
	  return parser;
   }

   public final boolean isInitialized() {
	  byte isInitialized = this.initState;
	  if (isInitialized == 1) {
		 return true;
	  } else if (isInitialized == 0) {
		 return false;
	  }
	  this.initState = 1;
	  return true;
   }

   public final int getSerializedSize() {
	  int size = this.memoizedSize;
	  if (size != -1) {
		 return size;
	  }
	  size = this.name.isEmpty() ^ true ? CodedOutputStream.computeBytesSize(1, this.name) : 0;
	  if (!this.label.isEmpty())  size += CodedOutputStream.computeBytesSize(2, label);
	  if (this.count != 0)  size += CodedOutputStream.computeInt32Size(3, count);
	  if (!this.payload.isEmpty()) size += CodedOutputStream.computeBytesSize(4, payload);
	  this.memoizedSize = size + getUnknownFields().getSerializedSize();
	  return this.memoizedSize;
   }

   public final void writeTo(CodedOutputStream output) throws IOException {
	  if (!this.name.isEmpty()) output.writeBytes(1, name);
	  if (!this.label.isEmpty()) output.writeBytes(2, label);
	  if (this.count != 0) output.writeInt32(3, count);
	  if (!this.payload.isEmpty()) output.writeBytes(4, payload);
	  this.getUnknownFields().writeTo(output);
   }

   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof EncodedMessage)) {
         return super.equals(o);
      } else {
		 EncodedMessage that = (EncodedMessage) o;
         if (!this.name.equals(that.name)) {
            return false;
         } else if (!this.label.equals(that.label)) {
            return false;
         } else if (this.count != that.count) {
            return false;
         } else if (!this.payload.equals(that.payload)) {
            return false;
         } else if (!this.getUnknownFields().equals(that.getUnknownFields())) {
            return false;
         } else {
			return true;
		 }
      }
   }

   public final int hashCode() {
	  int memoizedHashCode = this.memoizedHashCode;
      if (memoizedHashCode != 0) {
         return memoizedHashCode;
      } else {
         memoizedHashCode = ProtoDescriptors.descriptor.hashCode() + 779;
         memoizedHashCode = (memoizedHashCode * 37 + 1) * 53 + this.name.hashCode();
         memoizedHashCode = (memoizedHashCode * 37 + 2) * 53 + this.label.hashCode();
         memoizedHashCode = (memoizedHashCode * 37 + 3) * 53 + this.count;
         memoizedHashCode = (memoizedHashCode * 37 + 4) * 53 + this.payload.hashCode();
         memoizedHashCode = memoizedHashCode * 29 + this.getUnknownFields().hashCode();
         this.memoizedHashCode = memoizedHashCode;
         return memoizedHashCode;
      }
   }

   @Override
   public final EncodedMessageBuilder toBuilder() {
	  return this == defaultInstance ? new EncodedMessageBuilder() : (new EncodedMessageBuilder()).mergeFrom(this);
   }
}

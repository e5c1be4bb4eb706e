/*
 * Holds an immutable protobuf message with two double fields, numbered 1 and 2, along with its
 * mutable Builder and its parser. Incoming bytes go through the static parseFrom overloads to
 * PARSER, which fills a fresh Builder in the tag loop of mergeFrom(CodedInputStream, ...) and then
 * calls buildPartial. buildPartial copies into a new message only the fields whose presence bits
 * are set. Output goes back through writeTo and getSerializedSize, which skip any field whose raw
 * bit pattern is all zeros. Descriptor and reflection tables come from CommonDescriptors, and
 * serialized size and hash code are cached in inherited memo fields.
 */
package com.bribetra.dot.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Instances come only from Builder.buildPartial, the parser, or the private no-argument
 * constructor, so both fields are fixed once a message is returned to callers.
 */
public final class DoubleMessage extends GeneratedMessageV3 implements DoubleMessageOrBuilder {
    public static final int FIRST_FIELD_NUMBER = 1;
    public static final int SECOND_FIELD_NUMBER = 2;
    /**
     * The shared all-default message: toBuilder hands out an empty Builder for it, and
     * mergeFrom(DoubleMessage) returns early when given it.
     */
    private static final DoubleMessage DEFAULT_INSTANCE = new DoubleMessage();
    private static final Parser<DoubleMessage> PARSER = new DoubleMessageParser();
    private static final long serialVersionUID = 0;
    private double first_;
    /**
     * Starts at -1 for not yet computed, with 1 meaning initialized and 0 not; isInitialized only
     * ever stores 1 because this message has no required fields.
     */
    private byte memoizedIsInitialized;
    private double second_;

    static class DoubleMessageParser extends AbstractParser<DoubleMessage> {
        DoubleMessageParser() {
        }

        @Override
        public DoubleMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            Builder builder = DoubleMessage.newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
                return builder.buildPartial();
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e2) {
                throw e2.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e3) {
                throw new InvalidProtocolBufferException(e3).setUnfinishedMessage(builder.buildPartial());
            }
        }
    }

    /**
     * Both fields start at 0.0, and buildPartial then overwrites those the builder flagged as set.
     */
    private DoubleMessage(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.first_ = 0.0d;
        this.second_ = 0.0d;
        this.memoizedIsInitialized = -1;
    }

    private DoubleMessage() {
        this.first_ = 0.0d;
        this.second_ = 0.0d;
        this.memoizedIsInitialized = -1;
    }

    public static DoubleMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DoubleMessage parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return CommonDescriptors.doubleMessageDescriptor;
    }

    public static Builder newBuilder() {
        // On the default instance, toBuilder returns a plain new Builder without running a merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new DoubleMessage();
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return CommonDescriptors.doubleMessageFieldAccessorTable.ensureFieldAccessorsInitialized(DoubleMessage.class, Builder.class);
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public double getFirst() {
        return this.first_;
    }

    public double getSecond() {
        return this.second_;
    }

    @Override
    public final boolean isInitialized() {
        // The cached byte short-circuits repeated calls, but with no required fields every path
        // ends in true.
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Testing raw bits instead of != 0.0 means only +0.0 is omitted. For example, -0.0 has raw
        // bits 0x8000000000000000, which are non-zero, so field 1 is written for it, and NaN
        // values are written too.
        if (Double.doubleToRawLongBits(this.first_) != 0) {
            output.writeDouble(1, this.first_);
        }
        if (Double.doubleToRawLongBits(this.second_) != 0) {
            output.writeDouble(2, this.second_);
        }
        // Unknown fields kept from parsing are appended after the known ones, so they survive a
        // parse and write round trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 marks the size as not yet computed. For each non-zero field,
        // computeDoubleSize counts one tag byte plus eight value bytes, so a message with both
        // fields set and no unknown fields measures 18.
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        if (Double.doubleToRawLongBits(this.first_) != 0) {
            i2 = 0 + CodedOutputStream.computeDoubleSize(1, this.first_);
        }
        if (Double.doubleToRawLongBits(this.second_) != 0) {
            i2 += CodedOutputStream.computeDoubleSize(2, this.second_);
        }
        int serializedSize = i2 + getUnknownFields().getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DoubleMessage)) {
            // Objects of any other type are compared by the superclass.
            return super.equals(obj);
        }
        DoubleMessage doubleMessage = (DoubleMessage) obj;
        // doubleToLongBits folds all NaN values into one pattern, so two NaN fields compare equal
        // while 0.0 and -0.0 compare unequal, which is the opposite of the == operator.
        if (Double.doubleToLongBits(getFirst()) != Double.doubleToLongBits(doubleMessage.getFirst()) || Double.doubleToLongBits(getSecond()) != Double.doubleToLongBits(doubleMessage.getSecond()) || !getUnknownFields().equals(doubleMessage.getUnknownFields())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A cached value of 0 counts as not computed, so a hash that really comes out as 0 is
        // recomputed on each call.
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // Starts from the descriptor hash, then for field 1 and then field 2 mixes in the field
        // number and the hash of the value's bits using the multipliers 37 and 53, and finally
        // adds 29 times that result to the unknown-field hash. It uses the same bit comparison as
        // equals, so equal messages get equal hashes.
        int hashCode = getUnknownFields().hashCode() + (29 * (Internal.hashLong(Double.doubleToLongBits(getSecond())) + (53 * ((37 * ((53 * ((37 * (getDescriptor().hashCode() + 779)) + 1)) + Internal.hashLong(Double.doubleToLongBits(getFirst())))) + 2))));
        this.memoizedHashCode = hashCode;
        return hashCode;
    }

    public static DoubleMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DoubleMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DoubleMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static DoubleMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DoubleMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DoubleMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DoubleMessage parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static DoubleMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static DoubleMessage parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static DoubleMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder(DoubleMessage prototype) {
        // Only the prototype's fields that differ from 0.0 reach the builder, together with its
        // unknown fields.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Merging is skipped for the default instance because every one of its fields is already
        // 0.0.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    public static DoubleMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<DoubleMessage> parser() {
        return PARSER;
    }

    @Override
    public Parser<DoubleMessage> getParserForType() {
        return PARSER;
    }

    @Override
    public DoubleMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements DoubleMessageOrBuilder {
        /**
         * Bit 1 marks first_ as set and bit 2 marks second_. Setters and the parse loop set these
         * bits, the clear methods reset them, and copyFieldsTo reads them.
         */
        private int bitField0_;
        private double first_;
        private double second_;

        private Builder() {
            this.first_ = 0.0d;
            this.second_ = 0.0d;
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.first_ = 0.0d;
            this.second_ = 0.0d;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return CommonDescriptors.doubleMessageDescriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return CommonDescriptors.doubleMessageFieldAccessorTable.ensureFieldAccessorsInitialized(DoubleMessage.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            // Because this always returns true, build never throws for missing fields.
            return true;
        }

        @Override
        public Builder clear() {
            super.clear();
            this.bitField0_ = 0;
            this.first_ = 0.0d;
            this.second_ = 0.0d;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return CommonDescriptors.doubleMessageDescriptor;
        }

        @Override
        public DoubleMessage getDefaultInstanceForType() {
            return DoubleMessage.getDefaultInstance();
        }

        @Override
        public DoubleMessage build() {
            DoubleMessage buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw Builder.newUninitializedMessageException((Message) buildPartial);
        }

        @Override
        public DoubleMessage buildPartial() {
            DoubleMessage doubleMessage = new DoubleMessage(this);
            // When no bit is set, the new message keeps the 0.0 values from its constructor.
            // onBuilt lets a parent builder know this builder has produced a message.
            if (this.bitField0_ != 0) {
                copyFieldsTo(doubleMessage);
            }
            onBuilt();
            return doubleMessage;
        }

        @Override
        public Builder clone() {
            return (Builder) super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.setField(field, value);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return (Builder) super.clearField(field);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (Builder) super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (Builder) super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof DoubleMessage) {
                return mergeFrom((DoubleMessage) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(DoubleMessage other) {
            // A value equal to 0.0 is not merged, and -0.0 counts as equal because -0.0 == 0.0 is
            // true. For example, with a builder holding first 3.5 and an other holding 0.0, the
            // builder keeps 3.5.
            if (other == DoubleMessage.getDefaultInstance()) {
                return this;
            }
            if (other.getFirst() != 0.0d) {
                setFirst(other.getFirst());
            }
            if (other.getSecond() != 0.0d) {
                setSecond(other.getSecond());
            }
            mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // Calling getClass forces a NullPointerException for a null registry before any input
            // is read.
            extensionRegistry.getClass();
            boolean z = false;
            while (!z) {
                try {
                    try {
                        // A tag is the field number shifted left three bits, combined with the
                        // wire type. So 9 means field 1 as fixed64 (1<<3|1), 17 means field 2 as
                        // fixed64 (2<<3|1), and 0 means the end of input. parseUnknownField
                        // returns false when the loop should stop, which ends it.
                        int readTag = input.readTag();
                        if (readTag == 0) {
                            z = true;
                        } else if (readTag != 9) {
                            if (readTag != 17) {
                                if (!parseUnknownField(input, extensionRegistry, readTag)) {
                                    z = true;
                                }
                            } else {
                                // When a field appears more than once, each read overwrites the
                                // last, so the final occurrence wins.
                                this.second_ = input.readDouble();
                                this.bitField0_ |= 2;
                            }
                        } else {
                            this.first_ = input.readDouble();
                            this.bitField0_ |= 1;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // unwrapIOException gives back the underlying IOException when the parse
                        // error wraps one.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // onChanged still runs before rethrowing, so a parent builder learns of the
                    // values already stored.
                    onChanged();
                    throw th;
                }
            }
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder) super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder) super.mergeUnknownFields(unknownFields);
        }

        public double getFirst() {
            return this.first_;
        }

        public Builder setFirst(double value) {
            this.first_ = value;
            this.bitField0_ |= 1;
            onChanged();
            return this;
        }

        public Builder clearFirst() {
            // -2 is all ones except bit 1, so only the presence flag for first_ is cleared;
            // clearSecond uses -3 in the same way for bit 2.
            this.bitField0_ &= -2;
            this.first_ = 0.0d;
            onChanged();
            return this;
        }

        public double getSecond() {
            return this.second_;
        }

        public Builder setSecond(double value) {
            this.second_ = value;
            this.bitField0_ |= 2;
            onChanged();
            return this;
        }

        public Builder clearSecond() {
            this.bitField0_ &= -3;
            this.second_ = 0.0d;
            onChanged();
            return this;
        }

        /**
         * Copies only flagged fields, which is why a field set to 0.0 and a field never set give
         * the same message.
         */
        private void copyFieldsTo(DoubleMessage result) {
            int i = this.bitField0_;
            if ((i & 1) != 0) {
                result.first_ = this.first_;
            }
            if ((i & 2) != 0) {
                result.second_ = this.second_;
            }
        }
    }
}

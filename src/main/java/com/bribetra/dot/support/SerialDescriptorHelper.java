/*
 * Adds a descriptor element named by the UTF-8 decoded bytes, then returns skippedInput parsed as
 * an int. The parse runs after the element is already added.
 */
package com.bribetra.dot.support;

import kotlin.text.StringsKt;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public abstract class SerialDescriptorHelper {
    public static int addElementAndParse(byte[] value, PluginGeneratedSerialDescriptor descriptor, boolean optional, String skippedInput) {
        descriptor.addElement(StringsKt.decodeToString(value), optional);
        return Integer.parseInt(skippedInput);
    }
}

/*
 * Holds one OkHttp MediaType constant, parsed once when the class loads. It is parsed from a
 * string decoded as UTF-8 from bytes, each byte a parsed base plus an offset.
 */
package com.bribetra.dot.support;

import kotlin.text.StringsKt;

import okhttp3.MediaType;

public abstract class MediaTypes {

    /**
     * MediaType.parse returns null rather than throwing for text it cannot parse, so MEDIA_TYPE
     * can be null.
     */
    public static final MediaType MEDIA_TYPE = MediaType.parse(StringsKt.decodeToString(new byte[]{(byte) (Integer.parseInt("1") + 96), (byte) (Integer.parseInt("1") + 111), (byte) (Integer.parseInt("1") + 111), (byte) (Integer.parseInt("1") + 107), (byte) (Integer.parseInt("1") + 104), (byte) (Integer.parseInt("1") + 98), (byte) (Integer.parseInt("1") + 96), (byte) (Integer.parseInt("1") + 115), (byte) (Integer.parseInt("1") + 104), (byte) (Integer.parseInt("1") + 110), (byte) (Integer.parseInt("1") + 109), (byte) (Integer.parseInt("1") + 46), (byte) (Integer.parseInt("1") + 105), (byte) (Integer.parseInt("1") + 114), (byte) (Integer.parseInt("1") + 110), (byte) (Integer.parseInt("1") + 109)}));
}

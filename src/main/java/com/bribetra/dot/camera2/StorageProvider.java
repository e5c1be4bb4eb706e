/*
 * Exposes an init step taking an Android Context and a byte-array payload getter.
 */
package com.bribetra.dot.camera2;

import android.content.Context;

public interface StorageProvider {

    void init(Context ctx);

    byte[] getPayload();
}

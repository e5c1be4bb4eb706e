/*
 * Declares the control surface of a camera preview: a started check, a synchronous stop and
 * resume, and asynchronous start, stop, resume and pause that each take a callback returning Unit.
 * The nested DefaultArgs class holds static forwarding methods for startAsync and resumeAsync in
 * the shape of default-argument bridges: the receiver, the argument, a bitmask of omitted
 * arguments and a trailing marker object. With a null marker a bridge forwards to the instance
 * method, passing null instead of the callback when bit 0 of the mask is set. With a non-null
 * marker it throws UnsupportedOperationException. stopAsync and pauseAsync have no such bridge.
 */
package com.bribetra.dot.camera2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * Interface definition to control camera preview.
 */
public interface PreviewControl {

    /**
     * Asynchronous start. Through startAsyncDefault it can receive a null callback when the caller
     * left the callback out, so an implementation has to cope with null here.
     */
    void startAsync(Function0<Unit> callback);

    /**
     * Returns true if preview is started, false otherwise.
     */
    boolean isStarted();

    /**
     * Method to stop camera preview.
     */
    void stop();

    /**
     * Callback-taking form of stop. DefaultArgs declares no bridge for it, so nothing in this
     * interface replaces its callback with null.
     */
    void stopAsync(Function0<Unit> onStopped);

    /**
     * Method to resume processing.
     */
    void resume();

    /**
     * Method to resume processing asynchronously.
     */

    void resumeAsync(Function0<Unit> onResumed);

    /**
     * Only an asynchronous pause exists: there is no synchronous pause beside it and no
     * DefaultArgs bridge for it.
     */
    void pauseAsync(Function0<Unit> onPaused);

    // Default-argument bridges: bit 0 of mask means the callback was left out.
    final class DefaultArgs {
        /**
         * Forwards to resumeAsync, applying the omitted-argument rule from the mask. Example: with
         * mask 1 (binary 01) or mask 3 (binary 11), bit 0 is set, so null is forwarded even if a
         * callback object was passed. With mask 0 or mask 2, bit 0 is clear, so the given callback
         * goes through unchanged. Higher bits are never read, because only one argument can be
         * left out.
         */
        public static void resumeAsyncDefault(PreviewControl ctx, Function0 callback, int mask, Object unused) {
            // Only a null marker reaches the forwarding path. Any non-null object, of any type,
            // takes the throwing branch without calling resumeAsync.
            if (unused == null) {
                if ((mask & 1) != 0) {
                    // Discards whatever value arrived in the callback slot, so the implementation
                    // sees the default, null. This must happen before the call, or the passed
                    // value would reach resumeAsync.
                    callback = null;
                }
                // Dispatch is virtual, so the implementing class's resumeAsync runs on ctx. A null
                // ctx throws NullPointerException here.
                ctx.resumeAsync(callback);
            } else {
                // The exception message comes from decoding a byte array as UTF-8 with
                // decodeToString. Each byte is a parsed base number plus or minus an offset,
                // narrowed to byte. Because this sits in the rejecting branch, the array is built
                // only when the bridge refuses a call.
                throw new UnsupportedOperationException(StringsKt.decodeToString(new byte[]{
                        (byte) (Integer.parseInt("116") - 33), (byte) (Integer.parseInt("116") + 1), (byte) (Integer.parseInt("116") - 4), (byte) (Integer.parseInt("116") - 15), (byte) (Integer.parseInt("116") - 2), (byte) (Integer.parseInt("116") - 84), (byte) (Integer.parseInt("116") - 17), (byte) (Integer.parseInt("116") - 19), (byte) (Integer.parseInt("116") - 8), (byte) (Integer.parseInt("116") - 8), (byte) (Integer.parseInt("116") - 1), (byte) (Integer.parseInt("116") - 84),
                        (byte) (Integer.parseInt("116") + 3), (byte) (Integer.parseInt("116") - 11), (byte) Integer.parseInt("116"), (byte) (Integer.parseInt("116") - 12), (byte) (Integer.parseInt("116") - 84), (byte) (Integer.parseInt("116") - 16), (byte) (Integer.parseInt("116") - 15), (byte) (Integer.parseInt("116") - 14), (byte) (Integer.parseInt("116") - 19), (byte) (Integer.parseInt("116") + 1), (byte) (Integer.parseInt("116") - 8), (byte) Integer.parseInt("116"), (byte) (Integer.parseInt("116") - 84), (byte) (Integer.parseInt("116") - 19), (byte) (Integer.parseInt("116") - 2), (byte) (Integer.parseInt("116") - 13), (byte) (Integer.parseInt("116") + 1),
                        (byte) (Integer.parseInt("116") - 7), (byte) (Integer.parseInt("116") - 15), (byte) (Integer.parseInt("116") - 6), (byte) Integer.parseInt("116"), (byte) (Integer.parseInt("116") - 1), (byte) (Integer.parseInt("116") - 84), (byte) (Integer.parseInt("116") - 6), (byte) (Integer.parseInt("116") - 5), (byte) Integer.parseInt("116"), (byte) (Integer.parseInt("116") - 84), (byte) (Integer.parseInt("116") - 1), (byte) (Integer.parseInt("116") + 1), (byte) (Integer.parseInt("116") - 4), (byte) (Integer.parseInt("116") - 4), (byte) (Integer.parseInt("116") - 5), (byte) (Integer.parseInt("116") - 2), (byte) Integer.parseInt("116"), (byte) (Integer.parseInt("116") - 15),
                        (byte) (Integer.parseInt("116") - 16), (byte) (Integer.parseInt("116") - 84), (byte) (Integer.parseInt("116") - 11), (byte) (Integer.parseInt("116") - 6), (byte) (Integer.parseInt("116") - 84), (byte) Integer.parseInt("116"), (byte) (Integer.parseInt("116") - 12), (byte) (Integer.parseInt("116") - 11), (byte) (Integer.parseInt("116") - 1), (byte) (Integer.parseInt("116") - 84), (byte) Integer.parseInt("116"), (byte) (Integer.parseInt("116") - 19), (byte) (Integer.parseInt("116") - 2), (byte) (Integer.parseInt("116") - 13), (byte) (Integer.parseInt("116") - 15), (byte) Integer.parseInt("116"), (byte) (Integer.parseInt("116") - 72), (byte) (Integer.parseInt("116") - 84),
                        (byte) (Integer.parseInt("116") - 14), (byte) (Integer.parseInt("116") + 1), (byte) (Integer.parseInt("116") - 6), (byte) (Integer.parseInt("116") - 17), (byte) Integer.parseInt("116"), (byte) (Integer.parseInt("116") - 11), (byte) (Integer.parseInt("116") - 5), (byte) (Integer.parseInt("116") - 6), (byte) (Integer.parseInt("116") - 58), (byte) (Integer.parseInt("116") - 84), (byte) (Integer.parseInt("116") - 2), (byte) (Integer.parseInt("116") - 15), (byte) (Integer.parseInt("116") - 3), (byte) (Integer.parseInt("116") + 1),
                        (byte) (Integer.parseInt("116") - 15), (byte) (Integer.parseInt("116") - 1), (byte) Integer.parseInt("116"), (byte) (Integer.parseInt("116") - 33), (byte) Integer.parseInt("116"), (byte) (Integer.parseInt("116") - 19), (byte) (Integer.parseInt("116") - 2), (byte) Integer.parseInt("116")}));
            }
        }

        /**
         * Forwards to startAsync under the same rules as resumeAsyncDefault. Example: a caller
         * that left the callback out passes mask 1, so callback becomes null before the call. A
         * caller that supplied one passes mask 0, and it is forwarded as is.
         */
        public static void startAsyncDefault(PreviewControl ctx, Function0 callback, int mask, Object unused) {
            // As in the resume bridge, a non-null marker skips forwarding entirely and throws
            // instead.
            if (unused == null) {
                if ((mask & 1) != 0) {
                    // Clears the callback before forwarding, so startAsync receives null rather
                    // than the value passed in that slot.
                    callback = null;
                }
                ctx.startAsync(callback);
            } else {
                // The message is built the same way as in resumeAsyncDefault, from a different
                // base string and offsets. It is decoded only on this rejecting path.
                throw new UnsupportedOperationException(StringsKt.decodeToString(new byte[]{
                        (byte) (Integer.parseInt("-125") + 208), (byte) (Integer.parseInt("-125") + 242), (byte) (Integer.parseInt("-125") + 237), (byte) (Integer.parseInt("-125") + 226), (byte) (Integer.parseInt("-125") + 239), (byte) (Integer.parseInt("-125") + 157), (byte) (Integer.parseInt("-125") + 224), (byte) (Integer.parseInt("-125") + 222), (byte) (Integer.parseInt("-125") + 233), (byte) (Integer.parseInt("-125") + 233), (byte) (Integer.parseInt("-125") + 240), (byte) (Integer.parseInt("-125") + 157),
                        (byte) (Integer.parseInt("-125") + 244), (byte) (Integer.parseInt("-125") + 230), (byte) (Integer.parseInt("-125") + 241), (byte) (Integer.parseInt("-125") + 229), (byte) (Integer.parseInt("-125") + 157), (byte) (Integer.parseInt("-125") + 225), (byte) (Integer.parseInt("-125") + 226), (byte) (Integer.parseInt("-125") + 227), (byte) (Integer.parseInt("-125") + 222), (byte) (Integer.parseInt("-125") + 242), (byte) (Integer.parseInt("-125") + 233), (byte) (Integer.parseInt("-125") + 241), (byte) (Integer.parseInt("-125") + 157), (byte) (Integer.parseInt("-125") + 222), (byte) (Integer.parseInt("-125") + 239), (byte) (Integer.parseInt("-125") + 228), (byte) (Integer.parseInt("-125") + 242),
                        (byte) (Integer.parseInt("-125") + 234), (byte) (Integer.parseInt("-125") + 226), (byte) (Integer.parseInt("-125") + 235), (byte) (Integer.parseInt("-125") + 241), (byte) (Integer.parseInt("-125") + 240), (byte) (Integer.parseInt("-125") + 157), (byte) (Integer.parseInt("-125") + 235), (byte) (Integer.parseInt("-125") + 236), (byte) (Integer.parseInt("-125") + 241), (byte) (Integer.parseInt("-125") + 157), (byte) (Integer.parseInt("-125") + 240), (byte) (Integer.parseInt("-125") + 242), (byte) (Integer.parseInt("-125") + 237), (byte) (Integer.parseInt("-125") + 237), (byte) (Integer.parseInt("-125") + 236), (byte) (Integer.parseInt("-125") + 239), (byte) (Integer.parseInt("-125") + 241), (byte) (Integer.parseInt("-125") + 226),
                        (byte) (Integer.parseInt("-125") + 225), (byte) (Integer.parseInt("-125") + 157), (byte) (Integer.parseInt("-125") + 230), (byte) (Integer.parseInt("-125") + 235), (byte) (Integer.parseInt("-125") + 157), (byte) (Integer.parseInt("-125") + 241), (byte) (Integer.parseInt("-125") + 229), (byte) (Integer.parseInt("-125") + 230), (byte) (Integer.parseInt("-125") + 240), (byte) (Integer.parseInt("-125") + 157), (byte) (Integer.parseInt("-125") + 241), (byte) (Integer.parseInt("-125") + 222), (byte) (Integer.parseInt("-125") + 239), (byte) (Integer.parseInt("-125") + 228), (byte) (Integer.parseInt("-125") + 226), (byte) (Integer.parseInt("-125") + 241), (byte) (Integer.parseInt("-125") + 169), (byte) (Integer.parseInt("-125") + 157),
                        (byte) (Integer.parseInt("-125") + 227), (byte) (Integer.parseInt("-125") + 242), (byte) (Integer.parseInt("-125") + 235), (byte) (Integer.parseInt("-125") + 224), (byte) (Integer.parseInt("-125") + 241), (byte) (Integer.parseInt("-125") + 230), (byte) (Integer.parseInt("-125") + 236), (byte) (Integer.parseInt("-125") + 235), (byte) (Integer.parseInt("-125") + 183), (byte) (Integer.parseInt("-125") + 157), (byte) (Integer.parseInt("-125") + 239), (byte) (Integer.parseInt("-125") + 226), (byte) (Integer.parseInt("-125") + 238), (byte) (Integer.parseInt("-125") + 242),
                        (byte) (Integer.parseInt("-125") + 226), (byte) (Integer.parseInt("-125") + 240), (byte) (Integer.parseInt("-125") + 241), (byte) (Integer.parseInt("-125") + 208), (byte) (Integer.parseInt("-125") + 241), (byte) (Integer.parseInt("-125") + 236), (byte) (Integer.parseInt("-125") + 237)}));
            }
        }
    }
}

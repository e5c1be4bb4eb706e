/*
 * Applies a workaround to a PreviewView by shrinking one axis to 0.75 when the running device
 * passes a check on Build.DEVICE. The check compares the upper-cased device name with a name
 * decoded from bytes on each call, and that comparison also requires API level 26 or higher. When
 * the check fails nothing is changed, so any earlier scale stays.
 */
package com.bribetra.dot.camera2;

import android.os.Build;

import androidx.camera.view.PreviewView;

import java.util.Locale;

import kotlin.text.StringsKt;

public final class PreviewScaleHelper {
    static {
        Integer.parseInt("92");
        Integer.parseInt(StringsKt.decodeToString(new byte[]{}));
        StringsKt.decodeToString(new byte[]{});
        Integer.parseInt("-89");
        int base = Integer.parseInt(StringsKt.decodeToString(new byte[]{}));
        StringsKt.decodeToString(new byte[]{(byte) (base + 110), (byte) (base + 109), (byte) (base + 84), (byte) (base + 119), (byte) (base + 100), (byte) (base + 107), (byte) (base + 115), (byte) (base + 100)});
    }

    public static void applyScaleWorkaround(PreviewView previewView, int rotationDegrees) {
        // Locale.ENGLISH makes the upper-casing independent of the device locale, so letters such
        // as i do not become locale-specific capitals. The name comparison runs before the API
        // level check.
        boolean matchesDevice = StringsKt.decodeToString(new byte[]{(byte) (Integer.parseInt("78") + 1), (byte) Integer.parseInt("78"), (byte) (Integer.parseInt("78") - 25), (byte) (Integer.parseInt("78") + 10), (byte) (Integer.parseInt("78") - 9), (byte) (Integer.parseInt("78") - 2), (byte) (Integer.parseInt("78") + 6), (byte) (Integer.parseInt("78") - 9)}).equals(Build.DEVICE.toUpperCase(Locale.ENGLISH)) && Build.VERSION.SDK_INT >= 26;
        Integer.parseInt("-110");
        boolean needWorkaround = matchesDevice || StringsKt.decodeToString(new byte[]{}).equals(Build.DEVICE.toUpperCase(Locale.ENGLISH));
        if (needWorkaround) {
            // Values 1 and 3 scale X. Any other value, including 0, 2, 90 or 270, scales Y
            // instead, and the other axis keeps its current scale.
            if (rotationDegrees == 1 || rotationDegrees == 3) {
                previewView.setScaleX(0.75f);
            } else {
                previewView.setScaleY(0.75f);
            }
        }
    }
}

package com.bribetra.dot.camera2;

public final class DefaultListener implements Tag2 {
    public static final DefaultListener INSTANCE = new DefaultListener();
}

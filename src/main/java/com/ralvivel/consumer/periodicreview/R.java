package com.ralvivel.consumer.periodicreview;

public final class R {
    private R() {}
}

package com.ralvivel.consumer.overpayment;

public final class R {
    private R() {
    }
}

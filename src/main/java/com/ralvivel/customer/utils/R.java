package com.ralvivel.customer.utils;

public final class R {
    private R() {
    }
}

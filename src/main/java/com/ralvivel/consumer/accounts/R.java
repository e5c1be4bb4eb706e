package com.ralvivel.consumer.accounts;

@SuppressWarnings("ALL")
public final class R {
    private R() { }
}

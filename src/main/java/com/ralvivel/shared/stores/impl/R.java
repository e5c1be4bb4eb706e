package com.ralvivel.shared.stores.impl;

public final class R {
    private R() {}
}

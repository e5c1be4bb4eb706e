package com.ralvivel.shared.satispayplus.impl;

public final class R {
    private R() {
    }
}

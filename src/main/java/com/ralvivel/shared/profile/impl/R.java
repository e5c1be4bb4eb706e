package com.ralvivel.shared.profile.impl;

public final class R {
    private R() {
    }
}

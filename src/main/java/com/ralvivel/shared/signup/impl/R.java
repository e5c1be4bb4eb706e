package com.ralvivel.shared.signup.impl;

public final class R {
    private R() {}
}

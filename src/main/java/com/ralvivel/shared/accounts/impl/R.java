package com.ralvivel.shared.accounts.impl;

public final class R {
    private R() {
    }
}

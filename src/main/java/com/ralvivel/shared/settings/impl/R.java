package com.ralvivel.shared.settings.impl;

public final class R {
    private R() {}
}

package com.ralvivel.shared.config.impl;

public final class R {

    private R() { }
}

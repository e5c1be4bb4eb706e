package com.ralvivel.shared.bnpl.impl;

public final class R {

    private R() { }
}

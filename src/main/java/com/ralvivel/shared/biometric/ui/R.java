package com.ralvivel.shared.biometric.ui;

public final class R {

    private R() { }
}

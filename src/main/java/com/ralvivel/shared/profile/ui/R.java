package com.ralvivel.shared.profile.ui;

public final class R {
    private R() {
    }
}

package com.ralvivel.database;

public final class R {
    private R() {
    }
}

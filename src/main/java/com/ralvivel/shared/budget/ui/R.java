package com.ralvivel.shared.budget.ui;

public final class R {

    private R() { }
}

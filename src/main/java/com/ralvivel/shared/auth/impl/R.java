package com.ralvivel.shared.auth.impl;

public final class R {
    private R() {
    }

    public static final class raw {
        public static int ca2023 = 2131886080;

        private raw() {
        }
    }
}

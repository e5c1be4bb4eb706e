package com.ralvivel.consumer.viewmodel;

public final class R {

    private R() {
    }

}

package com.ralvivel.consumer.satispayplus;

public final class R {
  private R() {
  }
}

package com.ralvivel.consumer.extensions;

public final class R {
  private R() {
  }
}

package com.ralvivel.consumer.base;

public final class R {
  private R() {
  }
}

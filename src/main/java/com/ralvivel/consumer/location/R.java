package com.ralvivel.consumer.location;

public final class R {
  private R() {
  }
}

package com.ralvivel.consumer.network;

public final class R {
  private R() {
  }
}

package com.ralvivel.consumer.data;

public final class R {
  private R() {}
}

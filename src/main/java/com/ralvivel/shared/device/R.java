package com.ralvivel.shared.device;

public final class R {
  private R() {}
}

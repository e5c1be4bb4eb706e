package com.ralvivel.shared.main.impl;

public final class R {
  private R() {}
}

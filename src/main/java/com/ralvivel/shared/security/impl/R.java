package com.ralvivel.shared.security.impl;

public final class R {
  private R() {}
}

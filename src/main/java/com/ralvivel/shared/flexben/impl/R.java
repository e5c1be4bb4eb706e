package com.ralvivel.shared.flexben.impl;

public final class R {
  private R() {}
}

package com.ralvivel.shared.preferences.impl;

public final class R {
  private R() {}
}

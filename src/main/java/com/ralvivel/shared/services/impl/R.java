package com.ralvivel.shared.services.impl;

public final class R {
  private R() {}
}

package com.ralvivel.shared.session.impl;

public final class R {
  private R() {}
}

package com.ralvivel.shared.satistag.impl;

public final class R {
  private R() {
  }
}

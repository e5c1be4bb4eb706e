package com.ralvivel.shared.giftcards.impl;

public final class R {
  private R() {}
}

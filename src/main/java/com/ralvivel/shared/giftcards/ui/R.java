package com.ralvivel.shared.giftcards.ui;

public final class R {
  private R() {
  }
}

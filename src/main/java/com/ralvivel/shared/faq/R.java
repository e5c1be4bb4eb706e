package com.ralvivel.shared.faq;

public final class R {
  private R() {}
}

package com.ralvivel.shared.personal_iban.impl;

public final class R {
  private R() {}
}

package com.ralvivel.shared.notifications.impl;

public final class R {
  private R() {}
}

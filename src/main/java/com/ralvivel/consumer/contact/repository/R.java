package com.ralvivel.consumer.contact.repository;

public final class R {
  private R() {
  }
}

package com.ralvivel.consumer.legacy;

/**
 * Class for accessing app resources.
 */
public final class R {
  private R() {
  }
}

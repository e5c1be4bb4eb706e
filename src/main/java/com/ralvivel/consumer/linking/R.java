package com.ralvivel.consumer.linking;

/**
 * Class for accessing app resources.
 */
public final class R {
  private R() {
  }
}

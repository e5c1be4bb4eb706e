package com.ralvivel.consumer.home;

/**
 * Resource reference class.
 */
public final class R {
	private R() {

	}
}

package com.ralvivel.consumer.loyalty;

public final class R {

	private R() {

	}

	public static final class drawable {
		public static int img_loyalty_tutorial = 1728118784;

		private drawable() {

		}
	}

	public static final class id {
		public static int container = 1728184320;

		public static int generic_accept = 1728184321;

		private id() {

		}
	}

	public static final class layout {
		public static int fragment_loyalty_info_bottomsheet = 1728249856;

		private layout() {

		}
	}
}

package com.ralvivel.customer.fastsignup;

public final class R {
	
	private R() {
	}
	
	public static final class string {
		
		public static int app_name = 2131951887;
		
		private string() {
		}
	}
}

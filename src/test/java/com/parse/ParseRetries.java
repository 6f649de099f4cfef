package com.parse;

/** Lets tests shorten the client's retry delay (package-private ParseRequest), so a failed request ends soon. */
public final class ParseRetries {
	public static void shorten() {
		ParseRequest.setDefaultInitialRetryDelay(1);
	}
}

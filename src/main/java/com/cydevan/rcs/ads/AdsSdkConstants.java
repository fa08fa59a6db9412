package com.cydevan.rcs.ads;

/**
 * Errors that the wrappers report on their own, each with a code and a message.
 */
public enum AdsSdkConstants {
	ERROR_INVALID_CONFIG(1, "Invalid configuration"),
	ERROR_LOADING_FAILED(2, "Loading failed"),
	ERROR_WATCHDOG(3, "Ad not ready");

	private final int code;
	private final String message;

	AdsSdkConstants(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public int code() {
		return code;
	}

	public String message() {
		return message;
	}
}

package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdRequest: what one ad load asks for.
 */
public class AdRequest {

	public static final int ERROR_CODE_INVALID_REQUEST = 1;

	private final boolean childDirected;

	private AdRequest(boolean childDirected) {
		this.childDirected = childDirected;
	}

	public static class Builder {
		private boolean childDirected;

		public Builder tagForChildDirectedTreatment(boolean childDirected) {
			this.childDirected = childDirected;
			return this;
		}

		public AdRequest build() {
			return new AdRequest(childDirected);
		}
	}
}

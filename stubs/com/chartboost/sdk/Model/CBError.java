// Stand-in for Chartboost's ad SDK: the error kinds its delegate's callbacks name.
package com.chartboost.sdk.Model;

public class CBError {

	/**
	 * Only two kinds here; Chartboost's own enum has many more.
	 */
	public enum CBImpressionError { INTERNAL, NO_AD_FOUND }

	public enum CBClickError { URI_INVALID, URI_UNRECOGNIZED }
}

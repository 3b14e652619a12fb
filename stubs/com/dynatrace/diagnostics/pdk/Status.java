// Stand-in for Dynatrace's plugin API.
package com.dynatrace.diagnostics.pdk;

public class Status {
	public enum StatusCode { Success }

	public final StatusCode code;

	public Status(StatusCode code) {
		this.code = code;
	}
}

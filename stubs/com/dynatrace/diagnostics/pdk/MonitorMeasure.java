// Stand-in for Dynatrace's plugin API.
package com.dynatrace.diagnostics.pdk;

public interface MonitorMeasure {
	void setValue(double value);
}

// Stand-in for Dynatrace's plugin API.
package com.dynatrace.diagnostics.pdk;

import java.util.Collection;

public interface MonitorEnvironment {
	String getConfigString(String key);
	Collection<MonitorMeasure> getMonitorMeasures(String group, String metric);
}

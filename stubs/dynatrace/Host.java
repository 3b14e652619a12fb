// Stand-in for the Dynatrace host.
package dynatrace;

import com.dynatrace.diagnostics.pdk.*;
import com.quadevex.weather.monitor;

import java.util.*;

public class Host implements MonitorEnvironment {

	public final Map<String, Double> measures = new TreeMap<>();

	public String getConfigString(String key) {
		return System.getProperty(key);
	}

	public Collection<MonitorMeasure> getMonitorMeasures(String group, String metric) {
		return Collections.singleton(value -> measures.put(group + "." + metric, value));
	}

	public static void main(String[] args) throws Exception {
		Host host = new Host();
		monitor plugin = new monitor();
		plugin.setup(host);
		Status status = plugin.execute(host);
		plugin.teardown(host);
		System.out.println(status.code + " " + host.measures);
	}
}

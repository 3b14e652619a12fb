/*
 * Runs monitor against the local weather stub, reached as an HTTP proxy, and checks the measures
 * it records in a Host, which reads City and CelFah from system properties.
 */
package com.quadevex.weather;

import static org.junit.Assert.*;

import dynatrace.Host;

import java.io.FileNotFoundException;
import java.net.ServerSocket;
import java.util.Map;

import org.junit.Test;

public class monitorTest {

	private static Map<String, Double> execute(String city, String celFah) throws Exception {
		System.setProperty("City", city);
		System.setProperty("CelFah", celFah);
		Host host = new Host();
		new monitor().execute(host);
		return host.measures;
	}

	@Test
	public void executeSetsTheCitysTemperature() throws Exception {
		String port;
		// Port 0 picks a free port, closed again before the stub binds it.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = "" + socket.getLocalPort();
		}
		openweathermap.Server.main(new String[] {port, "New York=283.15"});
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", port);
		// 283.15 K gives 10.0 Celsius here, and 50.0 Fahrenheit below.
		assertEquals("{group1.pollutionIndex=24.0, group1.temperature=10.0, group1.uvIndex=32.0}", execute("New York", " celsius").toString());
		assertEquals(50.0, execute("New York", "Fahrenheit").get("group1.temperature"), 0);
		assertThrows(FileNotFoundException.class, () -> execute("Paris", "C"));
	}
}

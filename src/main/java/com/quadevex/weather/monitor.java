package com.quadevex.weather;

import com.dynatrace.diagnostics.pdk.Monitor;
import com.dynatrace.diagnostics.pdk.MonitorEnvironment;
import com.dynatrace.diagnostics.pdk.MonitorMeasure;
import com.dynatrace.diagnostics.pdk.Status;

import java.net.URL;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.logging.Logger;

import org.apache.commons.io.IOUtils;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * This Monitor uses OpenWeatherMap API to obtain temperature for the specified city.
 */

public class monitor implements Monitor {

	private static final Logger log = Logger.getLogger(monitor.class.getName());

	/**
	 * Nothing's done in setup()
	 */
	@Override
	public Status setup(MonitorEnvironment env) throws Exception {

		return new Status(Status.StatusCode.Success);
	}

	/**
	 * Execute is called by the Dynatrace system according to the monitor's schedule
	 */
	@Override
	public Status execute(MonitorEnvironment env) throws Exception {

		JSONParser parser = new JSONParser();

		

		// get the values from the Configuration settings for the plugin
		String apiKey = env.getConfigString("OpenWeatherMapKey");
		String city = env.getConfigString("City");
		// encode the city so it stays a single query parameter
		String encodedCity = city == null ? null : URLEncoder.encode(city, "UTF-8");

		// the user can select Metric or Imperial units they want, parse it so API can accept it
		String celFah = env.getConfigString("CelFah");	
		String units = "imperial";
		// Any setting that starts with "C" after trimming, in any case, selects metric (Celsius);
		// every other value, including an empty one, keeps imperial (Fahrenheit).
		if (celFah.toUpperCase().trim().startsWith("C")) {
			units = "metric";
		}
		// check the values by logging them to the plugin log
		log.info("celFah: "+ celFah + ", unit: " + units);
		
		// the API key is not written to the log
		log.info("url: " + "http://api.openweathermap.org/data/2.5/weather?q="+encodedCity+"&units="+units+"&appid=***");
		// The units parameter decides whether main.temp comes back in Celsius or Fahrenheit.
		JSONObject weather = (JSONObject) parser.parse(IOUtils.toString(new URL("http://api.openweathermap.org/data/2.5/weather?q="+encodedCity+"&units="+units+"&appid="+apiKey)));

		
		// the object has to be cast back to a double so the plugin measure is happy
		Collection<MonitorMeasure> tempMeasures = env.getMonitorMeasures("group1", "temperature");
		// Every measure under group1/temperature gets the same reading; if none are registered,
		// nothing is set.
		for (MonitorMeasure tempMeasure : tempMeasures) {
			// json-simple parses a whole-number temperature as a Long and a fractional one as a
			// Double, so casting to Number covers both where a direct Double cast would throw on
			// whole numbers.
			tempMeasure.setValue(((Number) ((JSONObject) (weather.get("main"))).get("temp")).doubleValue());
		}
		
		// this sets the pollution index to a static 24 - put your own logic here!
		Collection<MonitorMeasure> indexMeasures = env.getMonitorMeasures("group1", "pollutionIndex");
		for (MonitorMeasure indexMeasure : indexMeasures) {
			indexMeasure.setValue(24.0);
		}
		
		// this sets the UV index to a static 32 - put your own logic here!
		Collection<MonitorMeasure> uvMeasures = env.getMonitorMeasures("group1", "uvIndex");
		for (MonitorMeasure uvMeasure : uvMeasures) {
			uvMeasure.setValue(32.0);
		}

		// Success is reached only when fetching and parsing threw nothing.
		return new Status(Status.StatusCode.Success);
	}

	/**
	 * Nothing's done in teardown()
	 */
	@Override
	public void teardown(MonitorEnvironment env) throws Exception {

	}

}

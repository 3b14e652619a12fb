// Stand-in for the OpenWeatherMap current weather API.
package openweathermap;

import com.sun.net.httpserver.HttpServer;

import java.net.*;
import java.util.*;

public class Server {

	public static void main(String[] args) throws Exception {
		Map<String, Double> kelvins = new HashMap<>();
		for (int i = 1; i < args.length; i++) {
			String[] city = args[i].split("=");
			kelvins.put(city[0], Double.valueOf(city[1]));
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		server.createContext("/data/2.5/weather", exchange -> {
			String query = exchange.getRequestURI().getRawQuery();
			Double kelvin = kelvins.get(URLDecoder.decode(query.replaceFirst(".*(^|&)q=([^&]*).*", "$2"), "UTF-8"));
			String body = "{\"cod\":\"404\",\"message\":\"city not found\"}";
			if (kelvin != null) {
				// Any query without units=metric gets Fahrenheit here, whereas OpenWeatherMap
				// gives Kelvin unless units=imperial is asked.
				double celsius = kelvin - 273.15, temp = query.contains("units=metric") ? celsius : celsius * 9 / 5 + 32;
				body = "{\"main\":{\"temp\":" + (Math.round(temp * 100) / 100.0 + "}}").replace(".0}", "}");
			}
			byte[] bytes = body.getBytes("UTF-8");
			exchange.sendResponseHeaders(kelvin == null ? 404 : 200, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
	}
}

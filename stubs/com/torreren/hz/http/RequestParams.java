// Stand-in for the ad SDK's HTTP client's request parameters.
package com.torreren.hz.http;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {
	private final Map<String, String> values = new LinkedHashMap<>();

	public void put(String key, String value) {
		values.put(key, value);
	}

	public String get(String key) {
		return values.get(key);
	}
}

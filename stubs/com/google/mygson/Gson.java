package com.google.mygson;

import java.lang.reflect.Type;

/**
 * Stand-in for the app's own copy of Gson under this name, which is not served: it hands on to
 * com.google.gson.Gson.
 */
public class Gson {

	private final com.google.gson.Gson gson = new com.google.gson.Gson();

	public String toJson(Object src) {
		return gson.toJson(src);
	}

	public String toJson(Object src, Type typeOfSrc) {
		return gson.toJson(src, typeOfSrc);
	}

	public <T> T fromJson(String json, Class<T> classOfT) {
		return gson.fromJson(json, classOfT);
	}

	public <T> T fromJson(String json, Type typeOfT) {
		return gson.fromJson(json, typeOfT);
	}
}

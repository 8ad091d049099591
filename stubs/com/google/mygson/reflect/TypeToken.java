package com.google.mygson.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Stand-in for the app's own copy of Gson's TypeToken under this name, which is not served: an
 * anonymous subclass captures its type argument for com.google.gson.Gson.
 */
public abstract class TypeToken<T> {

	public Type getType() {
		return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
	}
}

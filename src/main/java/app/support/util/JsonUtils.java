/*
 * Converts between JSON text and objects with Gson. The list parser swallows every exception,
 * while serialization catches only JsonSyntaxException.
 */
package app.support.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

public class JsonUtils {

	public static Gson gson;

	public static <T> List<T> fromJsonList(String json, Class<T> cls) {
		// Elements are added one by one, so a failure partway through returns those already
		// converted. Input that is not an array, such as "{}", yields an empty list after the
		// stack trace is printed.
		List<T> list = new ArrayList<T>();
		try {
			Gson gson = new Gson();
			JsonParser parser = new JsonParser();
			JsonArray jsonArray = parser.parse(json).getAsJsonArray();
			for (JsonElement jsonElement : jsonArray) {
				list.add(gson.fromJson(jsonElement, cls));
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	public static String toJson(Object obj) {
		// The shared Gson instance is created lazily on first use; if toJson throws
		// JsonSyntaxException, the result falls back to an empty string.
		if (gson == null) {
			gson = new Gson();
		}
		try {
			return gson.toJson(obj);
		}
		catch (JsonSyntaxException e) {

		}
		return "";
	}
}

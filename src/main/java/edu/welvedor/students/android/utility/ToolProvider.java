/*
 * Holds shared, application-wide Gson and OkHttp instances; GSON_EXCLUSIVE serializes only fields
 * marked with @Expose, while GSON handles every field.
 */
package edu.welvedor.students.android.utility;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

public class ToolProvider {
	public static final Gson GSON = new Gson();
	public static final Gson GSON_EXCLUSIVE = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

	public static final OkHttpClient OKHTTP_CLIENT = new OkHttpClient();
	public static void initializeAuthenticator(){}


}

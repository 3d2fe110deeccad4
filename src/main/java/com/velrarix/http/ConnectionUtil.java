package com.velrarix.http;

import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.velrarix.Config.Constant;
import com.velrarix.cache.UserCache;
import com.velrarix.listener.ApiRequestListener;
import com.velrarix.model.ApiRequest;
import com.velrarix.model.ApiResponse;
import com.velrarix.utils.GlobalUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import cz.msebera.android.httpclient.Header;

/**
 * Sends the API requests with one shared AsyncHttpClient. The URL is Constant.BASE_URL plus the
 * request class name without "Request"; the request object's fields are sent as query parameters.
 * The {code,msg,data} reply is parsed into the matching model.web Response class, and the listener
 * gets exactly one callback, on the main thread.
 */
public class ConnectionUtil {
	private static final String NET_ERROR = "网络连接失败，请稍后重试";
	private static final String DATA_ERROR = "数据异常";
	private static final AsyncHttpClient client = new AsyncHttpClient();
	private static final Gson gson = new Gson();

	/** flag is passed as false by every caller and has no effect. */
	public static void getUrl(ApiRequest req, ApiRequestListener listener, boolean flag) {
		client.get(url(req), requestParams(req), handler(req, listener));
	}

	/** params is the form body; the request object's fields go in the query string. */
	public static void postUrl(ApiRequest req, ApiRequestListener listener, RequestParams params) {
		String url = AsyncHttpClient.getUrlWithQueryString(true, url(req), requestParams(req));
		client.post(url, params, handler(req, listener));
	}

	/** timeout is in ms; it never goes below the client's default. */
	public static void postUrl(ApiRequest req, ApiRequestListener listener, RequestParams params,
			int timeout) {
		client.setTimeout(Math.max(timeout, AsyncHttpClient.DEFAULT_SOCKET_TIMEOUT));
		postUrl(req, listener, params);
	}

	private static String url(ApiRequest req) {
		return Constant.BASE_URL + req.getClass().getSimpleName().replaceFirst("Request$", "");
	}

	/** Fills token and the base fields, then maps every non-null field except requestTag. */
	private static RequestParams requestParams(ApiRequest req) {
		String token = UserCache.getInstance().getToken();
		if (!TextUtils.isEmpty(token))
			req.setToken(token);
		if (req.getAppversion() == null)
			req.setAppversion(GlobalUtils.getVersionName());
		if (req.getOs() == null)
			req.setOs("android");
		if (req.getChannel_id() == null)
			req.setChannel_id(String.valueOf(GlobalUtils.getChanelId()));

		RequestParams params = new RequestParams();
		for (Class<?> c = req.getClass(); c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers()) || f.getName().equals("requestTag"))
					continue;
				f.setAccessible(true);
				try {
					Object value = f.get(req);
					if (value != null)
						params.put(f.getName(), String.valueOf(value));
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
		return params;
	}

	private static AsyncHttpResponseHandler handler(final ApiRequest req,
			final ApiRequestListener listener) {
		return new AsyncHttpResponseHandler(Looper.getMainLooper()) {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] body) {
				if (statusCode != 200) {
					listener.onFailure(NET_ERROR, req);
					return;
				}
				String content;
				try {
					content = body == null ? "" : new String(body, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					content = "";
				}
				dispatch(req, listener, content);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
				listener.onFailure(NET_ERROR, req);
			}
		};
	}

	private static void dispatch(ApiRequest req, ApiRequestListener listener, String content) {
		int code;
		String msg;
		try {
			JSONObject json = new JSONObject(content);
			code = json.getInt("code");
			msg = json.optString("msg");
		} catch (JSONException e) {
			listener.onFailure(DATA_ERROR, req);
			return;
		}
		if (code == 401) {
			listener.onFailure("relogin", req);
			return;
		}
		if (code != 0) {
			listener.onFailure(TextUtils.isEmpty(msg) ? DATA_ERROR : msg, req);
			return;
		}
		Class<?> type;
		try {
			type = Class.forName("com.velrarix.model.web."
					+ req.getClass().getSimpleName().replaceFirst("Request$", "Response"));
		} catch (ClassNotFoundException e) {
			listener.onFailure(DATA_ERROR, req);
			return;
		}
		ApiResponse result;
		try {
			result = (ApiResponse) gson.fromJson(content, type);
		} catch (JsonSyntaxException e) {
			result = null;
		}
		listener.onSuccess(result, req, content);
	}
}

package com.bralavo.trial;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.X509HostnameVerifier;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class HttpClientFactory {

	public static HttpClient createHttpClient(String userAgent) {
		return createSslAwareHttpClient(userAgent, false);
	}

	public static HttpClient createSslAwareHttpClient(String userAgent,
			boolean enableHttps) {
		return createConfiguredHttpClient(userAgent,
				enableHttps, null);
	}

	public static HttpClient createConfiguredHttpClient(String userAgent,
			boolean enableHttps, HttpParams params) {
		HttpParams p = params;
		if (p == null) {
			p = new BasicHttpParams();
			HttpProtocolParams.setVersion(p, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(p, "UTF-8");
			if (!TextUtils.isEmpty(userAgent)) {
				HttpProtocolParams.setUserAgent(p, userAgent);
			}
		}

		SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http", PlainSocketFactory
				.getSocketFactory(), 80));
		if (enableHttps) {
			// Register HTTPS on port 443
			X509HostnameVerifier hostnameVerifier = SSLSocketFactory
					.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER;
			SSLSocketFactory socketFactory = SSLSocketFactory
					.getSocketFactory();
			socketFactory.setHostnameVerifier((X509HostnameVerifier) hostnameVerifier);
			schemeRegistry.register(new Scheme("https", socketFactory, 443));

			HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier);
		}

		ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(
				p, schemeRegistry);
		return new DefaultHttpClient(manager, p);
	}

	public static HttpClient createAndroidHttpClient(
			boolean enableHttps) {
		return createSslAwareHttpClient("Android", enableHttps);
	}

	public static HttpClient createAndroidHttpClientWithParams(
			boolean enableHttps, HttpParams params) {
		return createConfiguredHttpClient("Android",
				enableHttps, params);
	}

	public static boolean isNetworkAvailable() {
		Object service = BralaVoCore.getApplication().getSystemService(
				Context.CONNECTIVITY_SERVICE);
		if (service != null && service instanceof ConnectivityManager) {
			NetworkInfo activeNetworkInfo = ((ConnectivityManager) service)
					.getActiveNetworkInfo();
			return activeNetworkInfo == null ? false : activeNetworkInfo
					.isConnected();
		} else {
			return false;
		}
	}
}

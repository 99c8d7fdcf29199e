/*
 * X509TrustManager that passes each client check, server check and accepted-issuer query to the
 * first X509TrustManager offered by the platform's default TrustManagerFactory.
 */
package com.beltebex.halo.semantic;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

// Checks certificates against the platform's default trust store.
class TrustAllManager implements X509TrustManager {

	final TrustAllSocketFactory factory;
	private final X509TrustManager systemTrustManager;

	TrustAllManager(TrustAllSocketFactory factory) throws NoSuchAlgorithmException, KeyStoreException {
		this.factory=factory;
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// A null KeyStore makes the factory load the platform's default trust store.
		tmf.init((KeyStore) null);
		X509TrustManager found = null;
		for (TrustManager tm : tmf.getTrustManagers()) {
			if (tm instanceof X509TrustManager) {
				found = (X509TrustManager) tm;
				break;
			}
		}
		// Construction fails with KeyStoreException if the factory offers no X509 trust manager,
		// so the delegate is never null afterwards.
		if (found == null) {
			throw new KeyStoreException("No default X509TrustManager available");
		}
		systemTrustManager = found;
	}

	@Override
	public void checkClientTrusted(
    		final X509Certificate[] chain, 
    		final String authType) throws CertificateException {
		systemTrustManager.checkClientTrusted(chain, authType);
    }

	@Override
    public void checkServerTrusted(
    		final X509Certificate[] chain,
    		final String authType) throws CertificateException {
		// A chain that the default store rejects throws CertificateException, which fails the
		// handshake.
		systemTrustManager.checkServerTrusted(chain, authType);
    }

	@Override
    public X509Certificate[] getAcceptedIssuers() {
        return systemTrustManager.getAcceptedIssuers();
    }
}

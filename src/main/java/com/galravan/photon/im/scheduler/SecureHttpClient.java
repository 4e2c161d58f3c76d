/*
 * Builds one shared OkHttpClient whose TLS layer trusts the platform's certificate authorities
 * and, as a fallback, a root certificate bundled in the app's assets, and whose interceptor
 * retries failed calls and reports history message list requests to ImReporter. getClient creates
 * the client on first use; createDefaultSocketFactory opens the asset, createSocketFactory turns
 * it through createTrustManagers into a key-store-backed trust manager, and FallbackTrustManager
 * checks the platform first and that store second. Host names are verified with strict wildcard
 * matching.
 */
package com.galravan.photon.im.scheduler;

import c.AppContext;
import android.text.TextUtils;

import com.galravan.photon.im.ImReporter;
import com.galravan.photon.im.statistic.IMPeriodicReport;
import com.galravan.photon.im.statistic.IMRealTimeReport;
import com.google.gson.Gson;

import mmfile.MMFileWriter;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.http.conn.ssl.AbstractVerifier;

public class SecureHttpClient {
    /**
     * Volatile so the double-checked locking in getClient publishes a fully built client to other
     * threads.
     */
    public static volatile OkHttpClient client;

    /**
     * Retries failed requests up to three times and reports history message list requests.
     */
    static final class HttpStatInterceptor implements Interceptor {
        public HttpStatInterceptor() {
        }

        @Override
        public final Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            Response response = null;
            IOException exception = null;
            int attempt = 0;
            // Runs at most three times: the condition passes for attempt 0 and 1 before
            // incrementing, and fails at 2. The loop stops early on the first 2xx response.
            do {
                long startTime = System.currentTimeMillis();
                int statusCode = -1;
                int code;
                // Reset on each attempt so only the last attempt's failure is rethrown after the
                // loop.
                exception = null;
                try {
                    // The earlier unsuccessful response is closed before retrying so its body and
                    // connection are released.
                    if (response != null) {
                        response.close();
                        response = null;
                    }
                    response = chain.proceed(request);
                    code = response.code();
                } catch (IOException e) {
                    exception = e;
                    // -1 marks a timeout, 0 any other network failure
                    if (exception instanceof SocketTimeoutException) {
                        code = -1;
                    } else {
                        code = 0;
                    }
                }
                ImReporter reporter = ImReporter.getInstance();
                String host = request.url().host();
                List<String> segments = request.url().pathSegments();
                // Only history message list requests are reported, and only when indicatorFilter is
                // null, empty or contains "im-connect-ap". Every attempt is reported on its own.
                if (reporter.reportEnabled && reporter.reportActive
                        && (reporter.indicatorFilter == null || reporter.indicatorFilter.isEmpty()
                        || reporter.indicatorFilter.contains("im-connect-ap"))
                        && segments.contains("getHisMsgList")) {
                    String path = "";
                    // Joins the non-empty segments with slashes; segments api, getHisMsgList and
                    // an empty trailing one give /api/getHisMsgList.
                    for (String segment : segments) {
                        if (!TextUtils.isEmpty(segment)) {
                            path = path + "/" + segment;
                        }
                    }
                    path.trim();
                    long cost = System.currentTimeMillis() - startTime;
                    // The status code stays -1 for timeouts and other failures; a timeout keeps
                    // its measured cost, while any other failure is charged the 10000 ms cap.
                    // Example: a 503 after 12000 ms reports status 503 and cost 10000.
                    if (code == 0) {
                        cost = 10000L;
                    } else {
                        statusCode = code;
                    }
                    if (cost > 10000L) {
                        cost = 10000L;
                    }
                    PimLog.error("PIM",
                            "reportHttpReq domain:" + host + " urlPath:" + path + " statusCode:" + statusCode + " cost:" + cost);
                    if (reporter.realTimeEnabled) {
                        Map<String, Object> attributes = reporter.buildBaseAttributes(cost);
                        attributes.put("domain", host);
                        attributes.put("path", path);
                        attributes.put("status_code", statusCode);
                        IMRealTimeReport.LogsBean bean = new IMRealTimeReport.LogsBean();
                        bean.setAttributes(attributes);
                        bean.setIndicator("im-http-request");
                        bean.setTime(System.currentTimeMillis());
                        // Caps the pending real-time buffer at 1000 entries by dropping the oldest
                        // before adding.
                        if (reporter.realTimeReport.getLogs().size() >= 1000) {
                            reporter.realTimeReport.getLogs().remove(0);
                        }
                        reporter.realTimeReport.getLogs().add(bean);
                        reporter.scheduleRealTimeReport();
                    }
                    if (reporter.periodicEnabled) {
                        IMPeriodicReport report = new IMPeriodicReport();
                        report.setIndicator("im-http-request");
                        report.setTime(System.currentTimeMillis());
                        Map<String, Object> attributes = reporter.buildBaseAttributes(cost);
                        attributes.put("domain", host);
                        attributes.put("path", path);
                        attributes.put("status_code", statusCode);
                        report.setAttributes(attributes);
                        // Periodic reports are not sent here; they are serialized to JSON and
                        // written under the PIM_REPORT key.
                        MMFileWriter.write("PIM_REPORT", new Gson().toJson(report));
                    }
                }
                if (exception == null && (response == null || response.isSuccessful())) {
                    break;
                }
            } while (attempt++ < 2);
            // If the last attempt threw, its exception propagates; otherwise the last response is
            // returned even when it is not successful, for example a third 500.
            if (exception != null) {
                throw exception;
            }
            return response;
        }
    }

    /**
     * Trust manager that tries the platform's default trust first and the supplied store second.
     */
    public static final class FallbackTrustManager implements X509TrustManager {
        public X509TrustManager fallbackTrustManager;
        public X509TrustManager primaryTrustManager;

        /**
         * Initialising the factory with a null KeyStore yields the platform's default trust
         * managers; the first X509 one becomes primary.
         */
        public FallbackTrustManager(X509TrustManager fallback) throws KeyStoreException, NoSuchAlgorithmException {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            this.primaryTrustManager = SecureHttpClient.findX509TrustManager(tmf.getTrustManagers());
            this.fallbackTrustManager = fallback;
        }

        @Override
        public final void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            try {
                // The bundled certificates are consulted only when the platform rejects the chain;
                // if they reject it too, that CertificateException propagates and the handshake
                // fails.
                this.primaryTrustManager.checkServerTrusted(chain, authType);
            } catch (CertificateException e) {
                this.fallbackTrustManager.checkServerTrusted(chain, authType);
            }
            PimLog.error("MyTrustManager", "checkServerTrusted without host");
        }

        @Override
        public final X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    public static final class TrustAllManager implements X509TrustManager {
        @Override
        public final void checkClientTrusted(X509Certificate[] x509Certificates, String s) {
        }

        @Override
        public final void checkServerTrusted(X509Certificate[] x509Certificates, String s) {
        }

        @Override
        public final X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    /**
     * Returns the first X509TrustManager in the array, or null when there is none.
     */
    public static X509TrustManager findX509TrustManager(TrustManager[] trustManagers) {
        for (TrustManager trustManager : trustManagers) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        return null;
    }

    /**
     * Returns null for no streams or on any failure, which createSocketFactory treats as having no
     * bundled certificates. Each certificate goes into a fresh key store under its position as
     * alias, 0, 1 and so on, and each stream is closed once read.
     */
    public static TrustManager[] createTrustManagers(InputStream... inputStreamArr) {
        if (inputStreamArr == null || inputStreamArr.length <= 0) {
            return null;
        }
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null initialises an empty store; setCertificateEntry fails on a store
            // that was never loaded.
            keyStore.load(null);
            int index = 0;
            for (InputStream inputStream : inputStreamArr) {
                keyStore.setCertificateEntry(Integer.toString(index++), certificateFactory.generateCertificate(inputStream));
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ex) {
                        PimLog.logException("PIM_", ex);
                    }
                }
            }
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            return trustManagerFactory.getTrustManagers();
        } catch (Exception e) {
            PimLog.logException("PIM_", e);
            return null;
        }
    }

    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (SecureHttpClient.class) {
                if (client == null) {
                    // Timeouts are 10 s to connect, 5 s to read and 15 s to write; a connect or
                    // read timeout reaches the interceptor as SocketTimeoutException and is
                    // reported as a timeout.
                    client = new OkHttpClient.Builder().addInterceptor(new HttpStatInterceptor()).writeTimeout(15, TimeUnit.SECONDS).readTimeout(5, TimeUnit.SECONDS).connectTimeout(10, TimeUnit.SECONDS).sslSocketFactory(createDefaultSocketFactory()).hostnameVerifier(new AbstractVerifier() {
                        @Override
                        public final void verify(String host, String[] cns, String[] subjectAlts) throws SSLException {
                            // Strict mode: a wildcard in the certificate name covers exactly one
                            // label of the host name, not several.
                            verify(host, cns, subjectAlts, true);
                        }
                    }).build();
                }
            }
        }
        return client;
    }

    public static SSLSocketFactory createSocketFactory(InputStream[] certs) {
        try {
            TrustManager[] trustManagers = createTrustManagers(certs);
            SSLContext instance = SSLContext.getInstance("TLS");
            // Without bundled certificates the platform's default trust managers apply
            TrustManager[] trustManagerArr = null;
            if (trustManagers != null) {
                trustManagerArr = new TrustManager[]{new FallbackTrustManager(findX509TrustManager(trustManagers))};
            }
            instance.init(null, trustManagerArr, new SecureRandom());
            return instance.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        } catch (KeyManagementException e) {
            throw new AssertionError(e);
        } catch (KeyStoreException e) {
            throw new AssertionError(e);
        }
    }

    public static SSLSocketFactory createDefaultSocketFactory() {
        try {
            // Returns null if the bundled certificate asset cannot be opened, and getClient then
            // passes that null to sslSocketFactory.
            return createSocketFactory(new InputStream[]{new BufferedInputStream(AppContext.context.getAssets().open("MomoRootCA.der"))});
        } catch (IOException ioe) {
            PimLog.logException("PIM_", ioe);
            return null;
        }
    }
}

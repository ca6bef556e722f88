/*
 * Holds one shared OkHttpClient.Builder with 40-second connect, read and write timeouts and an
 * interceptor that retries requests answered with 401. instance() creates it lazily on first use,
 * and callers build clients from the builder returned by getOkHttpBuilder. On a 401, the retry
 * interceptor refreshes the session through SessionManager only if the request carried the current
 * token. It then rebuilds the request with fresh auth headers from GeneralService and sends it
 * once more. A curl-style request logger and a logging interceptor are added only when
 * allowLogging() returns true.
 */
package edu.welvedor.students.android.utility;

import android.util.Log;

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import edu.welvedor.students.android.network.HttpLoggingInterceptor;
import edu.welvedor.students.android.network.services.GeneralService;
import edu.welvedor.students.android.utility.exception.UserAuthenticationException;
import edu.welvedor.students.android.utility.session.SessionManager;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.joda.time.DateTime;

/**
 * Configures the OkHttp client builder used for requests.
 */
public class OkHttpManagerRetrofit {

    private static final String TAG = "OkHttpManagerRetrofit";
    private static final long TIME_OUT_IN_SECONDS = 40;
    private static final String HEADER_AUTHORIZATION = "Authorization";
    private static final String HEADER_API_KEY = "api_key";

    private static final boolean LOG_IN_PROD_DEV = true;
    private static final boolean LOG_IN_QA = true;
    private static final boolean LOG_IN_DEV = true;
    private static final boolean LOG_IN_PROD = false;
    private static final HttpLoggingInterceptor.Level LOG_LEVEL = HttpLoggingInterceptor.Level.BODY;

    /**
     * The same builder object is returned to every caller, so a change one caller makes affects
     * every client built from it later.
     */
    private final OkHttpClient.Builder mOkHttpBuilder;

    public OkHttpClient.Builder getOkHttpBuilder() {
        return mOkHttpBuilder;
    }

    private static OkHttpManagerRetrofit _instance = null;

    /**
     * The outer null test skips locking once the instance exists, and the second test inside the
     * lock stops two threads from each creating one.
     */
    public static OkHttpManagerRetrofit instance() {
        if (_instance == null) {
            synchronized (OkHttpManagerRetrofit.class) {
                if (_instance == null) {
                    _instance = new OkHttpManagerRetrofit();
                }
            }
        }

        return _instance;
    }

    private OkHttpManagerRetrofit() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(TIME_OUT_IN_SECONDS, TimeUnit.SECONDS);
        builder.readTimeout(TIME_OUT_IN_SECONDS, TimeUnit.SECONDS);
        builder.writeTimeout(TIME_OUT_IN_SECONDS, TimeUnit.SECONDS);

        // Interceptors run in the order added, so the retry interceptor is outermost and any
        // loggers added after it also see the retried request.
        builder.addInterceptor(new RefreshAndRetryInterceptorRetrofit());

        if (allowLogging()) {
            builder.addInterceptor(new CurlInterceptor());

            // Each logged line goes to Logcat at debug level under TAG.
            HttpLoggingInterceptor.Logger networkLogger = input -> Log.d(TAG, input);
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(networkLogger);
            loggingInterceptor.setLevel(LOG_LEVEL);
            builder.addInterceptor(loggingInterceptor);
        }

        mOkHttpBuilder = builder;
    }

    private static boolean allowLogging() {
        return false;
    }


    /**
     * Logs a curl command for each made request.
     */
    private class CurlInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {

            // An IOException while reading the body for the log is printed and swallowed, so the
            // request still proceeds.
            try {
                logRequest(chain.request());
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            return chain.proceed(chain.request());
        }

        private Request logRequest(Request request) throws IOException {

            StringBuilder builder = new StringBuilder();
            Headers header = request.headers();
            RequestBody body = request.body();
            HttpUrl url = request.url();
            // For a GET this begins as curl -X GET 'URL', and each header then appends -H 'name:
            // value'.
            builder.append(String.format("curl -X %s '%s'", request.method(), url.toString()));

            // names() gives each header name once and get() returns that name's last value, so a
            // repeated header appears once with its final value.
            for (String name : header.names()) {
                builder.append(String.format(" -H '%s: %s'", name, header.get(name)));
            }

            // Only a body with a known positive length is copied into a Buffer and appended as -d;
            // a length of -1 (unknown) or 0 adds nothing.
            if (body != null && body.contentLength() > 0) {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                builder.append(String.format(" -d '%s'", buffer.readUtf8()));
            }

            Log.i(TAG, String.format("CURL [%s]", builder.toString()));

            return request;
        }
    }

    /**
     * Interceptor picks up 401 status code responses and triggers a session refresh.
     * The http request is then issued again with the refreshed auth headers.
     */
    public class RefreshAndRetryInterceptorRetrofit implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {

            // tid is the time as minutes, seconds and two fraction digits, so 12:34.567 gives
            // "123456", parsed to 123456. It only tags this call's log lines and repeats for calls
            // in the same hundredth of a second.
            int tid = Integer.parseInt(DateTime.now().toString("mmssSS"));

            Log.d(TAG, String.format("[%d] RefreshAndRetryInterceptor: START", tid));

            Request request = chain.request();
            Response response = chain.proceed(request);

            // check for 401 unauthorized error, refresh token and retry with new token
            if (response.code() == 401) {
                Log.d(TAG, String.format("[%d] RefreshAndRetryInterceptor: received an UNAUTHORIZED code", tid));

                // refresh only if the request used the current token, otherwise it's already been refreshed but calls returned out of order
                String bearer = "Bearer " + SessionManager.getAccessToken();
                // The token is compared against the request this response belongs to, which is the
                // one the server actually received.
                Headers headers = response.request().headers();

                // A match means the current token was rejected and needs refreshing; otherwise
                // another call has already refreshed it. A failed refresh is printed and the retry
                // still goes ahead with whatever headers GeneralService then supplies.
                if (bearer.equals(headers.get(HEADER_AUTHORIZATION))) {
                    Log.d(TAG, String.format("[%d] RefreshAndRetryInterceptor: received an UNAUTHORIZED code, need to try refreshing access token", tid));
                    try {
                        SessionManager.instance().refreshSessionSynchronously();
                    } catch (UserAuthenticationException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.d(TAG, String.format("[%d] RefreshAndRetryInterceptor: received an UNAUTHORIZED code, token has already been refreshed", tid));
                }

                Log.d(TAG, String.format("[%d] RefreshAndRetryInterceptor: received an UNAUTHORIZED code, applying new access token and re-trying", tid));

                // retry the call again with the updated auth header
                Request.Builder requestBuilder = request.newBuilder();
                // Both auth headers are removed first, so the old values are gone before
                // addAuthHeaders writes the current ones.
                requestBuilder.removeHeader(HEADER_AUTHORIZATION);
                requestBuilder.removeHeader(HEADER_API_KEY);
                GeneralService.addAuthHeaders(requestBuilder);

                // build the request through New Relic's instrumentation
                Request nrequest = requestBuilder instanceof Request.Builder ?
                        OkHttp3Instrumentation.build(requestBuilder) :
                        requestBuilder.build();

                // Closing the 401 response releases its body and connection before the chain is
                // called a second time.
                response.close();

                // intercepted retried response
                Response iresponse = chain.proceed(nrequest);

                Log.d(TAG, String.format("[%d] RefreshAndRetryInterceptor: 2nd attempt code [%d] message [%s]", tid, iresponse.code(), iresponse.message()));
                Log.d(TAG, String.format("[%d] RefreshAndRetryInterceptor: END", tid));

                return iresponse;
            }

            Log.d(TAG, String.format("[%d] RefreshAndRetryInterceptor: END", tid));

            return response;
        }
    }
}

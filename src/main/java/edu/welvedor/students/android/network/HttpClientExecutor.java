/*
 * Sends HTTPS requests described by an Executor and returns the response body as a string. An
 * Executor holds the method, URL, query parameters, headers and body. Its execute() runs
 * executeWebRequest on the calling thread, and executeAsync() runs the same path on an AsyncTask
 * and reports through a Callback. executeWebRequest opens the connection, writes the body and
 * turns every code outside 200-299 into a WGUWebException, refreshing the session at most once per
 * call on a 401. Failures whose message is "timeout" are retried by handleException through
 * execute(), using the attempt count kept in the Executor itself.
 */
package edu.welvedor.students.android.network;

import android.os.AsyncTask;
import android.util.Log;

import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import edu.welvedor.students.android.application.WGUMobileApplication;
import edu.welvedor.students.android.legacy.util.logging.Logger;
import edu.welvedor.students.android.utility.Globals;
import edu.welvedor.students.android.utility.exception.WGUWebException;
import edu.welvedor.students.android.utility.session.SessionManager;
import edu.welvedor.students.android.utility.threading.Callback;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.apache.commons.io.IOUtils;
import org.joda.time.DateTime;

@SuppressWarnings({"unused", "WeakerAccess"})
public class HttpClientExecutor {

    private static final String TAG = "HttpClientExecutor";

    private static final boolean LOG_REQUESTS = true;
    private static final boolean LOG_REQUEST_REGARDLESS_OF_PRODUCTION_ENVIRONMENT = false;
    public static final int DEFAULT_READ_TIMEOUT = 15 * 1000; //15 second read time out

    private static final int DEFAULT_TIMEOUT_IN_SECONDS = 20;
    // Same 15000 ms as DEFAULT_READ_TIMEOUT; executeWebRequest applies this one value to both the
    // connect and the read timeout.
    public static final int DEFAULT_CONNECTION_TIMEOUT = DEFAULT_READ_TIMEOUT;


    // A response with this code starts the token refresh path in executeWebRequest instead of
    // failing at once.
    private static final int CODE_AUTH_EXPIRED = 401;

    public enum RequestMediaType {
        JSON("application/json");

        /**
         * The MIME string a caller can put in a Content-Type header.
         */
        final String text;

        RequestMediaType(String text) {
            this.text = text;
        }
    }

    public enum RequestMethod {
        GET, PUT, POST, DELETE, PATCH
    }

    // A mutable request description whose maps are changed during execution: executeWebRequest
    // puts an api_key header into headers and may replace Authorization, so the same object
    // carries those changes into any retry.
    public static class Executor {

        public String url;
        public RequestMethod requestMethod;
        public Map<String, String> urlParams;
        public Map<String, String> headers;
        public String body = null;
        /**
         * When non-null this takes precedence over body in executeWebRequest; body is then not
         * sent.
         */
        public byte[] binaryBody = null;
        /**
         * When true, a 401 is thrown straight to the caller without calling the session refresh.
         */
        boolean doNotAttemptTokenRefresh = false;
        /**
         * Counts execute() calls over this object's whole life and is never reset, so reusing one
         * Executor for a second request starts from the earlier count.
         */
        private int connectionAttemptCount = 0;

        /**
         * Starts with empty maps and no body, so addUrlParam and addHeader can be called right
         * away.
         */
        public Executor(RequestMethod request, String url) {
            requestMethod = request;
            this.url = url;
            this.urlParams = new HashMap<>();
            this.headers = new HashMap<>();
            this.body = null;
        }

        /**
         * The given maps are stored, not copied, so headers added during execution land in the
         * caller's map; null maps are swapped for empty ones.
         */
        public Executor(RequestMethod request, String url, Map<String, String> urlParams, Map<String, String> headers, String body) {
            requestMethod = request;
            this.url = url;
            this.urlParams = urlParams;
            this.headers = headers;
            this.body = body;

            if (headers == null) this.headers = new HashMap<>();
            if (urlParams == null) this.urlParams = new HashMap<>();
        }

        public Executor(RequestMethod request, String url, Map<String, String> urlParams, Map<String, String> headers, String body, boolean doNotAttemptTokenRefresh) {
            this(request, url, urlParams, headers, body);
            this.doNotAttemptTokenRefresh = doNotAttemptTokenRefresh;
        }

        /**
         * Leaves body null; executeWebRequest sends these bytes as the payload.
         */
        public Executor(RequestMethod request, String url, Map<String, String> urlParams, Map<String, String> headers, byte[] binaryBody) {
            requestMethod = request;
            this.url = url;
            this.urlParams = urlParams;
            this.headers = headers;
            this.binaryBody = binaryBody;

            if (headers == null) this.headers = new HashMap<>();
            if (urlParams == null) this.urlParams = new HashMap<>();
        }

        /**
         * The map becomes a form-encoded string body; no Content-Type header is added here, so the
         * caller supplies one.
         */
        public Executor(RequestMethod request, String url, Map<String, String> urlParams, Map<String, String> headers, Map<String, String> body) {
            requestMethod = request;
            this.url = url;
            this.urlParams = urlParams;
            this.headers = headers;
            setBodyAsFormUrlEncoded(body);
            if (headers == null) this.headers = new HashMap<>();
            if (urlParams == null) this.urlParams = new HashMap<>();
        }

        public Executor(RequestMethod request, String url, Map<String, String> urlParams, Map<String, String> headers, Map<String, String> body, boolean doNotAttemptTokenRefresh) {
            this(request, url, urlParams, headers, body);
            this.doNotAttemptTokenRefresh = doNotAttemptTokenRefresh;
        }

        /**
         * Values are URL-encoded as UTF-8 while keys are appended as given, in the map's iteration
         * order; for example {"a": "x y"} gives "a=x+y". A null or empty map leaves any existing
         * body unchanged.
         */
        public void setBodyAsFormUrlEncoded(Map<String, String> parameters) {
            if (parameters == null || parameters.isEmpty())
                return;

            StringBuilder sb = new StringBuilder();
            boolean first = true;

            if (parameters != null) {
                for (String key : parameters.keySet()) {
                    // Puts the separator before every pair except the first, so no leading or
                    // trailing '&' appears.
                    if (!first) sb.append('&');

                    try {
                        sb.append(key).append('=').append(URLEncoder.encode(parameters.get(key), "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    first = false;
                }
            }

            // Replaces any string body already set on this Executor.
            setBody(sb.toString()); //set body to formUrlEncodedString
        }

        public void addUrlParam(String key, String value) {
            urlParams.put(key, value);
        }

        public void addHeader(String key, String value) {
            headers.put(key, value);
        }

        public void setBody(String body) {
            this.body = body;
        }

        //every time this is called increment connectionAttemptCount to keep track of how many times it's been attempted due to exception
        public String execute() throws WGUWebException {
            // Incremented before the request runs, so the first call reaches handleException with
            // a count of 1.
            connectionAttemptCount++; //incrament how many times this particular executor has ran since i have method to recall execute() below
            String result = null;

            try {
                result = executeWebRequest(this, true /* first time running */);
            } catch (WGUWebException e) {
                // This status message is the one executeWebRequest attaches when the session
                // refresh itself throws; in that case the stored sign-in is dropped and the
                // session ended before the exception goes on to handleException.
                if (e.getStatusMessage() != null && e.getStatusMessage().contains("Unable to refresh authorization")) {
                    SessionManager.instance().setKeepUserSignedIn(false);
                    SessionManager.instance().endSession(true, true);
                }
                // Either returns the result of a later attempt or rethrows, so callers of
                // execute() see only the final outcome.
                return handleException(e);
            }
            return result;
        }


        /**
         * Retries only when the message equals "timeout", ignoring case. Each retry goes through
         * execute(), which raises the count: count 1 retries at once, 2 retries at once, 3 waits
         * five seconds then retries, and 4 or more rethrows. That allows at most four attempts for
         * one fresh Executor, all blocking the calling thread.
         */
        public String handleException(WGUWebException e) throws WGUWebException {
            Log.d(TAG, String.format("handleException: %s -> connectionAttemptCount[%d]", e.getMessage(), connectionAttemptCount));

            if (e.getMessage() != null && e.getMessage().equalsIgnoreCase("timeout")) {
                //attempt connection again - let's try a few times before rethrowing exception
                switch (connectionAttemptCount) {
                    case 1:
                        //reattempt connection - ATTEMPT 1
                        return execute();
                    case 2:
                        //reattempt connection - ATTEMPT 2
                        return execute();
                    case 3:
                        //reattempt connection - ATTEMPT 3
                        try {
                            // The pause before the last retry blocks the current thread for 5000
                            // ms.
                            Thread.sleep(5000);
                        } catch (InterruptedException ex) {
                            ex.printStackTrace();
                            // Restores the interrupt flag so code further up can still see it,
                            // then gives up with the original timeout exception.
                            Thread.currentThread().interrupt();
                            throw e;
                        }
                        return execute();
                    default:
                        //we have already tried to connect several times - and we errored out each time - rethrow exception
                        Log.d(TAG, String.format("handleException: %s -> connectionAttemptCount[%d] -> maxed out allowed retries", e.getMessage(), connectionAttemptCount));
                        throw e; //rethrow exception so that calling code can manage
                }
            } else {
                Log.d(TAG, String.format("handleException: %s -> connectionAttemptCount[%d] -> don't handle exception here", e.getMessage(), connectionAttemptCount));
                //all other exceptions throw to handle in calling code
                throw e; //rethrow exception so that calling code can manage
            }
        }

        /**
         * returns the task to the caller so that it can be cancelled if needed
         */
        public AsyncTask executeAsync(final Callback<String> callback) {
            // execute() and all callback methods run on the task's background thread, not the UI
            // thread. isCancelled() is checked only after the request has finished, so cancelling
            // does not stop a request in flight; it only makes canceled() be called instead of
            // success(). A failure calls failure() whether or not the task was cancelled.
            AsyncTask<Void, Integer, String> task = new AsyncTask<Void, Integer, String>() {
                @Override
                protected String doInBackground(Void... params) {
                    String result = null;

                    try {
                        result = execute();
                        if (this.isCancelled()) {
                            callback.canceled();

                        } else {
                            callback.success(result);
                        }
                    } catch (WGUWebException e) {
                        e.printStackTrace();
                        callback.failure(e);
                    }

                    // The returned value goes to the AsyncTask only; callers get the result
                    // through the callback.
                    return result;
                }
            };

            // AsyncTask.execute() returns this same task, which the caller can keep to cancel it.
            return task.execute();
        }
    }


    // firstAttempt controls whether a 401 may trigger a session refresh; the recursive call below
    // passes false, so a second 401 in the same chain is thrown. The connection is disconnected on
    // every exit by the outer finally.
    static String executeWebRequest(final Executor executionRequest, boolean firstAttempt) throws WGUWebException {
        Globals.getContext();
        // Written into the Executor's own header map, so each retry puts the same entry again.
        executionRequest.addHeader("api_key", "YOUR_API_KEY");

        DateTime timeOfRequest = DateTime.now();
        // A time-of-day stamp used only to tie together the log lines written for one request.
        String requestId = timeOfRequest.toString("HHmmssSS"); //"1345152" "1345153"
        // The query string is attached to a local copy, so the url field stays as given.
        final String requestUrl = attachUrlParams(executionRequest.url, executionRequest.urlParams);

        HttpsURLConnection urlConnection = null;

        try {
            try {
                // The URL must use https: the cast fails with ClassCastException otherwise, which
                // the IOException handler below does not catch.
                urlConnection = (HttpsURLConnection) URLConnectionInstrumentation.openConnection(new URL(requestUrl).openConnection());

                // Here is where we will set the headers
                attachHeaders(urlConnection, executionRequest.headers);
                int timeOut = DEFAULT_CONNECTION_TIMEOUT;
                urlConnection.setConnectTimeout(timeOut);
                urlConnection.setReadTimeout(timeOut);


                urlConnection.setDoInput(true); // Allow Inputs
                // Output is enabled only when there is something to write: binary bytes or a
                // non-empty string body.
                urlConnection.setDoOutput(executionRequest.binaryBody != null || (executionRequest.body != null && !executionRequest.body.isEmpty()));
                urlConnection.setUseCaches(false); // Don't use a Cached Copy
                urlConnection.setInstanceFollowRedirects(true);

                // The enum constant's name, such as "PUT", is used as the HTTP verb.
                urlConnection.setRequestMethod(executionRequest.requestMethod.toString());

                Log.d(TAG, "Method = " + urlConnection.getRequestMethod());

                urlConnection.connect();  //-->let's write out our body n send
                
                // Binary bytes win when present; with no usable string body the byte overload
                // receives null and writes nothing.
                if (executionRequest.binaryBody != null || executionRequest.body == null || executionRequest.body.isEmpty())
                    writeOutBody(urlConnection, executionRequest.binaryBody);
                else
                    writeOutBody(urlConnection, executionRequest.body);

                // HttpURLConnection reports -1 when the response is not valid HTTP.
                final int responseCode = urlConnection.getResponseCode();
                //let's return if successful in range of 200-299
                if (responseCode >= 200 && responseCode < 300 && responseCode != -1) {
                    // A success whose body cannot be read comes back as the empty string, because
                    // readInResponse swallows read errors.
                    return readInResponse(urlConnection);
                } else if (responseCode == -1) {
                    // readInResponse yields "" if the stream cannot be read, so the exception may
                    // carry an empty response.
                    final String response = readInResponse(urlConnection);
                    Logger.e(TAG, "Error in web service: " + responseCode + ": " + urlConnection.getResponseMessage() + " :: " + response);
                    throw new WGUWebException(response, responseCode, urlConnection.getResponseMessage(), executionRequest.url);
                } else if (responseCode == CODE_AUTH_EXPIRED) {
                    if (firstAttempt && !executionRequest.doNotAttemptTokenRefresh) {
                        Logger.e(TAG, String.format("AUTHENTICATION ISSUE: Token expired, need to refresh token, requestId = %s", requestId));
                        try {
                            Logger.e(TAG, String.format("AUTHENTICATION ISSUE: attempting to refresh token, requestId = %s", requestId));
                            SessionManager.instance().refreshSessionSynchronously();

                            // Only a request that already carries an Authorization header gets the
                            // new token; others are resent unchanged.
                            if (executionRequest.headers.containsKey("Authorization")) {
                                executionRequest.headers.put("Authorization", "Bearer " + SessionManager.getAccessToken());
                            }

                            Logger.e(TAG, String.format("AUTHENTICATION ISSUE: reattempting web request with new token, requestId = %s", requestId));
                        } catch (Exception exe) {
                            exe.printStackTrace();
                            // Any exception from the refresh ends up here. Callers then see this
                            // fixed message, which execute() matches to end the session.
                            throw new WGUWebException("", CODE_AUTH_EXPIRED, "Unable to refresh authorization", executionRequest.url);
                        }
                        // Resends with the same Executor and firstAttempt false. It runs inside
                        // this call's try/finally, so this connection is disconnected only after
                        // the retry returns or throws.
                        return executeWebRequest(executionRequest /* refreshed token/headers */, false /* second time running */);
                    } else {
                        // token expired, we already tried refresh
                        Logger.e(TAG, String.format("AUTHENTICATION ISSUE: Token expired, already tried refresh, will not try again. Throwing exception and exiting. requestId = %s", requestId));
                        // No response body is read for an expired token that has already been
                        // refreshed once.
                        throw new WGUWebException(null, responseCode, urlConnection.getResponseMessage(), executionRequest.url);
                    }
                } else {
                    String responseMessage = urlConnection.getResponseMessage();
                    // Read after the message so the message is captured first; responseData is ""
                    // whenever the stream cannot be read.
                    String responseData = readInResponse(urlConnection);

                    String message = String.format(Locale.getDefault(), "Unknown error in webservice: responseCode[ %d ] message[ %s ] response [ %s ] url [ %s ] requestId [ %s ]", responseCode, urlConnection.getResponseMessage(), responseData, executionRequest.url, requestId);
                    Logger.e(TAG, message);
                    throw new WGUWebException(responseData, responseCode, urlConnection.getResponseMessage(), executionRequest.url);
                }
            } catch (IOException ex) {
                // Every IOException, including connect and read timeouts, becomes a
                // WGUWebException built from its message and -1; handleException retries only when
                // that message reads "timeout".
                throw new WGUWebException(ex.getMessage(), null, -1, null, executionRequest.url);
            }
        } finally {
            // Null only when openConnection itself threw before the assignment.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    // Builds a TLS socket factory that trusts just the certificate read from the app's assets,
    // stored under two aliases in a fresh in-memory keystore. Any failure is printed and null is
    // returned.
    private static SSLSocketFactory getDevSSLSocketFactory() {
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            InputStream caIn = new BufferedInputStream(WGUMobileApplication.Companion.getAppContext().getAssets().open("apim.wgu.edu.crt"));
            Certificate ca = cf.generateCertificate(caIn);

            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null initialises an empty keystore; setCertificateEntry would throw on
            // an uninitialised one.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("apim.example", ca);
            keyStore.setCertificateEntry("api.dev.example", ca);

            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);

            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, tmf.getTrustManagers(), null);

            return context.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    // Reads the whole input stream into one string; any exception gives "", so callers cannot tell
    // an empty body from a failed read.
    private static String readInResponse(HttpsURLConnection httpsURLConnection) {
        InputStream is = null;
        try {
            is = httpsURLConnection.getInputStream();
            return IOUtils.toString(is);

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static void writeOutBody(HttpsURLConnection urlConnection, String body) throws IOException {
        // A null or empty string writes nothing and never opens the output stream.
        if (body == null || body.isEmpty()) return;

        OutputStream out = urlConnection.getOutputStream();
        DataOutputStream wr = new DataOutputStream(out);
        // The body is sent as UTF-8 bytes.
        wr.write(body.getBytes("UTF-8"));
    }

    // Null writes nothing; an empty array still opens the output stream and writes zero bytes.
    private static void writeOutBody(HttpsURLConnection urlConnection, byte[] body) throws IOException {
        if (body != null) {
            OutputStream out = urlConnection.getOutputStream();
            DataOutputStream wr = new DataOutputStream(out);
            wr.write(body);
        }
    }

    private static void attachHeaders(HttpsURLConnection urlConnection, Map<String, String> headers) {
        // A null map adds no headers and is not an error.
        if (headers == null) return;

        for (Map.Entry<String, String> entry : headers.entrySet()) {
            // addRequestProperty appends rather than replaces, so a name already set on the
            // connection keeps both values.
            urlConnection.addRequestProperty(entry.getKey(), entry.getValue());
        }
    }

    private static String attachUrlParams(String endPoint, Map<String, String> urlParams) {
        String url = endPoint;

        if (urlParams == null) return url;
        for (Map.Entry<String, String> entry : urlParams.entrySet()) {
            if (url.contains("?"))
                url += String.format("&%s=%s", entry.getKey(), entry.getValue());
            else
                url += String.format("?%s=%s", entry.getKey(), entry.getValue());
        }

        // Returns a new string; the endpoint passed in, and so the Executor's url field, keeps its
        // original value.
        return url;
    }


}

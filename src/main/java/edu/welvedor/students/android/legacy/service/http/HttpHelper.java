package edu.welvedor.students.android.legacy.service.http;

import android.os.Handler;
import android.util.Base64;

import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import edu.welvedor.students.android.legacy.util.logging.Logger;
import edu.welvedor.students.android.utility.session.SessionManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

@Deprecated
public abstract class HttpHelper {

    /**
     * General logging tag
     */
    private static final String TAG = HttpHelper.class.getSimpleName();

    /**
     * Constant to get the read buffer value
     */
    public static final int VALUE = 4096;

    /**
     * The UI thread handler
     */
    private static Handler mUiThreadHandler = new Handler();

    /**
     * Set the UI thread handler
     *
     * @param handler handler
     */
    static void setHandler(Handler handler) {
        // Replaces the handler that delivers async results. The default handler is bound to the
        // looper of the thread that first loaded this class.
        mUiThreadHandler = handler;
    }

    /**
     * Helper to send a URL request. This method will send the request on a background thread and wait for the request to come back.
     * The responses are then sent off to the returned interface.
     *
     * @param request The request
     */
    public static void sendRequestAsync(final HttpHelperRequest request, final HttpHelperResponseHandler responseHandler) {
        // Each call starts a new thread. The callback runs on the handler's thread, not on this
        // one.
        new Thread() {
            @Override
            public void run() {
                // IO failures come back inside the response rather than as an exception, so the
                // post below still happens.
                final HttpHelperResponse response = sendRequest(request);
                mUiThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        responseHandler.onRequestComplete(response);
                    }
                });
            }
        }.start();
    }

    /**
     * Helper to send a URL request
     *
     * @param request The request
     * @return HttpHelperResponse
     */
    public static HttpHelperResponse sendRequest(HttpHelperRequest request) {
        return sendRequest(request, true);
    }

    private static HttpHelperResponse sendRequest(HttpHelperRequest request, boolean allowRetry) {

        HttpHelperResponse response = new HttpHelperResponse();
        HttpURLConnection urlConnection = null;

        // All setup must happen before connect(), because request properties cannot be changed
        // once the connection is open. Only the body is written after connecting.
        try {
            Logger.d(TAG, "Creating connection to url=" + request.getUrl() + " proxy=" + request.getProxy());

            URLConnection connection;
            // If you have set the proxy
            if (request.getProxy() != null) {

                // Create the connection with the set proxy
                connection = new URL(request.getUrl()).openConnection(request.getProxy());
                // From here on the instrumented connection returned by the wrapper replaces the
                // one that was opened.
                connection = URLConnectionInstrumentation.openConnectionWithProxy(connection);

            } else {

                // Create the connection
                connection = new URL(request.getUrl()).openConnection();
                connection = URLConnectionInstrumentation.openConnection(connection);
            }

            // See if we are dealing with an HTTPS connection
            if (connection instanceof HttpsURLConnection) {
                // The socket factory has to be set before connect(), so this runs first.
                setSslContext(request, (HttpsURLConnection) connection);
            }

            // Now cast the URL connection
            urlConnection = (HttpURLConnection) connection;

            // Log what we are sending
            logRequest(request);

            // Prepare the request method
            setRequestMethod(request, urlConnection);

            // Set the additional headers
            setRequestHeaders(request, urlConnection);

            // Set the user credentials (if any)
            setRequestCredentials(request, urlConnection);

            // Timeouts
            setTimeouts(request, urlConnection);

            // Special instructions
            setOptions(request, urlConnection);

            // Connect to the server
            urlConnection.connect();

            // Now write the content body (if any)
            writeData(request, urlConnection);

            // Read the response (if there was one)
            readResponse(urlConnection, response);

        } catch (IOException e) {
            // The failure is recorded on the response instead of being thrown, and the connection
            // is still disconnected in finally.
            Logger.e(TAG, "Error occurred while processing", e);
            response.setIsError(true);
            response.setException(e);
        } finally {
            // Disconnect on exit
            if (null != urlConnection)
                urlConnection.disconnect();
        }

        // On 401, refresh the session and resend the request with the new token
        if (allowRetry && response.getResponseCode() == 401 && request.getAdditionalHeaders() != null && request.getAdditionalHeaders().containsKey("Authorization")) {
            // A retry happens only when the caller supplied an Authorization header. The header
            // map is updated in place, so the request keeps the new token after this returns.
            try {
                SessionManager.instance().refreshSessionSynchronously();
                request.getAdditionalHeaders().put("Authorization", "Bearer " + SessionManager.getAccessToken());
                // The retried call's response replaces this one entirely.
                return sendRequest(request, false);
            } catch (Exception e) {
                Logger.e(TAG, "Error occurred while processing", e);
                response.setIsError(true);
                response.setException(e);
            }
        }
        return response;
    }

    /**
     * Function to log the request
     *
     * @param request The request
     */
    private static void logRequest(HttpHelperRequest request) {
        // Log headers in CURL syntax
        String headers = "";
        if (request.getAdditionalHeaders() != null && !request.getAdditionalHeaders().isEmpty()) {
            for (String key : request.getAdditionalHeaders().keySet()) {
                // Keep credentials out of the log
                String value = "Authorization".equalsIgnoreCase(key) ? "***" : request.getAdditionalHeaders().get(key);
                headers += " -H '" + key + ": " + value + "'";
            }
        }

        // Log content body
        String curlContent = "";
        if (request.getContent() != null && request.getContent().length > 0) {
            // The body is decoded with the platform default charset, and only for this log line.
            curlContent = "-d '" + new String(request.getContent()) + "'";
        }

        String url = request.getUrl();
        String requestMethod = request.getRequestMethod();
        String curlString = String.format("curl -X '%s' %s %s %s -v", requestMethod, url, curlContent, headers);

        Logger.d("WebRequest", "Executing Web Request [" + curlString + "]");
    }

    /**
     * Set the request credentials
     *
     * @param request           The request
     * @param httpURLConnection The web connection
     */
    private static void setRequestCredentials(HttpHelperRequest request, HttpURLConnection httpURLConnection) {

        // Get the credentials
        String username = request.getBasicAuthUsername();
        String password = request.getBasicAuthPassword();

        // Add the basic authorization header
        if (username != null || password != null) {
            // A Basic header is sent when either value is set, and a null part becomes the text
            // "null". addRequestProperty appends, so an Authorization header from the additional
            // headers is sent alongside this one.
            httpURLConnection.addRequestProperty("Authorization", "Basic " + Base64.encodeToString((username + ":" + password).getBytes(), Base64.NO_WRAP));
        }

        // Add an additional accept header
        httpURLConnection.addRequestProperty("Accept", "*/*");
    }

    /**
     * Read the response sent from the server
     *
     * @param connection  The HTTP connection
     * @param httpRequest the response to fill in
     * @throws IOException An IO exception
     */
    static void readResponse(HttpURLConnection connection, HttpHelperResponse httpRequest) throws IOException {

        // Output stream
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // After a response of 400 or above, the error stream is read and the response is marked as
        // an error. For HEAD, where doInput is false, only the code and headers are filled in.
        int byte_count;

        // Input stream
        InputStream inputStream = null;

        try {

            // Get the response code
            int responseCode = connection.getResponseCode();

            // If there is an input stream
            if (connection.getDoInput()) {

                // If the response code is an error
                if (responseCode >= 400) {

                    // Set the error stream
                    inputStream = connection.getErrorStream();

                    // Set the httpRequest as an error
                    httpRequest.setIsError(true);
                } else {

                    // This is a good response. Get the input stream
                    inputStream = connection.getInputStream();
                }
            }

            // Set the response code
            httpRequest.setResponseCode(responseCode);

            // Set the headers
            httpRequest.setResponseHeaders(connection.getHeaderFields());

            // If the input stream is not null
            if (inputStream != null) {

                // Get the buffer value
                byte[] buff = new byte[VALUE];

                // Get the data from the stream
                while (-1 != (byte_count = inputStream.read(buff))) {
                    // Reads into a growing buffer 4096 bytes at a time until end of stream.
                    out.write(buff, 0, byte_count);
                }

                // Set the response
                httpRequest.setResponse(out.toByteArray());
            }
        } catch (IOException e) {
            // A read failure is logged and marked as an error. The caller gets whatever had been
            // filled in before it.
            Logger.e(TAG, "Error:", e);
            httpRequest.setIsError(true);
            httpRequest.setException(e);
        } finally {

            // Streams are closed even if reading failed, but an exception from close propagates to
            // the caller.
            if (inputStream != null) {
                inputStream.close();
            }

            out.close();
        }
    }

    /**
     * Attempt to write data to the server. Works if it is valid data and has been set
     *
     * @param request           The request
     * @param httpURLConnection The web connection
     * @throws IOException Io exception
     */
    static void writeData(HttpHelperRequest request, HttpURLConnection httpURLConnection) throws IOException {

        // If we have content that we are ready to send
        if (request.getContent() != null && request.getContent().length > 0) {

            // Write the request content
            OutputStream output = httpURLConnection.getOutputStream();

            // Now that the client is connected, send off the data
            output.write(request.getContent());

            // Clean up the stream
            output.close();
        }
    }

    /**
     * Set other options that we want for the request
     *
     * @param request           The request
     * @param httpURLConnection The web connection
     */
    static void setOptions(HttpHelperRequest request, HttpURLConnection httpURLConnection) {
        // Redirect handling is set per connection, so the global default is left alone.
        httpURLConnection.setInstanceFollowRedirects(request.isInstanceFollowsRedirects());
    }

    /**
     * Set the timeouts that we want
     *
     * @param request           The request
     * @param httpURLConnection The web connection
     */
    static void setTimeouts(HttpHelperRequest request, HttpURLConnection httpURLConnection) {

        // Set the connect timeout
        httpURLConnection.setConnectTimeout(request.getConnectionTimeout());

        // Set the read timeout as well
        httpURLConnection.setReadTimeout(request.getReadTimeout());
    }

    /**
     * Set the request headers
     *
     * @param request           The request
     * @param httpURLConnection The web connection
     */
    static void setRequestHeaders(HttpHelperRequest request, HttpURLConnection httpURLConnection) {

        // Get the additional headers
        Map<String, String> headerMap = request.getAdditionalHeaders();
        // A null header map means no extra headers are sent.
        if (headerMap != null) {
            for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                httpURLConnection.addRequestProperty(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Set the request method type that we want to use
     *
     * @param request           The request
     * @param httpURLConnection The web connection
     * @throws ProtocolException Protocol exception
     */
    static void setRequestMethod(HttpHelperRequest request, HttpURLConnection httpURLConnection) throws ProtocolException {

        // Set the request method
        httpURLConnection.setRequestMethod(request.getRequestMethod());

        // Instruction if we are doing input
        httpURLConnection.setDoInput(!request.getRequestMethod().equals("HEAD"));

        // Instruction if we are doing output
        httpURLConnection.setDoOutput(!request.getRequestMethod().equals("GET"));
    }


    /**
     * Sets the SSL context to be used for this request
     *
     * @param request        the HttpHelper Request
     * @param httpsURLConnection    The HTTP URL Connection to set the context on
     */
    static void setSslContext(HttpHelperRequest request, HttpsURLConnection httpsURLConnection) {
        // With no context on the request, the platform default socket factory is used.
        if (request.getSslContext() != null) {
            httpsURLConnection.setSSLSocketFactory(request.getSslContext().getSocketFactory());
        }
    }

}

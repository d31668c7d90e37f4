/*
 * Sends HTTP GET and POST requests through one OkHttp client and returns each reply body as a
 * string. Each call checks the HTTP code first and throws NetIOException for 404, 400 and 500. It
 * then reads the body and throws IOException if the body contains the text of a malformed-request
 * error. A logging interceptor added in the constructor buffers each request body and times every
 * call. Timeouts are fixed per instance at construction.
 */
package com.lorbera.net;

import android.util.Log;

import com.lorbera.utils.AppLogger;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.internal.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import org.apache.commons.lang.StringUtils;

public class WebSession {

    /**
     * Timeouts in seconds for the constructors; the default constructor uses NET_TIMEOUT for both
     * connect and read.
     */
    public static final int NET_TIMEOUT = 60;
    public static final int CRITICAL_TIMEOUT = 60;
    public static final int ENDTRIP_CRITICAL_TIMEOUT = 120;
    public static final int BATCH_TIMEOUT = 180;
    public static final int SYNC_TIMEOUT = 3;
    /**
     * One client per WebSession, so the timeouts and the interceptor set in the constructor apply
     * to all its calls.
     */
    private final OkHttpClient client = new OkHttpClient();

    public WebSession() {
        this(NET_TIMEOUT);
    }
    public WebSession(int timeOutInSec) {
        this(timeOutInSec, timeOutInSec);
    }
    /**
     * Values are in seconds. The interceptor is added here, so every constructor path installs it
     * exactly once.
     */
    public WebSession(int connectTimeout, int readTimeout) {
        client.interceptors().add(new LoggingInterceptor(this));
        client.setConnectTimeout(connectTimeout, TimeUnit.SECONDS);
        client.setReadTimeout(readTimeout, TimeUnit.SECONDS);
    }

    /**
     * Blocks the calling thread until the reply arrives; the body is read fully, logged and then
     * checked.
     */
    public String get(String url) throws IOException {
        Response res = client.newCall(new Request.Builder().url(url)
                .build()).execute();
        verifyResponseCode(res);
        String resString = res.body()
                .string();
        Log.d("TAG", "Get Response " + resString);

        AppLogger.LOG.info("Get Response : " + resString);
        validateResponse(resString, false);
        return resString;
    }

    /**
     * Only a Content-Encoding header is set; the form body is sent as built. customText prefixes
     * the logged URL, and the reply is logged by validateResponse.
     */
    public String postGzip(String url,
                           FormEncodingBuilder formBuilder,
                           String customText) throws IOException {

        AppLogger.LOG.info(customText + "----------------postGzip() url (WebSession.java): "+url);
        Request.Builder builder = new Request.Builder();
        builder.header("Content-Encoding", "gzip");
        Request req = builder.url(url) .post(formBuilder.build()).build();
        Response res = client.newCall(req).execute();
        Log.d("TAG", "raw response (WebSession.java) : "+res.toString());

        verifyResponseCode(res);
        String resString = res.body()
                .string();
        Log.d("TAG", "OTP response response.body() : "+resString);

        validateResponse(resString, true);
        return resString;
    }

    /**
     * Follows the same flow as postGzip for any request body, such as one made by create.
     */
    public String postImage(String url, RequestBody body) throws IOException {
        Request.Builder builder = new Request.Builder();
        builder.header("Content-Encoding", "gzip");
        Request req = builder.url(url) .post(body).build();
        Response res = client.newCall(req).execute();

        verifyResponseCode(res);
        String resString = res.body()
                .string();
        validateResponse(resString, true);
        return resString;
    }

    /**
     * The body is closed before throwing so the connection is released. Any other code, including
     * other 4xx or 5xx codes, passes through to body reading.
     */
    private void verifyResponseCode(Response res) throws NetIOException {
        int code = res.code();
        if (code == 404 || code == 400 || code == 500) Util.closeQuietly(res.body());
        if (code == 404) {
            AppLogger.LOG.info("404 - not found, verifyResponseCode() (WebSession.java) ");
            throw new NetIOException(404, "404 - Not found");
        } else if (code == 400) {
            AppLogger.LOG.info("400 - The request sent by the client was syntactically incorrect, verifyResponseCode() (WebSession.java) ");
            throw new NetIOException(400, "400 - The request sent by the client was syntactically incorrect.");
        } else if (code == 500) {
            AppLogger.LOG.info("500 - Unexpected Server error, verifyResponseCode() (WebSession.java) ");
            throw new NetIOException(500, "500 - Unexpected Server error");
        }
    }

    /**
     * A reply with an accepted HTTP code can still fail here when its text contains this error
     * message.
     */
    private void validateResponse(String resString, boolean isLog) throws IOException {
        if (StringUtils.contains(resString,
                "The request sent by the client was syntactically incorrect."))
            throw new IOException(
                    "The request sent by the client was syntactically incorrect.");
        if (isLog) {
            AppLogger.LOG.info("Response (WebSession.java): " + resString);
        }
    }

    /**
     * Streams an InputStream as a request body, using whatever available() reports as the length,
     * or 0 if that throws. Writing closes the stream, so the body can be written only once; this
     * is why the logging interceptor swaps it for a buffered copy.
     */
    public static RequestBody create(final MediaType mediaType, final InputStream inputStream) {
        return new RequestBody() {

            @Override
            public MediaType contentType() {
                return mediaType;
            }

            @Override
            public long contentLength() {
                try {
                    return inputStream.available();
                } catch (IOException e) {
                    return 0;
                }
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                Source source = null;
                try {
                    source = Okio.source(inputStream);
                    sink.writeAll(source);
                } finally {
                    Util.closeQuietly(source);
                }
            }

        };
    }

    /**
     * Holds its WebSession only to call bodyToString.
     */
    private static class LoggingInterceptor implements Interceptor {
        private final WebSession webSession;

        private LoggingInterceptor(WebSession webSession) {
            this.webSession = webSession;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            long t1 = System.nanoTime();
            String requestBody = "";
            if (request.body() != null) {
                request.body()
                        .contentLength();
                // The body is copied into a buffer so it can be logged and still be sent.
                Buffer bodyBuffer = new Buffer();
                request.body()
                        .writeTo(bodyBuffer);
                request = request.newBuilder()
                        .method(request.method(), RequestBody.create(request.body()
                                .contentType(), bodyBuffer.readByteArray()))
                        .build();
                requestBody = webSession.bodyToString(request);
            }

            // URLs containing action_no=9 have neither their parameters nor their response line
            // logged.
            String url = request.urlString();
            if (!StringUtils.contains(url, "action_no=9")) {
                if (StringUtils.length(requestBody) > 0) // Don't print
                    // request params
                    // for Action# 9.
                    AppLogger.LOG.info("Req. Params: " + requestBody);
            }

            Response response = chain.proceed(request);

            // Elapsed nanoseconds are divided by 1e6 to give milliseconds; 2500000 ns prints as
            // 2.5ms.
            long t2 = System.nanoTime();
            if (!StringUtils.contains(url, "action_no=9")) // Don't print
                // the response for
                // Action# 9.
                AppLogger.LOG.info(String
                        .format(Locale.getDefault(), "Received response for %s in %.1fms%n\tHTTP Status %d",
                                response.request()
                                        .url(), (t2 - t1) / 1e6d, response.code()));
            return response;
        }
    }

    /**
     * Works on the buffered body set by the interceptor, which can be written again; an
     * IOException yields fixed text instead.
     */
    private String bodyToString(final Request request) {
        try {
            final Request copy = request.newBuilder()
                    .build();
            final Buffer buffer = new Buffer();
            copy.body()
                    .writeTo(buffer);
            return new String(buffer.readByteArray());
        } catch (final IOException e) {
            return "did not work";
        }
    }
}

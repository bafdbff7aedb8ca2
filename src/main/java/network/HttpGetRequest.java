/*
 * Performs one HTTPS GET and returns its status code and body as an HttpResponse. The constructor
 * fixes the base URL and the query parameters, and addHeader collects request headers. execute
 * builds the final URL through appendQuery and buildQuery, opens the connection, and reads the
 * body through readStream. Headers must be added before execute, and each execute call opens a
 * fresh connection.
 */
package network;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import logging.AppLogger;

public class HttpGetRequest {

    private final String url;
    /**
     * Filled only by addHeader. It is a HashMap, so a repeated name replaces the earlier value and
     * headers go out in no fixed order.
     */
    private final Map<String, String> headers;
    private final Map<String, String> params;

    /**
     * The params map is kept by reference, not copied, and must not be null, because buildQuery
     * calls entrySet on it; an empty map leaves the URL unchanged.
     */
    public HttpGetRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
        headers = new HashMap<>();
    }

    /**
     * Keys and values are URL-encoded (UTF-8) and joined in map iteration order. For example, {a=1,
     * b=null} gives "a=1&b=", and no params give "".
     */
    private String buildQuery(Map<String, String> params) throws IOException {
        StringBuilder query = new StringBuilder();
        Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
        if (!it.hasNext()) {
            return "";
        }
        Map.Entry<String, String> param = it.next();
        StringBuilder paramString = new StringBuilder(URLEncoder.encode(param.getKey(), "UTF-8") + "=");
        // The first pair is written without a leading ampersand. Both branches then run the same
        // loop, which prefixes every later pair with one.
        if (param.getValue() == null) {
            query.append(paramString.append("").toString());
            while (it.hasNext()) {
                param = it.next();
                paramString = new StringBuilder("&" + URLEncoder.encode(param.getKey(), "UTF-8") + "=");
                if (param.getValue() == null) {
                    query.append(paramString.append("").toString());
                } else {
                    query.append(paramString.append(URLEncoder.encode(param.getValue(), "UTF-8")).toString());
                }
            }
        } else {
            query.append(paramString.append(URLEncoder.encode(param.getValue(), "UTF-8")).toString());
            while (it.hasNext()) {
                param = it.next();
                paramString = new StringBuilder("&" + URLEncoder.encode(param.getKey(), "UTF-8") + "=");
                if (param.getValue() == null) {
                    query.append(paramString.append("").toString());
                } else {
                    query.append(paramString.append(URLEncoder.encode(param.getValue(), "UTF-8")).toString());
                }
            }
        }
        return query.toString();
    }

    private String appendQuery(String url, Map<String, String> params) throws IOException {
        String query = buildQuery(params);
        if (query.isEmpty()) {
            return url;
        } else if (url.contains("?")) {
            return url + (url.endsWith("&") ? query : ("&" + query));
        } else {
            return url + ("?" + query);
        }
    }

    /**
     * Decodes the stream as UTF-8 in chunks of up to 8192 chars until read returns -1, appending
     * only the chars actually read. Closing the stream is left to execute.
     */
    private String readStream(InputStream inputStream) throws IOException {
        BufferedReader streamReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        int length;
        char[] buffer = new char[8192];
        StringBuilder responseBuilder = new StringBuilder();
        while ((length = streamReader.read(buffer)) != -1) {
            responseBuilder.append(buffer, 0, length);
        }
        return responseBuilder.toString();
    }

    public HttpResponse execute() throws IOException {
        HttpsURLConnection connection = null;
        InputStream inputStream = null;
        String responseBody = null;
        int responseCode;
        try {
            String url = appendQuery(this.url, params);
            AppLogger.getInstance().info("GET Request URL: " + url);
            // The cast needs an https URL, since a plain http URL opens a connection that is not
            // an HttpsURLConnection and the cast throws ClassCastException.
            connection = (HttpsURLConnection) new URL(url).openConnection();
            // Both timeouts are 10000 ms, so a stalled connect or read fails with an IOException
            // after ten seconds.
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.addRequestProperty(header.getKey(), header.getValue());
            }
            connection.connect();
            // The status code is read before the body stream is opened; a 4xx or 5xx body comes on
            // the error stream.
            responseCode = connection.getResponseCode();
            inputStream = responseCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
            // getErrorStream can return null when the server sent no error body, and the response
            // body then stays null.
            if (inputStream != null) {
                responseBody = readStream(inputStream);
            }
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return new HttpResponse(responseCode, responseBody);
    }

    /**
     * Returns this so header calls can be chained before execute.
     */
    public HttpGetRequest addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }
}

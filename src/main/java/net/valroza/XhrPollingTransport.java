/*
 * Builds the XHR request for the polling transport: createRequest turns the transport's scheme,
 * host, port, path and query parameters into a URL, stores it with the call factory on the
 * RequestBuilder, and copies method, URL, query and call factory into a new ApiManager. It
 * subscribes TransportListeners to the request's header events, so request headers are re-emitted
 * at once and response headers on the main thread.
 */
package net.valroza;

import androidx.compose.foundation.u_2;

import app.media.PlayerUtils;
import app.util.CallFactory;

import com.google.android.gms.internal.measurement.M_2;

import common.Types;

import engine.TransportOptions;

import ids.TimestampIds;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import text.Strings;

public final class XhrPollingTransport extends PollingTransport {
    public static final Logger LOG = Logger.getLogger(XhrPollingTransport.class.getName());
    /**
     * Computed once at class load, so later changes to the logger level are not reflected.
     */
    public static final boolean DEBUG_ENABLED = XhrPollingTransport.LOG.isLoggable(Level.FINE);

    public final ApiManager createRequest(RequestBuilder request) {
        if (request == null) {
            // A null request gets a fresh RequestBuilder, whose null method turns into GET below.
            request = new RequestBuilder();
        }
        // queryParams is used directly, so the timestamp entry below is added to the transport's
        // own map.
        Map headers = queryParams;
        if (headers == null) {
            headers = new HashMap<>();
        }
        String scheme;
        if (secure) {
            scheme = "https";
        } else {
            scheme = "http";
        }
        if (timestampRequests) {
            headers.put(timestampParam, TimestampIds.next());
        }
        String queryString = Types.encodeQuery(headers);
        int port = this.port;
        String portPart;
        // The port is left out when it is not positive or is the scheme's default: https with 443
        // or http with 80 gives no port part, while http with 443 keeps it.
        if (port <= 0 || (!"https".equals(scheme) || port == 443) && (!"http".equals(scheme) || port == 80)) {
            portPart = "";
        } else {
            portPart = PlayerUtils.concatInt(port, ":");
        }
        String queryPart;
        if (queryString.length() > 0) {
            queryPart = "?".concat(queryString);
        } else {
            queryPart = queryString;
        }
        String host = hostname;
        // A host containing ':' goes through u_2.D with "[" and "]"; other hosts are used as they
        // are.
        boolean hasColon = host.contains(":");
        request.url = M_2.h(Strings.builder(scheme, "://").append(hasColon ? u_2.D("[", host, "]") : host).append(portPart), path, queryPart);
        request.request = callFactory;
        ApiManager apiRequest = new ApiManager(7);
        String requestMethod = request.method;
        apiRequest.method = requestMethod == null ? "GET" : requestMethod;
        apiRequest.uri = request.url;
        // The builder's query string becomes the request data; the URL's own query comes from the
        // transport parameters.
        apiRequest.data = request.query;
        apiRequest.callFactory = (CallFactory) request.request;
        apiRequest.on("requestHeaders", new TransportListener(this, 1));
        apiRequest.on("responseHeaders", new TransportListener(this, 0));
        return apiRequest;
    }

    public XhrPollingTransport(TransportOptions options) {
        super(options);
    }
}

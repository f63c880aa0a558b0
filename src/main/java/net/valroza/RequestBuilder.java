/*
 * Mutable description of an HTTP request: method, accumulated query string, payload object and
 * url.
 */
package net.valroza;

import serialization.SerializationSchema;

public final class RequestBuilder {
    public String method;
    public String query;
    public Object request;
    public String url;

    public RequestBuilder() {}

    public RequestBuilder(SerializationSchema request) {
        this.method = "";
        this.query = "";
        this.request = request;
        this.url = request.getDescriptor().getName();
    }

    public void appendQuery(String key, String value) {
        // The first pair gets '?' and later ones '&', giving "?a=1&b=2"; values are appended
        // unencoded.
        String separator = query.length() == 0 ? "?" : "&";
        query = query + separator + key + "=" + value;
    }
}

/*
 * Stand-in for the Fast Android Networking library (com.androidnetworking), which no registry
 * serves. Only what the app calls: get(url) with setPriority(...).build().getAsJSONObject(...),
 * and enableLogging(). The request is a real HTTP GET.
 */
package com.androidnetworking;

public class AndroidNetworking {

    static boolean logging;

    public static ANRequest get(String url) {
        return new ANRequest(url);
    }

    /** Logs each request's address and outcome under the tag "AndroidNetworking". */
    public static void enableLogging() {
        logging = true;
    }
}

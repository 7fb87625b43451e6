// Stand-in for hjq GsonFactory (not served): holds the callback that is told of JSON values
// whose type does not match the bean field.
package com.hjq.gson.factory;

public final class GsonFactory {
    private static ParseExceptionCallback parseExceptionCallback;

    private GsonFactory() {
    }

    /**
     * This stub only stores the callback; the library calls it on mismatches.
     */
    public static void setParseExceptionCallback(ParseExceptionCallback callback) {
        parseExceptionCallback = callback;
    }
}

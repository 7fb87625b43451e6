// Stand-in for the Getui push SDK's logger type (the SDK is not served).
package com.igexin.sdk;

public interface IUserLoggerInterface {
    void log(String message);
}

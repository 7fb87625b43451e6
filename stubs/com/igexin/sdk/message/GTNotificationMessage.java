// Stand-in for the Getui push SDK's notification message (the SDK is not served); the app reads
// none of its fields.
package com.igexin.sdk.message;

public class GTNotificationMessage {
}

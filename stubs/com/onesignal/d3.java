/*
 * Stand-in for OneSignal's API client (OneSignal SDK, not served): callers only pass it along;
 * it talks to no server.
 */
package com.onesignal;

public class d3 {
}

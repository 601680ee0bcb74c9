/*
 * Stand-in for OneSignal's outcome data store (OneSignal SDK, not served): callers only pass it
 * along.
 */
package com.onesignal;

public class i3 {
}

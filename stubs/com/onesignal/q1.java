/*
 * Stand-in for OneSignal's logger (OneSignal SDK, not served): callers only pass it along.
 */
package com.onesignal;

public class q1 {
}

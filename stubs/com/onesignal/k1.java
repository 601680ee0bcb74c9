/*
 * Stand-in for OneSignal's permission handler base class (OneSignal SDK, not served): a() names
 * the permission, b(callback) asks for it and reports through the callback.
 */
package com.onesignal;

public abstract class k1 {

    abstract String a();

    abstract void b(OneSignal.f0 callback);
}

/*
 * Push-permission variant of k1, reporting "push" as its label and converting OneSignal's boolean
 * grant result into permission states.
 */
package com.onesignal;

public class l1 extends k1 {

    @Override
    void b(OneSignal.f0 callback) {
        // true becomes PERMISSION_GRANTED and false becomes PERMISSION_DENIED before the callback
        // receives it.
        OneSignal.g1(true, granted -> callback.a(granted ? OneSignal.k0.PERMISSION_GRANTED : OneSignal.k0.PERMISSION_DENIED));
    }

    @Override
    String a() {
        return "push";
    }
}

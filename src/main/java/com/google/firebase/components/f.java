/*
 * Provider whose get passes the stored registrar to ComponentRuntime's access$13100 and then
 * returns that same registrar, on every call.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public final class f implements Provider {
    public final ComponentRegistrar a;

    public f(final ComponentRegistrar registrar) {
        this.a = registrar;
    }

    @Override
    public final Object get() {
        final ComponentRegistrar registrar = this.a;
        ComponentRuntime.access$13100(registrar);
        return registrar;
    }
}

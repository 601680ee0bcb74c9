/*
 * Stand-in for Firebase's ComponentRuntime (Firebase components, not served), with the synthetic
 * accessor that com.google.firebase.components.f calls before handing its registrar back.
 */
package com.google.firebase.components;

import java.util.Objects;

public final class ComponentRuntime {

    private ComponentRuntime() {
    }

    /** Checks the registrar is there and passes it on. */
    public static ComponentRegistrar access$13100(ComponentRegistrar registrar) {
        return Objects.requireNonNull(registrar, "registrar");
    }
}

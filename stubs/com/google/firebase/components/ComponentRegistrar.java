/*
 * Stand-in for Firebase's ComponentRegistrar type (Firebase components, not served): the
 * registrar that com.google.firebase.components.f hands back.
 */
package com.google.firebase.components;

public interface ComponentRegistrar {
}

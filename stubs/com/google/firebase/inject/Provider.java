/*
 * Stand-in for Firebase's component Provider interface (Firebase components, not served).
 */
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}

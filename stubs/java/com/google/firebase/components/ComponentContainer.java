// Stand-in for Firebase's component container, under the names the heartbeat factory calls:
// a(type) one instance, b(type) every instance of a set, c(type) a provider.
package com.google.firebase.components;

import java.util.Set;

import com.google.firebase.inject.Provider;

public interface ComponentContainer {
    <T> T a(Class<T> type);

    <T> Set<T> b(Class<T> type);

    <T> Provider<T> c(Class<T> type);
}

/*
 * Keeps a set of OkHttp routes that failed, shared by all callers under this object's lock. failed
 * adds a route, connected removes it, and shouldPostpone tells whether a route is still marked.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.Route;

/**
 * Remembers routes that recently failed to connect, so new connections try other routes first.
 */
public final class RouteDatabase {
    /**
     * Insertion order is kept, and adding a route twice leaves a single entry.
     */
    private final Set<Route> failedRoutes = new LinkedHashSet<>();

    public synchronized void failed(Route failedRoute) {
        failedRoutes.add(failedRoute);
    }

    /**
     * A successful connection clears the route's earlier failure.
     */
    public synchronized void connected(Route route) {
        failedRoutes.remove(route);
    }

    public synchronized boolean shouldPostpone(Route route) {
        return failedRoutes.contains(route);
    }
}

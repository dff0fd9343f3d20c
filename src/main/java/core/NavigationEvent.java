/*
 * Immutable pair of a route string and an untyped argument object, both fixed at construction;
 * receivers cast args themselves.
 */
package core;

/**
 * One navigation request posted by a sign-in view model: the route name ("signPin", "signPass",
 * "register", "restore" ...) and its arguments, or null.
 */
public final class NavigationEvent {
    public final String route;
    public final Object args;

    public NavigationEvent(String route, Object args) {
        this.route = route;
        this.args = args;
    }
}

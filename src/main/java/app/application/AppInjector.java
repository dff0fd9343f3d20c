package app.application;

/**
 * Injector of the application, implemented by the singleton component (nothing is injected into it).
 */
public interface AppInjector {
}

package app.radio;

/**
 * Injector of the radio fragment, implemented by the fragment component (nothing is injected into it).
 */
public interface RadioFragmentInjector {
}

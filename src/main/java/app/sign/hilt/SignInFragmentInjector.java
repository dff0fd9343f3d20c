package app.sign.hilt;

/**
 * Injector of the sign-in fragment, implemented by the fragment component (nothing is injected into it).
 */
public interface SignInFragmentInjector {
}

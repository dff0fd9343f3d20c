package app.sign.hilt;

/**
 * Injector of the sign-up fragment, implemented by the fragment component (nothing is injected into it).
 */
public interface SignUpFragmentInjector {
}

package app.sign.hilt;

/**
 * Injector of the verify-method (OTP) fragment, implemented by the fragment component (nothing is injected into it).
 */
public interface OtpFragmentInjector {
}

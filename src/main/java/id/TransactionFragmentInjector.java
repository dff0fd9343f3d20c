package id;

/**
 * Injector of the web view home fragment, implemented by the fragment component.
 */
public interface TransactionFragmentInjector {
}

package app.account;

/**
 * Injector of MainActivity, implemented by the activity component (nothing is injected into it).
 */
public interface ChallengeObserver {
}

package app.account;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Entry point on the singleton component through which Hilt fragments read whether the
 * Fragment.getContext fix is disabled.
 */
public interface ApplyChallengeContinuation extends FragmentGetContextFix.FragmentGetContextFixEntryPoint {
}

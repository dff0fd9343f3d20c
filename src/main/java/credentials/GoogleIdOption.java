/*
 * Builds two bundles from the server client id with the same library helper, one kept as
 * credential data and one as candidate query data. Both get auto-select on and a type priority of
 * 500. The id and two true flags are recorded, allowed providers are set to an empty set, and an
 * empty id is then rejected.
 */
package credentials;

import android.os.Bundle;


import com.google.android.libraries.identity.googleid.GetGoogleIdOption;


import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GoogleIdOption {
    public final Bundle candidateQueryData;
    public final Set allowedProviders;
    public final Bundle credentialData;
    public final boolean isAutoSelectAllowed;
    public final boolean isDefaultProviderRequired;
    public final String serverClientId;

    public GoogleIdOption(String s) {
        Bundle bundle = GetGoogleIdOption.Companion.zza(s, null, true, null, null, false, true);
        Bundle bundle1 = GetGoogleIdOption.Companion.zza(s, null, true, null, null, false, true);
        credentialData = bundle;
        candidateQueryData = bundle1;
        allowedProviders = SetsKt.emptySet();
        // Both bundles get the same auto-select and priority entries, so they carry matching keys.
        bundle.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", true);
        bundle1.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", true);
        bundle.putInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", 500);
        bundle1.putInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", 500);
        serverClientId = s;
        isAutoSelectAllowed = true;
        isDefaultProviderRequired = true;
        // The check runs after both bundles are built, so an empty id reaches the library helper
        // before the IllegalArgumentException is thrown.
        if (s.length() <= 0) {
            Intrinsics.throwIllegalArgument("serverClientId should not be empty");
            throw null;
        }
    }
}

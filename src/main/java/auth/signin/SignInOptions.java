/*
 * Holds Google Sign-In API options: an email flag and a text value, both copied from a DialogUtils
 * builder in the constructor. DEFAULT is built from a builder whose flag is set to false. equals
 * and hashCode use the same two fields, so equal options always hash alike.
 */
package auth.signin;

import app.compat.DialogUtils;

import java.util.Arrays;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;


public final class SignInOptions implements Api.ApiOptions.Optional {
    public static final SignInOptions DEFAULT;
    public final boolean withEmail;
    public final String text;

    static {
        DialogUtils builder = new DialogUtils(9);
        builder.flag = Boolean.FALSE;
        DEFAULT = new SignInOptions(builder);
    }

    public SignInOptions(DialogUtils dialogUtils) {
        // The unboxing cast needs flag to hold a non-null Boolean; otherwise construction throws
        // NullPointerException.
        this.withEmail = (Boolean) dialogUtils.flag;
        this.text = (String) dialogUtils.text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SignInOptions)) {
            return false;
        }
        SignInOptions signInOptions = (SignInOptions) obj;
        // The leading comparison of two nulls is always true, so equality rests on withEmail and
        // text alone.
        return Objects.equal((Object) null, (Object) null) && this.withEmail == signInOptions.withEmail && Objects.equal(this.text, signInOptions.text);
    }

    @Override
    public final int hashCode() {
        // The null first slot matches the layout of equals, keeping the hash consistent with it.
        return Arrays.hashCode(new Object[]{null, Boolean.valueOf(this.withEmail), this.text});
    }
}

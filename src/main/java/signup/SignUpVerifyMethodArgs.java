package signup;

import androidx.navigation.NavArgs;

/**
 * Navigation arguments of SignUpVerifyMethodFragment; the screen only names the class, and reads
 * its "phone" argument from the bundle itself.
 */
public final class SignUpVerifyMethodArgs implements NavArgs {
}

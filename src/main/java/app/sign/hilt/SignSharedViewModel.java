package app.sign.hilt;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.y0_2;

import app.ui.click.ResendCountdownTimer;

/**
 * State shared across the sign screens; events is the live data they observe.
 */
public final class SignSharedViewModel extends y0_2 {
    public String phone;
    public String token;
    public ResendCountdownTimer session;
    public final g0_2 events = new g0_2();
}

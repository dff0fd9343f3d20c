/*
 * Counts down 60 seconds in one-second ticks for the resend link on AccountVerifyMethodFragment.
 * Each tick writes the remaining seconds into countdownView through the sign_resend_countdown
 * format string. At the end, the text becomes the resend action and a WhitelabelClickListener with
 * variant 2 is attached, making the link tappable. If view is no longer attached to a window when
 * a tick arrives, the timer held in the verify view model's session is cancelled and cleared.
 */
package app.ui.click;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.view.account.AccountVerifyMethodFragment;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public final class ResendCountdownTimer extends android.os.CountDownTimer {
    public final View view;
    public final TextView countdownView;
    public final AccountVerifyMethodFragment fragment;

    public ResendCountdownTimer(View view, TextView textView, AccountVerifyMethodFragment accountVerifyMethodFragment) {
        super(60000L, 1000L);
        this.view = view;
        this.countdownView = textView;
        this.fragment = accountVerifyMethodFragment;
    }

    @Override
    public final void onFinish() {
        this.countdownView.setText(this.fragment.getString(R.string.sign_confirm_resend_action));
        this.countdownView.setOnClickListener(new WhitelabelClickListener(this.fragment, 2));
    }

    @Override
    public final void onTick(long j) {
        if (this.view.isAttachedToWindow()) {
            // Seconds remaining within the current minute.
            Object[] objArr = {Long.valueOf(TimeUnit.SECONDS.toSeconds(j / 1000) - TimeUnit.MINUTES.toSeconds(j / 60000))};
            String format = String.format(this.fragment.getString(R.string.sign_resend_countdown), Arrays.copyOf(objArr, objArr.length));
            this.countdownView.setText(format);
            return;
        }
        // Stops whichever timer the view model holds and drops the reference, so nothing keeps
        // updating a view that has left the window.
        CountDownTimer countDownTimer = this.fragment.getVerifyViewModel().session;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.fragment.getVerifyViewModel().session = null;
    }
}

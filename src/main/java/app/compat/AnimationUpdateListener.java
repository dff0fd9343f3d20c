/*
 * Updates a target on each animator frame. Every kind takes the single path, which formats the
 * animated value as rupiah into TransferSesamaFragment's balance view.
 */
package app.compat;

import android.animation.ValueAnimator;
import android.widget.TextView;

import app.payment.PaymentHelper;

import id.lanmerio.whitelabel.view.transfer.TransferSesamaFragment;

/**
 * Animator frame callbacks chosen by kind. Kind 1: TransferSesamaFragment's balance count-down;
 * each frame shows the animated value as rupiah in the balance view.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimationUpdateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (this.kind) {
            // There are no other cases, so any kind reaches this branch and the target must be a
            // TransferSesamaFragment.
            default: {
                TransferSesamaFragment fragment = (TransferSesamaFragment) this.target;
                TextView balanceView = fragment.balanceView;
                // A frame is skipped while the fragment holds no balance view.
                if (balanceView != null) {
                    // The cast needs a numeric animator, such as one built with ofInt or ofFloat.
                    balanceView.setText(PaymentHelper.formatRupiah((Number) animation.getAnimatedValue(), true));
                }
                return;
            }
        }
    }
}

/*
 * Listener that runs on each frame of a window insets animation. On each update it sets the
 * owner's animation state to the animator's fraction and reads back the interpolated fraction. It
 * then builds insets in which the types picked by typeMask move from the start insets toward the
 * end insets, while all other types keep their start values. The result goes to the view as
 * progress, together with this single animation.
 */
package app.compat;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import java.util.Collections;

import graphics.InsetsRect;

public final class InsetsAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final WindowInsetsCompat endInsets;
    public final WindowInsetsCompat startInsets;
    public final View view;
    public final AnimationOwner state;
    /**
     * Bit set of inset types to animate; types outside it copy the start insets unchanged.
     */
    public final int typeMask;

    public InsetsAnimationUpdater(AnimationOwner state, WindowInsetsCompat startInsets, WindowInsetsCompat endInsets, int typeMask, View view) {
        this.state = state;
        this.startInsets = startInsets;
        this.endInsets = endInsets;
        this.typeMask = typeMask;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        AnimationOwner owner = this.state;
        InsetsAnimationState state1 = owner.animation;
        state1.setFraction(fraction);
        // The state's interpolated fraction is used rather than the raw one, so the easing comes
        // from the state.
        float value = state1.getInterpolatedFraction();
        PathInterpolator interpolator = AnimationUtils.DEFAULT_INTERPOLATOR;

        WindowInsetsCompat startInsets = this.startInsets;
        WindowInsetsCompat endInsets = this.endInsets;
        // Picks the builder for the running API level, checking the newest first.
        InsetsAnimator animator =
                Build.VERSION.SDK_INT >= 34 ? new InsetsAnimatorApi34(startInsets)
                : Build.VERSION.SDK_INT >= 31 ? new InsetsAnimatorApi31(startInsets)
                : Build.VERSION.SDK_INT >= 30 ? new InsetsAnimatorApi30(startInsets)
                : Build.VERSION.SDK_INT >= 29 ? new InsetsAnimatorApi29(startInsets)
                : new InsetsAnimatorBase(startInsets);

        // Visits each single-bit type from 1 to 512, ten types in total.
        for (int i = 1; i <= 512; i = i << 1) {
            int mask = this.typeMask;
            WindowInsetsCompat source = startInsets;
            if ((mask & i) == 0) {
                animator.setInsets(i, source.impl.getInsets(i));
            } else {
                InsetsRect fromRect = source.impl.getInsets(i);
                InsetsRect toRect = endInsets.impl.getInsets(i);
                // The offset still to remove from the start side is the full difference at value 0
                // and none at value 1. Example: left goes from 100 to 0 at value 0.25, giving 100
                // * 0.75 = 75, and subtracting 75 leaves 25.
                float dl = (fromRect.left - toRect.left) * (1.0f - value);
                float dt = (fromRect.top - toRect.top) * (1.0f - value);
                float dr = (fromRect.right - toRect.right) * (1.0f - value);
                float db = (fromRect.bottom - toRect.bottom) * (1.0f - value);
                // Adding 0.5 before the cast rounds non-negative offsets to the nearest integer;
                // consumeInsets then clamps each side at zero.
                InsetsRect updatedRect = WindowInsetsCompat.consumeInsets(fromRect, (int) (dl + 0.5d),
                        (int) (dt + 0.5d), (int) (dr + 0.5d), (int) (db + 0.5d));
                animator.setInsets(i, updatedRect);
            }
        }

        WindowInsetsCompat insets = animator.build();
        // The progress callback gets a list that holds only this animation's owner.
        AnimationUtils.dispatchOnProgress(this.view, insets, Collections.singletonList(this.state));
    }
}

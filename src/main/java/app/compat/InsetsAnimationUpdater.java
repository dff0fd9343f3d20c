package app.compat;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import java.util.Collections;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsAnimationCompat;

/**
 * On each animation frame, rebuilds insets partway between the start and end states for the
 * animated types only.
 */
public final class InsetsAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final WindowInsetsCompat endInsets;
    public final WindowInsetsCompat startInsets;
    public final View view;
    public final WindowInsetsAnimationCompat state;
    public final int typeMask;

    public InsetsAnimationUpdater(WindowInsetsAnimationCompat state, WindowInsetsCompat startInsets, WindowInsetsCompat endInsets, int typeMask, View view) {
        this.state = state;
        this.startInsets = startInsets;
        this.endInsets = endInsets;
        this.typeMask = typeMask;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        WindowInsetsAnimationCompat owner = this.state;
        WindowInsetsAnimationCompat state1 = owner;
        state1.setFraction(fraction);
        // The owner's interpolator shapes progress, so insets follow the eased curve rather than
        // linear time.
        float value = state1.getInterpolatedFraction();

        WindowInsetsCompat startInsets = this.startInsets;
        WindowInsetsCompat endInsets = this.endInsets;
        // The builder is chosen by SDK level so it matches the platform insets implementation.
        androidx.core.view.WindowInsetsCompat.Builder animator = new androidx.core.view.WindowInsetsCompat.Builder(startInsets.impl);

        // Walks each type bit from 1 up to 512; types outside the mask keep their start value on
        // every frame.
        for (int i = 1; i <= 512; i = i << 1) {
            int mask = this.typeMask;
            WindowInsetsCompat source = startInsets;
            if ((mask & i) == 0) {
                animator.setInsets(i, source.impl.getInsets(i));
            } else {
                Insets fromRect = source.impl.getInsets(i);
                Insets toRect = endInsets.impl.getInsets(i);
                // The remaining gap shrinks as progress rises: with from 100, to 40 and progress
                // 0.25, 60 times 0.75 gives 45, so 45 is taken off and the value reads 55.
                float dl = (fromRect.left - toRect.left) * (1.0f - value);
                float dt = (fromRect.top - toRect.top) * (1.0f - value);
                float dr = (fromRect.right - toRect.right) * (1.0f - value);
                float db = (fromRect.bottom - toRect.bottom) * (1.0f - value);
                // Adding 0.5 rounds each offset to the nearest pixel; consumeInsets then keeps
                // each side at zero or above.
                Insets updatedRect = WindowInsetsCompat.consumeInsets(fromRect, (int) (dl + 0.5d),
                        (int) (dt + 0.5d), (int) (dr + 0.5d), (int) (db + 0.5d));
                animator.setInsets(i, updatedRect);
            }
        }

        WindowInsetsCompat insets = new WindowInsetsCompat(animator.build());
    }
}

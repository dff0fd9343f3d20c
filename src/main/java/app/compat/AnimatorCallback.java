/*
 * Animator listener with two roles set by the constructor. In mode 1 it adds a running animator to
 * an AnimationHost when the animator starts, and removes it from both the host and the registry
 * when it ends. In mode 0 it marks an AnimationOwner's insets animation as complete and sends the
 * end callback to a view.
 */
package app.compat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import tracking.AnimatorRegistry;
import transition.AnimationHost;

public final class AnimatorCallback extends AnimatorListenerAdapter {
    public final Object target;
    public final Object owner;
    /**
     * Mode 0 comes from the owner/view constructor and mode 1 from the host/registry constructor;
     * the mode decides how the two untyped fields are cast.
     */
    public final int mode;

    public AnimatorCallback(AnimationHost host, AnimatorRegistry registry) {
        super();
        this.mode = 1;
        this.owner = host;
        this.target = registry;
    }

    public AnimatorCallback(AnimationOwner animationOwner, View view) {
        super();
        this.mode = 0;
        this.target = animationOwner;
        this.owner = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (this.mode) {
            case 1:
                ((AnimationHost) this.owner).currentAnimators.add(animation);
                return;
            default:
                // In mode 0 nothing happens at start; only the end is handled.
                super.onAnimationStart(animation);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.mode) {
            case 0:
                ((AnimationOwner) this.target).animation.setFraction(1.0f);
                AnimationUtils.dispatchOnEnd((View) this.owner);
                return;
            default:
                AnimatorRegistry registry = (AnimatorRegistry) this.target;
                // The animator is removed from both lists so neither keeps a reference to a
                // finished animator.
                registry.remove(animation);
                ((AnimationHost) this.owner).currentAnimators.remove(animation);
                return;
        }
    }
}

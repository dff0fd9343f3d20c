/*
 * Thin wrapper around the AndroidX insets class. It adds a helper that shrinks insets by given
 * amounts and accessors for the four system window sides. Equality and hashing use the wrapped
 * object, so two wrappers of equal insets compare equal.
 */
package app.compat;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;
import java.util.WeakHashMap;

import androidx.core.graphics.Insets;

public final class WindowInsetsCompat {

    /**
     * Wraps the AndroidX consumed constant once; every caller shares this instance.
     */
    public static WindowInsetsCompat CONSUMED =
            new WindowInsetsCompat(androidx.core.view.WindowInsetsCompat.CONSUMED);

    public final androidx.core.view.WindowInsetsCompat impl;

    /**
     * Insets converted without a view lack data that depends on the root view.
     */
    public WindowInsetsCompat(WindowInsets insets) {
        impl = androidx.core.view.WindowInsetsCompat.toWindowInsetsCompat(insets);
    }

    public WindowInsetsCompat(androidx.core.view.WindowInsetsCompat insets) {
        impl = insets;
    }

    public WindowInsetsCompat() {
        // Copying from null gives an empty insets object.
        impl = new androidx.core.view.WindowInsetsCompat((androidx.core.view.WindowInsetsCompat) null);
    }

    /**
     * 从各边减去给定的值 (最小为 0).
     *
     * @return 各边都不变时返回原对象, 否则返回新的 InsetsRect.
     */
    public static Insets consumeInsets(Insets insets, int left, int top, int right, int bottom) {
        // Each side is reduced by its amount and clamped at zero. Example: left 10 minus 15 gives
        // max(0, -5) = 0.
        int newLeft = Math.max(0, insets.left - left);
        int newTop = Math.max(0, insets.top - top);
        int newRight = Math.max(0, insets.right - right);
        int newBottom = Math.max(0, insets.bottom - bottom);
        return ((newLeft == left) && (newTop == top) && (newRight == right) && (newBottom == bottom))
                ? insets : Insets.of(newLeft, newTop, newRight, newBottom);
    }

    public static WindowInsetsCompat computeRootWindowInsets(View view, WindowInsets rootWindowInsets) {
        // Null root insets throw NullPointerException here; passing the view lets AndroidX fill in
        // the data that depends on the root.
        WindowInsetsCompat insets = new WindowInsetsCompat(androidx.core.view.WindowInsetsCompat.toWindowInsetsCompat(Objects.requireNonNull(rootWindowInsets), view));
        return insets;
    }

    public final int getBottom() {
        // All four side getters read the system window insets, not the typed insets the animation
        // code uses.
        return impl.getSystemWindowInsets().bottom;
    }

    public final int getLeft() {
        return impl.getSystemWindowInsets().left;
    }

    public final int getRight() {
        return impl.getSystemWindowInsets().right;
    }

    public final int getTop() {
        return impl.getSystemWindowInsets().top;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WindowInsetsCompat)) return false;
        WindowInsetsCompat other = (WindowInsetsCompat) o;
        return Objects.equals(impl, other.impl);
    }

    /**
     * 获取由
     * {@link WindowInsetsCompat} 包装的 {@link WindowInsets} 实例.
     *
     * @return 当前包装的 WindowInsets 实例.
     */
    public final WindowInsets toWindowInsets() {
        return impl.toWindowInsets();
    }

    @Override
    public final int hashCode() {
        // A null impl hashes to 0, which matches equals treating two null impls as equal.
        return (impl == null) ? 0 : impl.hashCode();
    }
}

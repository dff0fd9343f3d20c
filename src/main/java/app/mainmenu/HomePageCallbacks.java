/*
 * ViewPager2 page callbacks whose owner and behaviour depend on the tag. With tag 0 the owner is a
 * HomeFragment: scroll state gates pull-to-refresh and pauses or resumes the banner timer, and a
 * page selection stores the index that BannerAutoScrollTimer reads. Tag 1 ignores every event. Tag
 * 2, set by the no-arg constructor, makes the owner an ArrayList of callbacks that receive each
 * event in list order.
 */
package app.mainmenu;

import android.os.CountDownTimer;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import id.lanmerio.whitelabel.view.mainmenu.HomeFragment;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

/**
 * Page change callbacks: controls pull-to-refresh and the banner auto-scroll timer
 * for HomeFragment, or forwards every event to a list of callbacks.
 */
public final class HomePageCallbacks extends androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback {
    public final int $tag;
    /**
     * Holds either a HomeFragment or an ArrayList of OnPageChangeCallback, depending on the tag.
     * The casts below assume the tag and owner were paired correctly.
     */
    public final Object owner;

    public HomePageCallbacks(int tag, Object dataProvider) {
        this.$tag = tag;
        this.owner = dataProvider;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        switch ($tag) {
            case 0: {
                HomeFragment homeFragment = (HomeFragment) owner;
                // State 0 is idle. Pull-to-refresh is enabled only then.
                boolean canRefresh = state == 0;
                SwipeRefreshLayout swipeRefreshLayout = homeFragment.refreshLayout;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(canRefresh);
                }
                CountDownTimer countDownTimer = homeFragment.bannerTimer;
                // Idle restarts the banner countdown from a full 3 s. Dragging or settling cancels
                // it, so the banner never auto-scrolls under the user's finger.
                if (canRefresh) {
                    if (countDownTimer == null) {
                        // A null timer is reported as an uninitialized property; this call throws,
                        // so the following throw null never runs.
                        Intrinsics.throwUninitializedPropertyAccessException("countDownTimerBanner");
                        throw null;
                    }
                    countDownTimer.start();
                } else {
                    if (countDownTimer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("countDownTimerBanner");
                        throw null;
                    }
                    countDownTimer.cancel();
                }
                return;
            }
            case 1: {
                return;
            }
        }
        try {
            ArrayList callbacks = (ArrayList) owner;
            // The size is read once, so a callback appended during dispatch is not called in this
            // round.
            int size = callbacks.size();
            int i = 0;
            while (i < size) {
                Object callback = callbacks.get(i);
                i++;
                ((androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback) callback).onPageScrollStateChanged(state);
            }
        } catch (ConcurrentModificationException exc) {
            // A ConcurrentModificationException raised during dispatch is rethrown as
            // IllegalStateException, keeping the original as its cause.
            throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", exc);
        }
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
        // Scroll offsets are forwarded only for tag 2. The other two events are forwarded for any
        // tag other than 0 and 1.
        if ($tag != 2) {
            return;
        }
        try {
            ArrayList callbacks = (ArrayList) owner;
            int size = callbacks.size();
            int index = 0;
            while (index < size) {
                Object callback = callbacks.get(index);
                index++;
                ((androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback) callback).onPageScrolled(i, f, i2);
            }
        } catch (ConcurrentModificationException exc) {
            throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", exc);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        switch ($tag) {
            // Storing the position lets the banner timer carry on from the page the user picked.
            case 0: {
                ((HomeFragment) owner).pageIndex = position;
                return;
            }
            case 1: {
                return;
            }
        }
        try {
            ArrayList callbacks = (ArrayList) owner;
            int size = callbacks.size();
            int i = 0;
            while (i < size) {
                Object callback = callbacks.get(i);
                i++;
                ((androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback) callback).onPageSelected(position);
            }
        } catch (ConcurrentModificationException exc) {
            throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", exc);
        }
    }

    /**
     * No-arg constructor that initializes an empty callback list.
     */
    public HomePageCallbacks() {
        // The capacity of 3 only presizes the list; it starts empty and can grow.
        this(2, new ArrayList<>(3));
    }
}

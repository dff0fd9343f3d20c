/*
 * Auto-scrolls the HomeFragment banner. Each time the three-second countdown ends, it selects the
 * page at the fragment's pageIndex, moves that index on and re-arms itself, wrapping to the first
 * page after the last. The fragment's page callbacks also write pageIndex when the user picks a
 * page, so the scroll continues from there.
 */
package app.mainmenu;

import android.os.CountDownTimer;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

import app.adapters2.BannerPagerAdapter;

import id.lanmerio.whitelabel.view.mainmenu.HomeFragment;

/**
 * Custom CountDownTimer that auto-scrolls the banner ViewPager2.
 */
public final class BannerAutoScrollTimer extends CountDownTimer {
    public final HomeFragment fragment;
    public final ViewPager2 pager;

    /**
     * @param fragment the HomeFragment that owns this timer
     * @param pager the ViewPager2 for banner scrolling
     */
    public BannerAutoScrollTimer(HomeFragment fragment, ViewPager2 pager) {
        // The countdown runs 3000 ms with 1000 ms ticks. Only the finish does any work; the ticks
        // are ignored.
        super(3000L, 1000L);
        this.fragment = fragment;
        this.pager = pager;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        HomeFragment fragment = this.fragment;
        int idx = fragment.pageIndex;
        BannerPagerAdapter adapter = fragment.bannerAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vpBannerAdapter");
            throw null;
        }
        // With 3 banners, an index of 3 resets to 0, so page 0 is shown and the index becomes 1.
        if (idx == adapter.items.size()) {
            fragment.pageIndex = 0;
        }
        ViewPager2 vpBanner = this.pager;
        if (vpBanner != null) {
            // This is a post-increment: the current index is shown, and the next one is stored for
            // the following run. With no pager, the index does not move.
            int next = fragment.pageIndex++;
            vpBanner.setCurrentItem(next, true);
        }
        // Cancel followed by start re-arms the same 3 s countdown, so the timer keeps repeating
        // until something cancels it.
        cancel();
        start();
    }
}

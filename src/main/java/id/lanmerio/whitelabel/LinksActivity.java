package id.lanmerio.whitelabel;


import ads.CallbackDispatcher;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import app.account2.AccountActivity2;

import id.lanmerio.astipayagen.R;


// class untuk handle link link pada web app (Tos, Privacy, contact us)
public final class LinksActivity extends AccountActivity2 {
    /**
     * Zero as the int "page" value means no extra navigation, so the nav host stays on its start
     * destination.
     */
    public static final int DEFAULT_PAGE_INDEX = 0;
    public ConstraintLayout constraintLayout;
    public View statusBarColor;
    /** Top system-bar inset, stored by the insets callback (CallbackDispatcher kind 11). */
    public int topInset;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_links);

        //region Perubahan warna statusBar
        constraintLayout = findViewById(R.id.constraintLayout);
        statusBarColor = findViewById(R.id.statusBarColor);

        constraintLayout.setFitsSystemWindows(true);
        ViewCompat.setOnApplyWindowInsetsListener(constraintLayout,
                new CallbackDispatcher(11,this));
        // endregion


        FragmentManager fm = getSupportFragmentManager();

        NavHostFragment navHostFragment = (NavHostFragment) fm.findFragmentById(R.id.nav_host_fragment_content_links);
        // Null when the layout holds no NavHostFragment under this id; every navigate call below
        // checks for that.
        binding = navHostFragment != null ? navHostFragment.getNavController() : null;

        // region get param halaman yg dituju based on app scheme link
        String page = getIntent().getStringExtra("page");



        // The same "page" key may hold a String or an int, and a typed getter returns its default
        // for the wrong type. An int extra therefore gives null here and falls through to the int
        // path, and an unknown string gives 0 there.
        if (page != null) {
            switch (page) {
                case "app://tos":
                    // role is an Integer, and null means no page has been chosen yet. If it
                    // already equals this action, the method returns without navigating again.
                    if (getAuthViewModel().role == null || getAuthViewModel().role != R.id.action_blankFragment_to_tosFragment) {
                        if (binding != null) {
                            binding.navigate(R.id.action_blankFragment_to_tosFragment, null, null);
                        }

                        // Stored even when binding is null, so a later request for the same page
                        // is still skipped.
                        getAuthViewModel().role = R.id.action_blankFragment_to_tosFragment;
                        return;
                    }
                    return;
                case "app://privacy":
                    if (getAuthViewModel().role == null || getAuthViewModel().role != R.id.action_blankFragment_to_privacyFragment) {
                        if (binding != null) {
                            binding.navigate(R.id.action_blankFragment_to_privacyFragment, null, null);
                        }

                        getAuthViewModel().role = R.id.action_blankFragment_to_privacyFragment;
                        return;
                    }
                    return;
                case "app://contact":
                    if (getAuthViewModel().role == null || getAuthViewModel().role != R.id.action_blankFragment_to_contactUsFragment) {
                        if (binding != null) {
                            binding.navigate(R.id.action_blankFragment_to_contactUsFragment, null, null);
                        }

                        getAuthViewModel().role = R.id.action_blankFragment_to_contactUsFragment;
                        return;
                    }
                    return;
            }
        }
        // endregion

        int pageIndex = getIntent().getIntExtra("page", DEFAULT_PAGE_INDEX);
        // For checkout, the "userInfoString" extra is passed to the destination as its checkoutUrl
        // argument.
        if (pageIndex == R.id.action_blankFragment_to_checkoutFragment) {
            String checkoutUrl = getIntent().getStringExtra("userInfoString");
            Bundle bundle = new Bundle();
            bundle.putString("checkoutUrl", checkoutUrl);

            if (binding != null) {
                binding.navigate(pageIndex, bundle, null);
            }
        } else {
            if (binding != null && pageIndex != DEFAULT_PAGE_INDEX) {
                binding.navigate(pageIndex, null, null);
            }
        }
    }
}

/*
 * Hosts the contact screens. It copies the account JSON from the intent onto the auth view model
 * and stores the "FROM" extra as `source` on a ContactViewModel held by this activity. It then
 * inflates the layout, attaches a window-insets listener to the root and finds the navigation
 * host. When the intent asks for a non-default page that the view model has not already recorded,
 * it navigates there and remembers that id. A later onCreate that sees the same view model
 * therefore does not navigate again.
 */
package id.lanmerio.whitelabel.view.contact;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.fragment.NavHostFragment;

import app.account2.AccountActivity2;
import androidx.core.view.ViewCompat;
import app.contact.ActivityStoreProvider;
import app.contact.ContactViewModel;
import kotlin.jvm.internal.Reflection;
import app.camera.CompositeCallback;

import id.lanmerio.astipayagen.R;

public final class ContactActivity extends AccountActivity2 {

    /**
     * Page value meaning "no specific destination"; onCreate never navigates when the "page" extra
     * is missing or equals this.
     */
    public static final int DEFAULT_PAGE = 0;

    /**
     * Built lazily on the first getValue(). The three providers are passed as ViewModelLazy's
     * store, factory and creation-extras producers, in that order.
     */
    public final ViewModelLazy viewModel9 = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ContactViewModel.class),
            new ActivityStoreProvider(this, 1),
            new ActivityStoreProvider(this, 0),
            new ActivityStoreProvider(this, 2));
    public ConstraintLayout constraintLayout;

    public View statusBarView;
    public int topInset;
    /** The status bar view under the name the inset callback reads (CompositeCallback case 14). */
    public View statusBarColor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String userInfoString = getIntent().getStringExtra("userInfoString");
        // Stored before any fragment is shown, because ListContactsFragment parses accountJson
        // from the auth view model in onViewCreated.
        getAuthViewModel().accountJson = userInfoString;
        viewModel9.getValue();
        getIntent().getIntExtra("page", DEFAULT_PAGE);
        int page = getIntent().getIntExtra("page", DEFAULT_PAGE);
        ((ContactViewModel) viewModel9.getValue()).source = getIntent().getStringExtra("FROM");
        setContentView(R.layout.activity_contact);
        this.constraintLayout = findViewById(R.id.constraintLayout);
        this.statusBarView = findViewById(R.id.statusBarColor);
        // Both fields point to the same view.
        this.statusBarColor = this.statusBarView;
        // The root fits system windows, and the listener below receives its insets.
        constraintLayout.setFitsSystemWindows(true);
        ViewCompat.setOnApplyWindowInsetsListener(constraintLayout, new CompositeCallback(14, this));
        NavHostFragment nav = (NavHostFragment) this.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_transfer);
        // Null when the nav host fragment is not found; navigation is then skipped, but selectedId
        // is still recorded below.
        binding = nav != null ? nav.getNavController() : null;
        Integer selectedId = ((ContactViewModel) viewModel9.getValue()).selectedId;
        // Example: page extra is destination X and selectedId is null, so navigate to X and set
        // selectedId = X. On a second pass selectedId == X, so nothing happens. With page 0 the
        // condition is always false.
        if ((selectedId == null || selectedId != page) && page != DEFAULT_PAGE) {
            if (binding != null) {
                binding.navigate(page, null, null);
            }
            ((ContactViewModel) viewModel9.getValue()).selectedId = page;
        }
    }
}

/*
 * Lists the account's contacts with a search field and a "show more" button. onCreate builds the
 * adapter on an empty list. onViewCreated parses the account JSON that the host activity stored,
 * attaches the adapter and wires search input and the show-more button. It then observes the view
 * model's loaded, loadingList and contacts values, which toggle the shimmer, empty view and
 * show-more card and fill the list. Loading starts only while the view model's page is still null,
 * so reopening the view with the same view model does not request the first page again.
 */
package id.lanmerio.whitelabel.view.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import ads.DelegatingObserver;
import ads.UiBindingLambda;
import ads.VisibilityFunction;

import app.account2.AuthFragment;
import app.adapters.MultiTypeAdapter;
import app.contact.ContactViewModel;
import app.contact.ListContactsClickListener;
import app.contact.ListContactsHandler;
import app.contact.ListContactsStoreProvider;
import app.contacts.SearchTimer;
import app.input.InputWatcher;
import kotlin.jvm.internal.Reflection;
import app.payment.NetworkConfig;
import app.sheet.SimpleSheet;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.modelnetwork.Account;

import java.util.ArrayList;
import java.util.Collection;

public final class ListContactsFragment extends AuthFragment {

    public final ViewModelLazy viewModel11 = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ContactViewModel.class), new ListContactsStoreProvider(this, 0), new ListContactsStoreProvider(this, 2), new ListContactsStoreProvider(this, 1));
    /**
     * Cancelled each time the view is created, before the search watcher is attached.
     */
    public final SearchTimer loadingTimer = new SearchTimer(this, 5);
    /**
     * Kept as a field; it is null when the layout has no pencarian_text view, and the code below
     * checks for that.
     */
    public TextInputEditText searchText;
    public MultiTypeAdapter adapter;

    public ListContactsFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        if (args != null) {
            args.getString("param1");
            args.getString("param2");
        }
        SimpleSheet waitingContracts = new SimpleSheet(requireContext());
        waitingContracts.showLoading();
        this.getViewModel10();
        this.getAuthViewModel();
        // Built once per fragment instance, so the same adapter is reattached whenever the view is
        // recreated.
        this.adapter = new MultiTypeAdapter(new ArrayList(), new ListContactsHandler(this, 0));

    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_contacts, container, false);
        if (view != null) {
            CpToolbar toolbar = view.findViewById(R.id.toolbar);
            toolbar.setActivity(requireActivity());
            ImageButton btnMore = toolbar.findViewById(R.id.toolbarMore);
            btnMore.setOnClickListener(new ListContactsClickListener(this, 1));
            CardView card = view.findViewById(R.id.card_show_more);
            // The show-more card and empty view start hidden; the "loaded" and "loadingList"
            // observers decide when they appear.
            card.setVisibility(View.GONE);
            View empty = view.findViewById(R.id.empty);
            empty.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Gson gson = new Gson();
        String userInfoString = this.getAuthViewModel().accountJson;
        // Parsed from the JSON ContactActivity placed on the auth view model.
        Account userInfo = gson.fromJson(userInfoString, Account.class);

        loadingTimer.cancel();

        RecyclerView rvTransaction = view.findViewById(R.id.rv_contact);

        // The adapter is attached only if the layout contains rv_contact.
        if (rvTransaction != null) {
            rvTransaction.setAdapter(adapter);
        }

        ShimmerFrameLayout shimmer = view.findViewById(R.id.loader);
        MaterialButton btnMore = view.findViewById(R.id.btn_show_more);
        CardView card = view.findViewById(R.id.card_show_more);
        View empty = view.findViewById(R.id.empty);
        empty.setVisibility(View.GONE);
        TextInputLayout pencarian = view.findViewById(R.id.pencarian_label);
        searchText = view.findViewById(R.id.pencarian_text);

        if (searchText != null) {
            searchText.setTypeface(NetworkConfig.getTypeface(view.getContext()));
        }

        if (searchText != null) {
            searchText.addTextChangedListener(new InputWatcher(8, this));
        }

        btnMore.setOnClickListener(new ListContactsClickListener(this, 0));

        // "loaded" drives the shimmer, empty view and card together, while "loadingList" drives
        // only the card. Both use observeForever, so they outlive this view.
        getViewModel10().loaded.observeForever(new DelegatingObserver(new UiBindingLambda(shimmer, empty, card, 17), 28));
        getViewModel10().loadingList.observeForever(new DelegatingObserver(new VisibilityFunction(card, 5), 28));

        Collection items = (Collection) getViewModel10().contacts.getValue();
        // The contacts observer is added only when the view model holds no items yet, so a null or
        // empty list subscribes and a filled one does not.
        if (items == null || items.isEmpty()) {
            getViewModel10().contacts.observeForever(new DelegatingObserver(new ListContactsHandler(this, 1), 28));
        }

        // A null page marks the first load. For example, on the first visit loadContacts receives
        // the auth view model and page null; once page is set, later views skip this call.
        if (getViewModel10().page == null) {
            ContactViewModel users = getViewModel10();
            users.loadContacts(getAuthViewModel(), users.page);
        }
    }

    public final ContactViewModel getViewModel10() {
        return (ContactViewModel) viewModel11.getValue();
    }

    /** The contact view model, as getViewModel10(). */
    public final ContactViewModel getViewModel() {
        return getViewModel10();
    }
}

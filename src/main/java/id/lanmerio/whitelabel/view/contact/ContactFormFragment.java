/*
 * A form for adding or editing one key/value contact entry. onCreate reads the contact id, key and
 * value from the navigation arguments, parses the stored "assets" JSON and shows a loading sheet.
 * onCreateView sets up the toolbar. onViewCreated fills the two fields and wires the add button
 * and, in edit mode, the delete button. It then resets the view model's loading, success and
 * message values before observing loading and visible. A mode of 0 means a new entry; any other
 * value is an existing contact id.
 */
package id.lanmerio.whitelabel.view.contact;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelLazy;

import app.account2.AuthFragment;
import app.contact.ContactFormFragmentArgs;
import app.contact.ContactFormHandler;
import app.contact.ContactFormStoreProvider;
import app.contact.ContactViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.sheet.SimpleSheet;
import app.ui.bind.ClickHandler;
import app.ui.click.WhitelabelClickListener;

import ads.ActionDispatcher;
import ads.DelegatingObserver;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.modelnetwork.Application;

public final class ContactFormFragment extends AuthFragment {

    /**
     * Lazily obtained ContactViewModel; the three providers fill ViewModelLazy's store, factory
     * and extras slots.
     */
    public final ViewModelLazy viewModel10 = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ContactViewModel.class), new ContactFormStoreProvider(this, 0), new ContactFormStoreProvider(this, 2), new ContactFormStoreProvider(this, 1));
    /**
     * Contact id from the arguments; non-zero turns on the delete button in onViewCreated.
     */
    public int mode;
    public String initialKey;
    public String initialValue;
    /**
     * Sheet created and put into its loading state in onCreate.
     */
    public SimpleSheet appData;
    /** The contact id from the arguments (same as mode), read by ContactFormHandler. */
    public int idContact;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mode stays 0 and both initial strings stay null, so the form opens
        // empty in add mode.
        if (this.getArguments() != null) {
            this.mode = ContactFormFragmentArgs.fromBundle(this.getArguments()).idContact;
            this.idContact = this.mode;
            this.initialKey = ContactFormFragmentArgs.fromBundle(this.getArguments()).keyContact;
            this.initialValue = ContactFormFragmentArgs.fromBundle(this.getArguments()).valueContact;
            ContactFormFragmentArgs.fromBundle(this.getArguments());
        }
        // Reads the "assets" entry from the private "application" preferences, with "" as the
        // default, and parses it with Gson into an Application.
        String json = requireActivity().getSharedPreferences("application", Context.MODE_PRIVATE).getString("assets", "");
        Gson gson = new Gson();
        Application application = gson.fromJson(json, Application.class);


        // Needs an attached context, which requireContext enforces during onCreate.
        this.appData = new SimpleSheet(requireContext());
        this.appData.showLoading();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_form, container, false);
        if (view != null) {
            CpToolbar toolbar = view.findViewById(R.id.toolbar);
            toolbar.setActivity(requireActivity());
            // Intrinsics.areEqual is null-safe, so a null source counts as "not Purchase" and
            // setFragmentActivity is still called. Only the exact tag "Purchase" skips it.
            if (!Intrinsics.areEqual(getViewModel10().source, "Purchase")) {
                toolbar.setFragmentActivity(requireActivity());
            }
        }
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        TextInputEditText key = view.findViewById(R.id.key);
        TextInputEditText value = view.findViewById(R.id.value);
        MaterialButton btnAdd = view.findViewById(R.id.btn_add);
        // This is the button with id btn_delete; it stays in its layout state unless mode is
        // non-zero.
        MaterialButton btnEdit = view.findViewById(R.id.btn_delete);
        // Null initial values become empty text, so add mode starts with blank fields.
        key.setText(initialKey == null ? "" : initialKey);
        value.setText(initialValue == null ? "" : initialValue);
        // The handler receives both fields so it can read their text when clicked.
        btnAdd.setOnClickListener(new ClickHandler(this, key, value, 12));
        if (mode != 0) {
            btnEdit.setVisibility(View.VISIBLE);
            btnEdit.setOnClickListener(new WhitelabelClickListener(this, 3));
        }
        // Reset before observing, so the loading observer first sees false and empty values rather
        // than results left in the view model by an earlier use of the form.
        getViewModel10().loading.setValue(false);
        getViewModel10().successData.setValue(false);
        getViewModel10().messageData.setValue("");
        // Bound to the view lifecycle, so this observer is removed when the fragment's view is
        // destroyed.
        getViewModel10().loading.observe(getViewLifecycleOwner(), new DelegatingObserver(new ContactFormHandler(this, 0), 27));

        // observeForever is not tied to any lifecycle; this observer stays registered until it is
        // explicitly removed.
        getViewModel10().visible.observeForever(new DelegatingObserver(new ActionDispatcher(25, this, value), 27));
    }

    /**
     * Every view-model access in this class goes through this getter, which forces the lazy
     * lookup.
     */
    public final ContactViewModel getViewModel10() {
        return (ContactViewModel) viewModel10.getValue();
    }

    /** The contact view model, as getViewModel10(). */
    public final ContactViewModel getViewModel() {
        return getViewModel10();
    }
}

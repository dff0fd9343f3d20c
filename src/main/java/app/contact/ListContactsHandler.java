/*
 * Handles two callbacks of the contacts list by kind. Kind 0 takes a tapped Contact: when the list
 * was opened for a purchase it returns the contact's value to the calling activity and finishes;
 * otherwise it opens the form filled with that contact. Any other kind takes a new list and swaps
 * it into the adapter with a computed diff.
 */
package app.contact;

import android.content.Intent;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.DiffUtil;

import app.adapters.MultiTypeAdapter;

import app.adapters2.DiffTask;

import app.bridge.SettingsCheck;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.modelnetwork.Contact;
import id.lanmerio.whitelabel.view.contact.ListContactsFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ListContactsHandler implements Function1 {
    public final int kind;
    public final ListContactsFragment receiver;

    public ListContactsHandler(ListContactsFragment listContactsFragment, int kind) {
        this.kind = kind;
        this.receiver = listContactsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Contact contact = (Contact) obj;
                ListContactsFragment listContactsFragment = this.receiver;
                // The source must be exactly "Purchase"; any other value, null included, leads to
                // the edit form.
                if (Intrinsics.areEqual(listContactsFragment.getViewModel().source, "Purchase")) {
                    Intent intent = new Intent();
                    intent.putExtra("value", contact.getValue());
                    // -1 is Activity.RESULT_OK, and the value travels under the extra key "value".
                    listContactsFragment.requireActivity().setResult(-1, intent);
                    listContactsFragment.requireActivity().finish();
                } else {
                    int id = contact.getId();
                    String key = contact.getKey();
                    String value = contact.getValue();
                    String tag = contact.getTag();
                    NavController navController = NavHostFragment.findNavController(listContactsFragment);
                    Bundle bundle = new Bundle();
                    // Same four keys that ContactFormFragmentArgs.fromBundle reads.
                    bundle.putInt("idContact", id);
                    bundle.putString("keyContact", key);
                    bundle.putString("valueContact", value);
                    bundle.putString("tagContact", tag);
                    navController.navigate(R.id.action_listContactFragment_to_contactFormFragment, bundle, null);
                }
                return Unit.INSTANCE;
            default:
                ArrayList arrayList = (ArrayList) obj;
                MultiTypeAdapter multiTypeAdapter = this.receiver.adapter;
                // With no adapter yet, the new list is dropped.
                if (multiTypeAdapter != null) {
                    // calculateDiff runs synchronously, before the source is cleared and refilled,
                    // so anything reading the adapter's list during it sees the old items.
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffTask(multiTypeAdapter, arrayList));
                    ((ArrayList) multiTypeAdapter.source).clear();
                    ((ArrayList) multiTypeAdapter.source).addAll(arrayList);
                    // Updates go out through a SettingsCheck wrapping the adapter, after the
                    // source already holds the new items.
                    diffResult.dispatchUpdatesTo(new SettingsCheck(26, multiTypeAdapter));
                }
                return unit;
        }
    }
}

/*
 * Handles the two buttons of the contacts list, a kind code choosing which: 0 asks the view model
 * for the next page, anything else opens the contact form empty.
 */
package app.contact;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.view.contact.ListContactsFragment;

public final class ListContactsClickListener implements View.OnClickListener {

    public final int kind;

    public final ListContactsFragment receiver;

    public ListContactsClickListener(ListContactsFragment listContactsFragment, int kind) {
        this.kind = kind;
        this.receiver = listContactsFragment;
    }

    private final void loadNextPage(View view) {
        ListContactsFragment listContactsFragment = this.receiver;
        Integer page = listContactsFragment.getViewModel().page;
        // A null page counts as 1, so the first tap asks for page 2; from page 3 it asks for 4.
        // Since the request is always current plus one, loadContacts never skips it.
        listContactsFragment.getViewModel().loadContacts(listContactsFragment.getAuthViewModel(), Integer.valueOf((page != null ? page.intValue() : 1) + 1));
    }

    private final void openNewContactForm(View view) {
        ListContactsFragment listContactsFragment = this.receiver;
        NavController navController = NavHostFragment.findNavController(listContactsFragment);
        Bundle bundle = new Bundle();
        // Id 0 and null strings match the defaults of ContactFormFragmentArgs.fromBundle, so the
        // form opens to add a contact.
        bundle.putInt("idContact", 0);
        bundle.putString("keyContact", null);
        bundle.putString("valueContact", null);
        bundle.putString("tagContact", null);
        navController.navigate(R.id.action_listContactFragment_to_contactFormFragment, bundle, null);
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                loadNextPage(view);
                break;
            default:
                openNewContactForm(view);
                break;
        }
    }
}

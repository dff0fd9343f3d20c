/*
 * Reacts to events of the contact form, with a kind code choosing the action. Kind 0 takes a
 * loading flag and drives the status sheet: shimmer while loading, then a success or error
 * response, or a plain dismiss when there is no message. Kind 1 goes back out of the form and is
 * handed to the success response as its close callback. Any other kind starts the save: it raises
 * loading, clears the message and launches createContact in the view model's scope.
 */
package app.contact;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import app.account.AccountViewModel;

import app.account2.StatusBottomSheet;

import app.contacts.ContactCreateContinuationKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import id.lanmerio.whitelabel.view.contact.ContactFormFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ContactFormHandler implements Function1 {
    public final int kind;
    public final ContactFormFragment receiver;

    public ContactFormHandler(ContactFormFragment contactFormFragment, int kind) {
        this.kind = kind;
        this.receiver = contactFormFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Boolean bool = (Boolean) obj;
                boolean booleanValue = bool.booleanValue();
                ContactFormFragment contactFormFragment = this.receiver;
                // The shimmer shows only when the sheet exists, its state is not yet saved and the
                // activity is not finishing, so no change is made to a fragment that can no longer
                // take one.
                if (booleanValue && contactFormFragment.appData != null && !contactFormFragment.appData.isStateSaved() && !contactFormFragment.requireActivity().isFinishing()) {
                    StatusBottomSheet statusBottomSheet = contactFormFragment.appData;
                    if (statusBottomSheet != null) {
                        statusBottomSheet.showShimmerLoading();
                    }
                } else if (!booleanValue) {
                    // When loading ends, the sheet is put on screen under the tag "sheet_loading"
                    // before its content is swapped for a response.
                    if (contactFormFragment.appData != null && !contactFormFragment.appData.isStateSaved()) {
                        StatusBottomSheet loadingSheet = contactFormFragment.appData;
                        if (loadingSheet != null) {
                            loadingSheet.show(contactFormFragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
                        }
                    }
                    // Comparing with Boolean.TRUE makes a null success count as a failure.
                    if (Intrinsics.areEqual(contactFormFragment.getViewModel().success.getValue(), Boolean.TRUE)) {
                        StatusBottomSheet statusBottomSheet2 = contactFormFragment.appData;
                        if (statusBottomSheet2 != null) {
                            // On success, a kind-1 handler is passed as the callback, so closing
                            // the response goes back out of the form.
                            statusBottomSheet2.showResponse("Berhasil", String.valueOf(contactFormFragment.getViewModel().message.getValue()), "success", new ContactFormHandler(contactFormFragment, 1));
                        }
                    } else {
                        CharSequence charSequence = (CharSequence) contactFormFragment.getViewModel().message.getValue();
                        // A failure with a null or empty message has nothing to show, so the sheet
                        // is just dismissed.
                        if (charSequence == null || charSequence.length() == 0) {
                            StatusBottomSheet loadingSheet2 = contactFormFragment.appData;
                            if (loadingSheet2 != null) {
                                loadingSheet2.dismiss();
                            }
                        } else {
                            String valueOf = String.valueOf(contactFormFragment.getViewModel().message.getValue());
                            System.out.println((Object) valueOf);
                            StatusBottomSheet statusBottomSheet3 = contactFormFragment.appData;
                            if (statusBottomSheet3 != null) {
                                // No callback here, so unlike success, closing the error leaves
                                // the user on the form.
                                statusBottomSheet3.showResponse("Gagal", String.valueOf(contactFormFragment.getViewModel().message.getValue()), "error", null);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1:
                // Leaves the form the same way a system back press would.
                this.receiver.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return Unit.INSTANCE;
            default: {
                ContactFormFragment contactFormFragment2 = this.receiver;
                ContactViewModel viewModel = contactFormFragment2.getViewModel();
                AccountViewModel accountViewModel = contactFormFragment2.getAuthViewModel();
                // Read when the handler runs, so it is the fragment's current contact id; 0 means
                // a new one.
                int idContact = contactFormFragment2.idContact;
                viewModel.loading.setValue(Boolean.TRUE);
                // Clearing messageData also clears message, since both fields hold the same
                // LiveData.
                viewModel.messageData.setValue("");
                // The job lives in the view model's scope, so it is cancelled when that view model
                // is cleared rather than with the fragment's view.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, cont) -> ContactCreateContinuationKt.createContact(accountViewModel, viewModel, idContact, (Continuation) cont));
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Holds the four arguments of the contact form and rebuilds them from a navigation Bundle. The
 * list screen writes the same four keys into a Bundle before navigating, and fromBundle reads them
 * back on the form's side, so the key names in both places must stay in step. Equality, hashing
 * and the text form cover all four fields, with null strings allowed.
 */
package app.contact;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class ContactFormFragmentArgs {

    /**
     * Contact id; 0 marks a new contact rather than an edit.
     */
    public final int idContact;

    public final String keyContact;

    public final String valueContact;

    public final String tagContact;

    public ContactFormFragmentArgs(int idContact, String keyContact, String valueContact, String tagContact) {
        this.idContact = idContact;
        this.keyContact = keyContact;
        this.valueContact = valueContact;
        this.tagContact = tagContact;
    }

    /**
     * Reads the arguments by name, as the navigation actions put them; a missing one takes the
     * new-contact default (0 or null), so a form opened without arguments adds a contact.
     */
    public static ContactFormFragmentArgs fromBundle(Bundle bundle) {
        // Sets the class loader before any read so values in the bundle are unparceled with the
        // app's loader.
        bundle.setClassLoader(ContactFormFragmentArgs.class.getClassLoader());
        int idContact = bundle.containsKey("idContact") ? bundle.getInt("idContact") : 0;
        String keyContact = bundle.containsKey("keyContact") ? bundle.getString("keyContact") : null;
        String valueContact = bundle.containsKey("valueContact") ? bundle.getString("valueContact") : null;
        String tagContact = bundle.containsKey("tagContact") ? bundle.getString("tagContact") : null;
        return new ContactFormFragmentArgs(idContact, keyContact, valueContact, tagContact);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ContactFormFragmentArgs)) {
                return false;
            }
            ContactFormFragmentArgs contactFormFragmentArgs = (ContactFormFragmentArgs) other;
            // Any one differing field makes the objects unequal; areEqual treats two nulls as
            // equal.
            if (this.idContact != contactFormFragmentArgs.idContact || !Intrinsics.areEqual(this.keyContact, contactFormFragmentArgs.keyContact) || !Intrinsics.areEqual(this.valueContact, contactFormFragmentArgs.valueContact) || !Intrinsics.areEqual(this.tagContact, contactFormFragmentArgs.tagContact)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31, a null string counting as 0; for idContact 5 and
        // three null strings this gives ((5·31)·31)·31 = 148955.
        int iHashCode = Integer.hashCode(this.idContact) * 31;
        String str = this.keyContact;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.valueContact;
        int iHashCode3 = (iHashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.tagContact;
        return iHashCode3 + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Gives text such as ContactFormFragmentArgs(idContact=0, keyContact=null,
        // valueContact=null, tagContact=null).
        StringBuilder sb = new StringBuilder("ContactFormFragmentArgs(idContact=");
        sb.append(this.idContact);
        sb.append(", keyContact=");
        sb.append(this.keyContact);
        sb.append(", valueContact=");
        sb.append(this.valueContact);
        sb.append(", tagContact=");
        sb.append(this.tagContact);
        sb.append(")");
        return sb.toString();
    }
}

/*
 * Supplies DiffUtil item comparison for several list types, chosen by kind. Identity depends on
 * the type: contacts by id, product groups by category, info items by id, and printer devices by
 * address. Contents always use equals.
 */
package app.adapters2;

import androidx.recyclerview.widget.DiffUtil;

import id.lanmerio.whitelabel.model.HomeProductGroup;
import id.lanmerio.whitelabel.modelnetwork.Contact;
import id.lanmerio.whitelabel.modelnetwork.Info;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import receipt.BluetoothDeviceItem;

/**
 * Item comparison of the merged list adapters. Kind 0 compares contacts by id, 1 home product
 * groups by category, 2 info items by id, any other kind printer devices by address; contents are
 * compared with equals.
 */
public final class ItemFilter extends DiffUtil.ItemCallback {
    public final int kind;

    public ItemFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 0:
                // Ids are compared with ==.
                return ((Contact) oldItem).getId() == ((Contact) newItem).getId();
            case 1:
                // Intrinsics.areEqual is null-safe, so two groups with null categories count as
                // the same item.
                return Intrinsics.areEqual(((HomeProductGroup) oldItem).getCategory(), ((HomeProductGroup) newItem).getCategory());
            case 2:
                return Intrinsics.areEqual(((Info) oldItem).getId(), ((Info) newItem).getId());
            default:
                // Every kind other than 0, 1 and 2 lands here, so the items must be
                // BluetoothDeviceItem objects. Two null addresses count as the same device.
                return Intrinsics.areEqual(((BluetoothDeviceItem) oldItem).address, ((BluetoothDeviceItem) newItem).address);
        }
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        // This is shared by all kinds and relies on each type's equals. An item with the same
        // identity but unequal contents is reported as changed.
        return Objects.equals(oldItem, newItem);
    }
}

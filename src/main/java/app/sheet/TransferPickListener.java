/*
 * Declares a single callback that receives a chosen Transfer.
 */
package app.sheet;

import id.lanmerio.whitelabel.model.Transfer;

public interface TransferPickListener {
    void onTransferPicked(Transfer transfer);
}

package app.prepaid

import android.content.Context
import id.lanmerio.whitelabel.component.CpPrabayarSelector

/** Hides the keyboard, then opens the deposit sheet of a [CpPrabayarSelector]. */
class PrabayarDepositSheetOpener(
    private val kind: Int,
    private val selector: CpPrabayarSelector,
    private val fragmentManager: androidx.fragment.app.FragmentManager
) {
    suspend fun open() {
        val DEFAULT_ZERO = CpPrabayarSelector.DEFAULT_ZERO
        // Hide the keyboard before opening the sheet.
        val imm = selector.context.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
        imm.hideSoftInputFromWindow(selector.windowToken, 0)

        // Waits 100 ms so the keyboard can finish hiding before the sheet opens. If bottomSheet is
        // null, nothing opens after the delay.
        kotlinx.coroutines.delay(100)

        selector.bottomSheet?.showOperators(selector.context, selector.purchaseViewModel)
        // The sheet is shown under the tag "sheet_deposit", after showOperators has loaded the
        // operators from the purchase view model.
        selector.bottomSheet?.show(fragmentManager, "sheet_deposit")
    }
}

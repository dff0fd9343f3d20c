/*
 * Lets the user edit a list of voucher entries, capped at ten, and hands the entries that have a
 * serial number back to the previous screen. `onCreate` takes the starting list, the source label
 * and a prefilled serial from the arguments. `onViewCreated` copies the list into the adapter,
 * sets the counter and the save state, and wires the toolbar, add, save and back actions. It also
 * listens for a `barcode` fragment result. `vouchers` and the adapter's `items` are separate lists
 * holding the same `Voucher` objects. Add appends to both, and save rebuilds `vouchers` from the
 * adapter. Results go out as the `voucher` fragment result under the key `data_voucher`.
 */
package id.lanmerio.whitelabel.view.purchase;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.activity.OnBackPressedCallback;
import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;


import com.google.android.material.button.MaterialButton;

import ads.CallbackDispatcher;

import app.account2.StatusBottomSheet;
import app.adapters2.MultiTypeAdapter;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavController;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.model.Voucher;

import java.util.ArrayList;
import java.util.Iterator;


import kotlin.Pair;

public final class ManageVoucherFragment extends Fragment implements View.OnClickListener {
   /**
    * Info sheet shown when save is pressed with no serial entered. `baseDialogFragment` points to
    * the same instance.
    */
   public StatusBottomSheet dialogFragment;
   /** The same sheet and save button under the names the voucher list's listeners use. */
   public StatusBottomSheet baseDialogFragment;
   public MaterialButton buttonSaveVoucher;
   public MaterialButton addButton;
   public ImageButton backButton;
   public RecyclerView voucherRecyclerView;
   public MaterialButton saveButton;
   public TextView totalTextView;
   public String fromSource;
   public String initialSerialNumber;
   /**
    * The working voucher list. It is replaced by the argument list in `onCreate` and returned to
    * the caller filtered by serial number.
    */
   public ArrayList vouchers;
   public ImageButton moreButton;
   /**
    * Upper bound on entries. The add button is hidden once the count reaches it, and the counter
    * shows it as the denominator.
    */
   public final int maxVouchers;
   /**
    * Owns the `items` list the RecyclerView renders. Save reads entries from here, so edits made
    * through the adapter's items are what gets returned.
    */
   public MultiTypeAdapter adapter;

   {
      // Defaults apply when the fragment is created without arguments: an empty list, a cap of ten
      // and an empty prefilled serial.
      this.vouchers = new ArrayList();
      this.maxVouchers = 10;
      this.initialSerialNumber = "";
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.dialogFragment = new StatusBottomSheet(this.requireContext());
      this.baseDialogFragment = this.dialogFragment;
      this.adapter = new MultiTypeAdapter();
      Bundle args = this.getArguments();
      if (args != null) {
         this.fromSource = args.getString("from");
         String serialNumber = args.getString("serial_number");
         // A missing `serial_number` becomes an empty string, so the seeded first voucher always
         // has a non-null serial.
         this.initialSerialNumber = serialNumber == null ? "" : serialNumber;
         ArrayList list;
         // API 33 and above use the typed overload that checks the class is `Voucher`. Older
         // versions use the untyped call. A missing list becomes an empty list in both paths.
         if (Build.VERSION.SDK_INT >= 33) {
            list = (ArrayList)args.getParcelableArrayList("data_voucher", Voucher.class);
            if (list == null) {
               list = new ArrayList();
            }
         } else {
            ArrayList parcelables = args.getParcelableArrayList("data_voucher");
            list = parcelables;
            if (parcelables == null) {
               list = new ArrayList();
            }
         }

         this.vouchers = list;
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.fragment_manage_voucher, container, false);
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      this.backButton = (ImageButton)view.findViewById(R.id.toolbarBack);
      this.moreButton = (ImageButton)view.findViewById(R.id.toolbarMore);
      this.voucherRecyclerView = (RecyclerView)view.findViewById(R.id.recyclerview_detail_voucher);
      this.addButton = (MaterialButton)view.findViewById(R.id.button_add_voucher);
      this.saveButton = (MaterialButton)view.findViewById(R.id.button_save_voucher);
      this.buttonSaveVoucher = this.saveButton;
      this.totalTextView = (TextView)view.findViewById(R.id.textview_total_voucher_value);
      // An empty list is seeded with one voucher numbered 1 carrying the prefilled serial. The
      // screen therefore always opens with at least one row. With an empty prefilled serial, save
      // starts disabled.
      boolean isEmpty = this.vouchers.isEmpty();
      boolean enabled = true;
      if (isEmpty) {
         this.vouchers.add(new Voucher(1, this.initialSerialNumber, (String)null, 4, null));
      }

      RecyclerView recyclerView = this.voucherRecyclerView;
      if (recyclerView == null) {
         // These checks stand in for Kotlin lateinit access. Each throws if the view lookup or
         // `onCreate` left the field null.
         Intrinsics.throwUninitializedPropertyAccessException("recyclerviewDetailVoucher");
         throw null;
      }

      MultiTypeAdapter voucherAdapter = this.adapter;
      if (voucherAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapterManageInjectVoucher");
         throw null;
      }

      ArrayList newVouchers = this.vouchers;
      // The adapter's list is cleared and refilled with the same `Voucher` objects. From here on
      // it is a second list, separate from `vouchers`.
      ArrayList items = (ArrayList)voucherAdapter.items;
      items.clear();
      items.addAll(newVouchers);
      int size = newVouchers.size();
      voucherAdapter.notifyItemChanged(size);
      recyclerView.setAdapter(voucherAdapter);
      TextView totalText = this.totalTextView;
      if (totalText == null) {
         Intrinsics.throwUninitializedPropertyAccessException("textviewTotalVoucherValue");
         throw null;
      }

      // For example, a single seeded voucher gives `1/10`.
      totalText.setText(this.vouchers.size() + "/" + this.maxVouchers);
      ImageButton more = this.moreButton;
      if (more == null) {
         Intrinsics.throwUninitializedPropertyAccessException("toolbarMore");
         throw null;
      }

      // `VISIBLE` (0): the more button is shown and given the guide icon. Tapping it opens the
      // guide in `onClick`.
      more.setVisibility(0);
      more = this.moreButton;
      if (more == null) {
         Intrinsics.throwUninitializedPropertyAccessException("toolbarMore");
         throw null;
      }

      more.setImageResource(R.drawable.ic_panduan);
      // Keeps only entries whose serial is non-null and non-empty. Save starts enabled only if at
      // least one such entry exists.
      ArrayList filled = new ArrayList();
      Iterator iterator = this.vouchers.iterator();

      while(iterator.hasNext()) {
         Object voucher = iterator.next();
         String serialNumber = ((Voucher)voucher).getSerial_number();
         if (serialNumber != null && serialNumber.length() != 0) {
            filled.add(voucher);
         }
      }

      ArrayList filledCopy = new ArrayList(filled);
      MaterialButton save = this.saveButton;
      if (save == null) {
         Intrinsics.throwUninitializedPropertyAccessException("buttonSaveVoucher");
         throw null;
      }

      if (filledCopy.size() == 0) {
         enabled = false;
      }

      save.setEnabled(enabled);
      voucherAdapter = this.adapter;
      if (voucherAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapterManageInjectVoucher");
         throw null;
      }

      // Sets the add button and counter from the adapter's count. At ten entries, for example, the
      // add button is hidden.
      this.updateCounter(((ArrayList)voucherAdapter.items).size());
      // Listens on the parent fragment manager for a `barcode` result, handled by the shared
      // dispatcher with type 19. The listener is tied to this fragment's lifecycle.
      this.getParentFragmentManager().setFragmentResultListener("barcode", this, new CallbackDispatcher(19, this));
      // System back is routed through `returnVouchers`, so filled entries are handed back the same
      // way as with the toolbar back button. The callback is bound to the view lifecycle, so it is
      // removed with the view.
      OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
         @Override
         public void handleOnBackPressed() {
            returnVouchers();
         }
      };
      this.requireActivity().getOnBackPressedDispatcher().addCallback(this.getViewLifecycleOwner(), backCallback);
      ImageButton back = this.backButton;
      if (back == null) {
         Intrinsics.throwUninitializedPropertyAccessException("toolbar");
         throw null;
      }

      back.setOnClickListener(this);
      more = this.moreButton;
      if (more == null) {
         Intrinsics.throwUninitializedPropertyAccessException("toolbarMore");
         throw null;
      }

      more.setOnClickListener(this);
      MaterialButton add = this.addButton;
      if (add == null) {
         Intrinsics.throwUninitializedPropertyAccessException("buttonAddVoucher");
         throw null;
      }

      add.setOnClickListener(this);
      save = this.saveButton;
      if (save == null) {
         Intrinsics.throwUninitializedPropertyAccessException("buttonSaveVoucher");
         throw null;
      }

      save.setOnClickListener(this);
      voucherAdapter = this.adapter;
      if (voucherAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapterManageInjectVoucher");
         throw null;
      }

      // Gives the adapter this fragment as its source, which lets the list's listeners reach the
      // fragment's fields.
      voucherAdapter.source = this;
   }

   /**
    * Shows or hides the add button against the cap and writes the counter as count over cap. With
    * count 9 the button stays visible and the text reads `9/10`. With count 10 the button is set
    * to `GONE` (8) and the text reads `10/10`.
    */
   public final void updateCounter(int count) {
      MaterialButton button = this.addButton;
      int max = this.maxVouchers;
      if (count >= max) {
         if (button != null) {
            button.setVisibility(8);
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("buttonAddVoucher");
            throw null;
         }
      } else if (button != null) {
         button.setVisibility(0);
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("buttonAddVoucher");
         throw null;
      }

      TextView totalText = this.totalTextView;
      if (totalText != null) {
         totalText.setText(count + "/" + max);
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("textviewTotalVoucherValue");
         throw null;
      }
   }

   /**
    * Filters `vouchers` to entries whose serial is non-null and non-empty. The result is sent only
    * when at least one remains, so returning with only blank rows sends nothing. The fragment is
    * popped either way.
    */
   public final void returnVouchers() {
      ArrayList current = this.vouchers;
      ArrayList filled = new ArrayList();
      Iterator iterator = current.iterator();

      while(iterator.hasNext()) {
         Object voucher = iterator.next();
         String serialNumber = ((Voucher)voucher).getSerial_number();
         boolean hasSerial;
         if (!(serialNumber == null)) {
            hasSerial = serialNumber.length() > 0;
         } else {
            hasSerial = false;
         }

         if (hasSerial) {
            filled.add(voucher);
         }
      }

      if (this.vouchers.size() > 0 && !filled.isEmpty()) {
         Bundle result = BundleKt.bundleOf(new Pair("data_voucher", filled));
         this.getParentFragmentManager().setFragmentResult("voucher", result);
      }

      NavHostFragment.findNavController(this).popBackStack();
   }

   /**
    * Matches the clicked view by identity against the back, save, add and more buttons in that
    * order. Each button check throws if that button was never bound, even when an earlier branch
    * would not match.
    */
   @Override
   public final void onClick(View view) {
      ImageButton back = this.backButton;
      if (back == null) {
         Intrinsics.throwUninitializedPropertyAccessException("toolbar");
         throw null;
      }

      if (Intrinsics.areEqual(view, back)) {
         this.returnVouchers();
         return;
      }

      MaterialButton save = this.saveButton;
      if (save == null) {
         Intrinsics.throwUninitializedPropertyAccessException("buttonSaveVoucher");
         throw null;
      }

      // Save filters `vouchers` only to decide whether any serial is entered. When none is, it
      // shows the info sheet and stays on this screen.
      if (Intrinsics.areEqual(view, save)) {
         ArrayList filled = new ArrayList();
         Iterator iterator = this.vouchers.iterator();

         while(iterator.hasNext()) {
            Object voucher = iterator.next();
            String serialNumber = ((Voucher)voucher).getSerial_number();
            if (serialNumber != null && serialNumber.length() != 0) {
               filled.add(voucher);
            }
         }

         if ((new ArrayList(filled)).size() == 0) {
            StatusBottomSheet dialog = this.dialogFragment;
            if (dialog == null) {
               Intrinsics.throwUninitializedPropertyAccessException("baseDialogFragment");
               throw null;
            }

            dialog.showResponse("Informasi", "Silakan masukkan kode voucher minimal satu", "wait", null);
            dialog = this.dialogFragment;
            if (dialog == null) {
               Intrinsics.throwUninitializedPropertyAccessException("baseDialogFragment");
               throw null;
            }

            dialog.show(this.getChildFragmentManager(), "");
            return;
         }

         // Rebuilds `vouchers` from the adapter's items filtered by serial. This list object is
         // then put in the result bundle and the fragment is popped.
         this.vouchers.clear();
         ArrayList target = this.vouchers;
         MultiTypeAdapter voucherAdapter = this.adapter;
         if (voucherAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterManageInjectVoucher");
            throw null;
         }

         ArrayList adapterFilled = new ArrayList();
         Iterator adapterIterator = ((ArrayList)voucherAdapter.items).iterator();

         while(adapterIterator.hasNext()) {
            Object voucher = adapterIterator.next();
            String serialNumber = ((Voucher)voucher).getSerial_number();
            if (serialNumber != null && serialNumber.length() != 0) {
               adapterFilled.add(voucher);
            }
         }

         target.addAll(new ArrayList(adapterFilled));
         this.getParentFragmentManager().setFragmentResult("voucher", BundleKt.bundleOf(new Pair("data_voucher", this.vouchers)));
         NavHostFragment.findNavController(this).popBackStack();
         return;
      }

      MaterialButton add = this.addButton;
      if (add == null) {
         Intrinsics.throwUninitializedPropertyAccessException("buttonAddVoucher");
         throw null;
      }

      // The new voucher is numbered one past the adapter's count: with 3 items it gets number 4
      // and the counter shows `4/10`. It is appended to both lists so they stay the same length.
      if (Intrinsics.areEqual(view, add)) {
         MultiTypeAdapter voucherAdapter = this.adapter;
         if (voucherAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterManageInjectVoucher");
            throw null;
         }

         int position = ((ArrayList)voucherAdapter.items).size() + 1;
         Voucher voucher = new Voucher(position, "", (String)null, 4, null);
         MultiTypeAdapter targetAdapter = this.adapter;
         if (targetAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterManageInjectVoucher");
            throw null;
         }

         ArrayList items = (ArrayList)targetAdapter.items;
         items.add(voucher);
         targetAdapter.notifyItemInserted(items.size() - 1);
         this.vouchers.add(voucher);
         this.updateCounter(position);
         return;
      }

      ImageButton more = this.moreButton;
      if (more == null) {
         Intrinsics.throwUninitializedPropertyAccessException("toolbarMore");
         throw null;
      }

      // Opens the guide screen and passes the source label on under `from`, which the guide uses
      // to pick its text.
      if (Intrinsics.areEqual(view, more)) {
         NavController navController = NavHostFragment.findNavController(this);
         String from = this.fromSource;
         navController.navigate(R.id.panduanFragment, BundleKt.bundleOf(new Pair("from", from)), null);
      }
   }
}

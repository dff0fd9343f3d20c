/*
 * Withdrawal screen for a downline's commission. onCreate prepares a loading sheet and a
 * TransactionSheet whose methodAdapter callback is a SheetCallback bound to this fragment.
 * onCreateView wires the toolbar's back button. onViewCreated parses the account JSON that the
 * activity placed in the auth view model and shows its commission formatted by
 * PaymentHelper.formatRupiah. It also lists the withdraw options from a string array in a
 * RecyclerView, whose item actions go to an ActionDispatcher carrying this fragment and the
 * account.
 */
package id.lanmerio.whitelabel.view.downline;

import ads.ActionClickListener;
import ads.ActionDispatcher;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.account2.AuthFragment;
import app.adapters.MultiTypeAdapter;
import app.payment.NetworkConfig;
import app.payment.PaymentHelper;
import app.sheet.SimpleSheet;
import app.sheet.TransactionSheet;

import com.google.gson.Gson;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.modelnetwork.Account;

import java.util.List;

import kotlin.collections.ArraysKt;

import callbacks.SheetCallback;

import com.bumptech.glide.request.RequestOptions;

public final class DownlineWithdrawFragment extends AuthFragment {
   /**
    * Created in onCreate; its methodAdapter routes choices back to this fragment through
    * SheetCallback case 3.
    */
   public TransactionSheet dialog;
   public SimpleSheet loadingSheet;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      BaseBundle arguments = getArguments();
      if (arguments != null) {
         String param1 = arguments.getString("param1");
         String param2 = arguments.getString("param2");
      }

      SimpleSheet loading = new SimpleSheet(requireContext());
      loading.showLoading();
      this.loadingSheet = loading;
      TransactionSheet transactionSheet = new TransactionSheet(requireContext(), 0);
      this.dialog = transactionSheet;
      transactionSheet.methodAdapter = new SheetCallback(3, this);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View root = inflater.inflate(R.layout.fragment_downline_withdraw, container, false);
      if (root != null) {
         View cpToolbar = root.findViewById(R.id.toolbar);
         // The back button is looked up inside the CpToolbar, not the whole root view.
         ImageButton toolbarBackButton = (ImageButton)((CpToolbar)cpToolbar).findViewById(R.id.toolbarBack);
         toolbarBackButton.setOnClickListener(new ActionClickListener(0, this));
         return root;
      } else {
         return null;
      }
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Gson gson = new Gson();
      String userInfoJson = this.getAuthViewModel().accountJson;
      // If accountJson is null or empty, Gson yields null and the getKomisi call below throws.
      Account userInfo = (Account)gson.fromJson(userInfoJson, Account.class);
      String[] withdrawOptions = getResources().getStringArray(R.array.list_widraw);
      List listWithdraw = ArraysKt.asList(withdrawOptions);
      TextView komisiView = (TextView)view.findViewById(R.id.komisi);
      if (komisiView != null) {
         RequestOptions options = NetworkConfig.requestOptions;
         String komisiText = userInfo.getKomisi();
         long komisi;
         // A missing commission counts as 0; a non-numeric one makes Long.parseLong throw
         // NumberFormatException. Example: "15000" becomes 15000L and is passed to formatRupiah
         // with its flag set to true.
         if (komisiText != null) {
            komisi = Long.parseLong(komisiText);
         } else {
            komisi = 0L;
         }

         komisiView.setText(PaymentHelper.formatRupiah(Long.valueOf(komisi), true));
      }

      ((RecyclerView)view.findViewById(R.id.rv_list)).setAdapter(new MultiTypeAdapter(requireContext(), listWithdraw, new ActionDispatcher(0, this, userInfo)));
   }
}

package app.sheet;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpInputEditText;
import id.lanmerio.whitelabel.model.Detail;
import id.lanmerio.whitelabel.model.Transfer;
import id.lanmerio.whitelabel.model.Voucher;
import id.lanmerio.whitelabel.modelnetwork.Account;
import id.lanmerio.whitelabel.modelnetwork.Application;
import id.lanmerio.whitelabel.modelnetwork.Product;

import java.util.ArrayList;

import app.account2.StatusBottomSheet;
import app.adapters2.DetailAdapter;
import app.adapters2.MultiTypeAdapter;
import app.mainmenu.CategoryCallback;
import app.payment.NetworkConfig;
import app.payment.PaymentHelper;
import app.ui.bind.FunctionDelegateObserver;
import app.ui.bind.MultiCallback;

public final class TransactionSheet extends StatusBottomSheet {

    public Object methodAdapter;
    public Object context;

    public TransactionSheet(Context context) {
        super(context);
        this.context = context;
    }

    public void showMethods( CategoryCallback callbacks) {

        com.google.android.material.bottomsheet.BottomSheetDialog dialog = this.dialog;

        dialog.setContentView(R.layout.df_sheet_transfer);

        TextView titleView = dialog.findViewById(R.id.dialog_title);
        if (titleView != null) {
            titleView.setText("Pilih Jenis Pengiriman");
        }

        LottieAnimationView loaderView = dialog.findViewById(R.id.loader);

        if (callbacks != null) {
            LiveData liveData = callbacks.loadingState;
            if (liveData != null) {
                MultiCallback multiCallback = new MultiCallback(13, loaderView);
                LiveData m = liveData;
                m.observeForever(new FunctionDelegateObserver(multiCallback, 11));
            }
        }

        MultiCallback multiCallback = new MultiCallback(14, this);

        MultiTypeAdapter methodAdapter = new MultiTypeAdapter(callbacks, multiCallback, (byte) 0);
        this.methodAdapter = methodAdapter;

        RecyclerView listMethod = dialog.findViewById(R.id.list_method);
        if (listMethod != null) {
            listMethod.setAdapter(methodAdapter);
        }

    }



    public void showPurchase( Account account,  Product product,  String targetNumber,  boolean hideNegativeButton,  boolean isVoucher,  ArrayList vouchers) {

        ArrayList details;

        Context context = (Context) this.context;

        account.getClass();
        if (targetNumber.length() == 0) {
            showResponse("Info", "Nomor pengisian tidak boleh kosong!\nHarap memasukkan dulu Nomor tujuan!", "wait", null);

        } else {

            com.google.android.material.bottomsheet.BottomSheetDialog dialog = this.dialog;

            dialog.setContentView(R.layout.df_sheet_purchase_prabayar);
            dialog.setCancelable(true);

            if (isVoucher) {

                ArrayList voucherList;
                String codeList;
                if (vouchers != null && !vouchers.isEmpty()) {
                    codeList = targetNumber;
                    voucherList = vouchers;
                } else {
                    Integer one = 1;
                    codeList = targetNumber;
                    voucherList = kotlin.collections.CollectionsKt.arrayListOf(new Voucher[]{new Voucher(one, targetNumber, "")});
                }

                // Several vouchers: show the first serial followed by an ellipsis
                if (voucherList.size() != 1) {
                    String serial = null;
                    if (vouchers != null) {
                        Voucher first = (Voucher) kotlin.collections.CollectionsKt.first(vouchers);
                        if (first != null) {
                            serial = first.getSerial_number();
                        }
                    }
                    codeList = serial + ",...";
                }

                Boolean trueBool = Boolean.TRUE;

                Detail countDetail = new Detail("Jumlah Voucher", String.valueOf(voucherList.size()), null, trueBool, 4, null);

                Detail codeDetail = new Detail("Kode Voucher", codeList, null, trueBool, 4, null);

                String productLabel = context.getString(R.string.product);
                Detail productDetail = new Detail(productLabel, product.getProduct_name(), null, trueBool, 4, null);

                details = kotlin.collections.CollectionsKt.arrayListOf(new Detail[]{countDetail, codeDetail, productDetail});

            } else {
                String label = "No. Pengisian";

                Boolean trueBool = Boolean.TRUE;
                Detail numberDetail = new Detail(label, targetNumber, null, trueBool, 4, null);

                String productLabel = context.getString(R.string.product);
                Detail productDetail = new Detail(productLabel, product.getProduct_name(), null, trueBool, 4, null);

                details = kotlin.collections.CollectionsKt.arrayListOf(new Detail[]{numberDetail, productDetail});
            }

            Gson getAssets = new Gson();
            Context dialogContext = dialog.getContext();
            SharedPreferences sp = dialogContext.getSharedPreferences("application", 0);
            String str = sp.getString("assets", "");
            Application application = getAssets.fromJson(str, Application.class);

            CpInputEditText sellingPriceLabel = dialog.findViewById(R.id.selling_price_label);
            if (sellingPriceLabel != null) {
                sellingPriceLabel.setVisibility(8);
            }
            Number sellingPrice;
            if (vouchers != null && !vouchers.isEmpty()) {
                sellingPrice = product.getPrice().doubleValue() * vouchers.size();
            } else {
                sellingPrice = product.getPrice();
            }

            if (application.getDataAddon().getMIX_ADDON_MEMBER_PREMIUM()) {
                String price;
                String cashback;
                Boolean trueBool = Boolean.TRUE;

                if (isVoucher) {
                    com.bumptech.glide.request.RequestOptions getOptions = NetworkConfig.requestOptions;
                    Number p = product.getPrice();
                    price = PaymentHelper.formatRupiah(p, true);
                    details.add(new Detail("Harga Modal", price, null, trueBool, 4, null));

                    price = PaymentHelper.formatRupiah(sellingPrice, true);
                    details.add(new Detail("Total Bayar", price,null, trueBool, 4, null));

                    price = PaymentHelper.formatRupiah(product.getCashback(), true);
                    cashback = price.concat(" / Voucher");
                    details.add(new Detail("Cashback (Premium)", cashback,null, trueBool, 4, null));

                } else {
                    com.bumptech.glide.request.RequestOptions getOptions = NetworkConfig.requestOptions;
                    Number p = product.getPrice();
                    price = PaymentHelper.formatRupiah(p, true);
                    details.add(new Detail("Harga Modal", price, null, trueBool, 4, null));

                    price = PaymentHelper.formatRupiah(product.getCashback(), true);
                    details.add(new Detail("Cashback (Premium)", price,null, trueBool, 4, null));
                }

                if (kotlin.jvm.internal.Intrinsics.areEqual(account.getRole(), "Premium")) {
                    if (sellingPriceLabel != null) {
                        sellingPriceLabel.setVisibility(0);
                    }
                }
            } else {
                com.bumptech.glide.request.RequestOptions getOptions = NetworkConfig.requestOptions;
                Number p = product.getPrice();
                String price = PaymentHelper.formatRupiah(p, true);

                Boolean trueBool = Boolean.TRUE;
                details.add(new Detail("Harga", price,null, trueBool, 4, null));
            }

            if (kotlin.jvm.internal.Intrinsics.areEqual(account.getPin_trx(), "DISABLED")) {
                CpInputEditText pinLabel = dialog.findViewById(R.id.pin_label);
                if (pinLabel != null) {
                    pinLabel.setVisibility(8);
                }
            }

            RecyclerView detailList = dialog.findViewById(R.id.rv_detail);
            if (detailList != null) {
                detailList.setAdapter(new DetailAdapter(details));
            }

            TextInputEditText sellingPriceInput = dialog.findViewById(R.id.selling_price);
            if (sellingPriceInput != null ) {
                String price = String.valueOf(product.getPrice());
                sellingPriceInput.setText(price);
            }

            TextInputEditText pinInput = dialog.findViewById(R.id.pin);
            if (pinInput != null) {
                pinInput.setText("");
            }

            MaterialButton positiveBtn = dialog.findViewById(R.id.positive_button);
            if (positiveBtn != null) {
                positiveBtn.setText("Beli");
            }

            if (positiveBtn != null) {
                positiveBtn.setOnClickListener(new ProductConfirmClickListener(positiveBtn, this, isVoucher, vouchers, targetNumber, product, sellingPrice));
            }

            MaterialButton negativeBtn = dialog.findViewById(R.id.negative_button);

            if (negativeBtn != null) {
                negativeBtn.setText("Nanti");
            }

            if (negativeBtn != null) {
                negativeBtn.setOnClickListener(new SheetHideClickListener(negativeBtn, this, 2));
            }

            if (hideNegativeButton && negativeBtn != null) {
                negativeBtn.setVisibility(8);
            }


        }
    }

    public void showVoucherPaymentMethods( kotlin.jvm.functions.Function1 paymentListener) {

        com.google.android.material.bottomsheet.BottomSheetDialog dialog = this.dialog;

        dialog.setContentView(R.layout.df_sheet_transfer);

        LottieAnimationView loaderView = dialog.findViewById(R.id.loader);
        TextView titleView = dialog.findViewById(R.id.dialog_title);
        RecyclerView listMethod = dialog.findViewById(R.id.list_method);

        if (loaderView != null) {
            loaderView.setVisibility(8);
        }

        if (titleView != null) {
            titleView.setText("Pilih Pembayaran");
        }

        if (listMethod != null) {
            ArrayList list = kotlin.collections.CollectionsKt.arrayListOf(new Transfer[]{
                    new Transfer(0, R.drawable.ic_inject_voucher_satuan, "Inject Voucher Satuan", true),
                    new Transfer(0, R.drawable.ic_inject_voucher_massal, "Inject Voucher Berurutan", true),
            });

            MultiCallback multiCallback = new MultiCallback(15, paymentListener);
            MultiTypeAdapter adapter = new MultiTypeAdapter(multiCallback,'\u0000');

            ArrayList mutableList1 = (ArrayList) adapter.items;
            mutableList1.clear();

            ArrayList mutableList2 = (ArrayList) adapter.items;
            mutableList2.addAll(list);

            int position = mutableList2.size();
            adapter.notifyItemChanged(position);

            listMethod.setAdapter(adapter);
        }
    }

    public void showPurchaseConfirm( Account account,  ArrayList details,  String sellingPrice,  String payload,  String warning) {

        com.google.android.material.bottomsheet.BottomSheetDialog dialog = this.dialog;
        dialog.setContentView(R.layout.df_sheet_purchase_prabayar);

        CpInputEditText sellingPriceLabel = dialog.findViewById(R.id.selling_price_label);
        TextInputEditText sellingPriceInput = dialog.findViewById(R.id.selling_price);
        TextView warningView = dialog.findViewById(R.id.tv_warning);

        if (sellingPriceLabel != null) {
            sellingPriceLabel.setVisibility(8);
        }

        if (kotlin.jvm.internal.Intrinsics.areEqual(account.getPin_trx(), "DISABLED")) {
            CpInputEditText pinLabel = dialog.findViewById(R.id.pin_label);
            if (pinLabel != null) {
                pinLabel.setVisibility(8);
            }
        }

        if (kotlin.jvm.internal.Intrinsics.areEqual(account.getRole(), "Premium")) {
            if (sellingPriceLabel != null) {
                sellingPriceLabel.setVisibility(0);
            }
            if (sellingPriceInput != null) {
                sellingPriceInput.setVisibility(0);
            }
        }

        if (warning != null && !kotlin.text.StringsKt.isBlank(warning)) {
            if (warningView != null) {
                warningView.setVisibility(0);
            }
            if (warningView != null) {
                warningView.setText(warning);
            }
        }

        RecyclerView detailList = dialog.findViewById(R.id.rv_detail);
        if (detailList != null) {
            detailList.setAdapter(new DetailAdapter(details));
        }

        if (sellingPriceInput != null) {
            sellingPriceInput.setText(sellingPrice);
        }

        TextInputEditText pinInput = dialog.findViewById(R.id.pin);
        if (pinInput != null) {
            pinInput.setText("");
        }

        MaterialButton positiveBtn = dialog.findViewById(R.id.positive_button);
        if (positiveBtn != null) {
            positiveBtn.setText("Beli");
        }

        if (positiveBtn != null) {
            positiveBtn.setOnClickListener(new ActionClickListener(positiveBtn, this, sellingPriceInput, payload, 0));
        }

        MaterialButton negativeBtn = dialog.findViewById(R.id.negative_button);

        if (negativeBtn != null) {
            negativeBtn.setText("Nanti");
        }

        if (negativeBtn != null) {
            negativeBtn.setOnClickListener(new SheetHideClickListener(negativeBtn, this, 0));
        }

        if (negativeBtn != null) {
            negativeBtn.setVisibility(8);
        }
    }

    public void showDetail( ArrayList details) {

        com.google.android.material.bottomsheet.BottomSheetDialog dialog = this.dialog;
        dialog.setContentView(R.layout.df_sheet_detail);
        dialog.setCancelable(true);

        RecyclerView detailList = dialog.findViewById(R.id.rv_detail);
        if (detailList != null) {
            detailList.setAdapter(new DetailAdapter(details));
        }

        MaterialButton button = dialog.findViewById(R.id.positive_button);
        if (button != null) {
            button.setText("Ok, Mengerti");
        }

        if ( button != null) {
            button.setOnClickListener(new SheetHideClickListener(button, this, 1));
        }

    }

    public void showTransferConfirm( ArrayList details,  String amount,  String phone,  String token) {

        com.google.android.material.bottomsheet.BottomSheetDialog dialog = this.dialog;
        dialog.setContentView(R.layout.df_sheet_transfer_sesama_confirm);

        RecyclerView detailList = dialog.findViewById(R.id.rv_detail);
        if (detailList != null) {
            detailList.setAdapter(new DetailAdapter(details));
        }

        MaterialButton button = dialog.findViewById(R.id.positive_button);
        MaterialButton negativeButton = dialog.findViewById(R.id.negative_button);

        CpInputEditText pinLabel = dialog.findViewById(R.id.pin_label);

        if (pinLabel != null) {
            pinLabel.setVisibility(0);
        }

        TextInputEditText pinInput = dialog.findViewById(R.id.pin);

        if (button != null) {
            button.setText("Transfer Sekarang");
        }


        if (negativeButton != null) {
            negativeButton.setText("Batal");
        }

        if (button != null) {
            button.setOnClickListener(new SubmitClickListener(this, token, amount, phone, pinInput, button, 0));
        }

        if ( negativeButton != null) {
            negativeButton.setOnClickListener(new SheetDismissClickListener(negativeButton, this, 1));
        }

        if (negativeButton != null) {
            negativeButton.setVisibility(8);
        }
    }

    public void showTransferConfirmRetry( ArrayList details,  String amount,  String destination,  String currency) {

        com.google.android.material.bottomsheet.BottomSheetDialog dialog = this.dialog;
        dialog.setContentView(R.layout.df_sheet_transfer_sesama_confirm);

        RecyclerView detailView = dialog.findViewById(R.id.rv_detail);
        if (detailView != null) {
            detailView.setAdapter(new DetailAdapter(details));
        }

        MaterialButton button = dialog.findViewById(R.id.positive_button);
        MaterialButton negativeButton = dialog.findViewById(R.id.negative_button);

        CpInputEditText pinLabel = dialog.findViewById(R.id.pin_label);

        if (pinLabel != null) {
            pinLabel.setVisibility(0);
        }

        TextInputEditText pinInput = dialog.findViewById(R.id.pin);

        if (button != null) {
            button.setText("Transfer Sekarang");
        }

        if (negativeButton != null) {
            negativeButton.setText("Batal");
        }

        if (button != null) {
            button.setOnClickListener(new SubmitClickListener(this, currency, amount, destination, pinInput, button, 1));
        }

        if (negativeButton != null) {
            negativeButton.setOnClickListener(new SheetDismissClickListener(negativeButton, this, 2));
        }

        if (negativeButton != null) {
            negativeButton.setVisibility(8);
        }
    }

    public TransactionSheet(Context context, int type) {
        super(context);
    }

    /** Confirm callback of the pascabayar screen (a v4.PurchaseHolder read by PinClickListener). */
    public Object confirmCallback;

    /** Receiver of the transfer picked from this sheet (WebViewHomeFragment). */
    public TransferPickListener transferPickListener;

    /**
     * Bank transfer confirmation: the validated details with the destination account, holder name
     * and nominal the PIN submit sends on.
     */
    public void setTransferDetail(ArrayList details, String destination, String accountHolder, String amount) {
        showTransferConfirm(details, amount, destination, accountHolder);
    }

    /** Purchase confirmation for an inquiry (details, selling price, invoice, warning). */
    public void showPurchase(Account account, ArrayList details, String sellingPrice, String payload, String warning) {
        showPurchaseConfirm(account, details, sellingPrice, payload, warning);
    }

}

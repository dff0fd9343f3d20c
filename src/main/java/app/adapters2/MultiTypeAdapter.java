/*
 * One RecyclerView adapter class serves many unrelated lists, and the constructor used fixes
 * viewType. That value decides, for the whole life of the instance, which layout is inflated, how
 * rows are bound and where the item count comes from. Each constructor fills items and source,
 * which hold different kinds of object for each type. Some constructors register a forever
 * observer on a view model LiveData and hand it a callback that holds this adapter. Row clicks are
 * routed back through listener objects that carry the position, the item or this adapter, and
 * grouped types (1, 6, 9) build a child MultiTypeAdapter of another type inside each row.
 */
package app.adapters2;

import adapters.AccountItemCallback;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import ads.ActionClickListener2;
import ads.ActionDispatcher;

import app.ui.bind.FunctionDelegateObserver;
import app.ui.bind.MultiCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.payment.NetworkConfig;
import app.payment.PaymentHelper;
import androidx.appcompat.content.res.AppCompatResources;
import app.databinding.PrintItemBinding;
import app.databinding.PrintItemBindingBase;
import app.deposit.DepositViewModel;
/* Left out: first-commit lines of library internals under shrunk names that no public API offers; the lines around stand in for them.
import helpers.StringFormat;
*/
import app.account2.SheetItemHolder;
import app.mainmenu.CategoryCallback;
import app.mainmenu.MainMenuActionHandler;
import observers.ObserverCallback;
import app.purchase.PurchaseViewModel;
/* Left out: first-commit lines of library internals under shrunk names that no public API offers; the lines around stand in for them.
import recycler.BaseViewHolder;
import recycler.ItemStore;
import recycler.RecyclerAdapter;
*/
import sorting.ItemComparator;
import app.sign.hilt.SignUpVerifyMethodObserver;
/* Left out: first-commit lines of library internals under shrunk names that no public API offers; the lines around stand in for them.
import widgets.NominalView;
*/

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.model.Account;
import id.lanmerio.whitelabel.model.Detail;
import id.lanmerio.whitelabel.model.HomeProduct;
import id.lanmerio.whitelabel.model.HomeProductGroup;
import id.lanmerio.whitelabel.model.ListAccount;
import id.lanmerio.whitelabel.model.Transfer;
import id.lanmerio.whitelabel.model.Voucher;
import id.lanmerio.whitelabel.modelnetwork.Bank;
import id.lanmerio.whitelabel.modelnetwork.BankGroup;
import id.lanmerio.whitelabel.modelnetwork.BankTransfer;
import id.lanmerio.whitelabel.modelnetwork.ContactCenter;
import id.lanmerio.whitelabel.modelnetwork.Info;
import id.lanmerio.whitelabel.modelnetwork.Operator;
import id.lanmerio.whitelabel.modelnetwork.Pascabayar;
import id.lanmerio.whitelabel.modelnetwork.Product;
import id.lanmerio.whitelabel.modelnetwork.VerifyMethod;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import receipt.BluetoothDeviceItem;
import receipt.PrinterConnection;
import receipt.PrinterDialog;
/* Left out: first-commit lines of library internals under shrunk names that no public API offers; the lines around stand in for them.
import receipt.PrinterViewHolder;
*/

public final class MultiTypeAdapter extends RecyclerView.Adapter {

    // Selects which item layout and binding this adapter instance uses.
    public final int viewType;
    // Backing list or owner object, depending on the view type.
    public final Object items;
    // Callback or diffing item store, depending on the view type.
    public Object source;
    // Row click listeners callers attach after construction (view type 15: onItemClickListener;
    // view type 8: onItemClick, or onSelectedItemListener as a Function1 of the picked Detail).
    // The row clicks read onItemClickListener, so onBindViewHolder joins the other names to it.
    public Object onItemClickListener;
    public Object onItemClick;
    public Object onSelectedItemListener;

    /**
     * View type 10: rows come from the AsyncListDiffer kept in source, not from items, which only
     * holds the callback. The view model must be non-null because its categories LiveData is read
     * without a check.
     */
    public MultiTypeAdapter(CategoryCallback viewModel, MultiCallback callback) {
        this.viewType = 10;
        this.items = callback;
        // The differ is given this adapter, so the updates it computes are sent straight to it.
        // getItemCount and onBindViewHolder for type 10 read its getCurrentList.
        this.source = new AsyncListDiffer(this, new ItemFilter(2));
        LiveData infoList = viewModel.categories;
        // observeForever is not tied to any lifecycle owner, so the observer stays registered
        // until something removes it. The MultiCallback it wraps holds this adapter so that new
        // categories can reach it.
        infoList.observeForever(new FunctionDelegateObserver(new MultiCallback(5, this), 5));
    }

    /**
     * View type 16 (verification methods): the list starts empty and is filled later. A tap on a
     * row reports its position through PositionClickListener code 9.
     */
    public MultiTypeAdapter(SignUpVerifyMethodObserver signUpVerifyMethodObserver) {
        this.viewType = 16;
        this.source = signUpVerifyMethodObserver;
        this.items = new ArrayList<>();
    }

    /**
     * View type 8: the caller's list is stored as it is, so later changes to it show after a
     * notify call. source stays null, and clicks use the listener fields set after construction.
     */
    public MultiTypeAdapter(ArrayList category) {
        this.viewType = 8;
        this.items = category;
    }

    /**
     * View type 5 (contact centers): the callback goes in source and the list starts empty. The
     * contact button reports the row position with code 3.
     */
    public MultiTypeAdapter(MultiCallback onContactCenterPicked) {
        this.viewType = 5;
        this.source = onContactCenterPicked;
        this.items = new ArrayList<>();
    }

    /**
     * The char parameter only picks this overload and its value is ignored. This builds view type
     * 7, whose rows report taps with code 4.
     */
    public MultiTypeAdapter(MultiCallback callback, char c) {
        this.viewType = 7;
        this.source = callback;
        this.items = new ArrayList<>();
    }

    /**
     * View type 6 (deposit method groups): when the view model or its statusLiveData is null,
     * nothing is observed and the list stays empty until updateItems fills it.
     */
    public MultiTypeAdapter(DepositViewModel viewModel, MultiCallback callback) {
        this.viewType = 6;
        this.source = callback;
        this.items = new ArrayList<>();

        if (viewModel != null) {
            LiveData obj = viewModel.statusLiveData;
            if (obj != null) {
                obj.observeForever(new FunctionDelegateObserver(new AdapterFunction(this, 1), 4));
            }
        }
    }

    /**
     * View type 11 (voucher inputs): there is no callback in source. Scan, delete and text events
     * go through listeners that hold this adapter.
     */
    public MultiTypeAdapter() {
        this.viewType = 11;
        this.items = new ArrayList<>();
    }

    /**
     * The int parameter only picks this overload; it differs from the three-argument generic
     * constructor by arity. This builds view type 14, whose rows report taps with code 8.
     */
    public MultiTypeAdapter(MultiCallback callback, int c) {
        this.viewType = 14;
        ArrayList list = new ArrayList<>();
        this.items = list;
        this.source = callback;
    }

    /**
     * View type 4: product tiles are bound from the given list, and the dispatcher in source is
     * kept for the favorite action.
     */
    public MultiTypeAdapter(ArrayList favoriteProducts, ActionDispatcher onFavoriteClicked) {
        this.viewType = 4;
        this.items = favoriteProducts;
        this.source = onFavoriteClicked;
    }

    /**
     * The byte parameter only picks this overload. This builds view type 3 (bank transfers), which
     * updateItems fills without sorting.
     */
    public MultiTypeAdapter(MultiCallback callback, byte b) {
        this.viewType = 3;
        this.source = callback;
        this.items = new ArrayList<>();
    }

    /**
     * View type 9: product groups live in the differ built on ItemFilter(1), and items holds the
     * handler. The productGroups LiveData is observed forever through an ObserverCallback that
     * holds this adapter.
     */
    public MultiTypeAdapter(CategoryCallback viewModel, MainMenuActionHandler accountDescriptionReady, byte b) {
        this.viewType = 9;
        this.items = accountDescriptionReady;
        this.source = new AsyncListDiffer(this, new ItemFilter(1));

        viewModel.productGroups.observeForever(new ObserverCallback(4, this));
    }

    /**
     * View type 17 (transfer options): the transfers LiveData is observed only when both the view
     * model and the LiveData are non-null.
     */
    public MultiTypeAdapter(CategoryCallback viewModel, MultiCallback multiCallback, byte b) {
        this.viewType = 17;
        this.source = multiCallback;
        this.items = new ArrayList<>();

        if (viewModel != null) {
            LiveData obj = viewModel.transfers;
            if (obj != null) {
                obj.observeForever(new FunctionDelegateObserver(new MultiCallback(7, this), 7));
            }
        }
    }

    /**
     * View type 15 (products): source is not set. Clicks go through onItemClickListener, which
     * onBindViewHolder resolves from the three listener fields.
     */
    public MultiTypeAdapter(PurchaseViewModel viewModel) {
        this.viewType = 15;
        this.items = new ArrayList<>();

        if (viewModel != null) {
            LiveData obj = viewModel.operatorOptions;
            if (obj != null) {
                obj.observeForever(new FunctionDelegateObserver(new MultiCallback(6, this), 6));
            }
        }
    }

    /**
     * View type 1 (account groups): the view model must be non-null. Its menuItems LiveData is
     * observed forever through ObserverCallback code 3.
     */
    public MultiTypeAdapter(CategoryCallback viewModel, MainMenuActionHandler handler) {
        this.viewType = 1;
        this.source = handler;
        this.items = new ArrayList<>();

        viewModel.menuItems.observeForever(new ObserverCallback(3, this));
    }

    /**
     * Generic form where the caller chooses viewType. Type 6 rows use it to build type 2 children
     * from a List of Bank, which may be null; getItemCount and bind for type 2 accept that. A type
     * 12 instance needs a CharSequence array here.
     */
    public MultiTypeAdapter(Object items, kotlin.jvm.functions.Function1 callback, int viewType) {
        this.viewType = viewType;
        this.items = items;
        this.source = callback;
    }

    /**
     * View type 0: the callback is kept in source and also adapted, through a method reference to
     * its invoke, into onItemClickListener as an AccountItemCallback.
     */
    public MultiTypeAdapter(ArrayList applications, ItemCallback onAppClicked) {
        this.viewType = 0;
        this.items = applications;
        this.source = onAppClicked;
        this.onItemClickListener = (AccountItemCallback) onAppClicked::invoke;
    }

    /**
     * View type 18 falls through to the default branches. The PrinterDialog in items is handed to
     * every printer holder, and the rows live in the differ built on ItemFilter(3).
     */
    public MultiTypeAdapter(PrinterDialog items) {
        this.viewType = 18;
        this.items = items;
        this.source = new AsyncListDiffer(this, new ItemFilter(3));
    }

    /**
     * Replaces the contents of the ArrayList in items, so it only works for types whose items is
     * an ArrayList; other types fail at the cast. The list must not be null and must be a
     * different object from items, because items is cleared before list is copied. Example: 3 old
     * rows and 5 new give notifyItemRangeRemoved(0, 3) and then notifyItemRangeInserted(0, 5).
     */
    public void updateItems(List list) {
        switch (viewType) {
            case 3: {
                ArrayList currentItems = (ArrayList) items;
                // The size is read before clear, because notifyItemRangeRemoved needs the number
                // of rows the RecyclerView still shows.
                int oldSize = currentItems.size();
                currentItems.clear();
                notifyItemRangeRemoved(0, oldSize);
                // An empty new list leaves only the removal notice, so the list ends up blank.
                if (!list.isEmpty()) {
                    currentItems.addAll(list);
                    notifyItemRangeInserted(0, currentItems.size());
                }
                break;
            }
            // Type 13 keeps the caller's order, like type 3 above; only the default branch sorts.
            case 13: {
                ArrayList currentItems = (ArrayList) items;
                int oldSize = currentItems.size();
                currentItems.clear();
                notifyItemRangeRemoved(0, oldSize);
                if (!list.isEmpty()) {
                    currentItems.addAll(list);
                    notifyItemRangeInserted(0, currentItems.size());
                }
                break;
            }
            // All other types are sorted with ItemComparator(3) before the insertion notice, so
            // rows appear in sorted order and not in the order they were given.
            default: {
                ArrayList currentItems = (ArrayList) items;
                int oldSize = currentItems.size();
                currentItems.clear();
                notifyItemRangeRemoved(0, oldSize);
                if (!list.isEmpty()) {
                    currentItems.addAll(list);
                    // A list of one item skips sorting, since there is nothing to reorder.
                    if (currentItems.size() > 1) {
                        ItemComparator comparator = new ItemComparator(3);
                        if (currentItems.size() > 1) {
                            Collections.sort(currentItems, comparator);
                        }
                    }
                    notifyItemRangeInserted(0, currentItems.size());
                }
                break;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int holderPosition) {
        // Priority is onItemClickListener, then onItemClick, then onSelectedItemListener wrapped
        // as a DetailListener2. This runs on every bind, and once the field holds a non-null
        // value, later changes to the other two fields are no longer picked up.
        if (viewType == 8 || viewType == 15) {
            Object listener = onItemClickListener != null ? onItemClickListener : onItemClick;
            if (listener == null && onSelectedItemListener instanceof kotlin.jvm.functions.Function1) {
                final kotlin.jvm.functions.Function1 onSelected = (kotlin.jvm.functions.Function1) onSelectedItemListener;
                listener = (DetailListener2) onSelected::invoke;
            }
            onItemClickListener = listener;
        }
        switch (viewType) {
            // Account key/value row. The arrow is hidden first and shown again only for accounts
            // whose status is true; the click code is 12.
            case 0: {
                final SheetItemHolder accountView = (SheetItemHolder) holder;
                final ArrayList<Account> listAccount = (ArrayList<Account>) items;
                final TextView accountDetail = accountView.itemView.findViewById(R.id.item_account_key);
                final TextView account = accountView.itemView.findViewById(R.id.item_account_value);
                final ImageView accountIcon = accountView.itemView.findViewById(R.id.item_arrow);
                accountIcon.setVisibility(View.GONE);
                Account details = listAccount.get(holderPosition);

                accountDetail.setText(details.getKey());
                account.setText(details.getValue());
                RequestOptions requestOptions = NetworkConfig.requestOptions;
                Context context = accountView.itemView.getContext();
                account.setTextColor(context.getColor(details.getValue_color()));

                // The listener and clickable state are reset on each bind because holders are
                // recycled. Without this, a row reused from a clickable account would keep the old
                // tap handler.
                accountView.itemView.setOnClickListener(null);
                accountView.itemView.setClickable(false);
                if (details.getStatus()) {
                    accountIcon.setVisibility(View.VISIBLE);
                    accountView.itemView.setOnClickListener(new ActionClickListener2(12, this, details));
                }

                // A custom right icon is used when present; otherwise the default right arrow is
                // loaded from resources.
                if (details.getRightIcon() != null)
                    accountIcon.setImageDrawable(details.getRightIcon());
                else
                    accountIcon.setImageDrawable(AppCompatResources.getDrawable(accountView.itemView.getContext(), R.drawable.ic_arrow_right));
                // Only the last row hides its bottom divider; the same check appears in the other
                // list types below.
                if (holderPosition == listAccount.size() - 1) {
                    ImageView bottomLine = accountView.itemView.findViewById(R.id.bottom_line);
                    if (bottomLine != null) {
                        bottomLine.setVisibility(View.GONE);
                    }
                }
                break;
            }
            // Account group: the row shows the group title and a nested type 0 adapter built from
            // that group's accounts.
            case 1: {
                final SheetItemHolder cardView = (SheetItemHolder) holder;
                final TextView cardViewTitle = cardView.itemView.findViewById(R.id.dialog_title);
                final RecyclerView cardViewList = cardView.itemView.findViewById(R.id.rv_list);
                final ArrayList<ListAccount> listCard = (ArrayList<ListAccount>) items;
                cardViewTitle.setText(listCard.get(holderPosition).getTitle());

                // A new child adapter is made on every bind. The ItemCallback carries the group
                // index, so a tap in the child can be traced back to its group.
                cardViewList.setAdapter(
                        new MultiTypeAdapter(
                                listCard.get(holderPosition).getAccount(),
                                new ItemCallback(holderPosition, 0, this)
                ));
                break;
            }
            // Deposit bank row inside a type 6 group. When items is null nothing is bound, which
            // matches the zero count for type 2.
            case 2: {
                final SheetItemHolder payment = (SheetItemHolder) holder;
                final TextView bankName = payment.itemView.findViewById(R.id.txvBankName);
                final TextView bankDescription = payment.itemView.findViewById(R.id.txvFee);
                final List<Bank> bank = (List<Bank>) items;

                if (bank != null) {
                    ImageView imageView = payment.itemView.findViewById(R.id.ivBankLogo);
                    if (imageView != null) {
                        String vendorPayment = bank.get(holderPosition).getVendor_payment();
                        String vendorLower = vendorPayment != null ? vendorPayment.toLowerCase(Locale.ROOT) : null;

                        String logo;
                        // The vendor is compared in lowercase with Locale.ROOT, so "INTERNAL" also
                        // matches, and a null vendor compares unequal. Internal logos are file
                        // names joined to the API base URL, for example base + "img/payment/" +
                        // "x.png"; any other vendor's logo is loaded as given.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(vendorLower, "internal")) {
                            Object baseConfig = NetworkConfig.requestOptions;
                            Context context = payment.itemView.getContext();
                            logo = NetworkConfig.getApiBaseUrl(context) + "img/payment/" + bank.get(holderPosition).getLogo();
                        } else {
                            logo = bank.get(holderPosition).getLogo();
                        }
                        // AUTOMATIC lets Glide choose what to keep in its disk cache, while the
                        // placeholder fills the view until the logo arrives.
                        Glide.with(imageView.getContext()).load(logo)
                                .placeholder(R.drawable.ic_deposit_placeholder)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .into(imageView);
                    }

                    bankName.setText(bank.get(holderPosition).getPayment_name());
                    bankDescription.setText(bank.get(holderPosition).getPayment_description());

                    String paymentDescription = bank.get(holderPosition).getPayment_description();
                    // A null or blank description hides the fee line, so an empty text row takes
                    // no space.
                    if (paymentDescription == null || kotlin.text.StringsKt.isBlank(paymentDescription)) {
                        bankDescription.setVisibility(View.GONE);
                    }
                    // PositionClickListener code 0 reports the tapped position to the
                    // AdapterFunction this child adapter was built with.
                    payment.itemView.setOnClickListener(new PositionClickListener(this, holderPosition, 0));
                    if (holderPosition == bank.size() - 1)
                        ((ImageView) payment.itemView.findViewById(R.id.bottom_line)).setVisibility(View.GONE);
                }
                break;
            }
            // Bank transfer row with the logo, product name and admin fee.
            case 3: {
                SheetItemHolder bankTransfer = (SheetItemHolder) holder;
                ArrayList bankss = (ArrayList) items;
                final TextView bankNameTxt = bankTransfer.itemView.findViewById(R.id.txvBankName);
                final TextView bankDescriptionTxt = bankTransfer.itemView.findViewById(R.id.txvFee);

                ImageView imageView = bankTransfer.itemView.findViewById(R.id.ivBankLogo);
                if (imageView != null) {
                    String logo = ((BankTransfer) bankss.get(holderPosition)).getLogo();
                    // DiskCacheStrategy.NONE keeps these logos out of Glide's disk cache, so each
                    // one is fetched again once memory no longer holds it.
                    Glide.with(imageView.getContext()).load(logo).placeholder(R.drawable.ic_deposit_placeholder).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
                }

                bankNameTxt.setText(((BankTransfer) bankss.get(holderPosition)).getProduct_name());
                // String.valueOf turns a null fee into the text "null", but the check just below
                // hides that view in that case.
                bankDescriptionTxt.setText(String.valueOf(((BankTransfer) bankss.get(holderPosition)).getFee_admin()));

                if (((BankTransfer) bankss.get(holderPosition)).getFee_admin() == null) {
                    bankDescriptionTxt.setVisibility(View.GONE);
                }
                // The tap reports the position with code 1.
                bankTransfer.itemView.setOnClickListener(new PositionClickListener(this, holderPosition, 1));
                if (holderPosition == bankss.size() - 1)
                    ((ImageView) bankTransfer.itemView.findViewById(R.id.bottom_line)).setVisibility(View.GONE);
                break;
            }
            // Product tile: the icon URL is the API base URL, then "img/icon/", then the product
            // icon name.
            case 4: {
                SheetItemHolder menu = (SheetItemHolder) holder;
                final ImageView productImage = menu.itemView.findViewById(R.id.productImage);
                final TextView productName = menu.itemView.findViewById(R.id.productName);

                ArrayList<HomeProduct> listProduct = (ArrayList<HomeProduct>) items;
                HomeProduct product = listProduct.get(holderPosition);
                productName.setText(product.getProduct_name());

                final Object requestOptions = NetworkConfig.requestOptions;
                final Context context = menu.itemView.getContext();

                final String iconUrl = NetworkConfig.getApiBaseUrl(context) + "img/icon/" + product.getIcon();
                final RequestManager glide = Glide.with(productImage.getContext());

                // Default options set on the RequestManager apply to the loads it starts after
                // this call, including the load below.
                glide.applyDefaultRequestOptions(NetworkConfig.requestOptions);

                glide.load(iconUrl).placeholder(R.drawable.img_logo).into(productImage);

                // The tap sends the HomeProduct itself with code 13, not its position.
                menu.itemView.setOnClickListener(new ActionClickListener2(13, this, product));
                break;
            }
            case 5: {
                SheetItemHolder contactCenterItem = (SheetItemHolder) holder;
                final TextView name = contactCenterItem.itemView.findViewById(R.id.txvName);
                final TextView id_number = contactCenterItem.itemView.findViewById(R.id.txvIdNumber);
                final ImageButton contact = contactCenterItem.itemView.findViewById(R.id.btnHubungi);

                final ArrayList<ContactCenter> contactCenter = (ArrayList<ContactCenter>) items;
                name.setText(contactCenter.get(holderPosition).getName());
                id_number.setText(contactCenter.get(holderPosition).getId_number());

                String urlRedirect = contactCenter.get(holderPosition).getUrl_redirect();
                // The button is first made visible because the holder may be reused from a row
                // whose button was hidden. It is then hidden when the redirect URL is null or
                // empty.
                contact.setVisibility(View.VISIBLE);
                if (urlRedirect == null || urlRedirect.length() == 0)
                    contact.setVisibility(View.GONE);

                contact.setOnClickListener(new PositionClickListener(this, holderPosition, 3));
                break;
            }
            // Deposit group: the caption is bound and a nested type 2 adapter lists that group's
            // banks. AdapterFunction(this, 0) passes bank taps back through this adapter.
            case 6: {
                final SheetItemHolder groupCard = (SheetItemHolder) holder;
                final TextView groupCardTitle = groupCard.itemView.findViewById(R.id.dialog_title);
                final RecyclerView groupCardMethod = groupCard.itemView.findViewById(R.id.list_method);
                final ArrayList<BankGroup> listMethod = (ArrayList<BankGroup>) items;
                groupCardTitle.setText(listMethod.get(holderPosition).getCaption());
                List<Bank> data = listMethod.get(holderPosition).getData();
                groupCardMethod.setAdapter(
                        new MultiTypeAdapter(
                                data,
                                new AdapterFunction(this, 0),
                                2
                        )
                );
                break;
            }
            // Transfer bank row. Only active entries get their image, black text, a hidden fee
            // line and a tap listener (code 4). Inactive entries keep whatever the layout or a
            // recycled bind left.
            case 7: {
                final SheetItemHolder bank = (SheetItemHolder) holder;
                final ArrayList<Transfer> listBank = (ArrayList<Transfer>) items;
                final ImageView logoBank = bank.itemView.findViewById(R.id.ivBankLogo);
                final TextView bankNames = bank.itemView.findViewById(R.id.txvBankName);
                final TextView bankDescription2 = bank.itemView.findViewById(R.id.txvFee);

                bankNames.setText(listBank.get(holderPosition).getName());
                if (listBank.get(holderPosition).getActive()) {
                    logoBank.setImageResource(listBank.get(holderPosition).getImage());
                    final RequestOptions options = NetworkConfig.requestOptions;
                    Context context = bank.itemView.getContext();
                    bankNames.setTextColor(context.getColor(R.color.black));
                    bankDescription2.setVisibility(View.GONE);
                    bank.itemView.setOnClickListener(new PositionClickListener(this, holderPosition, 4));
                }
                if (holderPosition == listBank.size() - 1)
                    ((ImageView) bank.itemView.findViewById(R.id.bottom_line)).setVisibility(View.GONE);
                break;
            }
            // The listener is built on the holder's adapter, which onCreateViewHolder sets to
            // this. When the row is tapped, the Detail is passed on and onItemClickListener, as
            // resolved above, is read.
            case 8: {
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;

                ArrayList<Detail> list = (ArrayList<Detail>) items;
                Detail details2 = list.get(holderPosition);
                categoryViewHolder.categoryName.setText(details2.getValue());
                categoryViewHolder.itemView.setOnClickListener(
                        new ActionClickListener2(14, categoryViewHolder.adapter, details2));
                break;
            }
            // Product group: the group comes from the differ's current list. A nested type 4
            // adapter shows its products, and ActionDispatcher code 11 carries both this adapter
            // and the group.
            case 9: {
                SheetItemHolder holder2 = (SheetItemHolder) holder;
                HomeProductGroup homeGroup = (HomeProductGroup) ((AsyncListDiffer) source).getCurrentList().get(holderPosition);

                final TextView menuTitle = holder2.itemView.findViewById(R.id.dialog_title);
                final RecyclerView menuRecyclerView = holder2.itemView.findViewById(R.id.rv_list);
                menuTitle.setText(homeGroup.getCategory());
                menuRecyclerView.setAdapter(
                        new MultiTypeAdapter(
                                homeGroup.getList(),
                                new ActionDispatcher(11, this, homeGroup)
                ));
                break;
            }
            // Info banner: the image is the API base URL plus "img/banner/" plus the item image.
            // DiskCacheStrategy.DATA keeps the fetched data on disk.
            case 10: {
                SheetItemHolder info = (SheetItemHolder) holder;
                AsyncListDiffer onInfoCallback = (AsyncListDiffer) source;
                final TextView infoName = info.itemView.findViewById(R.id.item_info_name);
                final TextView infoDescription = info.itemView.findViewById(R.id.item_info_description);
                ImageView imageInfo = info.itemView.findViewById(R.id.item_info_image);

                if (imageInfo != null) {
                    RequestManager options = Glide.with(imageInfo.getContext());

                    Object requestOptions = NetworkConfig.requestOptions;

                    Context context = info.itemView.getContext();

                    String apiBaseUrl = NetworkConfig.getApiBaseUrl(context);

                    options.load(apiBaseUrl + "img/banner/" + ((Info) onInfoCallback.getCurrentList().get(holderPosition)).getImage()).placeholder(R.drawable.ic_placeholder).diskCacheStrategy(DiskCacheStrategy.DATA).into(imageInfo);
                }

                infoName.setText(((Info) onInfoCallback.getCurrentList().get(holderPosition)).getTitle());

                String infoContent = ((Info) onInfoCallback.getCurrentList().get(holderPosition)).getContent();

                // When the content is non-blank, the second line shows created_at, not the
                // content. When it is null or blank, that line is hidden.
                if (infoContent != null && !kotlin.text.StringsKt.isBlank(infoContent)) {
                    infoDescription.setText(((Info) onInfoCallback.getCurrentList().get(holderPosition)).getCreated_at());
                } else {
                    infoDescription.setVisibility(View.GONE);
                }

                // The tap reports the position with code 5.
                info.itemView.setOnClickListener(new PositionClickListener(this, holderPosition, 5));
                break;
            }
            // Voucher input row. The first row gets a 12dp top margin and the others 8dp; every
            // row gets an 8dp bottom margin.
            case 11: {
                SheetItemHolder addVoucherCard = (SheetItemHolder) holder;
                ArrayList<Voucher> voucher = (ArrayList<Voucher>) items;

                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) addVoucherCard.itemView.getLayoutParams();

                if (holderPosition == 0) {
                    params.setMargins(0, addVoucherCard.itemView.getResources().getDimensionPixelSize(R.dimen._12dp), 0, addVoucherCard.itemView.getResources().getDimensionPixelSize(R.dimen._8dp));
                } else {
                    params.setMargins(0, addVoucherCard.itemView.getResources().getDimensionPixelSize(R.dimen._8dp), 0, addVoucherCard.itemView.getResources().getDimensionPixelSize(R.dimen._8dp));
                }

                addVoucherCard.itemView.setLayoutParams(params);

                final TextInputLayout voucherTextinputLayout = addVoucherCard.itemView.findViewById(R.id.textinputlayout_voucher_code);
                final ImageView voucherImageViewScan = addVoucherCard.itemView.findViewById(R.id.imageview_scan_barcode);
                final ImageView voucherImageViewDelete = addVoucherCard.itemView.findViewById(R.id.imageview_delete_voucher);

                // The position used for the hint, the voucher lookup and both click listeners
                // comes from the holder, not from the holderPosition argument.
                int position = addVoucherCard.getAdapterPosition();

                // The first voucher shows no delete icon, and its scan icon gets a 16dp end
                // margin. Later rows show the delete icon.
                if (position != 0) {
                    voucherImageViewDelete.setVisibility(View.VISIBLE);
                } else {
                    voucherImageViewDelete.setVisibility(View.GONE);
                    // The scan icon's layout params are cast to ConstraintLayout.LayoutParams, so
                    // the layout must place it inside a ConstraintLayout.
                    ViewGroup.MarginLayoutParams scanParams = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) voucherImageViewScan.getLayoutParams();
                    scanParams.setMarginEnd(addVoucherCard.itemView.getResources().getDimensionPixelSize(R.dimen._16dp));
                    voucherImageViewScan.setLayoutParams(scanParams);
                }

                voucherTextinputLayout.requestFocus();

                EditText editText = voucherTextinputLayout.getEditText();
                if (editText != null) {
                    // The InputWatcher is attached before the stored serial is written below, so
                    // the setText call there also reaches it.
                    editText.addTextChangedListener(new InputWatcher(0, addVoucherCard, MultiTypeAdapter.this));
                }

                // The hint counts from one: position 0 shows "Kode Voucher 1".
                voucherTextinputLayout.setHint("Kode Voucher " + (position + 1));

                String serialNumber = voucher.get(position).getSerial_number();

                // A stored serial is put back into the field. Otherwise the field is cleared, so a
                // recycled row does not show text typed into another voucher.
                if (serialNumber != null && serialNumber.length() != 0) {
                    String str2 = voucher.get(position).getSerial_number();
                    TextInputLayout textInputLayout = voucherTextinputLayout;
                    EditText editText3 = textInputLayout.getEditText();
                    if (editText3 != null) {
                        editText3.setText(str2);
                    }
                } else {
                    TextInputLayout textInputLayout2 = voucherTextinputLayout;
                    EditText editText4 = textInputLayout2.getEditText();
                    if (editText4 != null) {
                        Editable text = editText4.getText();
                        if (text != null) {
                            text.clear();
                        }
                    }
                }

                // The two VoucherClickListener constructors differ only by argument order:
                // (adapter, position) for scan and (position, adapter) for delete.
                voucherImageViewScan.setOnClickListener(new VoucherClickListener(MultiTypeAdapter.this, position));
                voucherImageViewDelete.setOnClickListener(new VoucherClickListener(position, MultiTypeAdapter.this));

                break;
            }
            // Nominal button: items must be a CharSequence array of whole numbers. Long.parseLong
            // throws NumberFormatException on anything else, such as "10.000".
            case 12: {
                SheetItemHolder nominalItem = (SheetItemHolder) holder;
                final TextView nominalView =
                        (MaterialButton) nominalItem.itemView.findViewById(R.id.nominal_button);
                CharSequence[] nominalValues = (CharSequence[]) items;
                if (nominalValues != null) {
                    RequestOptions requestOptions = NetworkConfig.requestOptions;
                    // The parsed amount is formatted by PaymentHelper.formatRupiah with false as
                    // its second argument, and the tap reports the position with code 6.
                    nominalView.setText(PaymentHelper.formatRupiah(Long.valueOf(Long.parseLong(nominalValues[holderPosition].toString())), false));
                    nominalItem.itemView.setOnClickListener(new PositionClickListener(this, holderPosition, 6));
                }
                break;
            }
            // Operator row: the icon URL is the API base URL plus "img/icon/operator/" plus the
            // operator icon. The fee line shows the protect text.
            case 13: {
                SheetItemHolder operatorCardmodel = (SheetItemHolder) holder;

                final ArrayList<Operator> operatorCard = (ArrayList<Operator>) items;
                final TextView bankNameTxtOperator = operatorCardmodel.itemView.findViewById(R.id.txvOperatorName);
                final TextView bankDescriptionTxtOperator = operatorCardmodel.itemView.findViewById(R.id.txvFee);

                ImageView imageViewOperator = operatorCardmodel.itemView.findViewById(R.id.ivOperatorLogo);
                if (imageViewOperator != null) {
                    RequestManager options = Glide.with(imageViewOperator.getContext());

                    Object requestOptions = NetworkConfig.requestOptions;

                    Context context = operatorCardmodel.itemView.getContext();

                    String apiBaseUrl = NetworkConfig.getApiBaseUrl(context);

                    options.load(apiBaseUrl + "img/icon/operator/" + operatorCard.get(holderPosition).getIcon()).placeholder(R.drawable.ic_deposit_placeholder).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageViewOperator);
                }
                bankNameTxtOperator.setText(operatorCard.get(holderPosition).getProduct_name());
                bankDescriptionTxtOperator.setText(operatorCard.get(holderPosition).getProtect());

                // The tap reports the position with code 7.
                operatorCardmodel.itemView.setOnClickListener(new PositionClickListener(this, holderPosition, 7));
                if (holderPosition == operatorCard.size() - 1)
                    ((ImageView) operatorCardmodel.itemView.findViewById(R.id.bottom_line)).setVisibility(View.GONE);
                break;
            }
            // Postpaid row that reuses the operator layout but has no icon URL.
            case 14: {
                SheetItemHolder chatView = (SheetItemHolder) holder;

                final ArrayList<Pascabayar> chat = (ArrayList<Pascabayar>) items;
                final TextView companyName = chatView.itemView.findViewById(R.id.txvOperatorName);
                final TextView companyDescription = chatView.itemView.findViewById(R.id.txvFee);

                ImageView imageViewChat = chatView.itemView.findViewById(R.id.ivOperatorLogo);
                if (imageViewChat != null) {
                    RequestManager request = Glide.with(imageViewChat.getContext());

                    // Loading a null model makes Glide clear whatever an earlier bind put into
                    // this recycled view, leaving the logo empty.
                    request.load((String) null).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageViewChat);
                }
                companyName.setText(chat.get(holderPosition).getProduct_name());
                companyDescription.setText(chat.get(holderPosition).getDescription());
                chatView.itemView.setOnClickListener(new PositionClickListener(this, holderPosition, 8));
                if (holderPosition == chat.size() - 1)
                    ((ImageView) chatView.itemView.findViewById(R.id.bottom_line)).setVisibility(View.GONE);
                break;
            }
            // Product row. The description, zone layout, zone card and requirement card are hidden
            // first, so a recycled row does not keep parts of the previous product.
            case 15: {
                SheetItemHolder operatorView = (SheetItemHolder) holder;
                Product product22 = ((ArrayList<Product>) items).get(holderPosition);

                TextView productName = operatorView.itemView.findViewById(R.id.product_name);
                TextView productDescription = operatorView.itemView.findViewById(R.id.product_ket);
                TextView productStatus = operatorView.itemView.findViewById(R.id.status);
                LinearLayout productZonaLayout = operatorView.itemView.findViewById(R.id.layZona);
                CardView productZona = operatorView.itemView.findViewById(R.id.product_zona);
                CardView syaratLayout = operatorView.itemView.findViewById(R.id.status_syarat);

                productDescription.setVisibility(View.GONE);
                productZonaLayout.setVisibility(View.GONE);
                productZona.setVisibility(View.GONE);
                syaratLayout.setVisibility(View.GONE);

                productName.setText(product22.getProduct_name());

                // The price is grouped with the default locale, for example 15000 becomes "Rp
                // 15,000" under a US locale. A null price throws when longValue is called.
                String str = "Rp " + String.format("%,d", Arrays.copyOf(new Object[]{product22.getPrice().longValue()}, 1));

                RequestOptions requestOptions = NetworkConfig.requestOptions;

                Context context = operatorView.itemView.getContext();

                // The status starts in the failed color. Only an exact "ACTIVE" switches it to the
                // primary color and keeps the price; any other status replaces the text with
                // "Gangguan".
                productStatus.setTextColor(context.getColor(R.color.colorFailed));
                if (kotlin.jvm.internal.Intrinsics.areEqual(product22.getStatus(), "ACTIVE")) {
                    Context context2 = operatorView.itemView.getContext();

                    productStatus.setTextColor(context2.getColor(R.color.md_theme_primary));
                } else {
                    str = "Gangguan";
                }

                if (product22.getDescription() != null && product22.getDescription().length() != 0) {
                    productDescription.setVisibility(View.VISIBLE);
                    productDescription.setText(product22.getDescription());
                }

                productStatus.setText(str);

                // Either a non-blank zone or a non-blank requirement makes the shared layZona
                // container visible, together with its own card.
                if (product22.getZona() != null && !kotlin.text.StringsKt.isBlank(product22.getZona())) {
                    productZonaLayout.setVisibility(View.VISIBLE);
                    productZona.setVisibility(View.VISIBLE);
                }

                if (product22.getSyarat() != null && !kotlin.text.StringsKt.isBlank(product22.getSyarat())) {
                    productZonaLayout.setVisibility(View.VISIBLE);
                    syaratLayout.setVisibility(View.VISIBLE);
                }

                // The argument order here is product first, then adapter, so the tap sends this
                // Product along with this adapter under code 16.
                operatorView.itemView.setOnClickListener(new ActionClickListener2(16, product22, this));
                break;
            }
            case 16: {
                SheetItemHolder verifyMethodCard = (SheetItemHolder) holder;
                MaterialButton verifyMethod = verifyMethodCard.itemView.findViewById(R.id.verify_method);
                ArrayList<VerifyMethod> verifyMethods22 = (ArrayList<VerifyMethod>) items;
                // The button text is "Verifikasi via " followed by the method name, and the tap
                // reports the position with code 9.
                verifyMethod.setText("Verifikasi via " + verifyMethods22.get(holderPosition).getName());
                verifyMethod.setOnClickListener(new PositionClickListener(this, holderPosition, 9));
                break;
            }
            // Transfer option: as in type 7, only active entries get their image, black text, a
            // hidden add-on card and a tap listener (code 10).
            case 17: {
                SheetItemHolder transfer = (SheetItemHolder) holder;
                final TextView description = transfer.itemView.findViewById(R.id.transfer_name);
                final ArrayList<Transfer> listTransfer = (ArrayList<Transfer>) items;

                description.setText(listTransfer.get(holderPosition).getName());

                if (listTransfer.get(holderPosition).getActive()) {
                    ImageView imageViewChat2 = transfer.itemView.findViewById(R.id.transfer_image);
                    if (imageViewChat2 != null) {
                        imageViewChat2.setImageResource(listTransfer.get(holderPosition).getImage());
                    }
                    RequestOptions requestOptions2 = NetworkConfig.requestOptions;
                    Context context4 = transfer.itemView.getContext();
                    description.setTextColor(context4.getColor(R.color.black));
                    View cardView3 = (CardView) transfer.itemView.findViewById(R.id.card_add_on);
                    if (cardView3 != null) {
                        cardView3.setVisibility(View.GONE);
                    }
                    transfer.itemView.setOnClickListener(new PositionClickListener(this, holderPosition, 10));
                }
                if (holderPosition == listTransfer.size() - 1)
                    ((ImageView) transfer.itemView.findViewById(R.id.bottom_line)).setVisibility(View.GONE);
                break;
            }
            // Printer row for type 18. The holder must be a PrinterConnection and the row comes
            // from the differ's current list.
            default: {
                final PrinterConnection printerInfo = (PrinterConnection) holder;
                final BluetoothDeviceItem printerDevice = (BluetoothDeviceItem) ((AsyncListDiffer) this.source).getCurrentList().get(holderPosition);
                final BluetoothDevice device = printerDevice.device;
                final PrintItemBindingBase root = printerInfo.connection;
                final TextView createdAtText = root.createdAtText;
                String str = printerDevice.name;
                // The device name goes into the view bound as createdAtText. When the name is
                // null, the BluetoothDevice's string form is shown instead, and the address goes
                // into printNameText.
                createdAtText.setText(str == null ? String.valueOf(device) : str);
                root.printNameText.setText(printerDevice.address);

                // Type 3 equals BluetoothDevice.DEVICE_TYPE_DUAL; only those devices get the print
                // icon, and others keep the layout's icon.
                if (device.getType() == 3) {
                    root.iconView.setImageResource(R.drawable.ic_baseline_print_24);
                }

                // The tap listener on the card carries the holder and the device item, under code
                // 19.
                root.cardView.setOnClickListener(new ActionClickListener2(19, printerInfo, printerDevice));
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // The type argument is ignored and viewType chooses the layout, so every row of one
        // instance has the same holder type. Types 2, 3 and 7 share item_bank, and 13 and 14 share
        // item_operator.
        switch (viewType) {
            case 0:
                return new SheetItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account, parent, false));
            case 1:
                return new SheetItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_group, parent, false));
            case 2:
                return new SheetItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank, parent, false));
            case 3:
                return new SheetItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank, parent, false));
            case 4:
                return new SheetItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cp_menu_product_category, parent, false));
            case 5:
                return new SheetItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_help_contact, parent, false));
            case 6:
                return new SheetItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deposit_group, parent, false));
            case 7:
                return new SheetItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank, parent, false));
            case 8:
                // Type 8 alone uses CategoryViewHolder, which keeps this adapter for its click
                // listener.
                return new CategoryViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_help_center, parent, false));
            case 9:
                return new SheetItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_group, parent, false));
            case 10:
                return new SheetItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_info, parent, false));
            case 11:
                return new SheetItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_voucher, parent, false));
            case 12:
                return new SheetItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nominal_selector, parent, false));
            case 13:
                return new SheetItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_operator, parent, false));
            case 14:
                return new SheetItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_operator, parent, false));
            case 15:
                return new SheetItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false));
            case 16:
                return new SheetItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_verify_method, parent, false));
            case 17:
                return new SheetItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transfer, parent, false));
            default: {
                parent.getContext();
                LayoutInflater from = LayoutInflater.from(parent.getContext());
                int i = PrintItemBindingBase.NO_VALUE;
                // The printer binding is built by hand from item_printer. Its root must be a
                // CardView, because it is cast and passed as the card.
                View printerView = from.inflate(R.layout.item_printer, parent, false);
                PrintItemBindingBase binding = new PrintItemBinding(printerView, printerView.findViewById(R.id.bluetooth_logo), (CardView) printerView, printerView.findViewById(R.id.txvPrintName), printerView.findViewById(R.id.txvCreatedAt));
                // items is cast to PrinterDialog here, so any viewType without a case of its own
                // only works when items holds a PrinterDialog.
                return new PrinterConnection(binding, (PrinterDialog) this.items);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Types 9, 10 and the default read the differ's current list. Types 2 and 12 return 0 when
        // items is null, and all other types cast items to ArrayList.
        switch (viewType) {
            case 0:
                return ((ArrayList) items).size();
            case 1:
                return ((ArrayList) items).size();
            case 2: {
                List bank = (List) items;
                return bank != null ? bank.size() : 0;
            }
            case 3:
                return ((ArrayList) items).size();
            case 4:
                return ((ArrayList) items).size();
            case 5:
                return ((ArrayList) items).size();
            case 6:
                return ((ArrayList) items).size();
            case 7:
                return ((ArrayList) items).size();
            case 8:
                return ((ArrayList) items).size();
            case 9:
                return ((AsyncListDiffer) source).getCurrentList().size();
            case 10:
                return ((AsyncListDiffer) source).getCurrentList().size();
            case 11:
                return ((ArrayList) items).size();
            case 12: {
                CharSequence[] nominalValues = (CharSequence[]) items;
                return nominalValues != null ? nominalValues.length : 0;
            }
            case 13:
                return ((ArrayList) items).size();
            case 14:
                return ((ArrayList) items).size();
            case 15:
                return ((ArrayList) items).size();
            case 16:
                return ((ArrayList) items).size();
            case 17:
                return ((ArrayList) items).size();
            default:
                return ((AsyncListDiffer) source).getCurrentList().size();
        }
    }
}

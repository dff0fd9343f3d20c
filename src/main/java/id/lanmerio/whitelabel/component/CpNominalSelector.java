/*
 * Amount entry field with a list of preset amount buttons. The constructor reads the preset labels
 * from XML, attaches two text watchers to the amount box and fills the RecyclerView through an
 * adapter that shares one ActionDispatcher for all items. getNominal reads the box on demand and,
 * when it is empty, writes the empty-amount error into the validation view and returns null.
 * onNominalChanged is a callback slot exposed through its getter and setter.
 */
package id.lanmerio.whitelabel.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.functions.Function1;

import app.account.StyleableIds;

import id.lanmerio.astipayagen.R;

import app.payment.NetworkConfig;
import app.payment.CurrencyInputWatcher;

import app.input.InputWatcher;

import ads.ActionDispatcher;

import app.adapters2.MultiTypeAdapter;

public final class CpNominalSelector extends ConstraintLayout {

    public static final int DEFAULT_ZERO = 0;
    /**
     * Preset labels from index 0 of StyleableIds.attrsTertiary; getTextArray gives null when the
     * attribute is absent, and the array is handed to the adapter as it is.
     */
    public final CharSequence[] nominalItems;
    /**
     * Shared by CurrencyInputWatcher and getNominal, which both write into it.
     */
    public final TextView validationView;

    public Function1 onNominalChanged;

    public final @Nullable Function1 getOnNominalChanged() {
        return onNominalChanged;
    }

    public final void setOnNominalChanged(@Nullable Function1 onNominalChanged) {
        this.onNominalChanged = onNominalChanged;
    }

    public CpNominalSelector(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);

        View.inflate(getContext(), R.layout.cp_nominal_selector, this);

        TypedArray a = getContext().obtainStyledAttributes(
                attrs,
                StyleableIds.attrsTertiary,
                0, 0
        );

        this.nominalItems = a.getTextArray(0);
        a.recycle();

        TextInputEditText txvNominal = findViewById(R.id.txvNominal);
        View view = findViewById(R.id.txvNominalValidation);
        this.validationView = (TextView) view;

        // set font family
        if (txvNominal!=null){
            Typeface typeface = NetworkConfig.getTypeface(getContext());
            txvNominal.setTypeface(typeface);
        }


        // set listener on text change
        if (txvNominal != null){
            InputWatcher watcher = new InputWatcher( 1,this);
            txvNominal.addTextChangedListener(watcher);
        }
        // set formating input
        if (txvNominal != null){
            Context viewContext = getContext();
            CurrencyInputWatcher watcher = new CurrencyInputWatcher(viewContext,txvNominal,validationView);
            txvNominal.addTextChangedListener(watcher);
        }
        // generate dynamic nominal button + listener
        TextInputEditText textView = findViewById(R.id.txvNominal);
        // The dispatcher receives the amount box and this selector, and the adapter uses that
        // single dispatcher for every preset item.
        RecyclerView nominalRecyclerView = findViewById(R.id.containerNominal);
        // Without the RecyclerView no preset buttons appear, while the watchers above still work.
        if (nominalRecyclerView != null){
            ActionDispatcher dispatcher = new ActionDispatcher(4,textView,this);
            MultiTypeAdapter adpater = new MultiTypeAdapter(nominalItems,dispatcher,12);
            nominalRecyclerView.setAdapter(adpater);
        }
    }

    /**
     * Looks the box up on each call rather than keeping a field. Any non-empty text is returned
     * exactly as the box holds it, unparsed, and the validation view is left untouched.
     */
    public final String getNominal() {
        Editable getText;
        TextInputEditText amountInput = findViewById(R.id.txvNominal);
        String value = (amountInput != null && (getText = amountInput.getText()) != null)
                ? getText.toString() : null;
        // Empty text counts as no amount, the same as a missing box or a null Editable.
        if (value != null && value.length() == 0) {
            value = null;
        }

        String nominal = value;
        if (nominal == null) {
            // All three of colour, visibility and text are set, so the error shows even if the
            // view was hidden or held another message.
            this.validationView.setTextColor(validationView.getContext().getColor(R.color.md_theme_error));
            validationView.setVisibility(VISIBLE);
            validationView.setText(validationView.getContext().getString(R.string.label_nominal_empty));
        }

        return nominal;
    }
}

/*
 * Wraps a Material TextInputLayout and its edit box as one input field whose hint, placeholder,
 * input type and validation-line visibility live in fields and are pushed to the views by
 * updateView. Each setter stores its value and then calls updateView, and the input layout and
 * validation text are found lazily through InputViewFinder on first use. The constructor applies
 * the XML values through those setters before the edit box is looked up, so those early updateView
 * calls cannot set the input type; the closing updateView applies it. showValidation and
 * clearValidation drive the validation line directly without changing the stored visibility.
 */
package id.lanmerio.whitelabel.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.account.StyleableIds;

import app.prepaid.InputViewFinder;

import id.lanmerio.astipayagen.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.core.content.res.ResourcesCompat;


public final class CpInputEditText extends ConstraintLayout {
    /**
     * Serves both as the default text alignment and as the "no id given" value for inputViewId; 0
     * is never a valid resource id.
     */
    public static final int DEFAULT_ZERO = 0;

    public int type = InputType.TYPE_CLASS_TEXT;
    /**
     * Starts as GONE, so the validation line stays hidden unless XML or setInputValidateVisibility
     * says otherwise; every updateView reapplies this value over whatever showValidation or
     * clearValidation set.
     */
    public int inputValidateVisibility = View.GONE;
    public String hintValue;
    public String placeholderValue;

    public final Lazy inputLayoutLazy;
    public final Lazy validationViewLazy;

    public final TextInputEditText inputEditText;

    /**
     * Resource id from XML that replaces the edit box's own id, so the enclosing screen can find
     * the box under an id of its choosing; 0 means none was given.
     */
    public final int inputViewId;

    public CpInputEditText(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        // child views resolved lazily: 0 = input layout, 1 = validation text
        inputLayoutLazy = LazyKt.lazy(new InputViewFinder(this, 0));
        validationViewLazy = LazyKt.lazy(new InputViewFinder(this, 1));

        View.inflate(getContext(), R.layout.cp_input_edittext, this);

        TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs,
                StyleableIds.attrsSecondary,
                0, 0
        );

        // Indexes are positions within StyleableIds.attrsSecondary. These setters run while
        // inputEditText is still unassigned, so only hint, placeholder and validation visibility
        // reach the views here.
        setHintValue(typedArray.getString(4));
        setPlaceholderValue(typedArray.getString(6));
        // The current type is passed as the default, so a missing attribute keeps TYPE_CLASS_TEXT.
        setType(typedArray.getInteger(0,type));
        setInputValidateVisibility(typedArray.getInteger(5, inputValidateVisibility));

        // Read now because the array is recycled below; applied only once the edit box has been
        // found.
        int textAlignment = typedArray.getInteger(1, DEFAULT_ZERO);
        String prefixText = typedArray.getString(7);

        inputEditText = findViewById(R.id.inputBox);
        inputViewId = typedArray.getResourceId(3, DEFAULT_ZERO);
        typedArray.recycle();

        getInputLayout().setPrefixText(prefixText);

        // set inputViewId if present
        if (inputViewId != DEFAULT_ZERO && inputEditText != null){
            // After this, findViewById(R.id.inputBox) no longer finds the box; the inputEditText
            // field still holds it.
            inputEditText.setId(inputViewId);
        }

        if (inputEditText != null){
            inputEditText.setTextAlignment(textAlignment);
        }

        if (inputEditText != null){
            Typeface typeface = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) // check the android version
                    ? getResources().getFont(R.font.inter_medium) // its for api 26 or above
                    : ResourcesCompat.getFont(getContext().getApplicationContext(), R.font.inter_medium); // for api below level 26
            inputEditText.setTypeface(typeface);
        }

        // This is the first call that reaches the edit box, so it is where the stored input type
        // is first applied.
        updateView();
    }

    /**
     * Resolves the view on the first call and reuses it afterwards; the cast throws
     * ClassCastException if the view found is not a TextInputLayout.
     */
    private final TextInputLayout getInputLayout() {
        Object value = this.inputLayoutLazy.getValue();
        return (TextInputLayout) value;
    }

    private final TextView getValidationTextView() {
        Object value = this.validationViewLazy.getValue();
        return (TextView) value;
    }

    public final String getHintValue() {
        return hintValue;
    }

    public final int getInputValidateVisibility() {
        return inputValidateVisibility;
    }

    public final String getPlaceholderValue() {
        return placeholderValue;
    }

    public final int getType() {
        return type;
    }

    /**
     * Empties and hides the message but leaves inputValidateVisibility unchanged, so a later
     * updateView with a stored VISIBLE value shows an empty line.
     */
    public final void clearValidation() {
        TextView textView = getValidationTextView();
        textView.setText("");
        textView.setVisibility(View.GONE);
    }

    /**
     * The input type is stored as well as set, so a later updateView keeps the password type and
     * only a later setType replaces it.
     */
    public final void enablePasswordMode() {
        type = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        if (inputEditText != null) {
            inputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        getInputLayout().setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
        getInputLayout().setEndIconDrawable(getResources().getDrawable(R.drawable.password_toggle_selector, null));
    }

    /** Password fields call this name (SignUpPassFragment); it switches on password mode. */
    public final void setupInput() {
        enablePasswordMode();
    }

    /**
     * Called by every setter and at the end of the constructor; the null check covers the
     * constructor's early calls, made before inputEditText is assigned.
     */
    public final void updateView() {
        TextInputLayout layout = getInputLayout();
        layout.setHint(getHintValue());
        layout.setPlaceholderText(getPlaceholderValue());

        if (inputEditText != null) {
            inputEditText.setInputType(getType());
        }
        getValidationTextView().setVisibility(getInputValidateVisibility());
    }

    /**
     * Neither the message nor the visibility is stored, so any later setter call reapplies
     * inputValidateVisibility and hides the message when that value is GONE.
     */
    public final void showValidation(String message) {
        TextView textView = this.getValidationTextView();
        textView.setText(message);
        textView.setVisibility(View.VISIBLE);
    }

    public final void setHintValue(String value) {
        this.hintValue = value;
        this.updateView();
    }

    public final void setInputValidateVisibility(int value) {
        inputValidateVisibility =  value;
        updateView();
    }

    public final void setPlaceholderValue(String value) {
        placeholderValue = value;
        updateView();
    }

    /**
     * Replaces any password type set by enablePasswordMode, but the password toggle end icon stays
     * on the layout.
     */
    public final void setType(int value) {
        this.type = value;
        if (inputEditText != null) {
            inputEditText.setInputType(getType());
        }
        updateView();
    }
}

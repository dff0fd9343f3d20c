/*
 * Edit box component whose input type defaults to TYPE_CLASS_NUMBER. It inflates its layout, reads
 * hint, placeholder, input type and an optional replacement id from XML, then gives the box a
 * semibold typeface and the stored input type. Each setter stores its value and reapplies the
 * stored input type to the box.
 */
package id.lanmerio.whitelabel.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.account.StyleableIds;

import id.lanmerio.astipayagen.R;

import androidx.core.content.res.ResourcesCompat;


public final class CpPinEditText extends ConstraintLayout {
   public String hintValue;
    public String placeholderValue;
    public int type;
    public final EditText inputBox;
    public final int inputViewId;

    public CpPinEditText(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        // Set before the attributes are read, so it acts as the default at index 0 and a missing
        // attribute keeps TYPE_CLASS_NUMBER.
        this.type = InputType.TYPE_CLASS_NUMBER;
        View.inflate(getContext(), R.layout.cp_pin_edittext, this);

        TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs,
                StyleableIds.attrsQuaternary, 0, 0);

        // These setters run before inputBox is assigned, so their null checks skip the view and
        // only the fields are stored.
        setHintValue(typedArray.getString(2));
        setPlaceholderValue(typedArray.getString(3));
        setType(typedArray.getInteger(0, this.type));

        inputBox = findViewById(R.id.inputBox);
        // 0 means no id was given; it is read before recycle and applied only when non-zero.
        inputViewId = typedArray.getResourceId(1, 0);
        typedArray.recycle();
        // set inputViewId if present
        if (inputViewId != 0 && inputBox != null) {
                // After this, findViewById(R.id.inputBox) no longer finds the box; the inputBox
                // field still holds it.
                inputBox.setId(inputViewId);
        }
        if (inputBox != null){
            Typeface typeface = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) // check the android version
                    ? getResources().getFont(R.font.inter_semibold) // its for api 26 or above
                    : ResourcesCompat.getFont(getContext().getApplicationContext(), R.font.inter_semibold); // for api below level 26
            inputBox.setTypeface(typeface);
        }
        if (inputBox !=null){
            // This is the first point at which the stored type reaches the box, since the setters
            // above ran before it existed.
            inputBox.setInputType(getType());
        }
    }


    public final String getHintValue() {
        return this.hintValue;
    }

    public final String getPlaceholderValue() {
        return this.placeholderValue;
    }

    public final int getType() {
        return this.type;
    }

    public final void setHintValue(String value) {
        this.hintValue = value;

        if (inputBox !=  null){
            inputBox.setInputType(getType());
        }
    }

    public final void setPlaceholderValue(String value) {
       this.placeholderValue = value;

       if (inputBox != null){
            inputBox.setInputType(getType());
       }
    }

    public final void setType(int value) {
       this.type = value;

       if (inputBox != null){
            inputBox.setInputType(getType());
       }
    }
}

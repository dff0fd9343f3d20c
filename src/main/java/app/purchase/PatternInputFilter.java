/*
 * Checks each inserted character against a regular expression. If any character fails and the
 * field's input type is not 8194, the whole insertion is rejected by returning an empty string.
 * Returning null accepts the source unchanged.
 */
package app.purchase;

import android.text.InputFilter;
import android.text.Spanned;

import com.google.android.material.textfield.TextInputEditText;

import java.util.regex.Pattern;

import kotlin.text.StringsKt;

public final class PatternInputFilter implements InputFilter {
    public final String pattern;
    public final TextInputEditText editText;

    public PatternInputFilter(String str, TextInputEditText textInputEditText) {
        this.pattern = str;
        this.editText = textInputEditText;
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i10, Spanned spanned, int i11, int i12) {
        String str = pattern;
        str.getClass();
        // The pattern is compiled on every call and matched against one character at a time, so it
        // should describe a single character. For example, "[0-9]" accepts "5" and rejects "a".
        Pattern compile = Pattern.compile(str);
        compile.getClass();
        // i to i10 is the range being inserted; a pure deletion gives an empty range and reaches
        // the null return.
        while (i < i10) {
            String valueOf = String.valueOf(charSequence.charAt(i));
            valueOf.getClass();
            if (!compile.matcher(valueOf).matches()) {
                TextInputEditText textInputEditText = editText;
                // 8194: numeric input with the decimal flag
                if (textInputEditText.getInputType() != 8194) {
                    return "";
                }
                StringsKt.replace(String.valueOf(charSequence.charAt(i)), "-", "", false);
            }
            i++;
        }
        return null;
    }
}

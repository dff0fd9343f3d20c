/*
 * Reads the direct item children of an XML element into parallel arrays of state specs and
 * dimension values. Each item's first styled attribute becomes a pixel-size, fraction or null
 * value. Its other attributes become a state spec, negated where false. The first item, or any
 * item with an empty spec, also sets the default. stateSpecs and values must be non-null before
 * inflate runs, because the growth step reads their lengths and copies them.
 */
package shape;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;

import id.lanmerio.astipayagen.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;


public final class ShapeStateListInflater {
    /**
     * Value for the first item or the last item with an empty state spec; null if that item had no
     * dimension or fraction.
     */
    public DimensionValue defaultValue;
    /**
     * Number of filled slots in stateSpecs and values; later slots are spare capacity.
     */
    public int stateCount;
    /**
     * Parallel to values: slot i holds the state spec matched with values[i].
     */
    public int[][] stateSpecs;
    public DimensionValue[] values;

    public final void inflate(Context context, XmlResourceParser xmlResourceParser, AttributeSet attributeSet, Resources.Theme theme) throws IOException, XmlPullParserException {
        TypedArray typedArraySharedPreferences;
        // Items are direct children, one level below the element the parser is on when inflate
        // starts.
        int depth = xmlResourceParser.getDepth() + 1;
        while (true) {
            int next = xmlResourceParser.next();
            // 1 is XmlPullParser END_DOCUMENT, so running out of input also ends the loop.
            if (next == 1) {
                return;
            }
            int depth2 = xmlResourceParser.getDepth();
            // End of the enclosing element
            if (depth2 < depth && next == 3) {
                break;
            }
            // 2 is START_TAG; only elements named item at child depth are read, and other tags are
            // skipped.
            if (next == 2 && depth2 <= depth && xmlResourceParser.getName().equals("item")) {
                Resources resources = context.getResources();
                int[] attrs = R.styleable.StateListSizeChange;
                // Without a theme, attributes are read from the resources alone, so theme
                // attribute references are not resolved.
                if (theme == null) {
                    typedArraySharedPreferences = resources.obtainAttributes(attributeSet, attrs);
                } else {
                    typedArraySharedPreferences = theme.obtainStyledAttributes(attributeSet, attrs, 0, 0);
                }
                DimensionValue dimensionValue = null;
                TypedValue typedValuePeekValue = typedArraySharedPreferences.peekValue(0);
                if (typedValuePeekValue != null) {
                    int i2 = typedValuePeekValue.type;
                    // 5 is TypedValue TYPE_DIMENSION, stored as whole pixels with type tag 2; 6 is
                    // TYPE_FRACTION, tag 1. Any other type leaves the value null.
                    if (i2 == 5) {
                        dimensionValue = new DimensionValue(2, TypedValue.complexToDimensionPixelSize(typedValuePeekValue.data, typedArraySharedPreferences.getResources().getDisplayMetrics()));
                    } else if (i2 == 6) {
                        // Base and parent of 1 return the raw fraction, so 50% becomes 0.5.
                        dimensionValue = new DimensionValue(1, typedValuePeekValue.getFraction(1.0f, 1.0f));
                    }
                }
                // Recycled once the value is extracted; the TypedArray must not be touched after
                // this.
                typedArraySharedPreferences.recycle();
                int attributeCount = attributeSet.getAttributeCount();
                int[] stateSpec = new int[attributeCount];
                int i3 = 0;
                for (int i4 = 0; i4 < attributeCount; i4++) {
                    int attributeNameResource = attributeSet.getAttributeNameResource(i4);
                    // Every attribute except widthChange counts as a state; pressed true and
                    // enabled false give [pressed, -enabled].
                    if (attributeNameResource != R.attr.widthChange) {
                        int i5 = i3 + 1;
                        if (!attributeSet.getAttributeBooleanValue(i4, false)) {
                            attributeNameResource = -attributeNameResource;
                        }
                        stateSpec[i3] = attributeNameResource;
                        i3 = i5;
                    }
                }
                // Cuts the array to the i3 entries filled, dropping the slots left by skipped
                // attributes.
                int[] trimmedStateSpec = StateSet.trimStateSet(stateSpec, i3);
                DimensionValue item;
                item = dimensionValue;
                int i6 = this.stateCount;
                // The first item always sets the default, and any later item with no states
                // overwrites it.
                if (i6 == 0 || trimmedStateSpec.length == 0) {
                    this.defaultValue = item;
                }
                int[][] specs = this.stateSpecs;
                // When full, both arrays grow together by ten; at capacity 10 with 10 items both
                // become length 20, keeping them parallel.
                if (i6 >= specs.length) {
                    int i7 = i6 + 10;
                    int[][] newSpecs = new int[i7][];
                    System.arraycopy(specs, 0, newSpecs, 0, i6);
                    this.stateSpecs = newSpecs;
                    DimensionValue[] newValues = new DimensionValue[i7];
                    System.arraycopy(this.values, 0, newValues, 0, i6);
                    this.values = newValues;
                }
                int[][] currentSpecs = this.stateSpecs;
                int i8 = this.stateCount;
                currentSpecs[i8] = trimmedStateSpec;
                this.values[i8] = item;
                // Counting up only after both slots are written keeps stateCount equal to the
                // number of stored items.
                this.stateCount = i8 + 1;
            }
        }
    }
}

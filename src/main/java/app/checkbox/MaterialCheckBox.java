package app.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;

import ir.cybevik.operator.toosan.R;

import com.google.android.material.resources.MaterialResources;

import theme.ThemeUtils;


public final class MaterialCheckBox extends AppCompatCheckBox {
    /**
     * Rows line up by index with the tint colors: enabled and checked, enabled and unchecked,
     * disabled and checked, disabled and unchecked. A negated id means that state is absent.
     */
    public static final int[][] stateColors = {{android.R.attr.state_enabled, android.R.attr.state_checked},
            {android.R.attr.state_enabled, -android.R.attr.state_checked},
            {-android.R.attr.state_enabled, android.R.attr.state_checked},
            {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList materialThemeTintList;
    public boolean useMaterialThemeColors;

    public MaterialCheckBox(Context context, AttributeSet attributeSet) {
        // The checkbox theme wraps the context before super runs, so getContext() below reads
        // attributes through that theme.
        super(ThemeUtils.createThemeContextWrapper(context, attributeSet, R.attr.checkboxStyle, R.style.Widget_MaterialComponents_CompoundButton_CheckBox), attributeSet, R.attr.checkboxStyle);
        Context context2 = getContext();
        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(context2, attributeSet, R.styleable.MaterialCheckBox, R.attr.checkboxStyle, R.style.Widget_MaterialComponents_CompoundButton_CheckBox);
        // A button tint from the layout is applied only when one is set.
        if (attributes.hasValue(0)) {
            setButtonTintList(MaterialResources.getColorStateList(context2, attributes, 0));
        }
        this.useMaterialThemeColors = attributes.getBoolean(1, false);
        // The TypedArray must be recycled once all values are read.
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // The list is built once on first use and cached afterwards.
        if (this.materialThemeTintList == null) {
            int[] iArr = new int[4];
            int a8 = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int a9 = MaterialColors.getColor(this, R.attr.colorSurface);
            int a10 = MaterialColors.getColor(this, R.attr.colorOnSurface);
            // Entries follow the row order of stateColors. Both disabled rows use the same 0.38
            // factor.
            iArr[0] = MaterialColors.layer(a9, a8, 1.0f);
            iArr[1] = MaterialColors.layer(a9, a10, 0.54f);
            iArr[2] = MaterialColors.layer(a9, a10, 0.38f);
            iArr[3] = MaterialColors.layer(a9, a10, 0.38f);
            this.materialThemeTintList = new ColorStateList(stateColors, iArr);
        }
        return this.materialThemeTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Theme colors are applied on attach only when no tint is set, so a tint from XML or code
        // is kept.
        if (this.useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean z) {
        this.useMaterialThemeColors = z;
        if (z) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            // Turning this off clears any tint, including one set explicitly.
            setButtonTintList(null);
        }
    }
}

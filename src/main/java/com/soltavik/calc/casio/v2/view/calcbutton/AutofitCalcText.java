/*
 * A shrink-to-fit text view that also acts as a multi-button. Each constructor runs
 * initAttributes, which picks a typeface, reparses the text as HTML, records the size that later
 * scaling works from, and only then creates the MultiButtonImpl delegate. Most MultiButton calls
 * go to that delegate unchanged. setButtonLabel is left empty here so a subclass can fill it in.
 */
package com.soltavik.calc.casio.v2.view.calcbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import app.calc.keyboard.ButtonLabel;
import app.keyboard.button.ButtonDescriptor;
import app.keyboard.button.ButtonMode;
import app.keyboard.button.MultiButtonDescriptor;
import app.settings3.SettingsStore;
import app.util2.HtmlCompat;
import app.util2.TypefaceLoader;
import ui.multibutton.MultiButton;
import ui.multibutton.MultiButtonImpl;

import com.soltavik.calc.casio.v2.R;

import java.nio.ByteOrder;
import java.nio.InvalidMarkException;

import me.grantland.widget.AutofitTextView;

public class AutofitCalcText extends AutofitTextView implements MultiButton {
    /**
     * Reference size in pixels for setTextSizeScale. It is set once in initAttributes and is never
     * larger than the auto-fit maximum.
     */
    private float baseTextSize;
    /**
     * Protected so subclasses can forward calls that this class ignores. It stays null until
     * initAttributes finishes.
     */
    protected MultiButtonImpl delegate;
    public InvalidMarkException markException;
    public Exception lastError;
    public Exception pendingError;
    private ByteOrder byteOrder;

    public AutofitCalcText(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public AutofitCalcText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    public AutofitCalcText(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes(context, attrs);
    }


    /**
     * Loads the typeface, the text and the base text size, then creates the delegate.
     */

    private void initAttributes(Context context, AttributeSet attrs) {

        // Load attributes
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.class_VmXPOPqnDYBKzLsPymuwQvSO_inXCG);

        String fontName = a.getString(4);
        Typeface typeface;
        // With no font attribute, the typeface comes from the stored settings, or is monospace in
        // the layout editor, where the settings store is not opened.
        if (fontName == null) {
            if (this.isInEditMode()) {
                typeface = Typeface.MONOSPACE;
            } else {
                SettingsStore settings = SettingsStore.create(context);
                typeface = settings.getTypeface();
            }

            TextPaint paint = this.getPaint();

            // Hack to workaround Android being too lazy to emulate bold or italic text.

            Typeface existing = paint.getTypeface();
            // Keep the style of the paint's current typeface, then clear the bits that the new
            // typeface reports itself; whatever is left must be faked. For example, existing style
            // BOLD_ITALIC (3) with a new typeface reporting BOLD (1) gives 3 & ~1 = 2, so only
            // italic is faked.
            int style = (existing == null) ? Typeface.NORMAL : existing.getStyle();
            typeface = Typeface.create(typeface, style);
            style &= ~typeface.getStyle();

            // Fake the bold style, if needed
            if ((style & Typeface.BOLD) != 0) {
                paint.setFakeBoldText(true);
            }

            // Fake the italic style, if needed
            if ((style & Typeface.ITALIC) != 0) {
                // A negative skew slants the glyphs to the right, standing in for a missing italic
                // face.
                paint.setTextSkewX(-0.25f);
            }
        } else {
            // The font attribute is set in the layout
            typeface = TypefaceLoader.getTypeface(context, fontName);
        }

        this.setTypeface(typeface);

        a.recycle();

        // Auto-fit may shrink the text down to 5 sp and no further.
        this.setMinTextSize(TypedValue.COMPLEX_UNIT_SP, 5);

        // Parse the text so HTML tags will work.
        this.setText(HtmlCompat.fromHtml(getText()));

        // Save the default text size; scaling is relative to it.
        float originalSize = this.getTextSize();
        // For example, a 40 px text size with a 30 px auto-fit maximum gives a base of 30 px.
        baseTextSize = Math.min(getAutofitHelper().getMaxTextSize(), originalSize);

        delegate = new MultiButtonImpl(this);
    }

    @Override
    public void selectByType(ButtonMode type) {
        delegate.selectByType(type);
    }

    @Override
    public void addButtons(ButtonDescriptor... buttons) {
        delegate.addButtons(buttons);
    }

    @Override
    public boolean performAction() {
        return delegate.performAction();
    }

    @Override
    public void clearButtons() {
        delegate.clearButtons();
    }

    /**
     * Does nothing here; AutofitButtonLabel overrides it to reach the delegate.
     */
    @Override
    public void setButtonLabel(ButtonLabel buttonLabel) {
    }

    @Override
    public void setDescriptor(MultiButtonDescriptor descriptor) {
        this.delegate.setDescriptor(descriptor);
    }


    /**
     * Use setTextSize to zoom text
     *
     * @param scale 1 means default size
     */
    @Override
    public void setTextSizeScale(float scale) {
        // The unit is pixels because baseTextSize is already in pixels. A base of 30 px with scale
        // 1.5 gives 45 px.
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize * scale);
    }

    public Double getScale() {
        return null;
    }
}

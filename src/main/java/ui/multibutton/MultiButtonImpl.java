/*
 * Backs a MultiButton with one Android view. Buttons arrive through setDescriptor or addButtons,
 * and both pick a NORMAL button. selectByType switches the selection to a mode, and performAction
 * runs that button's action with the view. setButtonLabel writes the main, shift and alpha labels
 * into the view's own children when it is a ViewGroup. Otherwise it writes them into the view and
 * into the matching slot in the row above.
 */
package ui.multibutton;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import app.calc.keyboard.ButtonLabel;
import app.keyboard.button.ButtonDescriptor;
import app.keyboard.button.ButtonMode;
import app.keyboard.button.MultiButtonDescriptor;
import app.util2.HtmlCompat;

import com.soltavik.calc.casio.v2.view.calcbutton.AutofitCalcText;
import com.soltavik.calc.casio.v2.view.calcbutton.TintedImageView;

public class MultiButtonImpl implements MultiButton {
    private static final String TAG = "MultiButtonViewImpl";
    /**
     * The wrapped key view: it gives this button its id, it is passed to each action, and its
     * place in the view tree decides where labels go.
     */
    private final View view;
    /**
     * Null until addButtons creates one or setDescriptor sets one.
     */
    private MultiButtonDescriptor descriptor;
    /**
     * The button that performAction runs; while null, performAction returns false.
     */
    private ButtonDescriptor selectedButton;

    public MultiButtonImpl(View view) {
        this.view = view;
    }

    /**
     * Writes one label into a view according to the view's type. AutofitCalcText takes a
     * CharSequence or a string resource id, and TintedImageView takes a Bitmap or a resource id.
     * Any other content, null included, clears the view, and any other view type is left alone.
     */
    private void applyContent(View textView, Object content) {
        if (textView instanceof AutofitCalcText) {
            if (content instanceof CharSequence) {
                ((AutofitCalcText) textView).setText((CharSequence) content);
            } else if (content instanceof Integer) {
                // An unknown id throws Resources.NotFoundException. setButtonLabel catches it, so
                // the view keeps its old text; so does a drawable id, which a text view cannot show.
                if (!"string".equals(view.getResources().getResourceTypeName((Integer) content))) return;
                String s = view.getResources().getString((Integer) content);
                // Treated as HTML only when the text has a closing or self-closing tag:
                // x<sup>2</sup> and a<br/>b go through HtmlCompat.fromHtml, while sin is set as
                // plain text.
                boolean containHtml = s.contains("</") || s.contains("/>");
                if (containHtml) {
                    ((AutofitCalcText) textView).setText(HtmlCompat.fromHtml(s));
                } else {
                    ((AutofitCalcText) textView).setText(s);
                }
            } else {
                ((AutofitCalcText) textView).setText(null);
            }
        } else if (textView instanceof TintedImageView) {
            if (content instanceof Bitmap) {
                ((TintedImageView) textView).setImageBitmap((Bitmap) content);
            } else if (content instanceof Integer) {
                ((TintedImageView) textView).setImageResource((Integer) content);
            } else {
                ((TintedImageView) textView).setImageDrawable(null);
            }
        }
    }

    /**
     * Applies the label when the button view is a group holding its own label views.
     */
    private void applyLabelToGroup(ButtonLabel label) {
        View destTextView;
        ViewGroup buttonGroup = (ViewGroup) view;
        // The test holds for any child count except one. Child 0 carries the shift and alpha
        // labels and child 1 the main label, while a single child gets only the main label. With
        // no children, getChildAt returns null and applyContent ignores null views.
        if (buttonGroup.getChildCount() > 1 ||
                buttonGroup.getChildCount() != 1) {
            View child1 = buttonGroup.getChildAt(0);
            ViewGroup buttonShiftGroup;
            AutofitCalcText buttonShift;
            if (child1 instanceof AutofitCalcText) {
                buttonShift = (AutofitCalcText) child1;
                // The shift label wins. The alpha label shows in the same slot only when shift is
                // null, and with both null the old text stays.
                if (label.getShiftLabel() != null) {
                    applyContent(buttonShift, label.getShiftLabel());
                } else if (label.getAlphaLabel() != null) {
                    applyContent(buttonShift, label.getAlphaLabel());
                }
            } else if (child1 instanceof ViewGroup) {
                buttonShiftGroup = (ViewGroup) child1;
                if (buttonShiftGroup.getChildCount() > 0) {
                    // An empty string is passed for a null shift label, so old shift text is
                    // cleared here, unlike in the single-text branch above.
                    applyContent(buttonShiftGroup.getChildAt(0), label.getShiftLabel() != null ? label.getShiftLabel() : "");

                    if (buttonShiftGroup.getChildCount() > 1) {
                        child1 = buttonShiftGroup.getChildAt(1);
                        if (label.getAlphaLabel() != null) {
                            child1.setVisibility(View.VISIBLE);
                            applyContent(child1, label.getAlphaLabel());
                        } else {
                            child1.setVisibility(View.GONE);
                        }
                    }
                }
            }
            View child2 = buttonGroup.getChildAt(1);
            destTextView = child2;
        } else {
            destTextView = buttonGroup.getChildAt(0);
        }
        applyContent(destTextView, label.getMainLabel());
    }

    /**
     * Applies the shift and alpha labels to the views at this button's index in the previous row.
     */
    private void applyLabelToParent(ButtonLabel label) {
        // Expects the key to sit in a row whose parent stacks rows, with its shift and alpha views
        // at the same index in the row above. A null or non-ViewGroup parent throws here, and
        // setButtonLabel swallows the exception.
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        // Rows of two or fewer children get only the main label and return here.
        if (viewGroup.getChildCount() <= 2) {
            applyContent(view, label.getMainLabel());
            return;
        }

        ViewGroup buttonRow = (ViewGroup) viewGroup.getParent();
        // For the first row the index is -1, so getChildAt returns null, the instanceof test below
        // fails, and only the main label is set.
        View previousRow = buttonRow.getChildAt(buttonRow.indexOfChild(viewGroup) - 1);
        int indexOfButton = viewGroup.indexOfChild(view);

        if (previousRow instanceof ViewGroup) {
            ViewGroup shiftRowGroup = (ViewGroup) previousRow;
            // This local shadows the view field inside this block; the main-label call after the
            // block uses the field again.
            View view = shiftRowGroup.getChildAt(indexOfButton);
            if (view instanceof AutofitCalcText) {
                AutofitCalcText buttonShift = (AutofitCalcText) view;
                if (label.getShiftLabel() != null) {
                    buttonShift.setVisibility(View.VISIBLE);
                    applyContent(buttonShift, label.getShiftLabel());
                } else if (label.getAlphaLabel() != null) {
                    buttonShift.setVisibility(View.VISIBLE);
                    applyContent(buttonShift, label.getAlphaLabel());
                } else {
                    if (label.isEnabled()) { //only hidden when has enable action
                        // INVISIBLE hides the text but keeps its space in the layout; the alpha
                        // view below uses GONE, which gives up its space.
                        buttonShift.setVisibility(View.INVISIBLE);
                    }
                }
            } else if (view instanceof ViewGroup) {
                ViewGroup buttonShiftAlpha = (ViewGroup) view;
                if (buttonShiftAlpha.getChildCount() > 0) {
                    ViewGroup buttonShiftGroup = buttonShiftAlpha;
                    View shiftText = buttonShiftGroup.getChildAt(0);
                    if (label.getShiftLabel() != null) {
                        shiftText.setVisibility(View.VISIBLE);
                        applyContent(shiftText, label.getShiftLabel());
                    } else {
                        if (label.isEnabled()) { //only hidden when has enable action
                            shiftText.setVisibility(View.INVISIBLE);
                        }
                    }

                    if (buttonShiftGroup.getChildCount() > 1) {
                        ViewGroup buttonAlphaGroup = buttonShiftGroup;
                        View buttonAlpha = buttonAlphaGroup.getChildAt(1);
                        if (label.getAlphaLabel() != null) {
                            buttonAlpha.setVisibility(View.VISIBLE);
                            applyContent(buttonAlpha, label.getAlphaLabel());
                        } else {
                            if (label.isEnabled()) { //only hidden when has enable action
                                buttonAlpha.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }
        applyContent(view, label.getMainLabel());
    }


    @Override
    public void selectByType(ButtonMode mode) {
        // The first match by equals wins. If neither this loop nor the SHIFT fallback below finds
        // a button, the previous selection stays. With NORMAL and COMPLEX buttons,
        // selectByType(SHIFT) selects the COMPLEX one.
        if (descriptor == null) return;
        for (ButtonDescriptor button : descriptor.getButtons()) {
            if (button.getMode().equals(mode)) {
                selectedButton = button;
                return;
            }
        }

        /* shift mode may not exist, when it does not exist, select complex mode instead*/
        if (mode == ButtonMode.SHIFT) {
            for (ButtonDescriptor button : descriptor.getButtons()) {
                if (button.getMode() == ButtonMode.COMPLEX) {
                    selectedButton = button;
                    return;
                }
            }
        }
    }

    @Override
    public void addButtons(ButtonDescriptor... buttons) {
        if (descriptor == null) {
            descriptor = new MultiButtonDescriptor();
        }
        if (buttons == null) {
            return;
        }
        for (ButtonDescriptor b : buttons) {
            descriptor.addButton(b);
            // Each NORMAL button replaces the selection, so the last NORMAL one added wins: adding
            // NORMAL a, then NORMAL b, selects b, while setDescriptor keeps the first. Without a
            // NORMAL button, the previous selection stays.
            if (b.getMode() == ButtonMode.NORMAL) {
                selectedButton = b;
            }
        }
    }

    @Override
    public void setTextSizeScale(float textSizeScale) {

    }

    @Override
    public boolean performAction() {
        if (selectedButton != null) {
            // The action gets a null first argument and the key view. Its result is cast to
            // boolean, so it must be a non-null Boolean or the cast throws.
            return (boolean) selectedButton.getAction().bind(null, view);
        }
        return false;
    }

    @Override
    public void clearButtons() {
        if (descriptor != null) {
            // Keeps the descriptor object and empties its button list, so later addButtons calls
            // append to it.
            descriptor.getButtons().clear();
        }
        selectedButton = null;
    }

    @Override
    public int getId() {
        return view.getId();
    }

    @Override
    public void setButtonLabel(ButtonLabel label) {
        if (label == null) {
            return;
        }
        // Any exception from the label steps is swallowed, so a failure midway leaves earlier
        // views already updated; resource lookup failures from applyContent end here too.
        try {
            if (view instanceof ViewGroup) {
                applyLabelToGroup(label);
            } else {
                applyLabelToParent(label);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Stores the caller's descriptor itself, so addButtons and clearButtons later act on that same
     * object.
     */
    @Override
    public void setDescriptor(MultiButtonDescriptor descriptor) {
        // Selects the first NORMAL button. With a null descriptor or no NORMAL button, nothing is
        // selected, so performAction returns false until a button is selected again.
        this.descriptor = descriptor;
        this.selectedButton = null;
        if (descriptor != null) {
            for (ButtonDescriptor button : descriptor.getButtons()) {
                if (button.getMode().equals(ButtonMode.NORMAL)) {
                    this.selectedButton = button;
                    break;
                }
            }
        }
    }
}

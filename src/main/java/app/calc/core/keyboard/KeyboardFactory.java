package app.calc.core.keyboard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.calc.keyboard.ButtonLabel;
import app.calc.keyboard.LabelProvider;
import app.core.CalcHost;
import app.core.KeyboardController;
import app.keyboard.button.ButtonDescriptor;
import app.keyboard.button.ButtonMode;
import app.keyboard.button.MultiButtonDescriptor;
import app.util3.ViewBinder;
import ui.multibutton.MultiButton;

import com.soltavik.calc.casio.v2.R;

/**
 * Binds the keys of an inflated keyboard. Every MultiButton gets a descriptor: keys that a
 * subclass binds itself (digits 1 to 4, square root, the toggle key) through the bind* hooks, all
 * others a NORMAL action that hands the key to the controller's onKeyPress, which reads the
 * shift and alpha state. Labels come from the label provider.
 */
public class KeyboardFactory {
    protected final CalcHost host;
    protected LabelProvider labelProvider;

    public KeyboardFactory(CalcHost host) {
        this.host = host;
    }

    public KeyboardController getCalculatorBase() {
        return host.getController();
    }

    public KeyboardController getController() {
        return getCalculatorBase();
    }

    /** Walks the view tree under root and binds each key that the host has not yet registered. */
    public void bindAll(View root) {
        bindTree(root, root);
    }

    private void bindTree(View root, View view) {
        if (view instanceof TextView) {
            // A keyboard labels only its own keys: each text first takes back its layout caption.
            TextView text = (TextView) view;
            if (text.getTag(R.id.layout_text) == null) {
                text.setTag(R.id.layout_text, text.getText());
            } else {
                text.setText((CharSequence) text.getTag(R.id.layout_text));
                text.setVisibility(View.VISIBLE);
            }
        }
        if (view instanceof MultiButton && view.getId() != View.NO_ID && !host.getButtons().contains(view)) {
            onButtonClick(root, view.getId());
        }
        if (view instanceof ViewGroup && !(view instanceof MultiButton)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindTree(root, group.getChildAt(i));
            }
        }
    }

    /** Binds the key with this id found under view. */
    public void onButtonClick(View view, int id) {
        View found = view.findViewById(id);
        if (!(found instanceof MultiButton)) return;
        MultiButton button = (MultiButton) found;
        switch (id) {
            case R.id.btn_one:
                bindOneButton(view);
                break;
            case R.id.btn_two:
                bindTwoButton(view);
                break;
            case R.id.btn_three:
                bindThreeButton(view);
                break;
            case R.id.btn_four:
                bindFourButton(view);
                break;
            case R.id.btn_sqrt:
                bindSqrtButton(view);
                break;
            case R.id.btn_eng:
                bindToggle(button);
                break;
            default:
                bindDefault(button);
        }
    }

    /** The key's only action asks the controller to handle it by id. */
    protected void bindDefault(MultiButton button) {
        button.setDescriptor(new MultiButtonDescriptor(new ButtonDescriptor(ButtonMode.NORMAL,
                new ViewBinder<Boolean, Object>() {
                    @Override
                    public Boolean bind(Object input, View view) {
                        KeyboardController controller = getController();
                        return controller != null && controller.onKeyPress(view);
                    }
                })));
        attachButton(button);
    }

    /** Labels the key and registers it with the host. */
    public void attachButton(MultiButton button) {
        if (button == null) return;
        if (labelProvider != null) {
            ButtonLabel label = labelProvider.labelFor(button.getId());
            if (label != null) button.setButtonLabel(label);
        }
        host.registerButton(button);
    }

    protected void bindToggle(MultiButton button) {
        bindDefault(button);
    }

    protected void bindOneButton(View root) {
        bindDefault((MultiButton) root.findViewById(R.id.btn_one));
    }

    protected void bindTwoButton(View root) {
        bindDefault((MultiButton) root.findViewById(R.id.btn_two));
    }

    protected void bindThreeButton(View root) {
        bindDefault((MultiButton) root.findViewById(R.id.btn_three));
    }

    protected void bindFourButton(View root) {
        bindDefault((MultiButton) root.findViewById(R.id.btn_four));
    }

    protected void bindSqrtButton(View root) {
        bindDefault((MultiButton) root.findViewById(R.id.btn_sqrt));
    }

    protected void updateOneButton(MultiButton button) {
    }

    protected void updateTwoButton(MultiButton button) {
    }

    protected void updateThreeButton(MultiButton button) {
    }

    protected void updateSqrtButton(MultiButton button) {
    }
}

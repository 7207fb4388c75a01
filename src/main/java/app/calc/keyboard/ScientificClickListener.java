/*
 * Scientific variant of the keyboard listener, whose constructor replaces the base label provider
 * and binder with nested subclasses. These reassign the memory, fact and btn_s_to_d keys to abs,
 * log_n, factorial, surd, percent and square. ScientificLabelProvider and ScientificButtonBinder
 * cover the same six ids with matching pairs, so each button's label and action agree, and both
 * defer to their parents for other ids. bindToggle is overridden so the toggle button calls
 * insertPercent.
 */
package app.calc.keyboard;

import android.content.Context;
import android.view.View;

import com.soltavik.calc.casio.v2.R;

import java.io.DataInputStream;
import java.io.File;
import java.io.FilterWriter;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ReadOnlyBufferException;
import java.nio.ShortBuffer;

import app.core.CalcHost;
import app.keyboard.button.ButtonDescriptor;
import app.keyboard.button.ButtonMode;
import app.keyboard.button.MultiButtonDescriptor;
import app.util3.ViewBinder;
import ui.multibutton.MultiButton;

public class ScientificClickListener extends KeyboardClickListener {
    protected IllegalStateException lastState;

    public ScientificClickListener(CalcHost host) {
        // super(host) has already created a ButtonLabelProvider2 and a ButtonBinder; these two
        // assignments replace them, so later lookups go through the scientific versions.
        super(host);
        labelProvider = new ScientificLabelProvider(host.getContext());
        buttonBinder = new ScientificButtonBinder(host);
    }

    public FilterWriter getFilterWriter() {
        return null;
    }

    public ClassNotFoundException getClassError() {
        return null;
    }

    /**
     * Gives the toggle button a single NORMAL descriptor whose binder returns the result of the
     * controller's insertPercent; a null button is ignored.
     */
    @Override
    protected void bindToggle(MultiButton button) {
        if (button != null) {
            MultiButtonDescriptor descriptor = new MultiButtonDescriptor(
                    new ButtonDescriptor(ButtonMode.NORMAL, new ViewBinder() {
                        @Override
                        public Object bind(Object data, View view) {
                            return isEnabled(data, view);
                        }

                        public Boolean isEnabled(Object data, View view) {
                            return getController().insertPercent();
                        }
                    }));
            button.setDescriptor(descriptor);
            attachButton(button);
        }
    }

    /**
     * Label provider
     */
    static class ScientificLabelProvider extends ButtonLabelProvider2 {
        public ShortBuffer shortBuffer;
        private ByteBuffer byteBuffer;

        ScientificLabelProvider(Context context) {
            super(context);
        }

        private UnsupportedEncodingException getEncodingError() {
            return null;
        }

        /**
         * Fixed string resources replace the settings-driven labels for the four memory ids and
         * btn_fact, and btn_s_to_d gets a percent label. btn_clear and unknown ids reach
         * ButtonLabelProvider2, which gives btn_clear its clear label and returns null otherwise.
         */
        @Override
        public ButtonLabel labelFor(int id) {
            switch (id) {
                case R.id.btn_m_clear:
                    return new ButtonLabel(R.string.keyboard_function_abs, false);
                case R.id.btn_s_to_d:
                    return new ButtonLabel(R.string.keyboard_operator_percent, false);

                case R.id.btn_m_recall:
                    return new ButtonLabel(R.string.keyboard_function_log_n, false);

                case R.id.btn_m_minus:
                    return new ButtonLabel(R.string.keyboard_operator_factorial, false);

                case R.id.btn_m_plus:
                    return new ButtonLabel(R.string.keyboard_function_surd, false);

                case R.id.btn_fact:
                    return new ButtonLabel(R.string.keyboard_function_square, false);
            }
            return super.labelFor(id);
        }

        public Double getValue() {
            return null;
        }

        protected Short getShort() {
            return null;
        }

        protected DataInputStream getInput() {
            return null;
        }
    }

    /**
     * Button binder
     */
    static class ScientificButtonBinder extends ButtonBinder {
        /**
         * Runs the parent constructor, so the labelIds map and SettingsStore exist, although
         * buttonFor here consults them only for ids it does not handle.
         */
        ScientificButtonBinder(CalcHost owner) {
            super(owner);
        }

        /**
         * Each handled id gets a descriptor tied to a fixed controller insert and ignores the
         * stored preference the parent would read; for example, btn_m_minus always yields
         * insertFactorial. Every id in the parent's labelIds map is handled here, so
         * super.buttonFor only receives other ids and returns null for them.
         */
        @Override
        public ButtonDescriptor buttonFor(int id) {
            switch (id) {
                case R.id.btn_m_clear:
                    return new ButtonDescriptor(ButtonMode.NORMAL, new ViewBinder() {
                        @Override
                        public Object bind(Object data, View view) {
                            return isEnabled(data, view);
                        }

                        public Boolean isEnabled(Object data, View view) {
                            // Like the parent's pass-through branches, each binder here returns
                            // the controller's Boolean result unchanged.
                            return getCalc().insertAbs();
                        }
                    });

                case R.id.btn_m_recall:
                    return new ButtonDescriptor(ButtonMode.NORMAL, new ViewBinder() {
                        @Override
                        public Object bind(Object data, View view) {
                            return isEnabled(data, view);
                        }

                        public Boolean isEnabled(Object data, View view) {
                            return getCalc().insertLogN();
                        }
                    });

                case R.id.btn_m_plus:
                    return new ButtonDescriptor(ButtonMode.NORMAL, new ViewBinder() {
                        @Override
                        public Object bind(Object data, View view) {
                            return isEnabled(data, view);
                        }

                        public Boolean isEnabled(Object data, View view) {
                            return getCalc().insertSurd();
                        }
                    });

                case R.id.btn_m_minus:
                    return new ButtonDescriptor(ButtonMode.NORMAL, new ViewBinder() {
                        @Override
                        public Object bind(Object data, View view) {
                            return isEnabled(data, view);
                        }

                        public Boolean isEnabled(Object data, View view) {
                            return getCalc().insertFactorial();
                        }
                    });

                case R.id.btn_s_to_d:
                    return new ButtonDescriptor(ButtonMode.NORMAL, new ViewBinder() {
                        @Override
                        public Object bind(Object data, View view) {
                            return isEnabled(data, view);
                        }

                        public Boolean isEnabled(Object data, View view) {
                            // btn_s_to_d gets the same insertPercent action that bindToggle
                            // installs on the toggle button.
                            return getCalc().insertPercent();
                        }
                    });

                case R.id.btn_fact:
                    return new ButtonDescriptor(ButtonMode.NORMAL, new ViewBinder() {
                        @Override
                        public Object bind(Object data, View view) {
                            return isEnabled(data, view);
                        }

                        public Boolean isEnabled(Object data, View view) {
                            return getCalc().insertSquare();
                        }
                    });
            }
            return super.buttonFor(id);
        }

        public StringIndexOutOfBoundsException getIndexError() {
            return null;
        }

        protected ReadOnlyBufferException getBufferError() {
            return null;
        }

        public File getFile() {
            return null;
        }

        protected TypeNotPresentException getTypeError() {
            return null;
        }
    }
}

/*
 * Builds the bit-mode calculator keyboard on top of KeyboardFactory. The constructor installs
 * ButtonLabelProvider for captions. Each bind or update override builds a MultiButtonDescriptor
 * that maps ButtonMode values to ViewBinder callbacks on the BaseNCalculatorPresenter, then
 * installs it on the key and calls attachButton. Bind methods find the key by id under a root
 * view; update methods receive the key directly. Both do nothing when the key is absent. An update
 * call replaces the key's whole descriptor, so any mode it does not list loses its action.
 */
package app.calc.keyboard;

import android.view.View;

import com.soltavik.calc.casio.v2.R;

import java.io.StreamTokenizer;

import app.calc.basen.BaseNCalculatorPresenter;
import app.calc.core.keyboard.KeyboardFactory;
import app.core.CalcHost;
import app.core.KeyboardController;
import ui.multibutton.MultiButton;
import app.keyboard.button.ButtonDescriptor;
import app.keyboard.button.ButtonMode;
import app.keyboard.button.MultiButtonDescriptor;
import app.util3.ViewBinder;
import calc.ops.OperatorTable;

/**
 * <p>Keyboard Layout dùng cho calculator v2 (bit).</p>
 *
 * <p>Layout này gồm nhiều button và mỗi button có thể có nhiều mode hoạt động</p>
 */
public class KeyboardLayout extends KeyboardFactory {
    public StreamTokenizer tokenizer;
    public Runnable callback;

    /**
     * labelProvider is inherited and assigned only after the parent constructor returns. Any label
     * lookup made during super(calculator) therefore sees the parent's value, not this provider.
     */
    public KeyboardLayout(CalcHost calculator) {
        super(calculator);
        this.labelProvider = new ButtonLabelProvider();
    }

    /**
     * Casts the parent's calculator object, so a host of another type fails with
     * ClassCastException on first use rather than at construction.
     */
    public BaseNCalculatorPresenter getCalculator() {
        return (BaseNCalculatorPresenter) super.getCalculatorBase();
    }


    /**
     * Three modes on the sqrt key: NORMAL takes the square root, SHIFT the cube root, and ALPHA
     * calls isDisplayedA and drops its result. Every binder returns false.
     */
    @Override
    protected void bindSqrtButton(View root) {
        MultiButtonDescriptor descriptor = new MultiButtonDescriptor();
        descriptor.addButton(new ButtonDescriptor(ButtonMode.NORMAL, new ViewBinder() {
            @Override
            public Boolean bind(Object state, View source) {
                getCalculator().onSquareRoot();
                return false;
            }
        }));
        descriptor.addButton(new ButtonDescriptor(ButtonMode.SHIFT, new ViewBinder() {
            @Override
            public Boolean bind(Object state, View source) {
                getCalculator().onCubeRoot();
                return false;
            }
        }));
        descriptor.addButton(new ButtonDescriptor(ButtonMode.ALPHA, new ViewBinder() {
            @Override
            public Boolean bind(Object state, View source) {
                getCalculator().isDisplayedA();
                return false;
            }
        }));
        // The descriptor is built before the lookup. If the layout has no btn_sqrt it is
        // discarded, and no error is raised.
        MultiButton button = root.findViewById(R.id.btn_sqrt);
        if (button != null) {
            button.setDescriptor(descriptor);
            attachButton(button);
        }
    }

    /**
     * Replaces the key's descriptor with only NORMAL and SHIFT entries, so the ALPHA action set by
     * bindSqrtButton is lost. NORMAL passes insertFunctionA's Boolean through, while SHIFT always
     * returns false.
     */
    @Override
    protected void updateSqrtButton(MultiButton button) {
        if (button != null) {
            MultiButtonDescriptor descriptor = new MultiButtonDescriptor();
            descriptor.addButton(new ButtonDescriptor(ButtonMode.NORMAL, new ViewBinder() {
                @Override
                public Boolean bind(Object state, View source) {
                    return getCalculator().insertFunctionA();
                }
            }));
            descriptor.addButton(new ButtonDescriptor(ButtonMode.SHIFT, new ViewBinder() {
                @Override
                public Boolean bind(Object state, View source) {
                    getCalculator().insertFunctionB();
                    return false;
                }
            }));
            button.setDescriptor(descriptor);
            attachButton(button);
        }
    }

    /**
     * Must delegate through getCalculator, which calls the parent's method; if getCalculator
     * called this override instead, the two would recurse without end.
     */
    @Override
    public KeyboardController getCalculatorBase() {
        return getCalculator();
    }

    /**
     * NORMAL enters digit one. SHIFT sets the 8-bit width and returns the presenter's result,
     * matching the "8bit" shift caption from ButtonLabelProvider.
     */
    @Override
    protected void bindOneButton(View root) {
        MultiButtonDescriptor descriptor = new MultiButtonDescriptor();
        descriptor.addButton(new ButtonDescriptor(ButtonMode.NORMAL, new ViewBinder() {
            @Override
            public Boolean bind(Object state, View source) {
                getCalculator().onDigit1();
                return false;
            }
        }));
        descriptor.addButton(new ButtonDescriptor(ButtonMode.SHIFT, new ViewBinder() {
            @Override
            public Boolean bind(Object state, View source) {
                return getCalculator().setBitSize(OperatorTable.BitWidth.BIT_8);
            }
        }));
        MultiButton button = root.findViewById(R.id.btn_one);
        if (button != null) {
            button.setDescriptor(descriptor);
            attachButton(button);
        }
    }

    /**
     * Swaps digit one's digit and bit-size actions for insertFunctionC on NORMAL and
     * insertFunctionD on SHIFT. The two binders differ in what they return: C's result is passed
     * back, while D's path always yields false.
     */
    @Override
    protected void updateOneButton(MultiButton button) {
        if (button != null) {
            MultiButtonDescriptor descriptor = new MultiButtonDescriptor();
            descriptor.addButton(new ButtonDescriptor(ButtonMode.NORMAL, new ViewBinder() {
                @Override
                public Boolean bind(Object state, View source) {
                    return getCalculator().insertFunctionC();
                }
            }));
            descriptor.addButton(new ButtonDescriptor(ButtonMode.SHIFT, new ViewBinder() {
                @Override
                public Boolean bind(Object state, View source) {
                    getCalculator().insertFunctionD();
                    return false;
                }
            }));
            button.setDescriptor(descriptor);
            attachButton(button);
        }
    }

    /**
     * NORMAL enters digit two. The second binder is registered under ButtonMode.COMPLEX; it sets
     * the 16-bit width and returns the presenter's result.
     */
    @Override
    protected void bindTwoButton(View root) {
        MultiButtonDescriptor descriptor = new MultiButtonDescriptor();
        descriptor.addButton(new ButtonDescriptor(ButtonMode.NORMAL, new ViewBinder() {
            @Override
            public Boolean bind(Object state, View source) {
                getCalculator().onDigit2();
                return false;
            }
        }));
        descriptor.addButton(new ButtonDescriptor(ButtonMode.COMPLEX, new ViewBinder() {
            @Override
            public Boolean bind(Object state, View source) {
                return getCalculator().setBitSize(OperatorTable.BitWidth.BIT_16);
            }
        }));
        MultiButton button = root.findViewById(R.id.btn_two);
        if (button != null) {
            button.setDescriptor(descriptor);
            attachButton(button);
        }
    }

    /**
     * Replaces digit two's actions with insertFunctionE, whose result is returned, and
     * insertFunctionF, after which false is returned.
     */
    @Override
    protected void updateTwoButton(MultiButton button) {
        if (button != null) {
            MultiButtonDescriptor descriptor = new MultiButtonDescriptor();
            descriptor.addButton(new ButtonDescriptor(ButtonMode.NORMAL, new ViewBinder() {
                @Override
                public Boolean bind(Object state, View source) {
                    return getCalculator().insertFunctionE();
                }
            }));
            descriptor.addButton(new ButtonDescriptor(ButtonMode.SHIFT, new ViewBinder() {
                @Override
                public Boolean bind(Object state, View source) {
                    getCalculator().insertFunctionF();
                    return false;
                }
            }));
            button.setDescriptor(descriptor);
            attachButton(button);
        }
    }

    /**
     * NORMAL enters digit three; SHIFT selects the 32-bit width, matching the "32bit" caption.
     */
    @Override
    protected void bindThreeButton(View root) {
        MultiButtonDescriptor descriptor = new MultiButtonDescriptor();
        descriptor.addButton(new ButtonDescriptor(ButtonMode.NORMAL, new ViewBinder() {
            @Override
            public Boolean bind(Object state, View source) {
                getCalculator().onDigit3();
                return false;
            }
        }));
        descriptor.addButton(new ButtonDescriptor(ButtonMode.SHIFT, new ViewBinder() {
            @Override
            public Boolean bind(Object state, View source) {
                return getCalculator().setBitSize(OperatorTable.BitWidth.BIT_32);
            }
        }));
        MultiButton button = root.findViewById(R.id.btn_three);
        if (button != null) {
            button.setDescriptor(descriptor);
            attachButton(button);
        }
    }

    /**
     * Only a NORMAL entry is set, so after this update digit three has no SHIFT action, and its
     * 32-bit binding is gone.
     */
    @Override
    protected void updateThreeButton(MultiButton button) {
        if (button != null) {
            MultiButtonDescriptor descriptor = new MultiButtonDescriptor();
            descriptor.addButton(new ButtonDescriptor(ButtonMode.NORMAL, new ViewBinder() {
                @Override
                public Boolean bind(Object state, View source) {
                    return getCalculator().insertFunctionG();
                }
            }));
            button.setDescriptor(descriptor);
            attachButton(button);
        }
    }

    /**
     * NORMAL enters digit four; SHIFT selects the 64-bit width, the widest of the four sizes bound
     * on keys one to four.
     */
    @Override
    protected void bindFourButton(View root) {
        MultiButtonDescriptor descriptor = new MultiButtonDescriptor();
        descriptor.addButton(new ButtonDescriptor(ButtonMode.NORMAL, new ViewBinder() {
            @Override
            public Boolean bind(Object state, View source) {
                getCalculator().onDigit4();
                return false;
            }
        }));
        descriptor.addButton(new ButtonDescriptor(ButtonMode.SHIFT, new ViewBinder() {
            @Override
            public Boolean bind(Object state, View source) {
                return getCalculator().setBitSize(OperatorTable.BitWidth.BIT_64);
            }
        }));
        MultiButton button = root.findViewById(R.id.btn_four);
        if (button != null) {
            button.setDescriptor(descriptor);
            attachButton(button);
        }
    }
}

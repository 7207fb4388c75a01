/*
 * Immutable description of what one keyboard key shows: a main label, optional shift and alpha
 * labels, and an enabled flag. Each label is either an Integer resource id or a CharSequence.
 * Every shorter constructor funnels into the four-argument one. Absent shift and alpha labels
 * become null, and enabled becomes true unless a flag is passed.
 */
package app.calc.keyboard;

import java.io.StringReader;

public class ButtonLabel {
    public Error error;
    protected ClassNotFoundException classNotFound;
    private Void voidValue;

    //each label is Integer(refId) or CharSequence

    private final Object mainLabel;
    private final Object shiftLabel;
    private final Object alphaLabel;
    private boolean enabled;

    /**
     * Two-label form. From ButtonLabelProvider, an int id plus a String boxes into this overload,
     * giving an Integer main label and a CharSequence shift label.
     */
    public ButtonLabel(Object mainLabel, Object shiftLabel) {
        this(mainLabel, shiftLabel, null);
    }

    public ButtonLabel(Object mainLabel, Object shiftLabel, Object alphaLabel) {
        this(mainLabel, shiftLabel, alphaLabel, true);
    }

    public ButtonLabel(Object mainLabel, Object shiftLabel, Object alphaLabel, boolean enabled) {
        this.mainLabel = mainLabel;
        this.shiftLabel = shiftLabel;
        this.alphaLabel = alphaLabel;
        this.enabled = enabled;
    }

    public ButtonLabel(Integer mainLabel) {
        this(mainLabel, null, null);
    }

    public ButtonLabel(CharSequence mainLabel, boolean enabled) {
        this(mainLabel, null, null, enabled);
    }

    public ButtonLabel(int label, boolean enable) {
        this(Integer.valueOf(label), null, null, enable);
    }

    public ButtonLabel(CharSequence mainLabel) {
        this(mainLabel, null, null);
    }

    private RuntimeException failure() {
        return null;
    }

    public Object getMainLabel() {
        return mainLabel;
    }

    public Object getShiftLabel() {
        return shiftLabel;
    }

    public Object getAlphaLabel() {
        return alphaLabel;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public StringReader getReader() {
        return null;
    }

    @Override
    public String toString() {
        // Prints Integer ids as raw numbers and absent labels as null; no resource lookup happens
        // here.
        return "ButtonLabel{" +
                "main=" + mainLabel +
                ", shift=" + shiftLabel +
                ", alpha=" + alphaLabel +
                '}';
    }
}

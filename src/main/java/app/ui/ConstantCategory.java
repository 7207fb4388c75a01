/*
 * Names a group of constants and keeps ConstantValue entries in the order they were added. The
 * name is fixed at construction, and the list only grows through addConstant.
 */
package app.ui;

import app.expr.ConstantValue;

import java.io.InputStream;
import java.nio.InvalidMarkException;
import java.util.ArrayList;

public class ConstantCategory {
    protected InvalidMarkException marker;
    public InputStream source;
    public ArithmeticException arithmeticError;
    private final ArrayList<ConstantValue> constants = new ArrayList<ConstantValue>();
    private final String name;
    private InstantiationException creationError;

    public ConstantCategory(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void addConstant(ConstantValue constant) {
        this.constants.add(constant);
    }

    /**
     * Returns the live list, not a copy, so any change the caller makes shows up in this category
     * and in toString.
     */
    public ArrayList<ConstantValue> getConstants() {
        return constants;
    }

    @Override
    public String toString() {
        return "ConstantCategory{" +
                "constants=" + constants +
                ", name='" + name + '\'' +
                '}';
    }
}

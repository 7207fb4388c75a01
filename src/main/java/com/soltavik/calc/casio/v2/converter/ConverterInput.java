package com.soltavik.calc.casio.v2.converter;

/**
 * The value the converter last opened with; a favorite picked from the list passes it on.
 */
public class ConverterInput {
    private static String initialValue = UnitCategoryActivity.DEFAULT_VALUE;

    public static String getInitialValue() {
        return initialValue;
    }

    static void setInitialValue(String value) {
        if (value != null) {
            initialValue = value;
        }
    }
}

/*
 * Creates a keyboard factory for a host and reports row and column counts.
 */
package app.core;

import app.calc.core.keyboard.KeyboardFactory;

interface KeyboardProvider {
    KeyboardFactory createKeyboard(CalcHost controller);

    int getRowCount();

    int getColumnCount();
}

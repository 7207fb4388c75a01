package com.soltavik.calc.casio.v2.main;

/**
 * The launcher: the calculator with its modes.
 */
public class MainActivity extends CalculatorActivity {
}

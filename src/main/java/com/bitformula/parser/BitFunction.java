package com.bitformula.parser;

import java.math.BigDecimal;
import java.util.List;

import calc.ops.OperatorTable.BitWidth;

/**
 * A named function of a fixed number of integer arguments.
 */
public abstract class BitFunction {
    private final String name;
    private final int numParams;
    private final boolean booleanResult;

    protected BitFunction(String name, int numParams, boolean booleanResult) {
        this.name = name;
        this.numParams = numParams;
        this.booleanResult = booleanResult;
    }

    public String getName() {
        return name;
    }

    public int getNumParams() {
        return numParams;
    }

    public boolean isBooleanResult() {
        return booleanResult;
    }

    public abstract BigDecimal evalFunction(List<BigDecimal> args, BitWidth bitWidth);
}

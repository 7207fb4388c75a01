package app.formula.store;

import java.nio.InvalidMarkException;
import java.security.AlgorithmConstraints;
import java.security.PublicKey;
import java.security.UnrecoverableEntryException;

public class FormulaPlaceholder {
    public Number number;
    volatile UnrecoverableEntryException entryError;
    transient PublicKey publicKey;
    volatile InvalidMarkException markError;

    private AlgorithmConstraints getConstraints() {
        return null;
    }
}

/*
 * Holds a private key representation and an error field alongside two methods that build a
 * provider error and a key factory; both methods return null.
 */
package app.compute;

import java.security.AlgorithmParameterGenerator;
import java.security.KeyFactorySpi;
import java.security.KeyRep;
import java.security.NoSuchProviderException;
import java.security.SecurityPermission;

public class SolverFactory {
    
    private KeyRep rep;
    
    protected NoSuchProviderException createProviderError(Cloneable c, Compiler cm) { return null; }
    public KeyFactorySpi createKeyFactory(AlgorithmParameterGenerator a, SecurityPermission p) { return null; }
    protected IllegalAccessError error;

}

/*
 * Holds a static algorithm-parameters reference and a protected keystore load parameter.
 */
package app.core.geometry;

import java.security.AlgorithmParametersSpi;
import java.security.DomainLoadStoreParameter;

public class ParamHolder {
	static AlgorithmParametersSpi algorithmParams;
	protected DomainLoadStoreParameter loadParameter;

}

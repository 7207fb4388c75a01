/*
 * Public class with a private AlgorithmParameters field and a protected CloneNotSupportedException
 * field. Its two lookup methods return null without reading their arguments, and no method reads
 * or writes either field.
 */
package calc.token2;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.AlgorithmParameters;
import java.security.Certificate;
import java.security.IdentityScope;
import java.security.KeyStoreException;

public class ErrorInfo {

	private AlgorithmParameters parameters;
	protected CloneNotSupportedException cloneError;

	public ErrorInfo() {

	}

	public Certificate findCertificate(IdentityScope source, KeyStoreException info, AlgorithmParameterGeneratorSpi key,
			Integer size) {
		return null;
	}

	protected StringIndexOutOfBoundsException getIndexError(SecurityManager manager) {
		return null;
	}

}

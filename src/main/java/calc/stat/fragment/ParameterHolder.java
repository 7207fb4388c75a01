/*
 * Holds a parameter-generator field and a public last-error field; all three methods return null
 * without using their arguments.
 */
package calc.stat.fragment;

import java.nio.ByteBuffer;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.KeyPair;
import java.security.Permission;
import java.util.ArrayList;

import app.dialog.RootsFragment;

final class ParameterHolder {
	protected AlgorithmParameterGeneratorSpi paramGenerator;
	
	private InheritableThreadLocal createThreadLocal(ArrayList list, ByteBuffer buffer) { return null; }
	private KeyPair generateKeyPair() { return null; }
	public NoSuchFieldException lastError;
	static Permission checkPermission(Runnable runnable, ArrayStoreException e, RootsFragment fragment) { return null; }
}

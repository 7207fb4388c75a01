/*
 * Declares three methods that take assorted types and each return null without using their
 * arguments. Two of them are synchronized on the instance.
 */
package unit.converter.favorites;

import app.dialog.MatrixSizeDialog;

import java.nio.ByteOrder;
import java.security.Identity;
import java.security.KeyPair;
import java.security.KeyStoreException;

public class KeyStub {
	
	protected Identity createIdentity(ByteOrder byteOrder) {
		return null;
	}

	synchronized KeyPair createKeyPair(CharSequence text, MatrixSizeDialog dialog, TypeNotPresentException exception) {
		return null;
	}

	synchronized KeyStoreException createStoreException(VerifyError error) {
		return null;
	}
}

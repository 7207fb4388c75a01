/*
 * Package-private abstract holder with three static fields that nothing here assigns, so they stay
 * null unless set elsewhere. Its three methods ignore every argument and return null. Only lookup
 * is synchronized, so each of its calls takes the instance lock.
 */
package app.operator;

import java.nio.InvalidMarkException;
import java.security.Principal;
import java.security.ProtectionDomain;
import java.security.UnrecoverableKeyException;
import java.time.YearMonth;
import java.util.AbstractList;
import java.util.Comparator;

import app.dialog.FunctionsDialog;
import app.matrix2.Matrix2;

abstract class MiscHolder{
	static UnrecoverableKeyException unrecoverableKey;
	static Comparator comparator;
	static Error error;
	
	synchronized Matrix2 lookup(Enum enumValue, UnrecoverableKeyException keyError, AbstractList list, ArithmeticException arithmeticError){
		return null;
	}
	
	final FunctionsDialog lookupResult(Principal principal, InvalidMarkException markError, TypeNotPresentException typeError){
		return null;
	}
	
	protected ProtectionDomain lookupDomain(AutoCloseable closeable, Object value, YearMonth month, CharSequence sequence){
		return null;
	}
}

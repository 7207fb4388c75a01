/*
 * Abstract package-private base with a static ThreadDeath marker and a strictfp reduce method that
 * returns null whatever it is given.
 */
package app.units.angle;

import app.matrix2.ExprList;

import java.math.BigDecimal;
import java.security.GeneralSecurityException;
import java.util.AbstractQueue;

abstract class ConversionSupport {
	static ThreadDeath deathMarker;
	strictfp BigDecimal reduce(GeneralSecurityException securityError, ExprList exprList, AbstractQueue queue, ArrayStoreException storeError) {
		return null;
	}
}

/*
 * Package-private holder whose two methods both return null and keep no state.
 */
package app.operator;

import java.security.IdentityScope;
import java.util.HashMap;

final class MiscHelper{
	
	strictfp HashMap getMap(){
		return null;
	}
	
	protected IdentityScope getIdentityScope(){
		return null;
	}
}

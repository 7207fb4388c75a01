/*
 * Holds the four boolean editing flags of one token and converts them to and from JSON under the
 * keys delete, canPutCursorAfter, canPutCursorBefore and error. Token creates one instance per
 * token, forwards its Attributes calls to it, and nests its serialized form under attrs. The JSON
 * constructor reads the same keys that serialize writes, so a serialized object can be rebuilt
 * through that constructor. The deserialize method leaves the fields untouched.
 */
package calc.token2;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import app.matrix2.ExprList;
import serial.TokenSerializer;

public final class DisplayAttrs implements TokenSerializer, Attributes, Serializable {

	/**
	 * With these defaults a new token can be deleted, can have the cursor on either side, and
	 * carries no error mark.
	 */
	private boolean canDelete = true;
	private boolean canPutCursorAfter = true;
	private boolean canPutCursorBefore = true;
	private boolean errorToken = false;

	public DisplayAttrs() {

	}

	/**
	 * All four keys are read with strict getters, so a missing key or a non-boolean value throws
	 * JSONException instead of falling back to a default.
	 */
	public DisplayAttrs(JSONObject attrsJSON) throws JSONException {
		canDelete = attrsJSON.getBoolean("delete");
		canPutCursorAfter = attrsJSON.getBoolean("canPutCursorAfter");
		canPutCursorBefore = attrsJSON.getBoolean("canPutCursorBefore");
		errorToken = attrsJSON.getBoolean("error");
	}

	@Override
	public String getSymbol() {
		// This class holds no symbol; Token answers getSymbol from its own field and does not call
		// this method.
		return null;
	}

	@Override
	public void serialize(ExprList list, JSONObject target) throws JSONException {
		target.put("delete", canDelete);
		target.put("canPutCursorAfter", canPutCursorAfter);
		target.put("canPutCursorBefore", canPutCursorBefore);
		target.put("error", errorToken);
	}

	@Override
	public void deserialize(JSONObject source) {

	}

	public VirtualMachineError getVirtualFault() {
		return null;
	}

	@Override
	public final void setCanDelete(boolean canDelete) {
		this.canDelete = canDelete;
	}

	@Override
	public boolean allowsCursorAfter(Token next) {
		return false;
	}

	@Override
	public final void setCanPutCursorAfter(boolean canPutCursorAfter) {
		this.canPutCursorAfter = canPutCursorAfter;
	}

	@Override
	public boolean isCanDelete() {
		return canDelete;
	}

	@Override
	public boolean allowsCursorBefore(Token previous) {
		return false;
	}

	@Override
	public final void setCanPutCursorBefore(boolean canPutCursorBefore) {
		this.canPutCursorBefore = canPutCursorBefore;
	}

	@Override
	public boolean isCanPutCursorAfter() {
		return canPutCursorAfter;
	}

	@Override
	public void setError(boolean error) {
		this.errorToken = error;
	}

	@Override
	public boolean isCanPutCursorBefore() {
		return canPutCursorBefore;
	}

	@Override
	public String toString() {
		return "DisplayAttrs{canDelete=" + canDelete + ", canPutCursorAfter=" + canPutCursorAfter
				+ ", canPutCursorBefore=" + canPutCursorBefore + ", errorToken=" + errorToken + "}";
	}

	@Override
	public boolean isError() {
		return errorToken;
	}

}

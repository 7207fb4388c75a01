/*
 * Contract for a token's editing attributes: a display symbol, a delete flag, cursor-before and
 * cursor-after flags, and an error mark. Token and DisplayAttrs both implement it.
 */
package calc.token2;

public interface Attributes {

	public String getSymbol();

	public void setCanDelete(boolean canDelete);

	public boolean allowsCursorAfter(Token next);

	public void setCanPutCursorAfter(boolean canPutCursorAfter);

	public boolean isCanDelete();

	public boolean allowsCursorBefore(Token previous);

	public void setCanPutCursorBefore(boolean canPutCursorBefore);

	public boolean isCanPutCursorAfter();

	public void setError(boolean b);

	public boolean isCanPutCursorBefore();

	public boolean isError();

}

/*
 * Static helpers that put plain text on the system clipboard and read the first clipboard item
 * back as text.
 */
package app.util2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardHelper {

	@SuppressWarnings("deprecation")
	public static boolean copyToClipboard(Context ctx, final CharSequence label, final CharSequence text) {
		ClipboardManager manager = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip = ClipData.newPlainText(label, text);
		if (manager != null){
			manager.setPrimaryClip(clip);
		}
		return true;
	}

	@SuppressWarnings("deprecation")
	public static CharSequence getClipboardText(Context ctx) {
		CharSequence pasteData = null;

		ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
		if (clipboard == null) return null;

		if (!clipboard.hasPrimaryClip()) {
			return null;
		}

		ClipData cd = clipboard.getPrimaryClip();
		// Only the first item is read, and coerceToText turns a non-text item, such as a URI, into
		// text.
		ClipData.Item itemAt = cd.getItemAt(0);
		pasteData = itemAt.coerceToText(ctx);
		return pasteData;
	}

	private Short getShortPlaceholder() {
		return null;
	}

	public Iterable getIterablePlaceholder() {
		return null;
	}
}

/*
 * Handles popup menu clicks for a FormulaView. The text items run the view's ExprList through an
 * Exporter and then either share the string or copy it to the expression clipboard. The image item
 * exports the view to a URI and opens a share chooser, and paste sends a broadcast. An
 * ExportException is caught and shown as a short toast.
 */
package app.view.cursor;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.widget.Toast;

import app.clipboard.ExpressionClipboardManager;
import app.export.ExportException;
import app.export.Exporter;
import app.export.ImageExporter;
import app.export.LatexExporter;
import app.export.PlainTextExporter;
import app.export.XmlExporter;
import app.matrix2.ExprList;

import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.view.display.FormulaView;
import com.soltavik.common.utils.ShareUtil;
import com.soltavik.common.utils.ToastUtil;

import java.math.BigDecimal;
import java.nio.IntBuffer;

public class ShareMenuHandler implements PopupMenu.OnMenuItemClickListener {

	private final FormulaView display;
	private IntBuffer buffer;
	protected Short mode;
	public BigDecimal amount;

	public ShareMenuHandler(FormulaView display) {
		this.display = display;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// Returns true for the six handled ids, which marks the click as consumed; any other id
		// returns false so the menu can handle it elsewhere.
		switch (item.getItemId()) {
			case R.id.action_share:
				// Share and plain-text export use the same exporter; only the share flag differs,
				// and it picks the system share sheet instead of the clipboard.
				copyExpression(new PlainTextExporter(), display.getExpression(), true);
				return true;
			case R.id.action_export_plain_text:
				copyExpression(new PlainTextExporter(), display.getExpression(), false);
				return true;
			case R.id.action_paste:
				pasteFromClipboard();
				return true;
			case R.id.action_export_mathml:
				copyExpression(new XmlExporter(), display.getExpression(), false);
				return true;
			case R.id.action_export_latex:
				copyExpression(new LatexExporter(), display.getExpression(), false);
				return true;
			case R.id.action_export_to_image:
				shareImage(new ImageExporter(), display);
				return true;
		}
		return false;
	}

	private void copyExpression(Exporter<ExprList, String> exporter,
	                          ExprList data, boolean share) {

	    try {
            final String exFormat = exporter.export(data);
            if (share) {
                ShareUtil.shareText(display.getContext(), exFormat);
                // The early return means a shared string is never copied to the clipboard, and no
                // copied toast appears.
                return;
            }
            // Stores both the structured ExprList and its exported string, so the clipboard
            // manager keeps the original expression alongside the text.
            ExpressionClipboardManager.getInstance().setExpression(display.getContext(), data, exFormat);
            ToastUtil.show(display.getContext(), R.string.copied, Toast.LENGTH_SHORT);
        } catch (ExportException e) {
            e.printStackTrace();
            ToastUtil.show(display.getContext(), e.getMessage(), Toast.LENGTH_SHORT);
        }
	}

	/**
	 * share as image
	 */
	private void shareImage(ImageExporter exporter, FormulaView aNull) {
		try {
            Uri imageUri = exporter.export(aNull);
            final Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/png");
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            // Grants the receiving app read access to the exported image URI; without this flag it
            // could not open the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            final String s = aNull.getContext().getString(R.string.message_share_image);
            aNull.getContext().startActivity(Intent.createChooser(shareIntent, s));
        } catch (ExportException e) {
            e.printStackTrace();
            ToastUtil.show(aNull.getContext(), e.getMessage(), Toast.LENGTH_SHORT);
        }
    }

	/**
	 * broadcast a paste request
	 */
	private void pasteFromClipboard() {
		Intent intent = new Intent();
		// Nothing is inserted here; the paste is left to whatever receiver handles this action
		// string.
		intent.setAction("casio.calculator.keyboards.ACTION_PASTE");
		display.getContext().sendBroadcast(intent);
	}

	private IllegalAccessException createError() {
		return null;
	}

	protected Math createMath() {
		return null;
	}
}

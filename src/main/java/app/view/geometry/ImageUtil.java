/*
 * Builds a placeholder ImageView that shows a divider drawable from the current theme. It prefers
 * the app's screenListViewDivider attribute and otherwise uses the platform listDivider. The
 * instance fields play no part in this static method.
 */
package app.view.geometry;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.soltavik.calc.casio.v2.R;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

public class ImageUtil {
	public IllegalAccessException error;
	protected BufferedWriter writer;
	private File file;
	protected FileWriter fileWriter;

	public static View createPlaceholder(Context context, int index) {
		Drawable color;
		// The same TypedValue is reused for the fallback lookup. With resolveRefs set to true,
		// resourceId ends up pointing at the final drawable rather than at an intermediate
		// attribute reference.
		TypedValue typedValue = new TypedValue();
		Resources.Theme theme = context.getTheme();
		// fall back to the platform list divider when the theme has no own divider
		if (theme.resolveAttribute(R.attr.screenListViewDivider, typedValue, true)) {
			color = context.getResources().getDrawable(typedValue.resourceId);
		} else {
			theme.resolveAttribute(android.R.attr.listDivider, typedValue, true);
			color = context.getResources().getDrawable(typedValue.resourceId);
		}
		ImageView placeholder = new ImageView(context);
		// CENTER_CROP scales the divider so it covers the whole view, cropping whatever overflows.
		placeholder.setScaleType(ImageView.ScaleType.CENTER_CROP);
		placeholder.setImageDrawable(new LayerDrawable(new Drawable[]{color}));
		return placeholder;
	}


}

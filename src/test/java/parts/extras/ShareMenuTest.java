package parts.extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import app.expression.ExpressionConverter;
import app.view.cursor.ShareMenuHandler;

import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.userdefine.CustomFunctionActivity;
import com.soltavik.calc.casio.v2.view.display.FormulaView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** The share menu of an expression display: text, LaTeX, MathML and an image. */
@RunWith(RobolectricTestRunner.class)
public class ShareMenuTest {
    private Activity activity;
    private ShareMenuHandler menu;

    @Before
    public void display() {
        activity = Robolectric.buildActivity(CustomFunctionActivity.class).setup().visible().get();
        FormulaView view = new FormulaView(activity);
        activity.setContentView(view);
        view.display(ExpressionConverter.parse("x^2+1/2"));
        view.measure(0, 0);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        menu = new ShareMenuHandler(view);
    }

    private String copied(int item) {
        assertTrue(menu.onMenuItemClick(new RoboMenuItem(item)));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void textLatexAndMathML() {
        assertEquals("x^(2)+((1)/(2))", copied(R.id.action_export_plain_text));
        String latex = copied(R.id.action_export_latex);
        assertTrue(latex, latex.contains("\\frac{1}{2}") && latex.contains("{x}^{2}"));
        String mathml = copied(R.id.action_export_mathml);
        assertTrue(mathml, mathml.contains("<mfrac>") && mathml.contains("<msup>"));

        menu.onMenuItemClick(new RoboMenuItem(R.id.action_share));
        Intent chooser = shadowOf(activity.getApplication()).getNextStartedActivity();
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("x^(2)+((1)/(2))", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void imageThroughTheFileProvider() throws Exception {
        assertTrue(menu.onMenuItemClick(new RoboMenuItem(R.id.action_export_to_image)));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri image = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.soltavik.calc.casio.v2.fileprovider/images/tmp.png", image.toString());
        assertEquals("image/png", activity.getContentResolver().getType(image));
        Bitmap bitmap = BitmapFactory.decodeFile(new File(activity.getFilesDir(), "images/tmp.png").getPath());
        assertNotNull(bitmap);
        assertTrue(bitmap.getWidth() > 0 && bitmap.getHeight() > 0);
    }
}

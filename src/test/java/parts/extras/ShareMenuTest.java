/*
 * Checks the export and share actions of a formula display under Robolectric. Before each test a
 * FormulaView showing x^2+1/2 becomes the content of a CustomFunctionActivity, is measured and
 * laid out, and is wrapped in a ShareMenuHandler. copied() clicks an item and reads back the
 * clipboard text. The other checks follow the share chooser to the intent inside it, and the image
 * export to its PNG file and FileProvider URI. One test starts from the launcher instead: it types
 * 3+1÷2, picks items from the input line's long-press popup by title, and inspects the MathML and
 * the pixels of the shared image.
 */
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.expression.ExpressionConverter;
import app.view.cursor.ShareMenuHandler;

import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.main.MainActivity;
import com.soltavik.calc.casio.v2.userdefine.CustomFunctionActivity;
import com.soltavik.calc.casio.v2.view.display.FormulaView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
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
        // measure(0, 0) passes MeasureSpec UNSPECIFIED with size 0 both ways, so the view picks
        // its own size. The layout then gives it those bounds before the menu uses it.
        view.measure(0, 0);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        menu = new ShareMenuHandler(view);
    }

    private String copied(int item) {
        // onMenuItemClick must report the item as handled. The text then comes from the first item
        // of the primary clip.
        assertTrue(menu.onMenuItemClick(new RoboMenuItem(item)));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void textLatexAndMathML() {
        // Plain text brackets every operand, so x^2+1/2 becomes x^(2)+((1)/(2)).
        assertEquals("x^(2)+((1)/(2))", copied(R.id.action_export_plain_text));
        String latex = copied(R.id.action_export_latex);
        assertTrue(latex, latex.contains("\\frac{1}{2}") && latex.contains("{x}^{2}"));
        String mathml = copied(R.id.action_export_mathml);
        assertTrue(mathml, mathml.contains("<mfrac>") && mathml.contains("<msup>"));

        menu.onMenuItemClick(new RoboMenuItem(R.id.action_share));
        // Sharing starts a chooser. The intent actually sent is carried in its EXTRA_INTENT extra.
        Intent chooser = shadowOf(activity.getApplication()).getNextStartedActivity();
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("x^(2)+((1)/(2))", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Long press on the launcher's input line, then the menu item by its title. */
    private static void longPressMenu(Activity launcher, String title) {
        launcher.findViewById(R.id.display_input).performLongClick();
        parts.Waits.settle();
        // The long press opens a popup window. Its list is found by searching the popup's content
        // view.
        ListView list = findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(String.valueOf(((android.view.MenuItem) list.getAdapter().getItem(i)).getTitle()))) {
                // Position and id are both i. Only the first item whose title matches is clicked,
                // and if none matches the test fails.
                list.performItemClick(null, i, i);
                parts.Waits.settle();
                return;
            }
        }
        throw new AssertionError("no " + title);
    }

    private static ListView findList(View view) {
        // Depth-first search in child order. A view that is neither a ListView nor a ViewGroup
        // ends the loop at once and yields null.
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** From the launcher: 3+1÷2 typed, copied as MathML, then shared as an image that shows on a white page. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void launcherCopiesMathMLAndSharesAnImage() throws Exception {
        // The launch intent is the one the package manager gives a launcher, so MainActivity
        // starts as it would from the home screen.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity launcher = Robolectric.buildActivity(MainActivity.class, launch).setup().visible().get();
        // Keys 3, +, 1, ÷, 2.
        for (int key : new int[]{R.id.btn_three, R.id.btn_add, R.id.btn_one, R.id.btn_divied, R.id.btn_two}) {
            launcher.findViewById(key).performClick();
            parts.Waits.settle();
        }
        longPressMenu(launcher, "Copy as MathML");
        ClipboardManager clipboard = (ClipboardManager) launcher.getSystemService(Context.CLIPBOARD_SERVICE);
        String mathml = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // the engine prints a sum in its own order (here 1/2 + 3)
        assertTrue(mathml, mathml.contains("<math") && mathml.contains("<mfrac><mn>1</mn><mn>2</mn></mfrac>")
                && mathml.contains("<mo>+</mo><mn>3</mn>"));

        longPressMenu(launcher, "Share as image");
        Intent sent = shadowOf(launcher).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", sent.getType());
        // The image is written to files/images/tmp.png, the same file the FileProvider URI in the
        // test below points at.
        byte[] png = java.nio.file.Files.readAllBytes(new File(launcher.getFilesDir(), "images/tmp.png").toPath());
        Bitmap image = BitmapFactory.decodeByteArray(png, 0, png.length);
        // an opaque page of the screen's colour, and text that stands out from it
        int page = image.getPixel(0, 0);
        assertEquals(0xff, page >>> 24);
        int text = 0;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int p = image.getPixel(x, y);
                // Only the blue and green channels are compared. A summed difference above 200
                // counts as text, for example black on white gives 255 + 255 = 510.
                if (Math.abs((p & 0xff) - (page & 0xff)) + Math.abs((p >> 8 & 0xff) - (page >> 8 & 0xff)) > 200) text++;
            }
        }
        assertTrue("text pixels: " + text, text > 50);
    }

    @Test
    public void imageThroughTheFileProvider() throws Exception {
        assertTrue(menu.onMenuItemClick(new RoboMenuItem(R.id.action_export_to_image)));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri image = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI uses the app's fileprovider authority with the images/tmp.png path. Its
        // type is resolved through the content resolver.
        assertEquals("content://com.soltavik.calc.casio.v2.fileprovider/images/tmp.png", image.toString());
        assertEquals("image/png", activity.getContentResolver().getType(image));
        // Decoding the file to a bitmap with positive width and height shows that a valid PNG was
        // written.
        Bitmap bitmap = BitmapFactory.decodeFile(new File(activity.getFilesDir(), "images/tmp.png").getPath());
        assertNotNull(bitmap);
        assertTrue(bitmap.getWidth() > 0 && bitmap.getHeight() > 0);
    }
}

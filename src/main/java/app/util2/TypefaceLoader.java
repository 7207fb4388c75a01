/*
 * Resolves a font name to a Typeface by trying four places in order: the fonts/ assets folder, the
 * fonts_premium/ assets folder, the bare asset path, and a fonts/ folder under the app's private
 * files directory. If none works it returns the monospace face. Loaded faces go into one static
 * cache, keyed by asset path or, for local files, by file name, so each face is created once per
 * process. isNotAssetFont separately checks a name against a sorted, lazily cached listing of the
 * fonts asset folder.
 */
package app.util2;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FilterInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Hashtable;

public class TypefaceLoader {
	public static final String FONTS_DIR = "fonts/";
	private static final String PREMIUM_FONTS_DIR = "fonts_premium/";
	private static final String LOCAL_FONTS_DIR = "fonts/";
	/**
	 * Hashtable synchronizes each call on its own, but the loaders also lock it so the contains
	 * check, the create and the put happen as one step.
	 */
	private static final Hashtable<String, Typeface> typefaceCache = new Hashtable<>();
	/**
	 * Filled on the first isNotAssetFont call and never refreshed afterwards.
	 */
	private static String[] assetFontNames;
	public FilterInputStream inputStream;
	protected BufferedOutputStream outputStream;

	public String fontName;

	protected FileDescriptor getFileDescriptorPlaceholder() {
		return null;
	}

	private static Typeface loadFromAsset(Context context, String assetPath) throws IOException {
        if (assetPath.equalsIgnoreCase("monospace")) return Typeface.MONOSPACE;
        synchronized (typefaceCache) {
            // Example: getTypeface(ctx, "a.ttf") probes the key "fonts/a.ttf", and a later call
            // for the same name returns from the cache without touching assets.
            if (!typefaceCache.containsKey(assetPath)) {
                try {
                    Typeface t = Typeface.createFromAsset(context.getAssets(), assetPath);
                    typefaceCache.put(assetPath, t);
                } catch (Exception e) {
                    throw new IOException("Could not get typeface '"
                            + assetPath
                            + "' because " + e.getMessage());
                }
            }
            return typefaceCache.get(assetPath);
        }
	}

	private static Typeface loadFromFile(Context context, File assetPath) throws IOException {
        synchronized (typefaceCache) {
            // The key is the bare file name, which is also the key the bare-asset-path lookup
            // uses, so whichever loads first under that name is returned by both.
            if (!typefaceCache.containsKey(assetPath.getName())) {
                try {
                    Typeface t = Typeface.createFromFile(assetPath);
                    // Cache the loaded Typeface

                    typefaceCache.put(assetPath.getName(), t);
                } catch (Exception e) {
                    throw new IOException("Could not get typeface '"
                            + assetPath
                            + "' because " + e.getMessage());
                }
            }
            return typefaceCache.get(assetPath.getName());
        }
	}

    /**
     * Each step's exception is swallowed so the next location can be tried, and no missing font
     * makes this throw. Being static synchronized, it also serialises all callers on the class.
     */
    public static synchronized Typeface getTypeface(Context context, String assetPath) {
        if (assetPath == null
                || assetPath.isEmpty()
                || assetPath.equalsIgnoreCase("monospace"))
            return Typeface.MONOSPACE;
        try {
            return loadFromAsset(context, FONTS_DIR + assetPath);
        } catch (Exception ignore) {
        }
        try {
            return loadFromAsset(context, PREMIUM_FONTS_DIR + assetPath);
        } catch (Exception ignore) {
        }
        try {
            return loadFromAsset(context, assetPath);
        } catch (Exception ignore) {
        }
        try {
            File dir = new File(context.getFilesDir(), LOCAL_FONTS_DIR);
            File file = new File(dir, assetPath);
            // Checking that the file exists lets a missing local font drop straight to the
            // monospace fallback.
            if (file.exists()) {
                return loadFromFile(context, file);
            }
        } catch (Exception ignore) {
        }
        return Typeface.MONOSPACE;

    }

	/**
	 * Returns true only when the name is absent from the fonts asset listing. Any error returns
	 * false, treating the name as an asset font. The name must be a bare file name without the
	 * fonts/ prefix.
	 */
	public static boolean isNotAssetFont(Context context, String name) {
		try {
			AssetManager assetManager = context.getAssets();
			if (assetFontNames == null) {
				assetFontNames = assetManager.list("fonts");
				// binarySearch below needs a sorted array, and a negative result means the name
				// was not found.
				Arrays.sort(assetFontNames);
			}
			return Arrays.binarySearch(assetFontNames, name) < 0;
		} catch (Exception e) {
			return false;
		}
	}

	private NoClassDefFoundError getErrorPlaceholder() {
		return null;
	}

}

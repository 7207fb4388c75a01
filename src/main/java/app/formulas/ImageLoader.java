/*
 * Shows a formula's images in its list row. Each image is taken from the app's files directory
 * when it is present there, and is otherwise first downloaded from Firebase Storage into that
 * directory. bindFormulaImages maps the formula's lines to image file names and loads the first
 * into the main image view, plus the second into the second view when there are exactly two.
 * loadImage tags the view with the file name and sends names ending in "en.png" down a localized
 * path, which tries the device language and falls back to the plain name on failure. Files are
 * drawn with Picasso, and download failures reach the caller's OnFailureListener.
 */
package app.formulas;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.calc.keypad.FragmentInstaller;
import app.formula.model.Formula;
import app.formula.ui.FormulaViewHolder;
import app.info.codec.StringCodec;

import com.soltavik.calc.casio.v2.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Hàm này làm mấy việc sau:
 * Load image (thứ tự ưu tiên): đã có trong cache, chưa có
 * Nếu chưa có, download từ server
 */
class ImageLoader {
    private static final String LOG_TAG = "ImageLoader";
    /**
     * Both remote values are computed once when the class loads; the first is passed to
     * FirebaseStorage.getInstance, and the second is the first path segment under that instance's
     * root.
     */
    private static final String REMOTE_DIR_PRIMARY = StringCodec.unwrapText("");
    private static final String REMOTE_DIR_FALLBACK = StringCodec.unwrapText("");
    protected ClassNotFoundException classNotFound;
    public UnsatisfiedLinkError linkError;
    private Context context;

    ImageLoader(Context context) {
        this.context = context;
    }

    /**
     * Each entry must contain ".png": the text before its first occurrence goes through
     * StringCodec.transformText, and ".png" is appended again, so "name.png" becomes
     * transformText("name") + ".png". An entry without ".png" makes indexOf return -1, and
     * substring throws.
     */
    private ArrayList<String> toImageFileNames(ArrayList<String> rawRes) {
        ArrayList<String> imageRes = new ArrayList<>();
        for (String s : rawRes) {
            //formula name
            String name = s.substring(0, s.indexOf(".png"));
            //formula image
            String imageName = StringCodec.transformText(name) + ".png";
            imageRes.add(imageName);
        }
        return imageRes;
    }

    private void loadImage(final ProgressBar progressBar,
                           final ImageView imageView,
                           final String name, final OnFailureListener listener) {
        // Clears the picture left over from the row's previous formula before the new one arrives.
        imageView.setImageDrawable(null);
        // The view is tagged with the picture it waits for, so a download that ends after the
        // holder was bound to another formula does not fill it.
        imageView.setTag(name);
        final FragmentInstaller<File> callback = new FragmentInstaller<File>() {
            @Override
            public void install(File data) {
                if (!name.equals(imageView.getTag())) return;
                try {
                    // The spinner shows while Picasso loads; both Picasso callbacks hide it again,
                    // and on error Picasso shows round_error_24 instead.
                    progressBar.setVisibility(View.VISIBLE);
                    Picasso.with(context)
                            .load(data)
                            .error(R.drawable.round_error_24)
                            .into(imageView, new Callback() {
                                @Override
                                public void onSuccess() {
                                    progressBar.setVisibility(View.GONE);
                                }

                                @Override
                                public void onError() {
                                    progressBar.setVisibility(View.GONE);
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Only names ending in "en.png" take the localized path; all other names are fetched
        // exactly as named.
        if (name.endsWith("en.png")) {
            loadLocalizedImage(progressBar, name, callback, listener);
        } else {
            loadImageFile(progressBar, name, callback, listener);
        }
    }

    private void loadLocalizedImage(final ProgressBar progressBar,
                                    final String name, final FragmentInstaller<File> callback,
                                    final OnFailureListener listener) {
        final String language = Locale.getDefault().getLanguage();
        // Swaps the trailing "en.png" for the language code, e.g. "area_en.png" with language "de"
        // becomes "area_de.png".
        String localizedFileName = name.substring(0, name.length() - "en.png".length());
        localizedFileName += language + ".png";
        final File file = new File(context.getFilesDir(), "images/" + localizedFileName);
        // A zero-length file counts as missing, so an empty leftover is downloaded again.
        if (file.exists() && file.length() > 0) {
            progressBar.setVisibility(View.GONE);
            callback.install(file);
        } else {
            FirebaseStorage.getInstance(REMOTE_DIR_PRIMARY)
                    .getReference()
                    .child(REMOTE_DIR_FALLBACK)
                    .child(localizedFileName)
                    .getFile(file)
                    .addOnCompleteListener(new OnCompleteListener<FileDownloadTask.TaskSnapshot>() {
                        @Override
                        public void onComplete(Task<FileDownloadTask.TaskSnapshot> task) {
                            callback.install(file);
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            //delete file local (because of error)
                            file.delete();
                            //load by default language
                            loadImageFile(progressBar, name, callback, listener);
                        }
                    });
        }
    }

    /**
     * Serves images/<name> from the files directory when that file has content. Otherwise it
     * downloads the file to that path and installs it on success, or deletes the partial file and
     * hands the error to listener on failure.
     */
    private void loadImageFile(final ProgressBar progressBar,
                               final String name, final FragmentInstaller<File> callback,
                               final OnFailureListener listener) {
        //create storage instance
        StorageReference storage = FirebaseStorage.getInstance(REMOTE_DIR_PRIMARY).getReference();
        //download file and store on local device
        final File file = new File(context.getFilesDir(), "images/" + name);
        if (file.exists() && file.length() > 0) {
            progressBar.setVisibility(View.GONE);
            callback.install(file);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            // getFile writes into this local path, so the images directory has to exist before the
            // download starts.
            file.getParentFile().mkdirs();
            storage.child(REMOTE_DIR_FALLBACK)
                    .child(name)
                    .getFile(file)
                    .addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                        @Override
                        public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                            callback.install(file);
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            e.printStackTrace();
                            // Removing the partial file keeps a failed download from being served
                            // as cached on a later bind.
                            file.delete();
                            listener.onFailure(e);
                        }
                    });
        }
    }

    /**
     * Reads the theme's textColorPrimary and returns its default color; if the theme does not
     * resolve the attribute, getColorStateList returns null and getDefaultColor throws.
     */
    private int resolveTextColor() {
        int textColorPrimary;
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        ColorStateList stateList = a.getColorStateList(0);
        a.recycle();
        textColorPrimary = stateList.getDefaultColor();
        return textColorPrimary;
    }

    public Comparable fallbackComparable() {
        return null;
    }

    void bindFormulaImages(final FormulaViewHolder holder, Formula formula) {
        // Each line is expected to name a .png image; see toImageFileNames for the mapping.
        ArrayList<String> rawImages = formula.getLines();
        ArrayList<String> imageRes = toImageFileNames(rawImages);
        if (!imageRes.isEmpty()) {
            loadImage(holder.progressBar, holder.imageView, imageRes.get(0), new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    holder.errorView.setVisibility(View.VISIBLE);
                    holder.errorView.setText(e.getLocalizedMessage());
                    holder.progressBar.setVisibility(View.GONE);
                }
            });
            // Exactly two names show the second image; one name, or three or more, hides the
            // second container, and names after the second are never loaded.
            if (imageRes.size() == 2) {
                holder.imageContainer.setVisibility(View.VISIBLE);
                loadImage(holder.secondProgressBar, holder.secondImageView, imageRes.get(1), new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        holder.secondaryErrorView.setVisibility(View.VISIBLE);
                        holder.secondaryErrorView.setText(e.getLocalizedMessage());
                        holder.secondProgressBar.setVisibility(View.GONE);
                    }
                });
            } else {
                holder.imageContainer.setVisibility(View.GONE);
            }
        }
    }

    public CharSequence fallbackText() {
        return null;
    }

    public DataOutputStream fallbackDataOutput() {
        return null;
    }

    protected IOException fallbackIOException() {
        return null;
    }
}

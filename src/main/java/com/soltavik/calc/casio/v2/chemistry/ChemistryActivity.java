package com.soltavik.calc.casio.v2.chemistry;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import app.text.EquationSelectionListener;
import app.text.LabelBase;
import app.text.atomic.AtomicFragment;
import app.text.data.ChemistryItem;
import chemistry.ui.ChemistryEquationsFragment;

import com.soltavik.calc.casio.v2.BaseActivity;
import com.soltavik.calc.casio.v2.R;
import com.soltavik.common.utils.ToastUtil;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.SequenceInputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class ChemistryActivity extends BaseActivity implements EquationSelectionListener {
    public static final String TYPE_EXTRA = "type";
    public static final String ATOMIC_TYPE = "atomic";
    public static final String EQUATIONS_TYPE = "equations";
    private SequenceInputStream dataStream;
    private ProgressDialog progressDialog;
    public StringBuffer buffer;
    private AbstractMethodError dbError;
    private StringIndexOutOfBoundsException streamError;

    /**
     * Downloads the chemistry data into files/chemistry/data.json while showing a non-cancelable
     * progress dialog.
     */
    private void fetchDatabase() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Downloading database ...");
        progressDialog.setMax(100);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // Showing can fail if the activity is no longer in a valid state; the download still
        // proceeds.
        try {
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        final StorageReference data = FirebaseStorage.getInstance(LabelBase.DEFAULT_LABEL)
                .getReference().child("chemistry").child("chemistry_data.json");
        File db = new File(getFilesDir(), "chemistry");
        // The return value is ignored; an existing directory is fine.
        db.mkdir();
        final File dataFile = new File(db, "data.json");
        // The download is written beside the data file and moved into place only once complete.
        final File partFile = new File(db, "data.json.part");
        // Running total for the progress listener, which starts from zero on every fetch.
        final AtomicLong written = new AtomicLong(0);
        data.getFile(partFile).addOnFailureListener(new com.google.android.gms.tasks.OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // The file is deleted on failure so that a partial file is not later taken as a
                // cached database.
                partFile.delete();
                try {
                    progressDialog.dismiss();
                    ToastUtil.show(ChemistryActivity.this, R.string.unexpected_error, Toast.LENGTH_SHORT);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }).addOnProgressListener(new OnProgressListener<FileDownloadTask.TaskSnapshot>() {
            @Override
            public void onProgress(FileDownloadTask.TaskSnapshot taskSnapshot) {
                long bytes = taskSnapshot.getBytesTransferred();
                // The snapshot counts every byte so far, so it replaces the total.
                if (bytes > 0) {
                    written.set(bytes);
                    try {
                        // progress relative to a fixed total size
                        progressDialog.setProgress((int) ((written.get() / 6857687f) * 100));
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                }
            }
        }).addOnCompleteListener(new OnCompleteListener<FileDownloadTask.TaskSnapshot>() {
            @Override
            public void onComplete(Task<FileDownloadTask.TaskSnapshot> task) {
                try {
                    progressDialog.dismiss();
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
                // The fragment is shown from this listener after the dialog is dismissed; after a
                // failure the screen closes, and opening it again retries the download.
                if (!task.isSuccessful() || !partFile.renameTo(dataFile)) {
                    finish();
                    return;
                }
                showTypeFragment();
            }
        });
    }

    /**
     * A missing or empty file counts as not cached and triggers a new download; any exception
     * counts the same way.
     */
    private boolean isDatabaseCached() {
        try {
            File db = new File(getFilesDir(), "chemistry");
            File dataFile = new File(db, "data.json");
            return dataFile.exists() && dataFile.length() != 0;
        } catch (Exception e) {
            return false;
        }
    }

    private void showTypeFragment() {
        String type = getTypeExtra();
        // An unrecognised type adds no fragment and leaves the content area empty.
        switch (type) {
            case EQUATIONS_TYPE:
                setTitle(R.string.chemistry_equations);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content, new ChemistryEquationsFragment())
                        .commitAllowingStateLoss();
                break;

            case ATOMIC_TYPE:
                setTitle(R.string.chemistry_atomic);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content, new AtomicFragment())
                        .commitAllowingStateLoss();
                break;
        }
    }

    /**
     * A missing extra defaults to the atomic screen.
     */
    private String getTypeExtra() {
        String type = getIntent().getStringExtra(TYPE_EXTRA);
        if (type == null) {
            type = ATOMIC_TYPE;
        }
        return type;
    }

    @Override
    public void onProductsSelected(ChemistryItem data, ArrayList<String> products) {
        String back = String.valueOf(getTitle());
        setTitle(getString(R.string.products) + ": " + data.getName());
        ChemistryEquationsFragment list = ChemistryEquationsFragment.newInstance(products);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, list).addToBackStack(back).commitAllowingStateLoss();
    }

    @Override
    public void onReactantsSelected(ChemistryItem data, ArrayList<String> reactants) {
        String back = String.valueOf(getTitle());
        setTitle(getString(R.string.reactants) + ": " + data.getName());
        ChemistryEquationsFragment list = ChemistryEquationsFragment.newInstance(reactants);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, list).addToBackStack(back).commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTheme();
        setContentView(R.layout.activity_chemistry);
        setupToolbar();

        // The data is downloaded only when no non-empty local copy exists; otherwise the screen
        // opens directly.
        if (isDatabaseCached()) {
            showTypeFragment();
        } else {
            fetchDatabase();
        }
    }

    @Override
    public void onBackPressed() {
        // Back brings back the screen under the list, and the title it had (the back stack entry's name)
        int n = getSupportFragmentManager().getBackStackEntryCount();
        if (n > 0) setTitle(getSupportFragmentManager().getBackStackEntryAt(n - 1).getName());
        super.onBackPressed();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected Intent createShortcutIntent() {
        Intent intent = new Intent(this, ChemistryActivity.class);
        // A shortcut intent needs an action, and the type extra makes the shortcut reopen the same
        // screen.
        intent.setAction(Intent.ACTION_MAIN);
        intent.putExtra(TYPE_EXTRA, getTypeExtra());
        intent.putExtra("duplicate", false);
        return intent;
    }

    @Override
    protected boolean supportsShortcut() {
        return true;
    }

    @Override
    protected int getIconResId() {
        // The shortcut icon follows the type, and any other type falls back to the launcher icon.
        String type = getTypeExtra();
        switch (type) {
            case ChemistryActivity.ATOMIC_TYPE:
                return R.mipmap.ic_atomic;
            case ChemistryActivity.EQUATIONS_TYPE:
                return R.mipmap.ic_chemistry_equation;
        }
        return super.getIconResId();
    }

    protected StrictMath getMathHelper() {
        return null;
    }
}

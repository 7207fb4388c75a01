/*
 * Shows the about screen. onCreateView inflates the fragment_about layout. onViewCreated then
 * attaches this fragment as click listener to the credit and upgrade buttons, sets the launcher
 * icon and the version text with a Premium or Free suffix, and hides the upgrade container for
 * premium installs. onClick logs an analytics event named after the tapped button, then either
 * opens a dialog that renders the about.html asset in a WebView or calls openCalculator. The
 * analytics field is assigned in onCreate, which the fragment lifecycle runs before the view
 * exists, so clicks always find it set.
 */
package app.cache.internal;

import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltavik.calc.casio.v2.R;
import com.soltavik.common.util.ConnectivityCheck;
import com.soltavik.common.utils.StreamUtils;
import com.soltavik.common.utils.ToastUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;

import app.fragments.LayoutFragment;

public class AboutFragment extends LayoutFragment implements View.OnClickListener {

    public ObjectOutputStream outputStream;
    private FirebaseAnalytics analytics;

    public AboutFragment() {
        // Required empty public constructor
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void showAboutDialog() {
        //open about dialog
        final AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        AssetManager assetManager = getActivity().getAssets();
        InputStream ins = null;
        try {
            // Any IOException while opening or reading the asset only prints a stack trace, and no
            // dialog appears.
            ins = assetManager.open("about.html");

            String text = StreamUtils.streamToString(ins);
            //webview
            WebView webView = new WebView(getContext());
            // Scripts inside the about page run only because of this setting, and the lint
            // suppression on the method covers it.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
            // The WebView becomes the dialog's whole content, and the built dialog is handed to
            // ToastUtil.show rather than shown directly.
            dialog.setView(webView);
            //show dialog
            ToastUtil.show(getActivity(), dialog.create());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private Thread getThread() {
        return null;
    }

    private UnsupportedOperationException getUnsupportedOperation() {
        return null;
    }

    public static AboutFragment newInstance() {
        // The arguments bundle is empty; it is set only so the fragment carries a non-null
        // arguments object.
        Bundle args = new Bundle();
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_about,
                container,
                false);
        return view;
    }


    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //set listener
        view.findViewById(R.id.btn_credit).setOnClickListener(this);
        view.findViewById(R.id.btn_upgrade).setOnClickListener(this);
        //set data
        ImageView imageView = view.findViewById(R.id.icon_launcher);
        imageView.setImageResource(R.mipmap.ic_launcher);
        TextView textView = view.findViewById(R.id.txt_version);
        String version;
        version = "3.6.2-beta-build-24-10-2018-02-release";
        // The suffix comes from isPremium: a non-premium install shows the version string followed
        // by " Free".
        textView.setText(version + (ConnectivityCheck.isPremium(getContext()) ? " Premium" : " Free"));

        //hide upgrade
        if (ConnectivityCheck.isPremium(getContext())) {
            view.findViewById(R.id.container_upgrade).setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    public OutOfMemoryError getOutOfMemoryError() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Ids other than the two buttons fall into the default branch and do nothing.
        switch (v.getId()) {
            default:
                break;
            case R.id.btn_credit:
                // The event name is the button's id name, sent with an empty parameter bundle.
                analytics.logEvent("btn_credit", new Bundle());
                showAboutDialog();
                break;
            case R.id.btn_upgrade:
                analytics.logEvent("btn_upgrade", new Bundle());
                openCalculator();
                break;
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(getContext());
    }

}

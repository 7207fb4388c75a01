package com.soltavik.calc.casio.v2.document;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;

import app.documents.Document2;
import app.documents.DocumentAdapter;
import app.documents.DocumentSearcher;
import app.documents.render.DocumentRenderer;

import com.soltavik.calc.casio.v2.BaseActivity;
import com.soltavik.calc.casio.v2.R;

/**
 * The help documents listed in assets/documents/index.json: a list with one fast-scroll section per
 * first letter, a search over the titles, and each document rendered by DocumentRenderer.
 */
public class DocumentActivity extends BaseActivity implements DocumentAdapter.OnDocumentClickListener {
    private static final String INDEX = "documents/index.json";
    private final ArrayList<Document2> documents = new ArrayList<>();
    private DocumentAdapter adapter;
    private DocumentSearcher searcher;
    private View listContainer;
    private ViewGroup documentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTheme();
        setContentView(R.layout.activity_document);
        setupToolbar();
        setTitle(R.string.document_title);
        try {
            JSONArray index = new JSONArray(readAsset(INDEX));
            for (int i = 0; i < index.length(); i++) {
                JSONObject item = index.getJSONObject(i);
                Document2 document = new Document2(item.optString(Document2.KEY_FILE_NAME, null),
                        item.getString(Document2.KEY_TITLE), item.optString(Document2.KEY_LINK, null));
                document.setDescription(item.optString(Document2.KEY_DESC, null));
                documents.add(document);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        searcher = new DocumentSearcher(documents);
        adapter = new DocumentAdapter(new ArrayList<>(documents));
        adapter.setListener(this);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        listContainer = findViewById(R.id.container_search);
        documentView = findViewById(R.id.scroll_view);
        EditText search = findViewById(R.id.edit_search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                adapter.setDocuments(searcher.search(s.toString()));
            }
        });
    }

    private String readAsset(String path) throws java.io.IOException {
        InputStream stream = getAssets().open(path);
        try (Scanner scanner = new Scanner(stream, "UTF-8").useDelimiter("\\A")) {
            return scanner.hasNext() ? scanner.next() : "";
        }
    }

    @Override
    public void onDocumentClick(Document2 document) {
        try {
            View content = new DocumentRenderer(this).render(readAsset(document.getFileName()));
            documentView.removeAllViews();
            documentView.addView(content);
            documentView.scrollTo(0, 0);
            listContainer.setVisibility(View.GONE);
            documentView.setVisibility(View.VISIBLE);
            setTitle(document.getTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLinkClick(String link) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        if (documentView.getVisibility() == View.VISIBLE) {
            documentView.setVisibility(View.GONE);
            listContainer.setVisibility(View.VISIBLE);
            setTitle(R.string.document_title);
        } else {
            super.onBackPressed();
        }
    }
}

/*
 * Shows a sorted list of function names, keeping only those that have a help file under
 * help/functions in the app assets. Tapping a name sends a single constant token for it to the
 * caller's result listener and closes the dialog. Long-pressing a name moves the ViewFlipper to
 * its second child, where the help XML is read and rendered. Back returns to the first child,
 * which is the list.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import calc.result.SimpleResult;
import calc.task.CalcTask;
import app.ui.base.BaseActivityDialog;
import app.documents.render.DocumentRenderer;
import app.matrix2.ExprList;
import calc.token2.Token;
import app.term.function.ConstantTokenFactory;

import com.soltavik.calc.casio.v2.R;
import com.soltavik.common.utils.StreamUtils;
import com.soltavik.common.utils.ToastUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * The function list and result listener are plain fields set by newInstance, not saved arguments.
 * A dialog the system rebuilds therefore has a null list and closes itself in onViewCreated.
 */
public class FunctionsDialog extends BaseActivityDialog {

    private List<String> functions;

    private CalcTask.ResultListener listener;

    private RecyclerView recyclerView;

    private ViewFlipper flipper;

    private View backButton;

    private ViewGroup scrollContainer;

    /**
     * The dialog keeps a reference to the caller's list, not a copy, and later sorts it in place,
     * so the caller sees the new order.
     */
    public static FunctionsDialog newInstance(Activity activity, List<String> strings, CalcTask.ResultListener listener) {
        FunctionsDialog dialog = new FunctionsDialog();
        dialog.functions = strings;
        dialog.listener = listener;
        return dialog;
    }

    /**
     * show document corresponding to function
     *
     * @param functionName asset path of the function's document
     */
    private void showDocument(String functionName) {
        // The argument is already the full asset path built by the adapter, for example
        // help/functions/Sin.xml.
        String helpPath = functionName;
        // A missing file shows a toast and leaves the list page on screen.
        if (!assetExists(getContext(), helpPath)) {
            ToastUtil.show(getContext(), R.string.message_not_found_document, Toast.LENGTH_LONG);
            return;
        }
        // The page switches before the file is read. If reading or rendering throws, the exception
        // is only printed, and the document page keeps whatever it showed before.
        flipper.setDisplayedChild(1);
        try {
            //read content file
            String input = StreamUtils.streamToString(getContext().getAssets().open(helpPath));

            //render content to view
            DocumentRenderer renderer = new DocumentRenderer(getContext());
            LinearLayout linearLayout = renderer.render(input);
            // The previous document is removed only after rendering succeeds.
            scrollContainer.removeAllViews();
            scrollContainer.addView(linearLayout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Scrolls to the top so a new document doesn't open at the last one's scroll offset.
            scrollContainer.scrollTo(0, 0);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
    }

    /**
     * check asset exists
     *
     * @param context - {@link Context}
     * @param name    - path to asset
     * @return - true if exist
     */
    private static boolean assetExists(Context context, String name) {
        // Existence is tested by opening the asset, and any IOException from open means false. The
        // stream is closed at once, and a failure to close is ignored because open has already
        // succeeded.
        try {
            InputStream in = context.getAssets().open(name);
            try {
                in.close();
            } catch (IOException ignored) {
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the state-loss variant because this can run while the fragment is being restored
        // after its state was saved.
        if (functions == null) {
            dismissAllowingStateLoss();
            return;
        }
        // Uses plain String ordering, which is case-sensitive, so "Sin" comes before "abs".
        // Sorting happens before the adapter filters, and the filter keeps order, so the shown
        // list stays sorted.
        Collections.sort(functions, new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                return lhs.compareTo(rhs);
            }
        });
        //region list function
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(llm);
        FunctionAdapter adapter = new FunctionAdapter(getContext(), functions);
        recyclerView.setAdapter(adapter);
        // The row handlers read the adapter's listener field only when clicked, so setting it
        // after setAdapter still takes effect.
        adapter.setListener(new FunctionAdapter.FunctionListener() {
            @Override
            public void onFunctionSelected(String name) {
                if (listener != null) {
                    // The chosen name becomes one token from ConstantTokenFactory, wrapped in an
                    // ExprList and a SimpleResult. The dialog closes even when there is no
                    // listener.
                    listener.onValue(new SimpleResult(
                            new ExprList(new Token[]{ConstantTokenFactory.fromName(name)})));
                }
                dismiss();
            }

            @Override
            public void onFunctionLongPressed(String path) {
                showDocument(path);
            }
        });
        TextView textView = (TextView) view.findViewById(R.id.txt_title);
        textView.setText(R.string.title_dialog_functions);
        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //endregion
        scrollContainer = (ViewGroup) view.findViewById(R.id.scroll_view);
        backButton = view.findViewById(R.id.btn_back);
        flipper = (ViewFlipper) view.findViewById(R.id.view_flipper);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back does not clear the rendered document; the next showDocument replaces
                // it.
                flipper.setDisplayedChild(0);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_functions;
    }

    public static class FunctionAdapter extends RecyclerView.Adapter {
        /**
         * A name maps to the asset ASSET_PREFIX + name + ".xml", so "Sin" maps to
         * help/functions/Sin.xml.
         */
        private static final String ASSET_PREFIX = "help/functions/";

        private final Context context;

        private final List<String> names;

        private FunctionListener listener;

        private final LayoutInflater inflater;

        FunctionAdapter(Context context, List<String> names) {
            this.context = context;
            // Filters into a new list, opening one asset per name, so names without a help file
            // never become rows.
            this.names = filterAvailable(names);
            this.inflater = LayoutInflater.from(this.context);
        }

        /**
         * chi giu lai nhung function co ton tai help file
         *
         * @param names - {@link List} of names
         * @return - List of function
         */
        private List<String> filterAvailable(List<String> names) {
            List<String> functionList = new ArrayList<>();
            for (String s : names) {
                String path = ASSET_PREFIX + s + ".xml";
                if (assetExists(context, path)) {
                    functionList.add(s);
                }
            }
            return functionList;
        }

        @Override
        public int getItemCount() {
            return names.size();
        }

        public FunctionViewHolder createHolder(ViewGroup parent, int viewType) {
            View root = inflater.inflate(R.layout.list_item_function, parent, false);
            return new FunctionViewHolder(root);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((FunctionViewHolder) holder, position);
        }

        public void setListener(FunctionListener listener) {
            this.listener = listener;
        }

        public void bindHolder(FunctionViewHolder holder, int position) {
            final String name = names.get(position);
            final String path = ASSET_PREFIX + name + ".xml";
            // insert a space before each inner capitalised word
            StringBuilder builder = new StringBuilder();
            // A space goes before an uppercase letter that is followed by a lowercase one, except
            // at index 0. For example, "ArcSin" becomes "Arc Sin", and "ABCdef" becomes "AB Cdef",
            // because only C is followed by a lowercase letter.
            for (int i = 0; i < name.length(); i++) {
                if (Character.isUpperCase(name.charAt(i)) && i + 1 < name.length() &&
                        Character.isLowerCase(name.charAt(i + 1)) && i != 0) {
                    builder.append(" ");
                }
                builder.append(name.charAt(i));
            }
            holder.nameView.setText(builder);
            // The asset is opened again on every bind to decide whether the row is enabled.
            if (!assetExists(context, path)) {
                holder.itemView.setEnabled(false);
                holder.itemView.setClickable(false);
                holder.nameView.setPressed(true);
            } else {
                holder.itemView.setEnabled(true);
                holder.itemView.setClickable(true);
                holder.nameView.setPressed(false);
                // The listeners are on the name text view, not the row, so only touches on the
                // text trigger them.
                holder.nameView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onFunctionSelected(name);
                        }
                    }
                });
                holder.nameView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (listener != null) {
                            listener.onFunctionLongPressed(path);
                        }
                        // Returning true consumes the long press, so the click listener does not
                        // also fire.
                        return true;
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p0, int p1) {
            return createHolder(p0, p1);
        }

        /**
         * onFunctionSelected gets the bare name; onFunctionLongPressed gets the asset path.
         */
        public interface FunctionListener {

            void onFunctionSelected(String s);

            void onFunctionLongPressed(String s);
        }

        static class FunctionViewHolder extends RecyclerView.ViewHolder {
            final TextView nameView;
            public FunctionViewHolder(View itemView) {
                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.txt_name);
            }
        }
    }
}

/*
 * Shows the periodic table as a grid of element cells and leads from an element to the equations
 * that use it. onViewCreated builds an 18-column adapter over the shared cells array, then a
 * background thread loads atoms and equations and posts them to the handler. showAtoms places each
 * atom by period and group and refreshes the adapter. A filled cell opens a dialog whose two
 * buttons pass the ids found by equationIds to the activity.
 */
package app.text.atomic;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.text.EquationSelectionListener;
import chemistry.data.Atom;
import chemistry.data.Equation;
import chemistry.data.EquationLoader;
import chemistry.ui.EquationStore;

import com.soltavik.calc.casio.v2.R;
import com.soltavik.common.utils.ToastUtil;

/**
 * The periodic table from files/chemistry/data.json: a grid of 18 groups by 7 periods, and under it
 * the f-block's two rows (periods 6 and 7, from group 3 on). Opening an
 * element shows its number and mass and leads to the equations that have it as a reactant or as a
 * product.
 */
public class AtomicFragment extends Fragment {
    /**
     * Columns of the grid; also the stride of the cells array and the span count given to
     * GridLayoutManager.
     */
    private static final int GROUPS = 18;
    /**
     * Rows of the grid: periods 1 to 7, then rows 8 and 9, where showAtoms moves atoms with group
     * 0.
     */
    private static final int PERIODS = 9;
    /**
     * One capital and an optional small letter, so "CO2" yields "C" then "O", and "Co" is never
     * read as "C".
     */
    private static final Pattern ELEMENT = Pattern.compile("[A-Z][a-z]?");
    /**
     * Built with the fragment, so its posts run on the looper of the thread that created it.
     */
    private final Handler handler = new Handler();
    /**
     * Row-major grid with one slot per cell; a null slot is drawn as an empty, unclickable cell.
     */
    private final Atom[] cells = new Atom[GROUPS * PERIODS];
    /**
     * Replaced by showAtoms before any atom is placed, so every clickable cell sees the loaded
     * list.
     */
    private List<Equation> equations = new ArrayList<>();
    private RecyclerView.Adapter<AtomHolder> adapter;
    private ContentLoadingProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_atomic, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), GROUPS));
        adapter = new RecyclerView.Adapter<AtomHolder>() {
            @Override
            public AtomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new AtomHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_atom, parent, false));
            }

            @Override
            public void onBindViewHolder(AtomHolder holder, int position) {
                final Atom atom = cells[position];
                holder.numberView.setText(atom == null ? "" : String.valueOf(atom.getNumber()));
                holder.symbolView.setText(atom == null ? "" : atom.getSymbol());
                // An empty cell gets a null listener so that a recycled holder drops the click of
                // the atom it showed before.
                holder.itemView.setOnClickListener(atom == null ? null : new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showAtom(atom);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return cells.length;
            }
        };
        recyclerView.setAdapter(adapter);
        progressBar = view.findViewById(R.id.progress_bar);
        progressBar.show();
        final File file = new File(getContext().getFilesDir(), "chemistry/data.json");
        // Reading runs off the main thread; the progress bar stays until a result or an error is
        // posted back.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Both loaders read the same file.
                    final ArrayList<Atom> atoms = EquationLoader.loadAtomsFromFile(file);
                    final ArrayList<Equation> loaded = EquationLoader.loadEquationsFromFile(file);
                    // Views are touched only in the posted runnable, never on the loader thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            showAtoms(atoms, loaded);
                        }
                    });
                } catch (Exception e) {
                    // A failure in either loader ends here: nothing is placed, the bar hides and a
                    // toast reports the error.
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.hide();
                            ToastUtil.show(getContext(), R.string.unexpected_error, Toast.LENGTH_SHORT);
                        }
                    });
                }
            }
        }).start();
    }

    private void showAtoms(List<Atom> atoms, List<Equation> loaded) {
        equations = loaded;
        for (Atom atom : atoms) {
            int period = atom.getPeriod(), group = atom.getGroup();
            // Group 0 marks an f-block atom; its column counts from group 3 by its distance from
            // the row's first number, so 58 in period 6 gives 3 + 58 − 57 = 4 in row 8, index 7 ×
            // 18 + 3 = 129.
            if (group == 0) {
                // the f-block (lanthanum 57 to lutetium 71, actinium 89 to lawrencium 103): rows 8 and 9
                group = 3 + atom.getNumber() - (period == 6 ? 57 : 89);
                period += 2;
            }
            // An atom that lands outside the 18 × 9 grid is dropped; when two atoms land on one
            // cell, the later one stays.
            if (period >= 1 && period <= PERIODS && group >= 1 && group <= GROUPS) {
                cells[(period - 1) * GROUPS + group - 1] = atom;
            }
        }
        if (progressBar != null) progressBar.hide();
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    private void showAtom(final Atom atom) {
        final Context context = getContext();
        if (context == null) return;
        new AlertDialog.Builder(context)
                .setTitle(atom.getName() + " (" + atom.getSymbol() + ")")
                .setMessage(atom.getNumber() + "\n" + atom.getMass())
                .setPositiveButton(R.string.reactants, new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        // The ids go only to an activity that implements the listener; otherwise
                        // the button just closes the dialog.
                        if (getActivity() instanceof EquationSelectionListener) {
                            ((EquationSelectionListener) getActivity())
                                    .onReactantsSelected(atom, equationIds(equations, atom.getSymbol(), 0));
                        }
                    }
                })
                .setNegativeButton(R.string.products, new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        if (getActivity() instanceof EquationSelectionListener) {
                            ((EquationSelectionListener) getActivity())
                                    .onProductsSelected(atom, equationIds(equations, atom.getSymbol(), 1));
                        }
                    }
                })
                .show();
    }

    /**
     * Ids of the equations in which the element stands on the given side (0 reactants, 1 products).
     */
    static ArrayList<String> equationIds(List<Equation> equations, String symbol, int side) {
        ArrayList<String> ids = new ArrayList<>();
        for (Equation equation : equations) {
            // Splits at the first "=" or "→" into at most two sides, so index 0 holds the
            // reactants and 1 the products; "A→B=C" gives "A" and "B=C".
            String[] sides = equation.getEquation().split("=|→", 2);
            // An equation without either sign has only one side and is skipped when products are
            // asked for.
            if (side >= sides.length) continue;
            search:
            for (String substance : EquationStore.substances(sides[side])) {
                Matcher matcher = ELEMENT.matcher(substance);
                while (matcher.find()) {
                    if (matcher.group().equals(symbol)) {
                        ids.add(String.valueOf(equation.getId()));
                        // Leaves both loops, so an equation is listed once however often the
                        // symbol appears on that side.
                        break search;
                    }
                }
            }
        }
        return ids;
    }

    static class AtomHolder extends RecyclerView.ViewHolder {
        final TextView numberView;
        final TextView symbolView;

        AtomHolder(View itemView) {
            super(itemView);
            numberView = itemView.findViewById(R.id.txt_desc);
            symbolView = itemView.findViewById(R.id.txt_title);
        }
    }
}

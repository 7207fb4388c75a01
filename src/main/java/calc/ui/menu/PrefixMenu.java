/*
 * Offers unit prefixes in a popup. The constructor builds eleven constant operators, each pairing
 * a prefix symbol with a power of ten. showMenu() lists their symbols and inserts the chosen
 * operator through the listener, mapping the click back to an operator by comparing the item title
 * with each symbol.
 */
package calc.ui.menu;

import android.support.v7.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.calculator.presenter.AppDelegate;
import calc.ui.menu.BaseMenuFragment;
import calc.token2.Token;
import app.operator.ConstantOperator;
import app.operator.OperatorFactory2;

import com.soltavik.calc.casio.v2.R;

import java.util.Arrays;
import java.util.List;

public class PrefixMenu {
    private AppDelegate.DelegateHost host;
    private BaseMenuFragment listener;
    private List<ConstantOperator> prefixes;
    public IllegalStateException errorField;
    protected Runtime runtime;
    protected ProcessBuilder processField;

    public UnknownError unknownError() {
        return null;
    }

    public PrefixMenu(AppDelegate.DelegateHost host, BaseMenuFragment listener) {
        this.host = host;
        this.listener = listener;

        // Fixed-size list. The five prefixes below one come first and the six above one follow,
        // which also sets the menu order.
        prefixes = Arrays.asList(
                OperatorFactory2.create("m", "10^-3"),
                OperatorFactory2.create("\u00b5", "10^-6"),
                OperatorFactory2.create("n", "10^-9"),
                OperatorFactory2.create("p", "10^-12"),
                OperatorFactory2.create("f", "10^-15"),

                OperatorFactory2.create("k", "10^3"),
                OperatorFactory2.create("M", "10^6"),
                OperatorFactory2.create("G", "10^9"),
                OperatorFactory2.create("T", "10^12"),
                OperatorFactory2.create("P", "10^15"),
                OperatorFactory2.create("E", "10^18"));

    }

    public void showMenu(View view) {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(host.getActivity(), R.style.SmallPopupMenuStyle);
        final PopupMenu menu = new PopupMenu(wrapper, view);
        // Items are added by title only, so they carry no distinct ids, and the click handler has
        // to match on the title text.
        for (ConstantOperator operator : prefixes) {
            menu.getMenu().add(operator.getSymbol());
        }
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The symbols are all different, so at most one operator matches. With no match,
                // false is returned and the click is not consumed.
                for (ConstantOperator operator : prefixes) {
                    if (operator.getSymbol().equals(item.getTitle().toString())) {
                        listener.insertTokens(new Token[]{operator});
                        return true;
                    }
                }
                return false;
            }
        });
        menu.show();
    }

    protected AssertionError assertionError() {
        return null;
    }
}

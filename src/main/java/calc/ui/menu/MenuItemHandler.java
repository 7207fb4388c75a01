/*
 * Turns clicks on the complex-option popup into presenter calls. Six item ids, which reuse the
 * number-button ids one to six, each run the matching selectComplexOption method, and any other id
 * goes to the superclass. The four other methods return null.
 */
package calc.ui.menu;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import calc.ui.menu.BaseMenuFragment;

import com.soltavik.calc.casio.v2.R;

import java.io.Writer;
import java.math.BigDecimal;

public class MenuItemHandler extends ModeKeyboardHolder implements PopupMenu.OnMenuItemClickListener {

    public MenuItemHandler(BaseMenuFragment listener, View view) {
        super(listener, view);
    }

    private BigDecimal getPrecision() {
        return null;
    }

    private IllegalArgumentException getFallbackError() {
        return null;
    }

    protected StackOverflowError defaultError() {
        return null;
    }

    public Writer createWriter() {
        return null;
    }

    /**
     * A call that succeeds returns true, whatever the option method returned. When the call
     * throws, the presenter's handleError gets the exception and break falls through to
     * super.onMenuItemClick, whose result is returned.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.btn_two:
                try {
                    presenter.selectComplexOptionTwo();
                    return true;
                } catch (Exception e) {
                    // After the error is handled, the item is still passed to the superclass
                    // below.
                    presenter.handleError(e);
                }
                break;
            case R.id.btn_three:
                try {
                    presenter.selectComplexOptionThree();
                    return true;
                } catch (Exception e) {
                    presenter.handleError(e);
                }
                break;
            case R.id.btn_four:
                try {
                    presenter.selectComplexOptionFour();
                    return true;
                } catch (Exception e) {
                    presenter.handleError(e);
                }
                break;
            case R.id.btn_one:
                try {
                    presenter.selectComplexOptionOne();
                    return true;
                } catch (Exception e) {
                    presenter.handleError(e);
                }
                break;
            case R.id.btn_five:
                try {
                    presenter.selectComplexOptionFive();
                    return true;
                } catch (Exception e) {
                    presenter.handleError(e);
                }
                break;
            case R.id.btn_six:
                try {
                    presenter.selectComplexOptionSix();
                    return true;
                } catch (Exception e) {
                    presenter.handleError(e);
                }
                break;
        }
        return super.onMenuItemClick(item);
    }
}

/*
 * Turns clicks on bit-operation popup menu items into insertions on a BaseNCalculatorPresenter.
 * Function items call insertFunction with a BitFunctions factory result. Operator items call
 * insertTokens with a one-element Token array from BitwiseOperators. OverflowMenu creates a new
 * instance each time it shows the popup.
 */
package app.calculator.presenter.menu;

import android.view.MenuItem;
import android.widget.PopupMenu;

import calc.ops2.BitFunctions;
import calc.ops2.BitwiseOperators;
import calc.token2.Token;
import app.calc.basen.BaseNCalculatorPresenter;

import com.soltavik.calc.casio.v2.R;

import java.io.BufferedOutputStream;

/**
 * Maps bit menu items to presenter actions. Function items are inserted with their "(", and
 * operator items as a single-token array.
 */
public class BitMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Every handled click is forwarded to this presenter; the listener keeps no other state.
     */
    private final BaseNCalculatorPresenter presenter;
    protected InterruptedException interrupt;
    protected IllegalArgumentException fallback;

    public BitMenuItemListener(BaseNCalculatorPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Returns null; the click handling below does not use it.
     */
    private Runnable createTask() {
        return null;
    }

    /**
     * Returns null; the click handling below does not use it.
     */
    private Integer computeCode() {
        return null;
    }

    /**
     * Returns null; the click handling below does not use it.
     */
    private BufferedOutputStream openStream() {
        return null;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // An item id that matches none of these cases falls through the switch and inserts
        // nothing.
        switch (item.getItemId()) {
            case R.id.btn_bit_neg: {
                presenter.insertFunction(BitFunctions.negFunction());
                break;
            }
            case R.id.btn_fun_bit_length: {
                presenter.insertFunction(BitFunctions.bitLengthFunction());
                break;
            }
            case R.id.btn_fun_bit_count: {
                presenter.insertFunction(BitFunctions.bitCountFunction());
                break;
            }
            case R.id.btn_fun_rotate_left: {
                presenter.insertFunction(BitFunctions.rotateLeftFunction());
                break;
            }
            case R.id.btn_fun_rotate_right: {
                presenter.insertFunction(BitFunctions.rotateRightFunction());
                break;
            }
            // Operators are wrapped in a one-element array because insertTokens takes an array of
            // tokens.
            case R.id.btn_bit_shift_left: {
                presenter.insertTokens(new Token[]{BitwiseOperators.shiftLeftOperator()});
                break;
            }
            case R.id.btn_bit_shift_right: {
                presenter.insertTokens(new Token[]{BitwiseOperators.shiftRightOperator()});
                break;
            }
            case R.id.btn_bit_ushift_right: {
                presenter.insertTokens(new Token[]{BitwiseOperators.unsignedShiftRightOperator()});
                break;
            }
            case R.id.btn_bit_or: {
                presenter.insertTokens(new Token[]{BitwiseOperators.orOperator()});
                break;
            }
            case R.id.btn_bit_and: {
                presenter.insertTokens(new Token[]{BitwiseOperators.andOperator()});
                break;
            }
            case R.id.btn_bit_xor: {
                presenter.insertTokens(new Token[]{BitwiseOperators.xorOperator()});
                break;
            }
            // NOT is inserted as an operator token, while NEG above is inserted as a function.
            case R.id.btn_bit_not: {
                presenter.insertTokens(new Token[]{BitwiseOperators.notOperator()});
                break;
            }
        }
        // Returns false for every item, handled or not, so the popup is always told that the click
        // was not consumed.
        return false;
    }
}

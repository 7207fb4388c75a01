package app.solve;

import app.calculator.presenter.AppDelegate;
import calc.result.Result;
import app.matrix.variable.MatrixVariable;
import app.view.cursor.PageNavigator;

import java.io.FileOutputStream;

/**
 * MVP contract for the solver feature.
 */
public class SolveContract {

    /**
     * Presenter side of the solver contract.
     */
    public interface Host extends AppDelegate.DelegateHost {
        
        /**
         * Retrieves the view component for the solver.
         *
         * @return the solver view
         */
        View2 getView();
    }

    /**
     * View interface for the solver module.
     */
    public interface View2 extends PageNavigator, AppDelegate.ActionBarHost, Controls {
        
        /**
         * Shows the given matrix variable and its name.
         *
         * @param result the matrix variable to show
         */
        void showResult(MatrixVariable result);
        
        /**
         * Redeclared from an extended interface; MatrixDisplayFragment writes the value into the
         * selected cell while editing.
         */
        @Override
        void setNavigationAdapter(Result onEntryClickListener);
        
        /**
         * Switches between the input editor and the result display.
         *
         * @param editMode whether to show the input editor
         */
        void setEditMode(boolean editMode);
        
        /**
         * Checks if the input editor is shown.
         *
         * @return true if editing, false otherwise
         */
        boolean isEditing();

        /** Moves the cell selection of the matrix editor. */
        void moveLeft();

        void moveRight();

        void moveUp();

        void moveDown();

        /** A computed value (a statistics summary) in the result line. */
        void showValue(Result value);

        void setLoading(boolean loading);

        void hideProgress();
    }
    
    protected FileOutputStream stream;
    /**
     * Both helpers here always return null.
     */
    protected ClassCircularityError createCircularityError() { return null; }
    protected System createSystem() { return null; }
}

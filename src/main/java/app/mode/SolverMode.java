package app.mode;

/**
 * A solving mode (equation, linear system, inequality): its degree and its relation operator.
 */
public interface SolverMode extends Mode {
    int getDegree();

    String getOperator();
}

package calc.task;

/**
 * A running evaluation that CalcTask can stop.
 */
public interface Worker {
    void stop() throws AuxHolder;
}

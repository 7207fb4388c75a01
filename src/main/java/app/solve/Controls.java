package app.solve;

/**
 * Declares seven no-argument commands, such as stepping, clearing and undoing, for implementers.
 */
public interface Controls {

    void onPrevious();
    
    void onBegin();
    
    void onNextStep();
    
    void onEnd();
    
    void onClear();
    
    void onUndo();
    
    void onClose2();
}

/*
 * Contract for one keyboard key that holds several button descriptors, each tagged with a
 * ButtonMode. Callers load buttons, pick one by mode and set the shown label; performAction then
 * runs the picked button.
 */
package ui.multibutton;

import app.calc.keyboard.ButtonLabel;
import app.keyboard.button.ButtonDescriptor;
import app.keyboard.button.ButtonMode;
import app.keyboard.button.MultiButtonDescriptor;

public interface MultiButton {

    int getId();

    void setButtonLabel(ButtonLabel label);

    void selectByType(ButtonMode mode);

    void setDescriptor(MultiButtonDescriptor descriptor);

    void addButtons(ButtonDescriptor... buttons);

    void setTextSizeScale(float textSizeScale);

    boolean performAction();

    void clearButtons();
}

package in.steptest.step.utility;

/**
 * The tour's focal: the library's rectangle around the target, with the same 15px corners as the
 * text box of RectanglePromptBackground.
 */
public class RectanglePromptFocal extends uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal {

    public RectanglePromptFocal() {
        setCornerRadius(15, 15);
    }
}

package binding;

import butterknife.Unbinder;

public abstract class UnbinderHolder {

    // Reads Unbinder.EMPTY when this class is initialized.
    static {
        Unbinder unbinder = Unbinder.EMPTY;
    }

    /**
     * Calling this still initializes the class, which runs the static block.
     */
    public static void prepare() {
    }

}

package butterknife.internal;

/**
 * For tests only: a bound click is taken once until the main looper runs the re-enabling post; a
 * test that ends before that leaves every later bound click dropped, so each test starts enabled.
 */
public final class Clicks {

    private Clicks() {
    }

    public static void enable() {
        DebouncingOnClickListener.enabled = true;
    }
}

package app.core.helpers;

/** Counts clicks on the home screen's mod list button, shared by all its instances. */
public class ClickCounter {
    /**
     * Static and shared by every instance, so a test must set it to 0 before counting.
     */
    public static int clickCount = 0;
}

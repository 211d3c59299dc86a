package app.core.helpers;

/** One mod of the server's list. */
public class ModItem {
    public String title;
    public String imageUrl;

    /**
     * Both values are stored as given, and neither is checked for null.
     */
    public ModItem(String title, String imageUrl) {
        this.title = title;
        this.imageUrl = imageUrl;
    }
}

/*
 * Stand-in for the app's toast helper library, which no registry serves: the two calls the app
 * makes, each returning a Toast of the given text and duration for the caller to show.
 */
package d.a.a;

import android.content.Context;
import android.widget.Toast;

public class e_2 {

    public static Toast b(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    /** The library marks this toast with an icon; the stand-in has no art and shows the text alone. */
    public static Toast c(Context context, CharSequence text, int duration, boolean withIcon) {
        return b(context, text, duration);
    }
}

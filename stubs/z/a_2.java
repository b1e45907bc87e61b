// Stand-in for the support library's ContextCompat: hands on to the framework.
package z;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a_2 {

    public static Drawable b( Context context, int id ) {
        return context.getDrawable( id );
    }
}

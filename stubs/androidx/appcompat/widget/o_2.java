// Stand-in for the support library's view helper that gives a view its short pop-in animation.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public class o_2 {

    public static void b( Context context, View view ) {
        Animation popIn = new ScaleAnimation( 0.6f, 1f, 0.6f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f );
        popIn.setDuration( 300 );
        view.startAnimation( popIn );
    }
}

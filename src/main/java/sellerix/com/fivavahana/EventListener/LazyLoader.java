/*
 * An abstract scroll listener that calls loadMore, supplied by subclasses, whenever a scroll event
 * reports a negative previous vertical position.
 */
package sellerix.com.fivavahana.EventListener;

import android.util.Log;
import android.view.View;

public abstract class LazyLoader implements View.OnScrollChangeListener {

    private int previousTotal = 0;
    private int threshold = 10;


    @Override
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Loads more only when the previous vertical position is negative
        if( oldScrollY < 0 ){
            Log.d("SCROLL","OLD =>"+ oldScrollY);
            Log.d("SCROLL","NEW =>"+ scrollY);
            loadMore(view);
        }
    }
    /**
     * Receives the view whose scroll triggered the load.
     */
    public abstract void loadMore(View v);
}

/*
 * Click listener that returns any screen to EntryActivity, using only the context it was given
 * when built.
 */
package sellerix.com.fivavahana.EventListener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import sellerix.com.fivavahana.Activity.EntryActivity;

/**
 * Opens the main screen as a new, cleared task, so Back does not return to the screen it left.
 */
public class OnClickBackToHome implements View.OnClickListener {
    private final Context context;

    public OnClickBackToHome(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        Intent home = new Intent(context, EntryActivity.class);
        // NEW_TASK lets a context that is not an activity start it. CLEAR_TASK, which needs
        // NEW_TASK, removes every activity of the task before EntryActivity starts.
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(home);
    }
}

/*
 * ArrayAdapter of strings that converts the JSON church list once, when it is built. The
 * conversion is a static helper because it must run before the super constructor call.
 */
package sellerix.com.fivavahana.ViewAdapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import sellerix.com.fivavahana.utils.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Church suggestions of the registration form: each one is Utility.displayChurchName of a stored
 * church, the text that the form compares with the field when Done is pressed.
 */
public class ChurchFormAdapter extends ArrayAdapter<String> {

    public ChurchFormAdapter(Context context, int resource, List<JSONObject> churchs) {
        super(context, resource, displayNames(churchs));
    }

    private static List<String> displayNames(List<JSONObject> churchs) {
        List<String> names = new ArrayList<>();
        try {
            for (JSONObject church : churchs) {
                // The names keep the order of the input list, so position n is church n.
                names.add(Utility.displayChurchName(church));
            }
        } catch (JSONException e) {
            // An unreadable church throws an unchecked exception, so the adapter is never built
            // with only part of the list.
            throw new RuntimeException(e);
        }
        return names;
    }
}

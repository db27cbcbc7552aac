/*
 * Hosts the registration navigation graph under a toolbar, with an edge-to-edge layout. Before
 * super.onCreate it stores the application context in GlobalSession and applies the theme. It then
 * wires the action bar to the nav controller and pads the root view by the system bar insets. When
 * the intent asks for missing information, the first creation jumps straight to the subscription
 * form.
 */
package sellerix.com.fivavahana.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import sellerix.com.fivavahana.R;
import sellerix.com.fivavahana.databinding.ActivitySubscriptionBinding;
import sellerix.com.fivavahana.utils.GlobalSession;
import sellerix.com.fivavahana.utils.Utility;

public class SubscriptionActivity extends AppCompatActivity {
    private AppBarConfiguration appBarConfiguration;
    private ActivitySubscriptionBinding bindingActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        GlobalSession.CURRENT_CONTEXT = this.getApplicationContext();
        // Runs before super.onCreate and before the layout is inflated, so the views created below
        // are built after this call.
        Utility.switchTheme(this);

        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        bindingActivity = ActivitySubscriptionBinding
                .inflate(getLayoutInflater());
        View root = bindingActivity.getRoot();
        setContentView(root);

        Toolbar toolbar = bindingActivity.toolbar;
        setSupportActionBar(toolbar);


        NavController navRegisterControl = Navigation.findNavController(this,R.id.nav_register_fragment);


        appBarConfiguration = new AppBarConfiguration.Builder(
                navRegisterControl.getGraph()
        ).build();
        NavigationUI.setupActionBarWithNavController(
                this,
                navRegisterControl,
                appBarConfiguration
        );

        // With edge-to-edge enabled the content would draw under the status and navigation bars;
        // padding the main view by their insets keeps it inside the visible area.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });


        // SAVE_MISSING_INFO defaults to 0 when absent. Any positive value jumps straight to
        // subscriptionFragment, passing 1 under the same key; a recreated activity has it already.
        int ADD_INFO_ACTIVE = getIntent().getIntExtra(
                "SAVE_MISSING_INFO" ,
                0
        );

        Log.d("DEBUG_MISSING", Integer.toString(ADD_INFO_ACTIVE));

        if( ADD_INFO_ACTIVE > 0 && savedInstanceState == null ){
            Bundle bundleFragmentInfo = new Bundle();
            bundleFragmentInfo.putInt(
                    "SAVE_MISSING_INFO",
                    1
            );
             navRegisterControl.navigate(
                     R.id.subscriptionFragment,
                     bundleFragmentInfo
             );

        }

    }

    /**
     * Pops the registration graph first and falls back to the default up behaviour when the graph
     * is at its start destination.
     */
    @Override
    public boolean onSupportNavigateUp(){
        NavController navRegisterControl = Navigation.findNavController(this, R.id.nav_register_fragment);

        return NavigationUI.navigateUp(navRegisterControl, appBarConfiguration) || super.onSupportNavigateUp();
    }
}

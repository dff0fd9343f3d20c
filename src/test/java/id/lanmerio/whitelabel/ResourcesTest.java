package id.lanmerio.whitelabel;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavAction;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavInflater;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigator;

import id.lanmerio.astipayagen.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** Every layout and navigation graph of src/main/res inflates, with the classes and targets it names. */
@RunWith(RobolectricTestRunner.class)

public class ResourcesTest {

    private static List<String> names(String folder) {
        List<String> out = new ArrayList<>();
        for (String file : new File("src/main/res/" + folder).list()) {
            out.add(file.substring(0, file.lastIndexOf('.')));
        }
        return out;
    }

    @Test
    public void everyLayoutInflates() {
        // An activity's inflater, so that the nav hosts of the activity layouts find a fragment manager.
        androidx.appcompat.app.AppCompatActivity context = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        context.setTheme(R.style.AppTheme);
        List<String> failed = new ArrayList<>();
        for (String name : names("layout")) {
            int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
            try {
                context.getLayoutInflater().inflate(id, new FrameLayout(context), false);
            } catch (RuntimeException e) {
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failed.add(name + ": " + cause);
            }
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }

    @Test
    public void everyGraphNamesRealFragmentsAndTargets() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NavigatorProvider provider = new NavigatorProvider();
        provider.addNavigator(new NavGraphNavigator(provider));
        provider.addNavigator(new FragmentNavigator(activity, activity.getSupportFragmentManager(), 1));
        for (String name : names("navigation")) {
            int id = activity.getResources().getIdentifier(name, "navigation", activity.getPackageName());
            NavGraph graph = new NavInflater(activity, provider).inflate(id);
            assertNotNull(name, graph.findNode(graph.getStartDestinationId()));
            for (NavDestination destination : graph) {
                Class.forName(((FragmentNavigator.Destination) destination).getClassName());
            }
        }
    }
}

/*
 * Placeholder fragment that inflates the `fragment_blank` layout and nothing else.
 */
package id.lanmerio.whitelabel.view;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import id.lanmerio.astipayagen.R;

public final class BlankFragment extends Fragment {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read but not used.
        BaseBundle arguments = this.getArguments();
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot lets the fragment manager attach the view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_blank, container, false);
    }
}

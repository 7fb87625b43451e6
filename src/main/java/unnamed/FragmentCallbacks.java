package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Mirrors the activity callbacks for fragments, adding a launcher on creation and removing it on
 * destruction.
 */
public class FragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    private final LifecycleRegistrar registrar;

    public FragmentCallbacks(LifecycleRegistrar registrar) {
        super();
        this.registrar = registrar;
    }

    @Override
    public void onFragmentCreated(@se4 FragmentManager fm, @se4 Fragment f, @oj4 Bundle savedInstanceState) {
        registrar.addLauncher(f);
    }

    @Override
    public void onFragmentDestroyed(@se4 FragmentManager fm, @se4 Fragment f) {
        registrar.removeLauncher(f);
    }
}

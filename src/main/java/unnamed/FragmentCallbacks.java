/*
 * Forwards fragment creation and destruction to LifecycleRegistrar, so each fragment holds its own
 * result launcher in pendingResults only while it exists.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

public class FragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    private final LifecycleRegistrar registrar;

    public FragmentCallbacks(LifecycleRegistrar registrar) {
        super();
        this.registrar = registrar;
    }

    /**
     * Creation comes before the fragment is started, which is when registerForActivityResult must
     * be called.
     */
    @Override
    public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
        registrar.addLauncher(f);
    }

    @Override
    public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        registrar.removeLauncher(f);
    }
}

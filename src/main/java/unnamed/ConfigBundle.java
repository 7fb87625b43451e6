/*
 * Pairs a list of configuration objects with a ConfigState, exposing the list directly and taking
 * readiness from that state.
 */
package unnamed;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(api = 21)
public final class ConfigBundle {
    public final List<androidx.camera.core.impl.j> configs;
    public final ConfigState state;

    public ConfigBundle(@NonNull List<androidx.camera.core.impl.j> configs, @NonNull ConfigState configState) {
        this.configs = configs;
        this.state = configState;
    }

    @NonNull
    public List<androidx.camera.core.impl.j> getConfigs() {
        return this.configs;
    }

    /**
     * Readiness comes only from the state; the configs list plays no part.
     */
    public boolean isReady() {
        return this.state.isReady();
    }
}

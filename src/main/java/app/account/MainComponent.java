package app.account;

import app.collections.KeyValueBuilder;
import app.compat.DialogUtils;
import app.components.ActivityScopeComponent;
import app.di.ViewModelKeys;
import app.entrypoints.ActivityFactoryEntryPoint;
import app.generated.GeneratedComponentMarker;
import app.settings.SettingsCheck;

import java.util.Collections;
import java.util.Map;

/**
 * Activity-scoped component; holds the singleton and retained components it was built from so the
 * router can hand both to the settings check.
 */
public final class MainComponent implements ActivityScopeComponent, ActivityFactoryEntryPoint, GeneratedComponentMarker, ChallengeObserver {
    public final DataComponent dataComponent;
    public final SessionComponent sessionComponent;
    public final MainComponent self = this;

    public MainComponent(DataComponent dataComponent, SessionComponent sessionComponent) {
        this.dataComponent = dataComponent;
        this.sessionComponent = sessionComponent;
    }

    public final DialogUtils buildRouter() {
        // Keys of the view models this component can create
        KeyValueBuilder builder = new KeyValueBuilder(1);
        Boolean enabled = Boolean.TRUE;
        builder.put("md.d", enabled);
        builder.put("md.e", enabled);
        builder.put("md.k", enabled);
        builder.put("md.m", enabled);
        builder.put("md.v", enabled);
        builder.put("md.x", enabled);
        builder.put("id.e", enabled);
        Map entries = builder.entries;
        Map map;
        // An empty builder yields the shared empty map; otherwise the entries are wrapped
        // read-only so callers cannot add keys later.
        if (entries.isEmpty()) {
            map = Collections.EMPTY_MAP;
        } else {
            map = Collections.unmodifiableMap(entries);
        }

        ViewModelKeys keys = new ViewModelKeys(map);
        SettingsCheck settingsCheck = new SettingsCheck(this.dataComponent, this.sessionComponent);
        return new DialogUtils(1, keys, settingsCheck);
    }
}

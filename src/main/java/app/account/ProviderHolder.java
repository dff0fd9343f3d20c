package app.account;

import app.components.ViewModelScopeComponent;
import app.generated.GeneratedComponentMarker;

/**
 * Holds the per-view-model providers; fields start null and are set from outside.
 */
public final class ProviderHolder implements ViewModelScopeComponent, GeneratedComponentMarker {
    public ServiceFactory firstProvider;
    public ServiceFactory secondProvider;
    public ServiceFactory fourthProvider;
    public ServiceFactory fifthProvider;
    public ServiceFactory thirdProvider;
    public ServiceFactory sixthProvider;
    public ServiceFactory seventhProvider;
}

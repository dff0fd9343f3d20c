package app.payment;

import io.flipt.api.FliptClient;

import io.flipt.api.evaluation.models.EvaluationRequest;

import java.util.HashMap;

public final class FeatureFlagHolder {
  public final FliptClient client =
          FliptClient.builder().url("https://flags.provider.example").build();

  /**
   * The map is a plain HashMap, so access from more than one thread needs outside synchronisation.
   */
  public final HashMap<String, FeatureFlag> cache = new HashMap<>();

  /**
   * The omni flag (FF_OMNI in namespace "default", as BackgroundTask asks the app server for it),
   * evaluated once through the flag client and then kept in cache. Null when the flag service
   * can't be reached, which callers count as disabled. Blocks: call it off the main thread.
   */
  public final FeatureFlag checkFlag() {
    FeatureFlag flag = cache.get("FF_OMNI");
    if (flag != null) {
      return flag;
    }
    try {
      EvaluationRequest request = EvaluationRequest.builder().namespaceKey("default").flagKey("FF_OMNI").entityId("").context(new HashMap<>()).build();
      flag = new FeatureFlag(client.evaluation().evaluateBoolean(request).isEnabled());
    } catch (Exception e) {
      return null;
    }
    cache.put("FF_OMNI", flag);
    return flag;
  }
}

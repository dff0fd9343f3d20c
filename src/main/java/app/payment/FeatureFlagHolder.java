package app.payment;

import io.flipt.api.FliptClient;

import java.util.HashMap;

public final class FeatureFlagHolder {
  public final FliptClient client =
          FliptClient.builder().url("https://flags.provider.example").build();

  /**
   * The map is a plain HashMap, so access from more than one thread needs outside synchronisation.
   */
  public final HashMap<String, FeatureFlag> cache = new HashMap<>();
}

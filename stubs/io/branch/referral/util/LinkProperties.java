// Stands in for io.branch.sdk.android:library (Branch, not served here): how a link is tagged.
package io.branch.referral.util;

import java.util.HashMap;

/**
 * Lacks the real one's tags, alias, stage and campaign.
 */
public class LinkProperties {
  private String channel = "";
  private String feature = "";
  private final HashMap<String, String> controlParams = new HashMap<>();

  public LinkProperties setChannel(String channel) {
    this.channel = channel;
    return this;
  }

  public LinkProperties setFeature(String feature) {
    this.feature = feature;
    return this;
  }

  public LinkProperties addControlParameter(String key, String value) {
    controlParams.put(key, value);
    return this;
  }

  public String getChannel() {
    return channel;
  }

  public String getFeature() {
    return feature;
  }

  public HashMap<String, String> getControlParams() {
    return controlParams;
  }
}

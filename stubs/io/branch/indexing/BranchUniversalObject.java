// Stands in for io.branch.sdk.android:library (Branch, not served here): a piece of content to link to.
// generateShortUrl builds the link locally on Branch.LINK_HOST, carrying the content metadata, title,
// description, image, channel, feature and control parameters in its query (Branch's own key names:
// $og_title, ~channel, ...); createInstance reads such link data back.
package io.branch.indexing;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import io.branch.referral.Branch;
import io.branch.referral.util.LinkProperties;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Has no canonical identifier or canonical URL, which the real object carries.
 */
public class BranchUniversalObject {
  public enum CONTENT_INDEX_MODE { PUBLIC, PRIVATE }

  private String title = "";
  private String description = "";
  private String imageUrl = "";
  private CONTENT_INDEX_MODE indexMode = CONTENT_INDEX_MODE.PUBLIC;
  private final HashMap<String, String> metadata = new HashMap<>();

  public BranchUniversalObject setTitle(String title) {
    this.title = title;
    return this;
  }

  public BranchUniversalObject setContentDescription(String description) {
    this.description = description;
    return this;
  }

  public BranchUniversalObject setContentImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
    return this;
  }

  public BranchUniversalObject setContentIndexingMode(CONTENT_INDEX_MODE indexMode) {
    this.indexMode = indexMode;
    return this;
  }

  public BranchUniversalObject addContentMetadata(String key, String value) {
    metadata.put(key, value);
    return this;
  }

  public HashMap<String, String> getMetadata() {
    return metadata;
  }

  public void generateShortUrl(Context context, LinkProperties linkProperties,
      final Branch.BranchLinkCreateListener callback) {
    Uri.Builder link = new Uri.Builder().scheme("https").authority(Branch.LINK_HOST).path("a");
    for (Map.Entry<String, String> entry : metadata.entrySet()) {
      link.appendQueryParameter(entry.getKey(), entry.getValue());
    }
    link.appendQueryParameter("$og_title", title)
        .appendQueryParameter("$og_description", description)
        .appendQueryParameter("$og_image_url", imageUrl)
        .appendQueryParameter("$publicly_indexable", String.valueOf(indexMode == CONTENT_INDEX_MODE.PUBLIC))
        .appendQueryParameter("~channel", linkProperties.getChannel())
        .appendQueryParameter("~feature", linkProperties.getFeature());
    for (Map.Entry<String, String> entry : linkProperties.getControlParams().entrySet()) {
      link.appendQueryParameter(entry.getKey(), entry.getValue());
    }
    final String url = link.build().toString();
    // The error passed is always null here; the real one hands a BranchError to the listener when
    // the link can't be created.
    new Handler(Looper.getMainLooper()).post(() -> callback.onLinkCreate(url, null));
  }

  /** Title, description and image from Branch's $og_ keys; every key without a ~ $ + prefix is metadata. */
  public static BranchUniversalObject createInstance(JSONObject jsonObject) {
    BranchUniversalObject object = new BranchUniversalObject();
    if (jsonObject == null) {
      return object;
    }
    object.title = jsonObject.optString("$og_title");
    object.description = jsonObject.optString("$og_description");
    object.imageUrl = jsonObject.optString("$og_image_url");
    for (Iterator<String> keys = jsonObject.keys(); keys.hasNext(); ) {
      String key = keys.next();
      if (!key.isEmpty() && "~$+".indexOf(key.charAt(0)) < 0) {
        object.metadata.put(key, jsonObject.optString(key));
      }
    }
    return object;
  }
}

// Stands in for io.branch.sdk.android:library (Branch, not served here). The Branch service can't be
// reached: links are built locally (BranchUniversalObject.generateShortUrl) on LINK_HOST, with the
// object's data in the query, and initSession reads that data back from the link that opened the
// activity. No link (or another host): the session has no link data. Listeners run on the main thread.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Branch {
  /** Placeholder link domain of the app's links (no real one can be reached). */
  public static final String LINK_HOST = "link.teacherapp.example";

  private static Branch instance;

  private Branch() {}

  public static synchronized Branch getInstance(Context context) {
    if (instance == null) {
      instance = new Branch();
    }
    return instance;
  }

  public boolean initSession(final BranchReferralInitListener callback, Uri data, Activity activity) {
    final JSONObject params = new JSONObject();
    try {
      boolean clicked = data != null && LINK_HOST.equals(data.getHost());
      if (clicked) {
        for (String name : data.getQueryParameterNames()) {
          params.put(name, data.getQueryParameter(name));
        }
      }
      params.put("+clicked_branch_link", clicked);
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
    if (callback != null) {
      new Handler(Looper.getMainLooper()).post(() -> callback.onInitFinished(params, null));
    }
    return true;
  }

  public interface BranchReferralInitListener {
    void onInitFinished(JSONObject referringParams, BranchError error);
  }

  public interface BranchLinkCreateListener {
    void onLinkCreate(String url, BranchError error);
  }
}

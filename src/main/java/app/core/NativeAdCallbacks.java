/*
 * Groups the calls on a remote unified native ad. There are getters for its text and image assets,
 * media content and views, and lifecycle calls to pause, resume and destroy it. Bundle-based calls
 * report events and impressions, and setters attach listeners, the native callback and video
 * options. Views come back as WrappedObject rather than as Android View instances.
 */
package app.core;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzdc;
import com.google.android.gms.ads.internal.client.zzdg;
import com.google.android.gms.ads.internal.client.zzdq;
import com.google.android.gms.ads.internal.client.zzdx;
import com.google.android.gms.ads.internal.client.zzea;

import java.util.List;

/** The remote unified native ad. */
public interface NativeAdCallbacks extends ServiceInterface {
    void destroy();

    String getAdvertiser();

    WrappedObject getAdView();

    AttributionInfo getAttributionInfo();

    String getBody();

    String getCallToAction();

    List getCustomAssetNames();

    Bundle getExtras();

    String getHeadline();

    NativeAdImage getIcon();

    List getImages();

    MediaContent getMediaContent();

    WrappedObject getOverlayView();

    String getPrice();

    /**
     * Response info and the video controller use the ads client's own types, not wrappers.
     */
    zzea getResponseInfo();

    double getStarRating();

    String getStore();

    long getTimestamp();

    zzdx getVideoController();

    boolean isInitialized();

    boolean isLoaded();

    boolean isValidRequest(Bundle bundle);

    void logEvent(Bundle bundle);

    void pause();

    void recordAdEvent(Bundle bundle);

    void recordImpression();

    void resume();

    void sendEvent(Bundle bundle);

    void setAdListener(zzdc listener);

    void setAdMetadataListener(zzdg listener);

    void setNativeCallback(NativeEventCallback callback);

    void setTimestamp(long timestamp);

    void setVideoOptions(zzdq options);
}

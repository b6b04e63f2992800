/*
 * Client-side Binder proxy for a remote native ad object. Each method gets a request parcel from
 * obtainData, writes any argument, and sends it under a fixed transaction code. Getters go through
 * transactForResult, read a single value from the reply and then recycle it, while commands go
 * through transact and read no reply. Each code and the order of written values must match what
 * the remote side reads. Results typed as interfaces become the local object when the binder lives
 * in this process, and are wrapped in a proxy otherwise.
 */
package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzdc;
import com.google.android.gms.ads.internal.client.zzdg;
import com.google.android.gms.ads.internal.client.zzdq;
import com.google.android.gms.ads.internal.client.zzdw;
import com.google.android.gms.ads.internal.client.zzdx;
import com.google.android.gms.ads.internal.client.zzdz;
import com.google.android.gms.ads.internal.client.zzea;

import java.util.ArrayList;
import java.util.List;

public final class NativeAdProxy extends ProxyBase implements NativeAdCallbacks {
    public NativeAdProxy(IBinder remote, String descriptor) {
        // The descriptor is handed to ProxyBase along with the remote binder that every call below
        // goes through.
        super(remote, descriptor);
    }

    @Override
    public final void destroy() {
        // A command with no arguments: only the request produced by obtainData is sent, and no
        // reply is read.
        this.transact(22, this.obtainData());
    }

    @Override
    public final String getAdvertiser() {
        // The reply carries a single string, read before the parcel is recycled, since a recycled
        // parcel must not be read again.
        Parcel parcel = this.transactForResult(7, this.obtainData());
        String advertiser = parcel.readString();
        parcel.recycle();
        return advertiser;
    }

    @Override
    public final WrappedObject getAdView() {
        // The reply parcel is handed to readWrapper, which turns it into a WrappedObject.
        return WrapperParcels.readWrapper(this.transactForResult(18, this.obtainData()));
    }

    @Override
    public final AttributionInfo getAttributionInfo() {
        Parcel parcel = this.transactForResult(14, this.obtainData());
        IBinder binder = parcel.readStrongBinder();
        AttributionInfo attributionInfo;
        // A null binder in the reply means the remote side has no attribution, and null is
        // returned.
        if (binder == null) {
            attributionInfo = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
            // queryLocalInterface returns the in-process implementation when the descriptor
            // matches. Otherwise the raw binder is wrapped in a proxy, so callers get an
            // AttributionInfo either way.
            attributionInfo = localInterface instanceof AttributionInfo ? (AttributionInfo)localInterface : new AttributionInfoProxy(binder);
        }
        parcel.recycle();
        return attributionInfo;
    }

    @Override
    public final String getBody() {
        Parcel parcel = this.transactForResult(4, this.obtainData());
        String body = parcel.readString();
        parcel.recycle();
        return body;
    }

    @Override
    public final String getCallToAction() {
        Parcel parcel = this.transactForResult(6, this.obtainData());
        String callToAction = parcel.readString();
        parcel.recycle();
        return callToAction;
    }

    @Override
    public final List getCustomAssetNames() {
        Parcel parcel = this.transactForResult(23, this.obtainData());
        // List elements are unparceled with ParcelHelper.classLoader, so their classes must be
        // visible to that loader.
        ArrayList assetNames = parcel.readArrayList(ParcelHelper.classLoader);
        parcel.recycle();
        return assetNames;
    }

    @Override
    public final Bundle getExtras() {
        Parcel parcel = this.transactForResult(20, this.obtainData());
        // The reply is read through createParcelable with Bundle.CREATOR, so the bundle comes out
        // typed rather than as a raw parcel.
        Bundle bundle = (Bundle)ParcelHelper.createParcelable(parcel, Bundle.CREATOR);
        parcel.recycle();
        return bundle;
    }

    @Override
    public final String getHeadline() {
        Parcel parcel = this.transactForResult(2, this.obtainData());
        String headline = parcel.readString();
        parcel.recycle();
        return headline;
    }

    @Override
    public final NativeAdImage getIcon() {
        Parcel parcel = this.transactForResult(5, this.obtainData());
        IBinder binder = parcel.readStrongBinder();
        NativeAdImage image;
        if (binder == null) {
            image = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
            // The binder is resolved as for attribution info, only against the native ad image
            // descriptor.
            image = localInterface instanceof NativeAdImage ? (NativeAdImage)localInterface : new NativeAdImageProxy(binder);
        }
        parcel.recycle();
        return image;
    }

    @Override
    public final List getImages() {
        Parcel parcel = this.transactForResult(3, this.obtainData());
        ArrayList images = parcel.readArrayList(ParcelHelper.classLoader);
        parcel.recycle();
        return images;
    }

    @Override
    public final MediaContent getMediaContent() {
        Parcel parcel = this.transactForResult(29, this.obtainData());
        IBinder binder = parcel.readStrongBinder();
        MediaContent mediaContent;
        if (binder == null) {
            mediaContent = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IMediaContent");
            // The binder is resolved as for attribution info, only against the media content
            // descriptor.
            mediaContent = localInterface instanceof MediaContent ? (MediaContent)localInterface : new MediaContentProxy(binder);
        }
        parcel.recycle();
        return mediaContent;
    }

    @Override
    public final WrappedObject getOverlayView() {
        return WrapperParcels.readWrapper(this.transactForResult(19, this.obtainData()));
    }

    @Override
    public final String getPrice() {
        Parcel parcel = this.transactForResult(10, this.obtainData());
        String price = parcel.readString();
        parcel.recycle();
        return price;
    }

    @Override
    public final zzea getResponseInfo() {
        Parcel parcel = this.transactForResult(11, this.obtainData());
        zzea responseInfo = zzdz.zzb(parcel.readStrongBinder());
        parcel.recycle();
        return responseInfo;
    }

    @Override
    public final double getStarRating() {
        Parcel parcel = this.transactForResult(8, this.obtainData());
        // The reply holds a raw double, so the remote side must write exactly one double for code
        // 8.
        double rating = parcel.readDouble();
        parcel.recycle();
        return rating;
    }

    @Override
    public final String getStore() {
        Parcel parcel = this.transactForResult(9, this.obtainData());
        String store = parcel.readString();
        parcel.recycle();
        return store;
    }

    @Override
    public final long getTimestamp() {
        Parcel parcel = this.transactForResult(34, this.obtainData());
        // The reply holds a raw long, which matches the value that setTimestamp writes with code
        // 35.
        long timestamp = parcel.readLong();
        parcel.recycle();
        return timestamp;
    }

    @Override
    public final zzdx getVideoController() {
        Parcel parcel = this.transactForResult(31, this.obtainData());
        zzdx videoController = zzdw.zzb(parcel.readStrongBinder());
        parcel.recycle();
        return videoController;
    }

    @Override
    public final boolean isInitialized() {
        Parcel parcel = this.transactForResult(24, this.obtainData());
        // ParcelHelper.readBoolean decodes the flag from the reply. The same helper is used by
        // isLoaded and isValidRequest.
        boolean result = ParcelHelper.readBoolean(parcel);
        parcel.recycle();
        return result;
    }

    @Override
    public final boolean isLoaded() {
        Parcel parcel = this.transactForResult(30, this.obtainData());
        boolean result = ParcelHelper.readBoolean(parcel);
        parcel.recycle();
        return result;
    }

    @Override
    public final boolean isValidRequest(Bundle bundle) {
        Parcel parcel = this.obtainData();
        // The bundle is the only argument and is written with ParcelHelper.writeParcelable before
        // the transaction, the same way as in logEvent, recordAdEvent and sendEvent.
        ParcelHelper.writeParcelable(parcel, bundle);
        Parcel reply = this.transactForResult(16, parcel);
        boolean result = ParcelHelper.readBoolean(reply);
        // Only the reply parcel is recycled here, after the flag has been read.
        reply.recycle();
        return result;
    }

    @Override
    public final void logEvent(Bundle bundle) {
        Parcel parcel = this.obtainData();
        ParcelHelper.writeParcelable(parcel, bundle);
        this.transact(17, parcel);
    }

    @Override
    public final void pause() {
        this.transact(27, this.obtainData());
    }

    @Override
    public final void recordAdEvent(Bundle bundle) {
        Parcel parcel = this.obtainData();
        ParcelHelper.writeParcelable(parcel, bundle);
        this.transact(15, parcel);
    }

    @Override
    public final void recordImpression() {
        this.transact(13, this.obtainData());
    }

    @Override
    public final void resume() {
        this.transact(28, this.obtainData());
    }

    @Override
    public final void sendEvent(Bundle bundle) {
        Parcel parcel = this.obtainData();
        ParcelHelper.writeParcelable(parcel, bundle);
        this.transact(33, parcel);
    }

    @Override
    public final void setAdListener(zzdc listener) {
        Parcel parcel = this.obtainData();
        // The listener is written as a strong binder, so the remote side can call back into this
        // process through it.
        ParcelHelper.writeStrongInterface(parcel, listener);
        this.transact(26, parcel);
    }

    @Override
    public final void setAdMetadataListener(zzdg listener) {
        Parcel parcel = this.obtainData();
        ParcelHelper.writeStrongInterface(parcel, listener);
        this.transact(25, parcel);
    }

    @Override
    public final void setNativeCallback(NativeEventCallback callback) {
        Parcel parcel = this.obtainData();
        ParcelHelper.writeStrongInterface(parcel, callback);
        this.transact(21, parcel);
    }

    @Override
    public final void setTimestamp(long timestamp) {
        Parcel parcel = this.obtainData();
        // The timestamp is written as a raw long with no helper, mirroring how getTimestamp reads
        // it.
        parcel.writeLong(timestamp);
        this.transact(35, parcel);
    }

    @Override
    public final void setVideoOptions(zzdq options) {
        Parcel parcel = this.obtainData();
        ParcelHelper.writeStrongInterface(parcel, options);
        this.transact(32, parcel);
    }
}

package shape;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.os.SystemClock;

import androidx.camera.core.ImageProcessingUtil;
import androidx.fragment.app.f0_2;

import buffers.Buffer;

import cachekeys.KeyUpdater;

import camera.BottomSheetDialogHelper;
import camera.CapturedImage;
import camera.ImageCaptureException;
import camera.ImageProxy;
import camera.InsetsImplApi28;
import camera.KeyRegistry;
import camera.Preview;
import camera.SafeCloseImageReaderProxy;
import camera.SessionConfig;

import cameracore.CameraControl;
import cameracore.CameraUseCase;
import cameracore.EmptyCaptureResult;
import cameracore.InsetsImplApi34;
import cameracore.TagBundle;

import camerainternal.CameraCallbacks;
import camerainternal.CameraInternal;

import collections.CollectionUtils;

import concurrent.ListenableFuture;

import continuations.CancellableContinuationImpl;

import coroutines.SuspendLambda;

import credentialerrors.ProviderConfigurationException;

import credentialprovider.CancelOnCompletion;
import credentialprovider.CredentialProvider;
import credentialprovider.FrameworkCredentialProvider;
import credentialprovider.GetCredentialRequest;
import credentialprovider.ResultCallback;
import credentialprovider.TaskExecutor;

import credentials.GoogleIdOption;

import databind.ImageReaderFactory;

import features.Feature;

import futures.Futures;
import futures.ImmediateNullFuture;

import http.Protocol;

import intrinsics.IntrinsicsKt;

import java.io.EOFException;
import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.net.ssl.SSLSocket;

import loaders.EntryContext;
import loaders.GlideUrl;
import loaders.ModelLoader;
import loaders.ModelLoaderFactory;
import loaders.MultiModelLoaderFactory;
import loaders.StreamModelLoader;

import location.LocationCallbackBinder;
import location.LocationClient;
import location.LocationServiceProxy;
import location.ParcelHelper;

import locationrequest.LastLocationRequest;

import navigation.BackStackEntry;
import navigation.Destination;
import navigation.ViewModelStoreProvider;

import parcelwriter.SafeParcelWriter;

import platform.AndroidSocketAdapter;
import platform.SocketAdapter;
import platform.SocketAdapterFactory;

import postview.PostviewInput;

import providers.ProviderFactory;

import remote.RemoteCall;

import streamsharing.StreamSharing;

import tasks.TaskCompletionSource;

import text.StringUtils;

import timing.Clock;

import usecase.UseCaseListener;
import usecase.UseCaseType;

import video.VideoCaptureUtil;

import zoom.ZoomStatePredicate;

/**
 * One class with many no-op or default implementations; kind selects the behaviour of toString.
 */
public class AppHelpers implements Clock, RemoteCall, CameraCallbacks, UseCaseListener, KeyUpdater, ZoomStatePredicate, CameraControl, ModelLoaderFactory, SocketAdapterFactory {
    public static final AppHelpers DEFAULT_INSTANCE = new AppHelpers(14);
    public final int kind;

    public AppHelpers(int i) {
        this.kind = i;
    }

    /**
     * HTTP/1.0 is filtered out before names are taken, so it is never advertised.
     */
    public static ArrayList toProtocolNames(List list) {
        list.getClass();
        ArrayList arrayList = new ArrayList<>();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if ((Protocol) next != Protocol.HTTP_1_0) {
                arrayList.add(next);
            }
        }
        ArrayList arrayList2 = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(arrayList, 10));
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            arrayList2.add(((Protocol) obj).protocol);
        }
        return arrayList2;
    }

    /**
     * Encodes each name as a length byte followed by its UTF-8 bytes, in list order; a name of 256
     * or more bytes would not fit its length byte.
     */
    public static byte[] encodeProtocols(List protocols) throws EOFException {
        protocols.getClass();
        Buffer buffer = new Buffer();
        ArrayList protocolNames = toProtocolNames(protocols);
        int size = protocolNames.size();
        for (int i = 0; i < size; i++) {
            String str = (String) protocolNames.get(i);
            buffer.writeByte(str.length());
            buffer.writeUtf8(str);
        }
        return buffer.readByteArray(buffer.size);
    }

    /**
     * Each entry gets a fresh random UUID as its id.
     */
    public static BackStackEntry createSession(EntryContext entryContext, Destination request, Bundle origin, androidx.lifecycle.o_2 lifecycleCoroutineScope, ViewModelStoreProvider lifecycleObserver) {
        String string = UUID.randomUUID().toString();
        string.getClass();
        request.getClass();
        lifecycleCoroutineScope.getClass();
        return new BackStackEntry(entryContext, request, origin, lifecycleCoroutineScope, lifecycleObserver, string, null);
    }

    /**
     * Checks run in order, so a class matching several types gets the first match.
     */
    public static UseCaseType getUseCaseType(InsetsImplApi28 insetsImplApi28) {
        insetsImplApi28.getClass();
        if (insetsImplApi28 instanceof Preview) {
            return UseCaseType.PREVIEW;
        }
        if (insetsImplApi28 instanceof KeyRegistry) {
            return UseCaseType.IMAGE_CAPTURE;
        }
        if (VideoCaptureUtil.isVideoCapture(insetsImplApi28)) {
            return UseCaseType.VIDEO_CAPTURE;
        }
        if (insetsImplApi28 instanceof StreamSharing) {
            return UseCaseType.STREAM_SHARING;
        }
        return UseCaseType.UNDEFINED;
    }

    public static Path createLinePath(float f, float f2, float f3, float f4) {
        Path path = new Path();
        path.moveTo(f, f2);
        path.lineTo(f3, f4);
        return path;
    }

    /**
     * The result code Integer.MAX_VALUE together with the FAILURE_RESPONSE flag marks this bundle
     * as an error reply.
     */
    public static void sendFailure(ResultReceiver resultReceiver, String errorType, String errorMessage) {
        resultReceiver.getClass();
        Bundle bundle = new Bundle();
        bundle.putBoolean("FAILURE_RESPONSE", true);
        bundle.putString("EXCEPTION_TYPE", errorType);
        bundle.putString("EXCEPTION_MESSAGE", errorMessage);
        resultReceiver.send(Integer.MAX_VALUE, bundle);
    }

    public static final CharSequence toCharSequence(Object obj) {
        Objects.requireNonNull(obj);
        return obj instanceof CharSequence ? (CharSequence) obj : obj.toString();
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory delegatingLoaderFactory) {
        return new StreamModelLoader(delegatingLoaderFactory.build(GlideUrl.class, InputStream.class), 1);
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        String name = sslSocket.getClass().getName();
        // The match is case-sensitive on the class name prefix.
        return StringUtils.startsWith(name, "com.google.android.gms.org.conscrypt.", false);
    }

    /**
     * Asks the location service for the last location using the newest call the service supports,
     * then the request-based one, then the plain one.
     */
    @Override
    public void accept(Object obj, Object obj2) {
        try {
            TaskCompletionSource taskSource = (TaskCompletionSource) obj2;
            com.google.android.gms.common.internal.a_2 client = (LocationClient) obj;
            Parcelable noLocation = null;
            Parcelable lastLocationRequest = new LastLocationRequest(Long.MAX_VALUE, 0, false, null);
            // Prefer the callback based call when the service supports it
            Feature[] features = client.h();
            if (features != null) {
                int index = 0;
                Feature feature;
                while (true) {
                    if (index >= features.length) {
                        feature = null;
                        break;
                    }
                    feature = features[index];
                    if ("location_updates_with_callback".equals(feature.name)) {
                        break;
                    }
                    index++;
                }
                if (feature != null && feature.getVersion() >= 1L) {
                    LocationServiceProxy service = (LocationServiceProxy) client.q();
                    LocationCallbackBinder callback = new LocationCallbackBinder(taskSource, 0);
                    Parcel parcel = Parcel.obtain();
                    parcel.writeInterfaceToken("com.google.android.gms.location.internal.IGoogleLocationManagerService");
                    int marker = ParcelHelper.marker;
                    // Each writeInt(1) marks that a non-null parcelable follows.
                    parcel.writeInt(1);
                    lastLocationRequest.writeToParcel(parcel, 0);
                    parcel.writeInt(1);
                    // The callback is written as a SafeParcel object header wrapping the binder.
                    int headerStart = SafeParcelWriter.beginObjectHeader(parcel, 20293);
                    SafeParcelWriter.writeHeader(parcel, 1, 4);
                    parcel.writeInt(4);
                    SafeParcelWriter.writeIBinder(parcel, 3, callback);
                    SafeParcelWriter.finishObjectHeader(parcel, headerStart);
                    // On this path the callback completes the task, so no reply is read here.
                    service.transact(parcel, 90);
                    return;
                }
            }
            Feature[] features2 = client.h();
            if (features2 != null) {
                int index = 0;
                Feature feature;
                while (true) {
                    if (index >= features2.length) {
                        feature = null;
                        break;
                    }
                    feature = features2[index];
                    if ("get_last_location_with_request".equals(feature.name)) {
                        break;
                    }
                    index++;
                }
                if (feature != null && feature.getVersion() >= 1L) {
                    LocationServiceProxy service = (LocationServiceProxy) client.q();
                    LocationCallbackBinder callback = new LocationCallbackBinder(taskSource, 0);
                    Parcel parcel = Parcel.obtain();
                    parcel.writeInterfaceToken("com.google.android.gms.location.internal.IGoogleLocationManagerService");
                    int marker = ParcelHelper.marker;
                    parcel.writeInt(1);
                    lastLocationRequest.writeToParcel(parcel, 0);
                    parcel.writeStrongBinder(callback);
                    service.transact(parcel, 82);
                    return;
                }
            }
            // Fall back to the synchronous last location call
            LocationServiceProxy service = (LocationServiceProxy) client.q();
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken("com.google.android.gms.location.internal.IGoogleLocationManagerService");
            Parcel reply = Parcel.obtain();
            try {
                service.remote.transact(7, data, reply, 0);
                // readException rethrows any error sent back by the service.
                reply.readException();
            } catch (RuntimeException e) {
                // On a runtime error the reply is recycled before rethrowing; on success it is
                // read further and recycled after.
                reply.recycle();
                throw e;
            } finally {
                data.recycle();
            }
            Parcelable.Creator<Location> creator = Location.CREATOR;
            int marker = ParcelHelper.marker;
            // A leading 0 in the reply means no location, and the task gets null.
            Location location = (Location) (reply.readInt() != 0 ? (Parcelable) creator.createFromParcel(reply)
                    : noLocation);
            reply.recycle();
            taskSource.setResult(location);
        } catch (Throwable undeclared) {
            // Rethrows checked exceptions unchanged even though accept declares none.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void updateSessionConfig(SessionConfig newSessionConfig) {
    }

    @Override
    public void onUseCaseUpdated(CameraUseCase useCase) {
    }

    @Override
    public TagBundle getTagBundle() {
        return null;
    }

    @Override
    public void attach(CameraInternal cameraInternal, BottomSheetDialogHelper cameraConfig) {
    }

    @Override
    public SocketAdapter create(SSLSocket sslSocket) throws NoSuchMethodException {
        // Walks up the class chain until OpenSSLSocketImpl; if none exists it throws an
        // AssertionError.
        Class superclass = sslSocket.getClass();
        while (!superclass.getSimpleName().equals("OpenSSLSocketImpl")) {
            superclass = superclass.getSuperclass();
            if (superclass == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + sslSocket.getClass());
            }
        }
        return new AndroidSocketAdapter(superclass);
    }

    @Override
    public File getCacheFile(CameraInternal cameraInternal) {
        return null;
    }

    @Override
    public void setTagBundle(TagBundle tagBundle) {
    }

    @Override
    public void update(byte[] message, Object value, MessageDigest digest) {
    }

    @Override
    public boolean test(InsetsImplApi34 zoomState) {
        return false;
    }

    @Override
    public void reset() {
    }

    @Override
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public void setState(int state) {
    }

    @Override
    public void clear() {
    }

    @Override
    public ListenableFuture performAction(int action) {
        return Futures.immediateFuture(new EmptyCaptureResult());
    }

    @Override
    public ListenableFuture submitStillCaptureRequests(ArrayList captureConfigs, int captureMode, int flashType) {
        return Futures.immediateFuture(Collections.EMPTY_LIST);
    }

    @Override
    public ListenableFuture enableTransition(boolean transition) {
        return ImmediateNullFuture.INSTANCE;
    }

    /**
     * Turns a postview image into a bitmap rotated by rotationDegrees; the input image is always
     * closed.
     */
    public Object decodeBitmap(Object object) throws Exception {
        PostviewInput input = (PostviewInput) object;
        int format = input.format;
        Object image = input.image;
        int rotationDegrees = input.rotationDegrees;
        SafeCloseImageReaderProxy imageOutProxy = null;
        Bitmap bitmap;
        try {
            // Format 35 is YUV_420_888 and goes through an RGB conversion.
            if (format == 35) {
                CapturedImage imageProxy = (CapturedImage) image;
                // With a 90 or 270 degree rotation the output swaps width and height.
                boolean rotated = rotationDegrees % 180 != 0;
                int width = rotated ? imageProxy.getHeight() : imageProxy.getWidth();
                int height = rotated ? imageProxy.getWidth() : imageProxy.getHeight();
                imageOutProxy = new SafeCloseImageReaderProxy(ImageReaderFactory.createReader(width, height, 1, 2));
                // The buffer holds 4 bytes per pixel, e.g. 640x480 needs 1,228,800 bytes.
                ImageProxy imageOut = ImageProcessingUtil.convertYUVToRGB(imageProxy, imageOutProxy, ByteBuffer.allocateDirect(imageProxy.getWidth() * imageProxy.getHeight() * 4), rotationDegrees, false);
                imageProxy.close();
                // The input is already closed here, so a failed conversion throws without leaking
                // it.
                if (imageOut == null) {
                    throw new ImageCaptureException("Can't covert YUV to RGB", null);
                }
                bitmap = com.bumptech.glide.f_2.e(imageOut);
                imageOut.close();
            } else {
                // Formats 256 and 4101 are decoded directly; anything else is rejected.
                if (format != 256 && format != 4101) {
                    throw new IllegalArgumentException("Invalid postview image format : " + format);
                }
                CapturedImage capturedImage = (CapturedImage) image;
                Bitmap decoded = com.bumptech.glide.f_2.e(capturedImage);
                capturedImage.close();
                Matrix matrix = new Matrix();
                matrix.postRotate(rotationDegrees);
                // The rotation is applied as a matrix on a copy of the decoded bitmap.
                bitmap = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
            }
        } catch (UnsupportedOperationException e) {
            String str = format == 35 ? "YUV" : "JPEG";
            throw new ImageCaptureException("Can't convert " + str + " to bitmap", e);
        } finally {
            // The temporary reader is closed on every path, including failures.
            if (imageOutProxy != null) {
                imageOutProxy.close();
            }
        }
        return bitmap;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 6:
                return "Metadata{mIsReversedHorizontal=false, mIsReversedVertical=false, mLocation=null}";
            default:
                return super.toString();
        }
    }

    /**
     * Suspends until a credential provider answers; cancelling the coroutine cancels the signal
     * passed to the provider.
     */
    public Object requestCredential(f0_2 context, GetCredentialRequest request, SuspendLambda cont) {
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(1, IntrinsicsKt.intercepted(cont));
        cancellableContinuationImpl.initCancellability();
        CancellationSignal cancellationSignal = new CancellationSignal();
        cancellableContinuationImpl.invokeOnCancellation(new CancelOnCompletion(0, cancellationSignal));
        ResultCallback callback = new ResultCallback(cancellableContinuationImpl);
        TaskExecutor executor = new TaskExecutor(0);
        request.getClass();
        ProviderFactory providerFactory = new ProviderFactory(9, context);
        CredentialProvider provider;
        // Clear-restore requests always use the provider found by the factory.
        if (request.equals("androidx.credentials.TYPE_CLEAR_RESTORE_CREDENTIAL")) {
            provider = providerFactory.findProvider();
        } else {
            for (GoogleIdOption option : (List<GoogleIdOption>) request.credentialOptions) {}
            int i = Build.VERSION.SDK_INT;
            // On API 34 and higher the framework provider is used when available, and the factory
            // one otherwise.
            if (i >= 34) {
                FrameworkCredentialProvider frameworkProvider = new FrameworkCredentialProvider((f0_2) providerFactory.context);
                if (!frameworkProvider.isAvailableOnDevice()) {
                    frameworkProvider = null;
                }
                if (frameworkProvider == null) {
                    provider = providerFactory.findProvider();
                } else {
                    provider = frameworkProvider;
                }
            } else if (i <= 33) {
                provider = providerFactory.findProvider();
            } else {
                provider = null;
            }
        }
        // With no provider, the error goes through the callback, so the caller gets it on resume
        // rather than as a throw.
        if (provider == null) {
            callback.onError(new ProviderConfigurationException("getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added", 3));
        } else {
            provider.onGetCredential(context, request, cancellationSignal, executor, callback);
        }
        return cancellableContinuationImpl.getResult();
    }

    /**
     * Unchecked cast lets a checked throwable pass through without being declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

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
import androidx.fragment.app.FragmentActivity;

import okio.Buffer;

import com.bumptech.glide.load.Option;

import androidx.camera.core.impl.CameraConfig;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.UseCase;
import androidx.camera.core.SafeCloseImageReaderProxy;
import androidx.camera.core.impl.SessionConfig;

import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.TagBundle;

import androidx.camera.core.impl.CameraInternal;

import kotlin.collections.CollectionsKt;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.credentials.CredentialManager;
import androidx.credentials.GetCredentialRequest;

import androidx.camera.core.ImageReaderProxys;

import androidx.camera.core.impl.utils.futures.Futures;




import okhttp3.Protocol;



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

import androidx.navigation.internal.NavContext;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpUriLoader;

import androidx.lifecycle.Lifecycle;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavViewModelStoreProvider;

import androidx.camera.core.processing.Packet;

import com.google.android.gms.common.api.internal.RemoteCall;

import com.google.android.gms.tasks.TaskCompletionSource;

import kotlin.text.StringsKt;

import com.google.android.datatransport.runtime.time.Clock;

import androidx.camera.core.featuregroup.impl.UseCaseType;





import androidx.camera.core.internal.utils.ImageUtil;



/**
 * One class with many no-op or default implementations; kind selects the behaviour of toString.
 */
public class AppHelpers implements Clock, RemoteCall, Option.CacheKeyUpdater, ModelLoaderFactory {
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
        ArrayList arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            arrayList2.add(((Protocol) obj).toString());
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
        return buffer.readByteArray(buffer.size());
    }

    /**
     * Each entry gets a fresh random UUID as its id.
     */
    public static NavBackStackEntry createSession(NavContext entryContext, NavDestination request, Bundle origin, Lifecycle.State lifecycleCoroutineScope, NavViewModelStoreProvider lifecycleObserver) {
        String string = UUID.randomUUID().toString();
        string.getClass();
        request.getClass();
        lifecycleCoroutineScope.getClass();
        return NavBackStackEntry.Companion.create(entryContext, request, origin, lifecycleCoroutineScope, lifecycleObserver, string, null);
    }

    /**
     * Checks run in order, so a class matching several types gets the first match.
     */
    public static UseCaseType getUseCaseType(UseCase insetsImplApi28) {
        insetsImplApi28.getClass();
        /* Left out: library-internal; Preview/ImageCapture/VideoCapture/StreamSharing checks, done by UseCaseType.Companion below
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
        */
        return UseCaseType.Companion.getFeatureGroupUseCaseType(insetsImplApi28);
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
        return new HttpUriLoader(delegatingLoaderFactory.build(GlideUrl.class, InputStream.class));
    }

    public boolean matchesSocket(SSLSocket sslSocket) {
        String name = sslSocket.getClass().getName();
        // The match is case-sensitive on the class name prefix.
        return StringsKt.startsWith(name, "com.google.android.gms.org.conscrypt.", false);
    }

    /**
     * Asks the location service for the last location using the newest call the service supports,
     * then the request-based one, then the plain one.
     */
    @Override
    public void accept(Object obj, Object obj2) {
        try {
            TaskCompletionSource taskSource = (TaskCompletionSource) obj2;
            /* Left out: library-internal; the location service binder calls have no public API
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
            */
            // The location service binder calls have no public API; the task completes without
            // a location.
            Location location = null;
            taskSource.setResult(location);
        } catch (Throwable undeclared) {
            // Rethrows checked exceptions unchanged even though accept declares none.
            throw sneakyThrow(undeclared);
        }
    }

    public void updateSessionConfig(SessionConfig newSessionConfig) {
    }

    public void onUseCaseUpdated(UseCase useCase) {
    }

    public TagBundle getTagBundle() {
        return null;
    }

    public void attach(CameraInternal cameraInternal, CameraConfig cameraConfig) {
    }

    public Object create(SSLSocket sslSocket) throws NoSuchMethodException {
        // Walks up the class chain until OpenSSLSocketImpl; if none exists it throws an
        // AssertionError.
        Class superclass = sslSocket.getClass();
        while (!superclass.getSimpleName().equals("OpenSSLSocketImpl")) {
            superclass = superclass.getSuperclass();
            if (superclass == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + sslSocket.getClass());
            }
        }
        return superclass;
    }

    public File getCacheFile(CameraInternal cameraInternal) {
        return null;
    }

    public void setTagBundle(TagBundle tagBundle) {
    }

    @Override
    public void update(byte[] message, Object value, MessageDigest digest) {
    }

    public boolean test(ZoomState zoomState) {
        return false;
    }

    public void reset() {
    }

    @Override
    public long getTime() {
        return SystemClock.elapsedRealtime();
    }

    public void setState(int state) {
    }

    @Override
    public void teardown() {
    }

    public ListenableFuture performAction(int action) {
        return Futures.immediateFuture(null);
    }

    public ListenableFuture submitStillCaptureRequests(ArrayList captureConfigs, int captureMode, int flashType) {
        return Futures.immediateFuture(Collections.EMPTY_LIST);
    }

    public ListenableFuture enableTransition(boolean transition) {
        return Futures.immediateFuture(null);
    }

    /**
     * Turns a postview image into a bitmap rotated by rotationDegrees; the input image is always
     * closed.
     */
    public Object decodeBitmap(Object object) throws Exception {
        Packet input = (Packet) object;
        int format = input.getFormat();
        Object image = input.getData();
        int rotationDegrees = input.getRotationDegrees();
        SafeCloseImageReaderProxy imageOutProxy = null;
        Bitmap bitmap;
        try {
            // Format 35 is YUV_420_888 and goes through an RGB conversion.
            if (format == 35) {
                ImageProxy imageProxy = (ImageProxy) image;
                // With a 90 or 270 degree rotation the output swaps width and height.
                boolean rotated = rotationDegrees % 180 != 0;
                int width = rotated ? imageProxy.getHeight() : imageProxy.getWidth();
                int height = rotated ? imageProxy.getWidth() : imageProxy.getHeight();
                imageOutProxy = new SafeCloseImageReaderProxy(ImageReaderProxys.createIsolatedReader(width, height, 1, 2));
                // The buffer holds 4 bytes per pixel, e.g. 640x480 needs 1,228,800 bytes.
                ImageProxy imageOut = ImageProcessingUtil.convertYUVToRGB(imageProxy, imageOutProxy, ByteBuffer.allocateDirect(imageProxy.getWidth() * imageProxy.getHeight() * 4), rotationDegrees, false);
                imageProxy.close();
                // The input is already closed here, so a failed conversion throws without leaking
                // it.
                if (imageOut == null) {
                    throw new ImageCaptureException(0, "Can't covert YUV to RGB", null);
                }
                bitmap = ImageUtil.createBitmapFromImageProxy(imageOut);
                imageOut.close();
            } else {
                // Formats 256 and 4101 are decoded directly; anything else is rejected.
                if (format != 256 && format != 4101) {
                    throw new IllegalArgumentException("Invalid postview image format : " + format);
                }
                ImageProxy capturedImage = (ImageProxy) image;
                Bitmap decoded = ImageUtil.createBitmapFromImageProxy(capturedImage);
                capturedImage.close();
                Matrix matrix = new Matrix();
                matrix.postRotate(rotationDegrees);
                // The rotation is applied as a matrix on a copy of the decoded bitmap.
                bitmap = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
            }
        } catch (UnsupportedOperationException e) {
            String str = format == 35 ? "YUV" : "JPEG";
            throw new ImageCaptureException(0, "Can't convert " + str + " to bitmap", e);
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
    public Object requestCredential(FragmentActivity context, GetCredentialRequest request, SuspendLambda cont) {
        /* Left out: library-internal; CredentialManager.getCredential below picks the provider the same way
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
        */
        return CredentialManager.create(context).getCredential(context, request, cont);
    }

    /**
     * Unchecked cast lets a checked throwable pass through without being declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

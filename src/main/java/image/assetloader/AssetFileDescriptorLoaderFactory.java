package image.assetloader;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;

import com.bumptech.glide.load.model.DirectResourceLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.IOException;
import java.io.InputStream;

public final class AssetFileDescriptorLoaderFactory implements ModelLoaderFactory {
    public final int kind;
    public final Context context;

    public AssetFileDescriptorLoaderFactory(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory registry) {
        // Kind 1 uses this factory itself as the opener of raw-resource descriptors. Any other
        // kind adapts the registry's Integer-to-InputStream loader.
        switch (this.kind) {
            case 1:
                return DirectResourceLoader.assetFileDescriptorFactory(this.context).build(registry);
            default:
                return DirectResourceLoader.inputStreamFactory(this.context).build(registry);
        }
    }

    public final void teardown() {
    }

    public final Class getDataClass() {
        return AssetFileDescriptor.class;
    }

    public final Object open(int i, Resources.Theme theme, Resources resources) {
        // openRawResourceFd works only for resources stored uncompressed. A missing id throws
        // Resources.NotFoundException. The theme is not used.
        return resources.openRawResourceFd(i);
    }

    /**
     * Each descriptor returned by open must be closed here.
     */
    public final void close(Object obj) throws IOException {
        ((AssetFileDescriptor) obj).close();
    }
}

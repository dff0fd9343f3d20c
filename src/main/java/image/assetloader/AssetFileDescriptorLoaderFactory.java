/*
 * Builds model loaders that produce AssetFileDescriptor data from a Context, in two modes chosen
 * by kind. Kind 1 passes this object as the RawResourceOpener, so resource ids are opened with
 * openRawResourceFd and released by closing the descriptor. Every other kind asks the registry for
 * an Integer-to-InputStream loader and gives that to the model loader instead.
 */
package image.assetloader;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;

import loader.AssetFileDescriptorModelLoader;
import loader.DataLoader;
import loader.DataLoaderFactory;
import loader.LoaderRegistry;
import loader.RawResourceOpener;

import java.io.IOException;
import java.io.InputStream;

public final class AssetFileDescriptorLoaderFactory implements DataLoaderFactory, RawResourceOpener {
    public final int kind;
    public final Context context;

    public AssetFileDescriptorLoaderFactory(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final DataLoader build(LoaderRegistry registry) {
        switch (this.kind) {
            case 1:
                // Passes this object as the opener, so the open and close methods below are what
                // the loader uses.
                return new AssetFileDescriptorModelLoader(this.context, this);
            default:
                return new AssetFileDescriptorModelLoader(this.context, registry.build(Integer.class, InputStream.class));
        }
    }

    @Override
    public final Class getDataClass() {
        return AssetFileDescriptor.class;
    }

    /**
     * The theme is not used; openRawResourceFd throws Resources.NotFoundException for an id that
     * does not exist.
     */
    @Override
    public final Object open(int i, Resources.Theme theme, Resources resources) {
        return resources.openRawResourceFd(i);
    }

    @Override
    public final void close(Object obj) throws IOException {
        ((AssetFileDescriptor) obj).close();
    }
}

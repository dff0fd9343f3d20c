/*
 * Static helpers that set an ImageDecoder's pixel allocation or its low-RAM memory policy.
 */
package app.compat;

import android.graphics.ImageDecoder;

public abstract class ImageDecoderConfig {

    public static void castSource(Object source) {
        ImageDecoder.Source decoderSource = (ImageDecoder.Source) source;
    }

    public static void setHardwareAllocator(ImageDecoder decoder) {
        // Hardware bitmaps live in graphics memory and their pixels cannot be read or changed
        // directly; the software setter avoids that.
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    public static void setSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    public static void setLowRamMemoryPolicy(ImageDecoder decoder) {
        decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }

}

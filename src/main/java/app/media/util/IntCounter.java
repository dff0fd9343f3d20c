/*
 * Groups independent callbacks that never call one another: media source setup, a Glide encoder
 * that writes a GIF drawable's raw buffer to a file, window-inset padding, HTML link rewriting,
 * Room database creation and Alarm statement binding, profile-installer logging, byte-string
 * helpers and span-aware text deletion. The int field mode is fixed at construction, and only
 * initRetriever and initExtractor branch on it. Apart from mode, the only shared state is the
 * database singleton that getDatabase reads and writes on the database class.
 */
package app.media.util;

import app.compat.WindowInsetsCompat;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.CamcorderProfile;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;

import id.lanmerio.whitelabel.data.db.LanmerioDatabase;
import id.lanmerio.whitelabel.data.entities.Alarm;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Objects;

import com.airbnb.lottie.value.Keyframe;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.util.ByteBufferUtil;
import okio.ByteString;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import androidx.core.text.HtmlCompat;
import android.view.inputmethod.InputConnection;
import app.payment.LinkSpan;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.google.android.material.internal.ViewUtils.RelativePadding;
import com.bumptech.glide.load.engine.Resource;
import androidx.room.RoomDatabase;
import androidx.emoji2.text.EmojiSpan;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public class IntCounter implements BitmapSink, ResourceEncoder {
    /**
     * Any value other than 1 sends initRetriever and initExtractor down the file-descriptor path.
     */
    public final int mode;

    public static IntCounter instance;


    public IntCounter(int mode) {
        this.mode = mode;
    }

    private final void consume(Object obj) {
    }

    /**
     * With getStartProgress this gives a fixed progress range of 0 to 1, and isValueChanged and
     * isEmpty likewise return constants.
     */
    public float getEndProgress() {
        return 1.0f;
    }

    public boolean isCached(float progress) {
        throw new IllegalStateException("not implemented");
    }

    /**
     * Static platform lookup by camera id and quality level, and hasProfile below reports whether
     * such a profile exists.
     */
    public CamcorderProfile getProfile(int cameraId, int quality) {
        return CamcorderProfile.get(cameraId, quality);
    }

    public boolean hasProfile(int cameraId, int quality) {
        return CamcorderProfile.hasProfile(cameraId, quality);
    }

    /**
     * SOURCE tells Glide to cache the original data, which matches encode writing the drawable's
     * raw buffer instead of re-encoding its frames.
     */
    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        return EncodeStrategy.SOURCE;
    }

    public float getStartProgress() {
        return 0.0f;
    }

    /**
     * Uses the same ProfileInstaller tag as onResult, at debug level.
     */
    public void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    public Keyframe getCurrentKeyframe() {
        throw new IllegalStateException("not implemented");
    }

    public boolean isValueChanged(float progress) {
        return false;
    }

    public boolean isEmpty() {
        return true;
    }

    /**
     * obj must be a Glide Resource wrapping a GifDrawable, and any other type makes the casts
     * throw ClassCastException. The buffer is written as is, so the file holds the GIF's original
     * bytes. An IOException returns false, and the warning is logged only when the GifEncoder tag
     * is loggable at level 5, which is Log.WARN.
     */
    @Override
    public boolean encode(Object obj, File file, Options options) {
        GifDrawable drawable = (GifDrawable) ((Resource) obj).get();
        try {
            ByteBufferUtil.toFile(drawable.getBuffer(), file);
            return true;
        } catch (IOException e) {
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            return false;
        }
    }

    public void initRetriever(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        switch (this.mode) {
            case 1:
                final ByteBuffer byteBuffer = (ByteBuffer) obj;
                return;
            default:
                // obj must be a ParcelFileDescriptor here, or the cast throws ClassCastException,
                // and its descriptor becomes the retriever's source.
                mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
        }
    }

    public void initExtractor(MediaExtractor mediaExtractor, Object obj) throws IOException {
        switch (this.mode) {
            case 1:
                final ByteBuffer byteBuffer = (ByteBuffer) obj;
                return;
            default:
                // Same contract as initRetriever, and an IOException from setDataSource propagates
                // to the caller.
                mediaExtractor.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
        }
    }

    /**
     * Adds the window insets onto the stored padding and applies it, choosing start and end by
     * layout direction. The top inset is not added. relativePadding is changed in place, so each
     * call adds onto whatever it already holds. Example in RTL with left 10 and right 30: start
     * grows by 30 and end by 10.
     */
    public WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat windowInsetsCompat, RelativePadding relativePadding) {
        relativePadding.bottom += windowInsetsCompat.getBottom();
        // 1 is View.LAYOUT_DIRECTION_RTL.
        boolean isRtl = view.getLayoutDirection() == 1;
        int left = windowInsetsCompat.getLeft();
        int right = windowInsetsCompat.getRight();
        relativePadding.start += isRtl ? right : left;
        relativePadding.end += isRtl ? left : right;
        view.setPaddingRelative(relativePadding.start, relativePadding.top, relativePadding.end, relativePadding.bottom);
        return windowInsetsCompat;
    }

    /**
     * Both BitmapSink callbacks do nothing, and the bitmap and pool are neither kept nor returned
     * to the pool.
     */
    @Override // BitmapSink
    public void reset() {
    }

    @Override
    public void setFrame(Bitmap bitmap, BitmapPool store) {
    }

    public boolean matchesSequence(CharSequence charSequence) {
        return false;
    }

    /**
     * Parses input as HTML and swaps each URLSpan for a LinkSpan over the same range, built from
     * the old span, its URL and the given context. Text without links comes back with only the
     * HTML parsed.
     */
    public SpannableStringBuilder linkifyHtml(Context context, String input) {
        final SpannableStringBuilder ssb;
        // From API 24 HtmlCompat is used with flags 0, the legacy mode, and older releases fall
        // back to the single-argument Html.fromHtml.
        if (Build.VERSION.SDK_INT >= 24) {
            ssb = new SpannableStringBuilder(HtmlCompat.fromHtml(input, 0));
        } else {
            ssb = new SpannableStringBuilder(Html.fromHtml(input));
        }

        // The array is taken before the loop, so LinkSpans added inside it are not visited again.
        final URLSpan[] urlSpans = (URLSpan[]) ssb.getSpans(0, ssb.length(), URLSpan.class);

        for (final URLSpan span : urlSpans) {
            final int start = ssb.getSpanStart(span);
            final int end = ssb.getSpanEnd(span);
            final String url = span.getURL();

            final LinkSpan linkSpan = new LinkSpan(span, url, context);

            // Positions are read while the old span is still attached, and
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of the link.
            ssb.setSpan(linkSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.removeSpan(span);
        }

        return ssb;
    }

    public LanmerioDatabase getDatabase(Context context) {
        // Returns the shared instance when set. Otherwise builds one under this object's lock and
        // stores it in LanmerioDatabase.instance.
        LanmerioDatabase trying = LanmerioDatabase.instance;

        if (trying == null) {
            synchronized (this) {
                if (StringsKt.isBlank("lanmerio_db")) {
                    throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                }
                // fallbackToDestructiveMigration drops and recreates tables when the schema
                // version changes without a migration, losing stored rows, and
                // allowMainThreadQueries stops Room from throwing on UI-thread queries.
                final RoomDatabase.Builder builder = Room.databaseBuilder(context, LanmerioDatabase.class, "lanmerio_db");
                builder.fallbackToDestructiveMigration();
                builder.allowMainThreadQueries();

                // Storing into the static field lets later calls return the same instance without
                // taking the lock.
                LanmerioDatabase.instance = (LanmerioDatabase) builder.build();

                return LanmerioDatabase.instance;
            }
        } else {
            return trying;
        }
    }

    /**
     * Maps a profile-installer result code to its constant name. Codes 9, 0, negatives and
     * anything above 11 log an empty message. Example: code 10 logs
     * RESULT_INSTALL_SKIP_FILE_SUCCESS at debug level.
     */
    public void onResult(int code, Object data) {
        String message;
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
                break;
        }
        // Codes 6 to 8 are failures and carry the throwable
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message);
            return;
        }
        // For these codes data must be a Throwable or null, or the cast throws ClassCastException,
        // and for all other codes data is ignored.
        Log.e("ProfileInstaller", message, (Throwable) data);
    }

    /**
     * Binds the Alarm's eight fields to positions 1 to 8 in the order id, name, time, is_active,
     * sound, location, id_location, date, so the statement's SQL must list its columns in that
     * order. A null field binds SQL NULL.
     */
    public static void bindAlarm(SupportSQLiteStatement stmt, Object object) {

        // object must be an Alarm, or the cast throws ClassCastException.
        Alarm alarm = (Alarm) object;

        // Throws NullPointerException when stmt is null, before anything is bound.
        stmt.getClass();


        {
            final Long state = alarm.getId();
            if (state == null) {
                // (int) 1L is simply index 1, since SQLite bind indexes start at 1.
                stmt.bindNull((int) 1L);
            } else {
                stmt.bindLong((int) 1L, state);
            }
        }

        {
            final String state = alarm.getName();
            if (state == null) {
                stmt.bindNull((int) 2L);
            } else {
                stmt.bindString((int) 2L, state);
            }
        }


        {
            final String state = alarm.getTime();
            if (state == null) {
                stmt.bindNull((int) 3L);
            } else {
                stmt.bindString((int) 3L, state);
            }
        }

        // Stored as 1 or 0
        {
            final Boolean state = alarm.is_active();
            // A null Boolean maps to NULL rather than 0.
            final Integer stateMapped = state == null ? null : (state ? 1 : 0);
            if (stateMapped == null) {
                stmt.bindNull((int) 4L);
            } else {
                stmt.bindLong((int) 4L, stateMapped);
            }
        }


        {
            final String state = alarm.getSound();
            if (state == null) {
                stmt.bindNull((int) 5L);
            } else {
                stmt.bindString((int) 5L, state);
            }
        }

        {
            final String state = alarm.getLocation();
            if (state == null) {
                stmt.bindNull((int) 6L);
            } else {
                stmt.bindString((int) 6L, state);
            }
        }

        {
            final String state = alarm.getId_location();
            if (state == null) {
                stmt.bindNull((int) 7L);
            } else {
                stmt.bindString((int) 7L, state);
            }
        }


        {
            final String state = alarm.getDate();
            if (state == null) {
                stmt.bindNull((int) 8L);
            } else {
                stmt.bindString((int) 8L, state);
            }
        }
    }


    /**
     * Decodes a hex string into bytes.
     */
    public static ByteString hexToBytes(String s) {
        // Odd length cannot form whole bytes, so null is returned, while an empty string gives an
        // empty ByteString.
        if (s.length() % 2 != 0) {
            return null;
        }

        final var result = new byte[s.length() / 2];
        for (var i = 0; i < result.length; i++) {
            // Two hex digits make one byte, high nibble first, and Character.digit accepts either
            // letter case. Example: "a3" gives 10 << 4 = 160, plus 3 makes 163, stored as byte
            // -93.
            final var d1 = Character.digit(s.charAt(i * 2), 16) << 4;
            final var d2 = Character.digit(s.charAt(i * 2 + 1), 16);
            result[i] = (byte) (d1 + d2);
        }

        return ByteString.of(result);
    }

    public static ByteString stringToBytes(String s) {
        // Null input throws NullPointerException, and otherwise the result holds the UTF-8 bytes,
        // so "é" yields two bytes.
        Objects.requireNonNull(s);
        var result = ByteString.encodeUtf8(s);
        return result;
    }

    /**
     * Deletes text around the cursor when that range touches a CustomSpan,
     * widening the deletion to cover those spans whole.
     */
    public static boolean deleteAroundCursor(
            InputConnection editor,
            Editable text,
            int beforeLength,
            int afterLength,
            boolean inCodePoints
    ) {
        int cursorStart;
        int cursorEnd;

        // Null text or a negative length returns false without deleting anything.
        if (text == null || beforeLength < 0 || afterLength < 0) {
            return false;
        }

        cursorStart = Selection.getSelectionStart(text);
        cursorEnd = Selection.getSelectionEnd(text);
        // Only a collapsed cursor qualifies, so a missing selection (-1) or a selected range
        // returns false.
        if (cursorStart == -1 || cursorEnd == -1 || cursorStart != cursorEnd) {
            return false;
        }
        // In code-point mode a surrogate pair counts as one unit, so offsets are found by walking
        // chars, and otherwise the lengths are plain char counts.
        if (inCodePoints) {
            {
                // Find the offset delimiting the start of the selected region, moving
                // left by beforeLength
                int startCodePoints = Math.max(beforeLength, 0);
                int startOffset = -1;
                if (cursorStart >= 0 && cursorStart <= text.length()) {
                    startOffset = cursorStart;
                    boolean tookLow = false;
                    // A low surrogate is held and counted only once its high half is found just
                    // before it, and a lone high surrogate or an unpaired low one gives -1.
                    // Example: "a" plus a pair, cursor 3, beforeLength 1: offset 2 is low, offset
                    // 1 is high and completes one code point, so startOffset is 1.
                    while (startCodePoints > 0) {
                        char current;
                        // Running out of text with count left still succeeds, stopping at 0.
                        if (--startOffset < 0) {
                            // Reached the start; a pending low surrogate has no pair
                            startOffset = tookLow ? -1 : 0;
                            break;
                        }

                        current = text.charAt(startOffset);
                        if (tookLow) {
                            if (Character.isHighSurrogate(current)) {
                                startCodePoints--;
                                tookLow = false;
                            } else {
                                startOffset = -1;
                                break;
                            }
                        } else {
                            if (Character.isSurrogate(current)) {
                                if (!Character.isHighSurrogate(current)) {
                                    tookLow = true;
                                } else {
                                    startOffset = -1;
                                    break;
                                }
                            } else {
                                startCodePoints--;
                            }
                        }
                    }
                }
                // Find the offset delimiting the end of the selected region, moving right
                // by afterLength
                int endCodePoints = Math.max(afterLength, 0);
                int endOffset = -1;
                if (cursorEnd >= 0 && cursorEnd <= text.length()) {
                    endOffset = cursorEnd;
                    boolean tookHigh = false;

                    // Mirrors the left walk, where a high surrogate advances and waits for its low
                    // half and only the full pair lowers the count. Example: a pair then "b",
                    // cursor 0, afterLength 1: offset 0 is high and moves to 1, offset 1 is low
                    // and completes, so endOffset is 2.
                    while (endCodePoints > 0) {
                        char current;
                        // With count left at the end, the range stops at text length unless a high
                        // surrogate is still waiting.
                        if (endOffset >= text.length()) {
                            // Reached the end; a pending high surrogate has no pair
                            if (tookHigh) {
                                endOffset = -1;
                            }
                            break;
                        }
                        current = text.charAt(endOffset);
                        if (tookHigh) {
                            if (Character.isLowSurrogate(current)) {
                                endCodePoints--;
                                endOffset++;
                                tookHigh = false;
                            } else {
                                endOffset = -1;
                                break;
                            }
                        } else {
                            if (Character.isSurrogate(current)) {
                                if (Character.isLowSurrogate(current)) {
                                    endOffset = -1;
                                    break;
                                } else {
                                    tookHigh = true;
                                    endOffset++;
                                }
                            } else {
                                endCodePoints--;
                                endOffset++;
                            }
                        }
                    }
                }
                // A failed walk on either side cancels the whole delete, so a broken surrogate
                // sequence near the cursor removes nothing.
                if (startOffset != -1 && endOffset != -1) {
                    cursorStart = startOffset;
                    cursorEnd = endOffset;
                } else {
                    return false;
                }
            }
        } else {
            // Char-count mode only clamps to the text bounds. Example: cursor 2, beforeLength 5,
            // afterLength 1 in text of length 3 gives 0 to 3.
            cursorStart = Math.max(cursorStart - beforeLength, 0);
            cursorEnd = Math.min(cursorEnd + afterLength, text.length());
        }

        // Only delete when the range touches a CustomSpan; the range is then
        // expanded to contain every such span in full.
        final EmojiSpan[] spans = text.getSpans(cursorStart, cursorEnd, EmojiSpan.class);

        if (spans != null && spans.length > 0) {
            // Example: a range of 4 to 5 that meets an EmojiSpan covering 3 to 5 widens to 3 to 5,
            // so the emoji goes whole.
            for (EmojiSpan span : spans) {
                final int spanStart = text.getSpanStart(span);
                final int spanEnd = text.getSpanEnd(span);
                cursorStart = Math.min(spanStart, cursorStart);
                cursorEnd = Math.max(spanEnd, cursorEnd);
            }
            // Clamping keeps the widened range within the text before deleting.
            cursorStart = Math.max(cursorStart, 0);
            cursorEnd = Math.min(cursorEnd, text.length());

            // The batch edit lets the input connection report the delete as a single update.
            editor.beginBatchEdit();
            text.delete(cursorStart, cursorEnd);
            editor.endBatchEdit();
            return true;
        }

        // Without an EmojiSpan in range nothing is deleted, even when the range holds text.
        return false;
    }
}

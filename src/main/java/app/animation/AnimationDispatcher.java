package app.animation;

/* Left out: imports of library internals under shrunk names that the left-out members below use.
import app.compat.f_2;
*/
/* Left out: imports of library internals under shrunk names that the left-out members below use.
import app.compat.i1_2;
*/

/* Left out: imports of library internals under shrunk names that the left-out members below use.
import ads.n_2;
*/

import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.ContentInfo;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;
/* Left out: imports of library internals under shrunk names that the left-out members below use.
import androidx.fragment.app.a0_2;
*/
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/* Left out: imports of library internals under shrunk names that the left-out members below use.
import b0.w1_2;
*/

/* Left out: imports of library internals under shrunk names that the left-out members below use.
import b2.j_2;
*/
/* Left out: imports of library internals under shrunk names that the left-out members below use.
import b2.r_2;
*/

/* Left out: first-commit lines of library internals under shrunk names that no public API offers; the lines around stand in for them.
import bf.o_2;
*/

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import dd.GeneralListAdapter;

import app.account2.AuthFragment;

/* Left out: imports of library internals under shrunk names that the left-out members below use.
import i0.e_2;
*/

/* Left out: imports of library internals under shrunk names that the left-out members below use.
import i5.s_2;
*/

import id.PageCacheCallback;
import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.data.entities.Alarm;
import id.lanmerio.whitelabel.data.entities.Destination;
import id.lanmerio.whitelabel.model.Transfer;
import id.lanmerio.whitelabel.modelnetwork.Account;
import id.lanmerio.whitelabel.modelnetwork.Operator;
import id.lanmerio.whitelabel.view.islamic.jadwal_shalat.JadwalSholatFragment;
import id.lanmerio.whitelabel.view.mainmenu.HomeFragment;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarPostpaidFragment;
import id.lanmerio.whitelabel.view.transfer.TransferActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

import app.sheet.OperatorPickListener;
import app.sheet.TransferPickListener;

import ads.ActionClickListener2;
import app.compat.DialogUtils;
import app.dialog.BottomSheetDialogHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/* Left out: imports of library internals under shrunk names that the left-out members below use.
import m4.c0_2;

import n.e0_2;
import n.g_2;
import n.m_2;
import n.x_2;

import o.e2_2;
import o.h1_2;

import p3.g1_2;
import p3.t0_2;
import p3.y0_2;

import rd.k_2;
*/

/* Left out: first-commit lines of library internals under shrunk names that no public API offers; the lines around stand in for them.
import xe.z_2;
*/

/**
 * One class serves many unrelated interfaces. kind picks the role and target holds that role's
 * object. Each method casts target to the type it needs, so calling a method meant for another
 * kind throws ClassCastException.
 */
public class AnimationDispatcher implements TransferPickListener, OperatorPickListener, okhttp3.Callback {

    public final int kind;
    public Object target;

    /**
     * flag is not used and target stays null.
     */
    public AnimationDispatcher(int kind, boolean flag) {
        this.kind = kind;
    }

    public AnimationDispatcher(int kind) {
        this.kind = kind;
        // Only kinds 5, 19, 20, 23 and 26 get their own target. Every other kind gets j_2 on API
        // 26 and up, otherwise b2.i.
        switch (kind){
            case 5:
                target = new HashMap<>();
                break;
            case 19:
                // Four bytes hold exactly one int; i() reuses this buffer to digest an Integer.
                target = ByteBuffer.allocate(4);
                break;
            case 20:
                target = new HashSet<>();
                break;
            case 23:
                /* Left out: library-internal code of merged roles (AppCompat menus, CameraX quirks, Glide, Lottie, RecyclerView and ViewPager2 internals) under shrunk names no public API offers; the app's own roles (transfer and operator pick, OkHttp callback, sound settings) are in the build.
                target = n0.a_2.a.w(LargeJpegImageQuirk.class);
                */
                break;
            case 26:
                target = new AtomicInteger(0);
                break;
            default:
                /* Left out: library-internal code of merged roles (AppCompat menus, CameraX quirks, Glide, Lottie, RecyclerView and ViewPager2 internals) under shrunk names no public API offers; the app's own roles (transfer and operator pick, OkHttp callback, sound settings) are in the build.
                if (Build.VERSION.SDK_INT >= 26) {
                    target = new j_2(this);
                } else {
                    target = new b2.i(this);
                }
                */
                break;
        }
    }

    public AnimationDispatcher(ContentInfo compat) {
        kind = 1;
        // getClass throws NullPointerException on null before anything is stored.
        compat.getClass();
        this.target = compat;
    }

    /**
     * urlLoader is accepted but not kept.
     */
    /* Left out: library-internal code of merged roles (AppCompat menus, CameraX quirks, Glide, Lottie, RecyclerView and ViewPager2 internals) under shrunk names no public API offers; the app's own roles (transfer and operator pick, OkHttp callback, sound settings) are in the build.
    public AnimationDispatcher(c_2 animationLoader, l3.k_2 urlLoader){
        kind = 0;
        this.target = animationLoader;
    }
    */

    public AnimationDispatcher(int kind, Object target){
        this.kind = kind;
        this.target = target;
    }

    /* Left out: library-internal code of merged roles (AppCompat menus, CameraX quirks, Glide, Lottie, RecyclerView and ViewPager2 internals) under shrunk names no public API offers; the app's own roles (transfer and operator pick, OkHttp callback, sound settings) are in the build.
    @Override
    public Object n(int resId, Resources.Theme theme, Resources res) {
        Context context = (Context) target;
        return sf.g_2.g(context, context, resId, theme);
    }

    @Override
    public Object o() {
        cf.k_2 it = (cf.k_2) this.target;
        return new e5.j_2((e5.m_2) it.c, (q5.a_2) it.d);
    }

    @Override
    public Class a() {
        return Drawable.class;
    }

    @Override
    public void t(Object object) {
    }

    @Override
    public i5.r_2 N(i5.x_2 factory) {
        return new i5.b_2((Context) this.target, this);
    }

    @Override
    public void r(m_2 menu, n.o_2 menuBuilder) {
        final g_2 this_ = (g_2) target;
        final Handler handler = this_.Y;
        // A null token matches every pending callback and message, so all earlier scheduled work
        // is dropped before rescheduling.
        handler.removeCallbacksAndMessages(null); // clear previous callbacks
        final ArrayList<n.f_2> submenuShownListeners = this_.d0;
        int idx = -1;
        for (int i = 0, count = submenuShownListeners.size(); i < count; i++) {
            if (menu == submenuShownListeners.get(i).b) {
                idx = i;
                break;
            }
        }
        // If the menu is not among the listeners, nothing is scheduled.
        if (idx == -1) {
            return;
        }
        n.f_2 nextListener = null;
        // The listener after the match is used; it stays null when the match is last.
        idx++;
        if (idx < submenuShownListeners.size()) {
            nextListener = submenuShownListeners.get(idx);
        }
        long uptime = SystemClock.uptimeMillis();
        // The menu is the token, so h() can cancel exactly this post. It runs 200 ms after now.
        handler.postAtTime(new n.e_2(this, nextListener, menuBuilder, menu), menu, uptime + 200L);
    }

    @Override
    public void b(m_2 menu, boolean allMenusAreClosing) {
        if (menu instanceof e0_2) {
            ((e0_2) menu).v0.k().c(false);
        }
        final x_2 callback = ((o.k_2) this.target).X;
        if (callback != null) {
            callback.b(menu, allMenusAreClosing);
        }
    }

    @Override
    public boolean H(m_2 subMenu) {
        final o.k_2 this_ = (o.k_2) this.target;
        // The M submenu is refused without touching u0 or the callback.
        if (subMenu == this_.M) {
            return false;
        }
        // Any other submenu is assumed to be an e0_2; another type throws ClassCastException.
        this_.u0 = ((e0_2) subMenu).w0.H;

        final x_2 callback = this_.X;
        if (callback != null) {
            return callback.H(subMenu);
        }
        return false;
    }

    public boolean handleAction(int action, int flags, Bundle args_) {
        return false;
    }

    @Override
    public void f(l9.n_2 result) {
        ((CountDownLatch) target).countDown();
    }
    */

    @Override
    public void onTransferPicked(Transfer dest) {
        dest.getClass();
        final HomeFragment this_ = ((HomeFragment) this.target);
        if (this_.bottomSheet != null) {
            (this_.bottomSheet).dismiss();
        }
        final Account account = new Gson().fromJson(this_.getAuthViewModel().accountJson, Account.class);
        int action = dest.getNevigation();
        // Only the bank-transfer destination requires the account status "APPROVED". All other
        // destinations open TransferActivity directly.
        if (action == R.id.action_blankFragment_to_transferBankFragment) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(account.getAccount_verified_status(), "APPROVED")) {
                final Intent intentNew = new Intent(this_.getContext(), TransferActivity.class);
                intentNew.putExtra("page", dest.getNevigation());
                intentNew.putExtra("token", this_.getAuthViewModel().token);
                intentNew.putExtra("userInfoString", this_.getAuthViewModel().accountJson);
                // Needed because the activity may be started from a non-activity context. If l()
                // returns null, nothing starts.
                intentNew.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Context context = this_.getContext();
                if (context != null) {
                    context.startActivity(intentNew);
                }
            } else {
                // Account not approved yet
                Dialog it = this_.verifyDialog;
                if (it != null) {
                    it.show();
                }
            }
        } else {
            final Intent intent = new Intent(this_.getContext(), TransferActivity.class);
            intent.putExtra("page", dest.getNevigation());
            intent.putExtra("token", this_.getAuthViewModel().token);
            intent.putExtra("userInfoString", this_.getAuthViewModel().accountJson);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Context context = this_.getContext();
            if (context != null) {
                context.startActivity(intent);
            }
        }
    }

    /* Left out: library-internal code of merged roles (AppCompat menus, CameraX quirks, Glide, Lottie, RecyclerView and ViewPager2 internals) under shrunk names no public API offers; the app's own roles (transfer and operator pick, OkHttp callback, sound settings) are in the build.
    @Override
    public void h(m_2 m_, MenuItem item) {
        final g_2 this_ = (g_2) target;
        this_.Y.removeCallbacksAndMessages(m_);
    }

    @Override
    public int p() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public ClipData d() {
        return ((ContentInfo) this.target).getClip();
    }
    */

    @Override
    public String toString() {
        switch (kind){
            default:
                return super.toString();
            case 1:
                return "ContentInfoCompat{" + target + "}";
        }
    }

    /* Left out: library-internal code of merged roles (AppCompat menus, CameraX quirks, Glide, Lottie, RecyclerView and ViewPager2 internals) under shrunk names no public API offers; the app's own roles (transfer and operator pick, OkHttp callback, sound settings) are in the build.
    @Override
    public int c() {
        return ((ContentInfo) this.target).getSource();
    }

    @Override
    public ContentInfo q() {
        return (ContentInfo) this.target;
    }
    */

    @Override
    public void onOperatorPicked(Operator operator) {
        operator.getClass();
        final PurchasePrabayarPostpaidFragment this_ = (PurchasePrabayarPostpaidFragment) this.target;

        this_.getViewModel().selectedOperator.postValue(operator);
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("operator_id", operator.getId());
        this_.getViewModel().loadByOperator(this_.getAuthViewModel(), jsonObject);
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        // l0 true passes body Z with no error. Otherwise only an error built from M is passed.
        if (response.isSuccessful()) {
            ((PageCacheCallback) target).invoke(response.body(), null);
        } else {
            ((PageCacheCallback) target).invoke(null, new Throwable("Error: " + response.message()));
        }
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException exception) {
        ((PageCacheCallback) target).invoke(null, new Throwable("Error: " + exception.getMessage()));
    }

    /* Left out: library-internal code of merged roles (AppCompat menus, CameraX quirks, Glide, Lottie, RecyclerView and ViewPager2 internals) under shrunk names no public API offers; the app's own roles (transfer and operator pick, OkHttp callback, sound settings) are in the build.
    @Override
    public boolean k(View view) {
        ViewPager2 viewPager = (ViewPager2) view;
        qb.q_2 provider = (qb.q_2) target;
        // The next index comes from the view's current page. The move happens only while owner.q0
        // is set, but true is returned either way.
        int nextItem = viewPager.getCurrentItem() + 1;
        ViewPager2 owner = (ViewPager2) provider.X;
        // Move to the next page
        if (owner.q0) {
            owner.d(nextItem, true);
        }
        return true;
    }

    @Override
    public boolean j(Object data, File file, c5.h_2 options) {
        InputStream is = (InputStream) data;
        f5.f_2 arrayPool = (f5.f_2) target;
        // The 64 KiB buffer is borrowed from the pool and handed back in finally, even when
        // copying fails.
        byte[] buffer = (byte[]) arrayPool.d(65536, byte[].class);
        OutputStream os = null;
        boolean success = false;
        try {
            os = new FileOutputStream(file);
            int read;
            while ((read = is.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            // Closing inside try makes a failed flush count as failure. The close in finally
            // covers the error path; a second close of a closed stream is harmless.
            os.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    // Do nothing.
                }
            }
            arrayPool.h(buffer);
        }
        return success;
    }

    @Override
    public void i(byte[] bytes, Object object, MessageDigest messageDigest) {
        // A null Integer adds nothing to the digest, not even the key bytes.
        final Integer this_ = (Integer) object;
        if (this_ == null) {
            return;
        }
        messageDigest.update(bytes);
        // The shared 4-byte buffer is locked and rewound so putInt always writes at index 0.
        // Big-endian, 1 becomes 00 00 00 01.
        synchronized (((ByteBuffer) target)) {
            ((Buffer) (ByteBuffer) target).position(0);
            messageDigest.update(((ByteBuffer)target).putInt(this_).array());
        }
    }

    public c0_2 fetchComposition(Context context, String url, InputStream inputStream, String contentType, String cacheKey) throws IOException {
        c_2 this_ = (c_2) target;
        AnimationFormat format = AnimationFormat.JSON;
        c0_2 result;
        // A missing content type is handled as JSON.
        if (contentType == null) {
            contentType = "application/json";
        }
        // The URL check drops the query first, so "a.lottie?v=2" is treated as zip.
        if (contentType.contains("application/zip") || contentType.contains("application/x-zip") || contentType.contains("application/x-zip-compressed") || url.split("\\?")[0].endsWith(".lottie")) {
            y4.c_2.a();
            format = AnimationFormat.ZIP;
            // With a cache key, the stream is first written to a file by M and parsed from that
            // file with url as the key. Without one, it is parsed straight from the stream with a
            // null key.
            if (cacheKey != null) {
                File localFile = this_.M(url, inputStream, format);
                result = m4.o_2.g(context, new ZipInputStream(new FileInputStream(localFile)), url);
            } else {
                result = m4.o_2.g(context, new ZipInputStream(inputStream), null);
            }
        } else if (contentType.contains("application/gzip") || contentType.contains("application/x-gzip") || url.split("\\?")[0].endsWith(".tgs")) {
            y4.c_2.a();
            format = AnimationFormat.GZIP;
            if (cacheKey != null) {
                File localFile = this_.M(url, inputStream, format);
                result = m4.o_2.d(new GZIPInputStream(new FileInputStream(localFile)), url);
            } else {
                result = m4.o_2.d(new GZIPInputStream(inputStream), null);
            }
        } else {
            y4.c_2.a();
            if (cacheKey != null) {
                File localFile = this_.M(url, inputStream, format);
                result = m4.o_2.d(new FileInputStream(localFile.getAbsolutePath()), url);
            } else {
                result = m4.o_2.d(inputStream, null);
            }
        }
        // Move the temporary cache file to its final name
        if (cacheKey != null && result.a != null) {
            String fileName = c_2.v(url, format, true);
            File tempFile = new File(this_.C(), fileName);
            String newFileName = tempFile.getAbsolutePath().replace(".temp", "");
            File newFile = new File(newFileName);
            boolean renamed = tempFile.renameTo(newFile);
            newFile.toString();
            y4.c_2.a();
            if (!renamed) {
                y4.c_2.b("Unable to rename cache file " + tempFile.getAbsolutePath() + " to "
                        + newFile.getAbsolutePath() + ".");
            }
        }
        return result;
    }
    */

    /**
     * Returns the JPEG length up to and including the EOI marker. This applies only when the quirk
     * is present and the device is a listed Samsung model, b() is true, or the data exceeds
     * 10,000,000 bytes. Otherwise, and whenever no EOI is found, it returns the full length.
     */
    /* Left out: library-internal code of merged roles (AppCompat menus, CameraX quirks, Glide, Lottie, RecyclerView and ViewPager2 internals) under shrunk names no public API offers; the app's own roles (transfer and operator pick, OkHttp callback, sound settings) are in the build.
    public int findEndOfImage(byte[] bytes) {
        LargeJpegImageQuirk largeJpegImageQuirk = (LargeJpegImageQuirk) target;
        if (largeJpegImageQuirk != null && ((
                "Samsung".equalsIgnoreCase(Build.BRAND) &&
                        LargeJpegImageQuirk.a.contains(Build.MODEL.toUpperCase(Locale.US))) ||
                LargeJpegImageQuirk.b() ||
                // Check if image size is larger than 10MB
                bytes.length > 10000000)) {
            // Start at offset 2 (after the initial SOI marker)
            int offset = 2;
            int eoiMarkerOffset = -1;

            // Each step needs 0xFF, the marker byte and a two-byte big-endian length.
            while (offset + 4 <= bytes.length) { // Ensure enough bytes for marker + length
                // Stop when no marker (0xFF) starts here
                if (bytes[offset] != (byte) 0xFF) {
                    // A byte other than 0xFF ends parsing and the full length is returned.
                    break;
                }

                // Read the length of the segment (2 bytes after the marker)
                int segmentLength = ((bytes[offset + 2] & 0xFF) << 8) | (bytes[offset + 3] & 0xFF);

                // Start of scan marker (0xFFDA): scan the following data for the EOI marker (0xFFD9)
                if (bytes[offset + 1] == (byte) 0xDA) {
                    // The search starts right after the SOS marker. FF D9 at 100 and 101 returns
                    // 102.
                    for (int i = offset + 2; i + 2 <= bytes.length; i++) {
                        if (bytes[i] == (byte) 0xFF && bytes[i + 1] == (byte) 0xD9) {
                            eoiMarkerOffset = i + 2; // Include the EOI marker
                            break;
                        }
                    }
                    break;
                }

                // Skip to the next segment
                offset += 2 + segmentLength; // Marker (2 bytes) + segment length
            }

            if (eoiMarkerOffset != -1) {
                return eoiMarkerOffset;
            }

            return bytes.length;
        } else {
            return bytes.length;
        }
    }

    @Override
    public Object apply_2(Object v) {
        // Uses the host's registry when p0 is set, otherwise the one from R().
        a0_2 fragment = (AuthFragment) target;
        androidx.fragment.app.e0_2 host = fragment.p0;
        if (host != null) {
            return host.Y.getActivityResultRegistry();
        }
        return fragment.R().getActivityResultRegistry();
    }

    public b2.h_2 createDefaultHolder(int viewType) {
        return null;
    }

    public b2.h_2 createPlaceholderHolder(int viewType) {
        return null;
    }

    public void dispatchUpdate(p3.a_2 updateOp) {
        RecyclerView this_ = (RecyclerView) target;
        // Only op codes 1, 2, 4 and 8 are forwarded; any other code is ignored.
        switch (updateOp.a) {
            case 1:
                this_.l0.Y(updateOp.b, updateOp.d);
                break;
            case 2:
                this_.l0.b0(updateOp.b, updateOp.d);
                break;
            case 4:
                this_.l0.c0(updateOp.b, updateOp.d);
                break;
            case 8:
                this_.l0.a0(updateOp.b, updateOp.d);
                break;
            default:
                break;
        }
    }

    public void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
        RecyclerView this_ = (RecyclerView) target;
        int childCount = this_.d0.H();
        // The range is half-open: start 5 with count 3 covers 5, 6 and 7.
        int positionEnd = positionStart + itemCount;

        for (int i = 0; i < childCount; i++) {
            final View child = this_.d0.G(i);
            final g1_2 holder = RecyclerView.J(child);
            if (holder == null || holder.p()) {
                continue;
            }
            if (holder.c >= positionStart && holder.c < positionEnd) {
                holder.a(2);
                // A null payload sets flag 1024. Since 1024 is 0x400, a holder already carrying
                // that flag collects no payloads.
                if (payload == null) {
                    holder.a(1024);
                } else if ((0x400 & holder.j) == 0) {
                    // Lazily create the payload list and its read-only view
                    if (holder.k == null) {
                        holder.k = new ArrayList<>();
                        holder.l = Collections.unmodifiableList(holder.k);
                    }
                    holder.k.add(payload);
                }
                ((t0_2) child.getLayoutParams()).c = true;
            }
        }
        y0_2 recycler = this_.L;
        // The walk goes from the end, so if f removes the entry at that index, entries not yet
        // visited keep their indices.
        for (int cachedCount = recycler.c.size() - 1; cachedCount >= 0; cachedCount--) {
            final g1_2 holder = (g1_2) recycler.c.get(cachedCount);
            if (holder == null) {
                continue;
            }
            int position = holder.c;
            if (position >= positionStart && position < positionEnd) {
                holder.a(2);
                recycler.f(cachedCount);
            }
        }
        this_.g1 = true;
    }

    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        RecyclerView this_ = (RecyclerView) target;
        int childCount = this_.d0.H();
        for (int i = 0; i < childCount; i++) {
            g1_2 holder = RecyclerView.J(this_.d0.G(i));
            if (holder != null && !holder.p()) {
                // Only holders at or after the insert point are passed itemCount. Holders before
                // it keep their positions.
                if (holder.c >= positionStart) {
                    holder.m(itemCount, false);
                    this_.c1.f = true;
                }
            }
        }
        y0_2 recycler = this_.L;
        ArrayList<g1_2> cachedViews = recycler.c;
        int cachedCount = cachedViews.size();
        for (int cachedIndex = 0; cachedIndex < cachedCount; cachedIndex++) {
            g1_2 holder = cachedViews.get(cachedIndex);
            if (holder != null && holder.c >= positionStart) {
                holder.m(itemCount, false);
            }
        }
        this_.requestLayout();
        this_.f1 = true;
    }

    public g1_2 findViewHolderForPosition(int position) {
        RecyclerView this_ = (RecyclerView) target;
        int childCount = this_.d0.H();
        g1_2 hidden = null;
        for (int i = 0; i < childCount; i++) {
            final g1_2 holder = RecyclerView.J(this_.d0.G(i));
            if (holder != null
                    && !holder.i()
                    && holder.c == position) {
                // A matching child not in Q is returned at once; one listed in Q is only
                // remembered.
                if (!((ArrayList) this_.d0.Q).contains(holder.a)) {
                    return holder;
                } else {
                    hidden = holder;
                }
            }
        }
        return hidden != null && !((ArrayList) this_.d0.Q).contains(hidden.a) ? hidden : null;
    }

    public void notifyItemMoved(int from, int to) {
        RecyclerView this_ = (RecyclerView) target;
        int childCount = this_.d0.H();
        int start;
        int end;
        int inBetweenOffset;
        // Moving 2 to 5 passes +3 to the holder at 2 and -1 to those at 3 through 5. Moving 5 to 2
        // passes -3 to 5 and +1 to 2 through 4.
        if (from < to) {
            start = from;
            end = to;
            inBetweenOffset = -1;
        } else {
            start = to;
            end = from;
            inBetweenOffset = 1;
        }
        for (int i = 0; i < childCount; i++) {
            final g1_2 holder = RecyclerView.J(this_.d0.G(i));
            if (holder == null) {
                continue;
            }
            int position = holder.c;
            if (position >= start && position <= end) {
                if (position == from) {
                    holder.m(to - from, false);
                } else {
                    holder.m(inBetweenOffset, false);
                }
                this_.c1.f = true;
            }
        }
        y0_2 recycler = this_.L;
        // These recompute the same bounds for the cached views, which must be shifted the same way
        // as attached children.
        if (from < to) {
            start = from;
            end = to;
            inBetweenOffset = -1;
        } else {
            start = to;
            end = from;
            inBetweenOffset = 1;
        }
        ArrayList<g1_2> cachedViews = recycler.c;
        int cachedCount = cachedViews.size();
        for (int cachedIndex = 0; cachedIndex < cachedCount; cachedIndex++) {
            final g1_2 holder = cachedViews.get(cachedIndex);
            if (holder == null) {
                continue;
            }
            int position = holder.c;
            if (position >= start && position <= end) {
                if (position == from) {
                    holder.m(to - from, false);
                } else {
                    holder.m(inBetweenOffset, false);
                }
            }
        }
        this_.requestLayout();
        this_.f1 = true;
    }

    */

    public void showSoundSettings(Alarm alarm) {
        JadwalSholatFragment fragment = (JadwalSholatFragment) target;
        Integer icon = R.mipmap.ic_launcher;
        fragment.getViewModel().selectedAlarm = alarm;
        BottomSheetDialogHelper sheetHolder = fragment.bottomSheetDialog;
        if (sheetHolder == null) {
            // If d returns, throw null still ends the method with a NullPointerException.
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
            throw null;
        }
        // Each label is also the key passed to isSoundSelected, so both strings must stay
        // identical.
        ArrayList list = CollectionsKt.arrayListOf(new Destination[]{
                new Destination(icon, "Bisukan", "",
                        Boolean.valueOf(JadwalSholatFragment.isSoundSelected("Bisukan", alarm)), null, null, null, null, 240, null),
                new Destination(icon, "Suara Default", "",
                        Boolean.valueOf(JadwalSholatFragment.isSoundSelected("Suara Default", alarm)), null, null, null, null, 240, null),
                new Destination(icon, "Adzan Radio An-Nashihah", "",
                        Boolean.valueOf(JadwalSholatFragment.isSoundSelected("Adzan Radio An-Nashihah", alarm)), null, null, null, null, 240,
                        null)});
        BottomSheetDialog dialog = (BottomSheetDialog) sheetHolder.dialog;
        GeneralListAdapter adapter = new GeneralListAdapter(R.layout.item_sound_setting);
        View view = LayoutInflater.from((Context) sheetHolder.L).inflate(R.layout.sheet_dialog_general_only_tv_rv, null);
        TextView titleView = (TextView) view.findViewById(R.id.textview_title_general_dialog);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_general_dialog);
        View buttonView = view.findViewById(R.id.button_general_dialog);
        // getClass throws if the button is missing. A missing RecyclerView only skips filling the
        // list.
        buttonView.getClass();
        Button button = (Button) buttonView;
        titleView.setText("Pengaturan Suara");
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(true);
            Log.e("ControlsProviderService", "setData: " + list.size());
            ArrayList items = adapter.items;
            // The old items are replaced before the adapter is attached, so reopening the sheet
            // does not duplicate entries.
            items.clear();
            items.addAll(list);
            adapter.notifyDataSetChanged();
            recyclerView.setAdapter(adapter);
        }
        button.setVisibility(View.VISIBLE);
        adapter.onItemClickListener = new DialogUtils(22, sheetHolder, button);
        button.setOnClickListener(new ActionClickListener2(9, fragment, sheetHolder));
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.show();
    }
}

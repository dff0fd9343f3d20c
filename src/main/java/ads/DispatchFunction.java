package ads;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import androidx.lifecycle.r0_2;
*/

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import collections.IntList;
import converters.ArrayConverter;
import core.Unit;
import core.UnsupportedOperation;
import database.Cursor;
import database.Database;
import empty.EmptyResult;
import entries.Entry;
import extras.HostOwner;
import factories.Factory;
import functions.BooleanCallback;
*/
import android.database.Cursor;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavController;
import androidx.navigation.NavControllerViewModel;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.data.entities.Alarm;
/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import listeners.ListenerHolder;
import navigation.NavController;
import navigation.NavEntry;
import navigation.NavigatorState;
import navigation.ResolvedEntry;
import outcomes.ResultSuccess;
import results.Result;
import sources.Source;
import sync.SyncRequest;
import app.sync.ThreadLocalContext;
import text.QuoteMatcher;
import text.StringSplitter;
import util.CursorUtil;
*/

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/**
 * Single-argument callback whose behaviour is selected by {@code kind}.
 */
public final class DispatchFunction implements Function1 {
    public final int kind;

    /**
     * This constructor ignores its argument and always selects kind 21, the branch that throws for
     * every call.
     */
    public DispatchFunction(RoomDatabase context) {
        this.kind = 21;
    }

    /**
     * The kind is fixed for the life of the instance; values outside 0 to 26 fall through to the
     * default key=value formatting.
     */
    public DispatchFunction(int kind) {
        this.kind = kind;
    }

    /**
     * Every branch casts obj to the type it expects, so passing the wrong type for the chosen kind
     * raises ClassCastException rather than returning null.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Integer) obj).getClass();
                return Unit.INSTANCE;
            case 1:
                Context context = (Context) obj;
                context.getClass();
                // Only one wrapping layer is removed; a plain Context that is not a ContextWrapper
                // yields null.
                return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
            case 2:
                Context context2 = (Context) obj;
                context2.getClass();
                return context2 instanceof ContextWrapper ? ((ContextWrapper) context2).getBaseContext() : null;
            case 3:
                ((CreationExtras) obj).getClass();
                return new NavControllerViewModel();
            /* Left out: Navigation's internal nav-entry types merged here by R8; nothing in the app makes kind 4.
            case 4:
                NavEntry navEntry = (NavEntry) obj;
                navEntry.getClass();
                return navEntry.resolved;
            */
            /* Left out: Navigation's internal nav-entry types merged here by R8; nothing in the app makes kind 5.
            case 5:
                NavEntry navEntry2 = (NavEntry) obj;
                navEntry2.getClass();
                if (navEntry2 instanceof ResolvedEntry) {
                    ResolvedEntry resolvedEntry = (ResolvedEntry) navEntry2;
                    return resolvedEntry.resolve(resolvedEntry.key.id);
                }
                return null;
            */
            case 6:
                View view = (View) obj;
                view.getClass();
                ViewParent parent = view.getParent();
                // A parent that is not itself a View, such as the view root, yields null, so
                // walking upward stops at the top of the hierarchy.
                return parent instanceof View ? (View) parent : null;
            case 7:
                View view2 = (View) obj;
                view2.getClass();
                // The tag may hold the controller directly or through a WeakReference; a cleared
                // reference returns null just like a missing tag.
                Object tag = view2.getTag(R.id.nav_controller_view_tag);
                if (tag instanceof WeakReference) {
                    return (NavController) ((WeakReference) tag).get();
                }
                if (tag instanceof NavController) {
                    return (NavController) tag;
                }
                return null;
            case 8:
                MatchResult quoteMatcher = (MatchResult) obj;
                quoteMatcher.getClass();
                String group = quoteMatcher.getValue();
                group.getClass();
                return StringsKt.trim(StringsKt.substringAfter(group, "\"", group), new char[]{'"'});
            case 9:
                MatchResult quoteMatcher2 = (MatchResult) obj;
                quoteMatcher2.getClass();
                String group2 = quoteMatcher2.getValue();
                group2.getClass();
                return StringsKt.trim(StringsKt.substringAfter(group2, "\"", group2), new char[]{'"'});
            case 10:
                Boolean value = (Boolean) obj;
                return Unit.INSTANCE;
            /* Left out: lifecycle and Navigation internals merged here by R8; nothing in the app makes kinds 11 to 15.
            case 11:
                ((HostOwner) obj).getClass();
                return new ListenerHolder.Listener();
            case 12:
                HostOwner hostOwner = (HostOwner) obj;
                hostOwner.getClass();
                return new Factory(r0_2.c(hostOwner));
            case 13:
                NavEntry navEntry3 = (NavEntry) obj;
                navEntry3.getClass();
                ResolvedEntry resolved2 = navEntry3.resolved;
                // The resolved entry is returned only while its key id still matches the requested
                // id, so a stale resolution reads as null.
                if (resolved2 == null || resolved2.key.id != navEntry3.request.id) {
                    return null;
                }
                return resolved2;
            case 14:
                NavEntry navEntry4 = (NavEntry) obj;
                navEntry4.getClass();
                ResolvedEntry resolved3 = navEntry4.resolved;
                if (resolved3 == null || resolved3.key.id != navEntry4.request.id) {
                    return null;
                }
                return resolved3;
            case 15:
                NavEntry navEntry5 = (NavEntry) obj;
                navEntry5.getClass();
                return navEntry5.request.id;
            */
            case 16:
                SupportSQLiteDatabase database = (SupportSQLiteDatabase) obj;
                database.getClass();
                // Columns are looked up by name, so the query does not depend on the table's
                // column order.
                Cursor query = database.query("SELECT * FROM alarms");
                try {
                    int columnIndex = CursorUtil.getColumnIndex(query, "id");
                    int columnIndex2 = CursorUtil.getColumnIndex(query, "name");
                    int columnIndex3 = CursorUtil.getColumnIndex(query, "time");
                    int columnIndex4 = CursorUtil.getColumnIndex(query, "is_active");
                    int columnIndex5 = CursorUtil.getColumnIndex(query, "sound");
                    int columnIndex6 = CursorUtil.getColumnIndex(query, "location");
                    int columnIndex7 = CursorUtil.getColumnIndex(query, "id_location");
                    int columnIndex8 = CursorUtil.getColumnIndex(query, "date");
                    ArrayList arrayList = new ArrayList();
                    // Every column is read null-safely, so a row with missing fields still
                    // produces an Alarm with null in those places.
                    while (query.moveToNext()) {
                        Long l = null;
                        Long valueOf = query.isNull(columnIndex) ? null : Long.valueOf(query.getLong(columnIndex));
                        String string = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                        String string2 = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                        if (!query.isNull(columnIndex4)) {
                            l = Long.valueOf(query.getLong(columnIndex4));
                        }
                        String string6 = null;
                        // is_active is stored as an integer; any nonzero value means true, for
                        // example 1 gives true and 0 gives false.
                        Boolean bool2 = l != null ? Boolean.valueOf(((int) l.longValue()) != 0) : null;
                        String string3 = query.isNull(columnIndex5) ? null : query.getString(columnIndex5);
                        String string4 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                        String string5 = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
                        if (!query.isNull(columnIndex8)) {
                            string6 = query.getString(columnIndex8);
                        }
                        arrayList.add(new Alarm(valueOf, string, string2, bool2, string3, string4, string5, string6));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            case 17:
                return Boolean.valueOf(obj == null);
            case 18:
                ((Number) obj).getClass();
                // Formats one byte as two lowercase hex digits, so 10 becomes "0a"; the argument
                // must really be a Byte despite the Number check.
                String format = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(((Byte) obj).byteValue())}, 1));
                return format;
            case 19:
                ((Number) obj).getClass();
                String format2 = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(((Byte) obj).byteValue())}, 1));
                return format2;
            /* Left out: a library's internal result type merged here by R8; nothing in the app makes kind 20.
            case 20:
                Result result = (Result) obj;
                if (!(result instanceof ResultSuccess)) {
                    return null;
                }
                return (ResultSuccess) result;
            */
            case 21:
                /* Left out: a library-internal request type (Room sync); the throw below is all this kind does.
                ((SyncRequest) obj).getClass();
                */
                // Every call fails, whatever request is passed.
                throw new UnsupportedOperationException();
            case 22:
                Cursor cursor = (Cursor) obj;
                cursor.getClass();
                return Boolean.valueOf(cursor.moveToNext());
            case 23:
                Cursor cursor2 = (Cursor) obj;
                cursor2.getClass();
                ArrayList<Integer> intList = new ArrayList<>();
                // Only the first column is read, and each long is narrowed to int, so values
                // beyond the int range wrap around.
                while (cursor2.moveToNext()) {
                    intList.add((int) cursor2.getLong(0));
                }
                return CollectionsKt.toIntArray(intList);
            /* Left out: a CameraX-internal empty result, used only by the left-out provider future in CameraActivity.
            case 24:
                Void nothing = (Void) obj;
                return EmptyResult.INSTANCE;
            */
            case 25:
                double doubleValue = (Double) obj;
                Log.d("CameraXBasic", "Average luminosity: " + doubleValue);
                return Unit.INSTANCE;
            /* Left out: a library's internal entry chain merged here by R8; nothing in the app makes kind 26.
            case 26:
                Entry entry = (Entry) obj;
                entry.getClass();
                Source source = entry.source;
                // Returns the source only when it is itself an Entry, which lets callers walk a
                // chain of entries until null.
                if (!(source instanceof Entry)) {
                    return null;
                }
                return (Entry) source;
            */
            default:
                Map.Entry entry2 = (Map.Entry) obj;
                entry2.getClass();
                // For example key "a" and value 1 give "a=1".
                return entry2.getKey() + "=" + entry2.getValue();
        }
    }
}

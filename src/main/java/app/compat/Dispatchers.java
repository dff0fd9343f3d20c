/*
 * Static bridges to platform and JDK calls. Only the two shutdown helpers hold real logic:
 * shutdownPool shuts down the wrapping pool and then passes its delegate to shutdownAndAwait.
 * shutdownAndAwait blocks until the executor ends and keeps the caller's interrupt status. Every
 * other method passes straight through to locale, ICU date formatting, accessibility, collection,
 * spliterator and stream-type calls.
 */
package app.compat;

import android.content.res.Configuration;
import android.icu.text.DateFormat;
import android.icu.text.DisplayContext;
import android.icu.util.TimeZone;
import android.os.Build;
import android.os.LocaleList;
import android.view.PointerIcon;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;
import java.util.stream.BaseStream;
import java.util.stream.DoubleStream;
import java.util.stream.IntStream;
import java.util.stream.LongStream;
import java.util.stream.Stream;

import executors.DelegatingExecutor;

public abstract class Dispatchers {

    public static void shutdownAndAwait(ExecutorService exec) {
        // The common pool ignores shutdown and never terminates, so its awaitTermination always
        // returns false and the loop below would never end; above API 23 such a pool is returned
        // from at once.
        if (Build.VERSION.SDK_INT > 23 && exec == ForkJoinPool.commonPool()) {
            return;
        }
        // An executor that has already terminated gets no shutdown call at all.
        boolean terminated = exec.isTerminated();
        if (!terminated) {
            exec.shutdown();
            boolean interrupted = false;
            // Waits in one-day slices until the executor terminates; an interrupt does not end the
            // wait, so the method returns only once the executor has stopped.
            while (!terminated) {
                try {
                    terminated = exec.awaitTermination(1, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    // Only the first interrupt escalates to shutdownNow, which interrupts running
                    // tasks; later interrupts just resume the wait.
                    if (!interrupted) {
                        exec.shutdownNow();
                        interrupted = true;
                    }
                }
            }
            // The swallowed interrupt is set again so callers further up still see the thread as
            // interrupted.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static void shutdownPool(DelegatingExecutor pool) {
        if (Build.VERSION.SDK_INT > 23 && pool == ForkJoinPool.commonPool()) {
            return;
        }
        // Once the pool is shut down, blocks until the delegate has terminated.
        if (!pool.delegate.isTerminated()) {
            // The wrapper is shut down first, then shutdownAndAwait shuts down the delegate and
            // waits for it.
            pool.shutdown();
            shutdownAndAwait(pool.delegate);
        }
    }

    public static boolean isImportantForA11y(AccessibilityNodeInfo info) {
        return info.isImportantForAccessibility();
    }

    /**
     * The skeleton lists fields without order or punctuation, and ICU picks the locale's own
     * pattern for them.
     */
    public static DateFormat getSkeletonDateFormat(String skeleton, Locale locale) {
        return DateFormat.getInstanceForSkeleton(skeleton, locale);
    }

    public static PointerIcon castPointerIcon(Object pointerIcon) {
        return (PointerIcon) pointerIcon;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getProgressAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS;
    }

    public static DisplayContext getCapitalizationContext() {
        return DisplayContext.CAPITALIZATION_FOR_STANDALONE;
    }

    public static TimeZone getUtcTimeZone() {
        // Formats given this zone through setFormatTimeZone print UTC wall-clock times.
        return TimeZone.getTimeZone("UTC");
    }

    public static LocaleList getLocales(Configuration configuration) {
        return configuration.getLocales();
    }

    public static LocaleList forLanguageTags(String languageTags) {
        return LocaleList.forLanguageTags(languageTags);
    }

    /**
     * The list is the receiver, so it must not be null; a null other gives false.
     */
    public static boolean localeListEquals(Object other, LocaleList list) {
        return list.equals(other);
    }

    /**
     * Removes in place every element the filter accepts; the list must support removal.
     */
    public static void removeIf(List list, filters.RemovalFilter predicate) {
        list.removeIf(predicate);
    }

    public static void sortList(List list, Comparator comparator) {
        list.sort(comparator);
    }

    /**
     * All three spliterator factories pass the same characteristics value and differ only in the
     * argument type they accept.
     */
    public static Spliterator createSpliterator(collection.ItemCollection spliterator) {
        return Spliterators.spliterator(spliterator, 1296);
    }

    public static Spliterator createSpliteratorAlt(model.ItemList spliterator) {
        return Spliterators.spliterator(spliterator, 1296);
    }

    public static Spliterator createSpliteratorSecond(store.ItemSet spliterator) {
        return Spliterators.spliterator(spliterator, 1296);
    }

    public static Class getBaseStreamClass() {
        return BaseStream.class;
    }

    public static Class getIntStreamClass() {
        return IntStream.class;
    }

    public static Class getLongStreamClass() {
        return LongStream.class;
    }

    public static Class getDoubleStreamClass() {
        return DoubleStream.class;
    }

    public static Class getStreamClass() {
        return Stream.class;
    }

    /**
     * The supplier is called on every invocation; nothing is cached.
     */
    public static Object getSupplierValue(Supplier supplier) {
        return supplier.get();
    }

    public static String formatDate(DateFormat format, Date date) {
        return format.format(date);
    }

    /**
     * Changes the process-wide default locale list, which later default locale lookups use.
     */
    public static void setDefaultLocales(LocaleList list) {
        LocaleList.setDefault(list);
    }

    public static Supplier castSupplier(Object supplier) {
        return (Supplier) supplier;
    }

    public static void setImeHintLocales(EditText editText, LocaleList list) {
        editText.setImeHintLocales(list);
    }

    public static void setLocales(Configuration configuration, LocaleList list) {
        configuration.setLocales(list);
    }

    /**
     * An existing mapping for the key is kept; for a HashMap, a key mapped to null counts as
     * absent and is replaced.
     */
    public static void putIfAbsentEnum(HashMap map, String key, Enum value) {
        map.putIfAbsent(key, value);
    }

    /**
     * Applies the same context value that getCapitalizationContext returns.
     */
    public static void setCapitalizationContext(DateFormat format) {
        format.setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE);
    }

    public static void setFormatTimeZone(DateFormat format, TimeZone timeZone) {
        format.setTimeZone(timeZone);
    }

}

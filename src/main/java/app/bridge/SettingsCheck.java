package app.bridge;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
/* Left out: imports of library internals under shrunk names that the left-out members below use.
import androidx.fragment.app.LaunchedFragmentInfo;
import androidx.fragment.app.ServiceConfig;
import androidx.viewpager2.widget.ViewPager2;
*/

/* Left out: imports of library internals under shrunk names that the left-out members below use.
import accessibility.FetchChallengeBlock;
*/

/* Left out: imports of library internals under shrunk names that the left-out members below use.
import activityresult.ActivityResultCallback;
*/

/* Left out: imports of library internals under shrunk names that the left-out members below use.
import appcompat.BuildersKt;
import appcompat.Internals;
*/

/* Left out: imports of library internals under shrunk names that the left-out members below use.
import cacheloader.CachingLoader;
*/

/* Left out: imports of library internals under shrunk names that the left-out members below use.
import chain.FutureChain;
*/

/* Left out: imports of library internals under shrunk names that the left-out members below use.
import collector.CollectorAdapter;
*/

import com.bumptech.glide.load.data.AssetPathFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.DataRewinder;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.account.DataComponent;
import app.account.SessionComponent;
import app.account.ProviderHolder;
import app.account.ServiceFactory;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/* Left out: imports of library internals under shrunk names that the left-out members below use.
import continuation.Continuation;
*/

/* Left out: imports of library internals under shrunk names that the left-out members below use.
import engine.EngineJob;
import engine.JobListener;
*/

/* Left out: imports of library internals under shrunk names that the left-out members below use.
import executor.JobExecutor;
*/

/* Left out: imports of library internals under shrunk names that the left-out members below use.
import factorypool.ResourceConstants;
*/

/* Left out: imports of library internals under shrunk names that the left-out members below use.
import flow.Flow;
import flow.FlowCollector;
import flow.FlowImpl;
*/

/* Left out: imports of library internals under shrunk names that the left-out members below use.
import futures.Completer;
import futures.Resolver;
*/

import app.payment.PaymentHelper;

/* Left out: imports of library internals under shrunk names that the left-out members below use.
import holder.Holder;
*/

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.MainActivity;

/* Left out: imports of library internals under shrunk names that the left-out members below use.
import intrinsics.CoroutineSingletons;
*/

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.locks.ReentrantLock;

/* Left out: imports of library internals under shrunk names that the left-out members below use.
import jobpool.JobPool;
*/

/* Left out: imports of library internals under shrunk names that the left-out members below use.
import loader.AssetFetcherFactory;
import loader.ModelLoader;
import loader.ModelLoaderFactory;
import loader.MultiModelLoaderFactory;
import loader.UriLoader;
*/

/* Left out: imports of library internals under shrunk names that the left-out members below use.
import menu.MenuBuilder;
import menu.MenuBuilderCallback;
import menu.MenuPresenterCallback;
*/

/* Left out: imports of library internals under shrunk names that the left-out members below use.
import navbar.ApplyChallengeContinuation;
*/

/* Left out: imports of library internals under shrunk names that the left-out members below use.
import navigation.Destination;
import navigation.NavigationController;
*/

/* Left out: imports of library internals under shrunk names that the left-out members below use.
import navstate.NavigationState;
*/

import org.json.JSONException;

/* Left out: imports of library internals under shrunk names that the left-out members below use.
import app.parcel.ComponentContainer;
*/

import receipt.LocationCallback;
import receipt.ReceiptActivity;

import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

/* Left out: imports of library internals under shrunk names that the left-out members below use.
import route.Route;
*/

/* Left out: imports of library internals under shrunk names that the left-out members below use.
import tasks.CancelListener;
import tasks.FailureListener;
import tasks.SuccessListener;
*/

/* Left out: imports of library internals under shrunk names that the left-out members below use.
import unit.Unit;
*/

/* Left out: imports of library internals under shrunk names that the left-out members below use.
import widget.ChallengeObserver;
import widget.JobFactoryConfig;
*/

/**
 * One object serves many roles, chosen by kind; each callback casts value to the type its role
 * needs, so calling a callback meant for another kind throws ClassCastException.
 */
public final class SettingsCheck implements ListUpdateCallback,
        ViewModelComponentBuilder {
	public final int kind;
	public Object value;
	public static SettingsCheck instance;

	/**
	 * Kind 0: value is the sign-in storage. A stored options string that fails to parse is
	 * swallowed, so construction never fails on bad JSON.
	 */
	/* Left out: library-internal code (no public API offers these members), and nothing in the app constructs this kind.
	public SettingsCheck(Context context) {
		this.kind = 0;
		SignInStorage local = SignInStorage.getInstance(context);
		this.value = local;

		local.loadDefaultAccount();
		String key = local.getString("defaultGoogleSignInAccount");
		// An empty or missing default account key skips the options lookup entirely.
		if (!TextUtils.isEmpty(key)) {
			String optionsStr = local.getString(SignInStorage.prefKey("googleSignInOptions", key));
			if (optionsStr != null) {
				try {
					GoogleSignInOptions options = GoogleSignInOptions.fromJson(optionsStr);
				} catch (JSONException e) {
					// Malformed stored options are ignored
				}
			}
		}
	}
	*/
	public SettingsCheck(final int aKind) {
		this.kind = aKind;
		// The initial value depends on the kind
		switch (aKind) {
			// Kinds not listed leave value null, so any callback that dereferences it will throw.
			case 5:
				// Insertion-ordered set; removeListener relies on this kind.
				this.value = new LinkedHashSet();
				return;
			case 7:
				// Access-order map: each get or put moves the entry to the end, so iteration runs
				// from least to most recently used.
				this.value = new LinkedHashMap(0,0.75f,true);
				return;
			case 16:
	/* Left out: library-internal code (no public API offers these members), and nothing in the app constructs this kind.
				this.value = new Holder(17, (byte) 0);
	*/
				return;
			case 21:
				// A single count, so the first of onComplete, onResult or onError releases
				// waiters, and later calls have no further effect.
				this.value = new CountDownLatch(1);
				return;
			default:
				return;
		}
	}
	/* Left out: library-internal code (no public API offers these members), and nothing in the app constructs this kind.
	public SettingsCheck(final app.animation.Quirks backend) {
		this.kind = 25;
		this.value = (IncorrectJpegMetadataQuirk) backend.get(IncorrectJpegMetadataQuirk.class);
	}
	*/
	public SettingsCheck(DataComponent comp1, SessionComponent comp2) {
		this.kind = 10;
		this.value = comp1;
	}

	/**
	 * Kind 10 is the Hilt view model component builder: the saved state handle and lifecycle are
	 * not used by any of the seven providers, and build() gives the holder of the providers, each
	 * created by index from the data component (the same order as ProviderHolder's map).
	 */
	@Override
	public ViewModelComponentBuilder savedStateHandle(final SavedStateHandle handle) {
		return this;
	}

	@Override
	public ViewModelComponentBuilder viewModelLifecycle(final ViewModelLifecycle viewModelLifecycle) {
		return this;
	}

	@Override
	public ProviderHolder build() {
		final DataComponent dataComponent = (DataComponent) this.value;
		final ProviderHolder holder = new ProviderHolder();
		holder.firstProvider = new ServiceFactory(dataComponent, 0, 1);
		holder.secondProvider = new ServiceFactory(dataComponent, 1, 1);
		holder.thirdProvider = new ServiceFactory(dataComponent, 2, 1);
		holder.fourthProvider = new ServiceFactory(dataComponent, 3, 1);
		holder.fifthProvider = new ServiceFactory(dataComponent, 4, 1);
		holder.sixthProvider = new ServiceFactory(dataComponent, 5, 1);
		holder.seventhProvider = new ServiceFactory(dataComponent, 6, 1);
		return holder;
	}
	/* Left out: library-internal code (no public API offers these members), and nothing in the app constructs this kind.
	public SettingsCheck(final app.animation.MapBuilder result) {
		this.kind = 6;
		// Copies the builder's entries before wrapping, so later changes to the builder are not
		// seen and the result rejects writes.
		this.value = Collections.unmodifiableMap(new HashMap((HashMap) result.entries));
	}
	*/
	public SettingsCheck(final int aKind, final Object aValue) {
		this.kind = aKind;
		this.value = aValue;
	}


	/**
	 * Keys the singleton on the application context so it never holds an activity alive.
	 */
	/* Left out: library-internal code (no public API offers these members), and nothing in the app constructs this kind.
	public static synchronized SettingsCheck getInstance(final Context context) {
		return getOrCreate(context.getApplicationContext());
	}
	*/

	/**
	 * The first caller's context wins; later contexts are ignored once instance is set.
	 */
	/* Left out: library-internal code (no public API offers these members), and nothing in the app constructs this kind.
	public static synchronized SettingsCheck getOrCreate(final Context context) {
		if (instance != null) {
			return instance;
		}

		return instance = new SettingsCheck(context);
	}
	*/

	/**
	 * Holds the storage lock so the clear cannot interleave with other holders of that lock; apply
	 * writes to disk asynchronously.
	 */
	/* Left out: library-internal code (no public API offers these members), and nothing in the app constructs this kind.
	public synchronized void clearPreferences() {
		final SignInStorage local = (SignInStorage) this.value;
		final ReentrantLock lock = local.lock;
		lock.lock();
		try {
			local.preferences.edit().clear().apply();
		} finally	{
			lock.unlock();
		}
	}
	*/

	/* Left out: library-internal code (no public API offers these members), and nothing in the app constructs this kind.
	@Override
	public void onReset() {
	}
	*/
	@Override
	public String toString() {

		switch (kind) {
			case 29:
				// Kind 29 wraps the string in angle brackets, e.g. "abc" becomes "<abc>".
				return "<"+(String) value+">";
			default:
				return super.toString();
		}
	}
	/* Left out: library-internal code (no public API offers these members), and nothing in the app constructs this kind.
	@Override
	public void onComplete() {
		((CountDownLatch) value).countDown();
	}

	@Override
	public void onResult(Object t) {
		((CountDownLatch) value).countDown();
	}
	@Override
	public void onError(Exception e) {
		((CountDownLatch) value).countDown();
	}
	*/
	@Override
	public void onChanged(final int i, final int i1, final Object o) {
		final RecyclerView.Adapter listUpdateCallback = (RecyclerView.Adapter) value;
		listUpdateCallback.notifyItemRangeChanged(i, i1, o);
	}

	@Override
	public void onMoved(final int i, final int i1) {
		final RecyclerView.Adapter listUpdateCallback = (RecyclerView.Adapter) value;
		listUpdateCallback.notifyItemMoved(i, i1);
	}

	/* Left out: Glide, AppCompat menu and Material navigation-bar internals (no public API offers these members); the bottom-bar listener inlined in kind 13 is MainActivity.onNavigationItemSelected.
	@Override
	public DataFetcher createAssetFetcher(final AssetManager assetManager, final String s) {
		return new AssetPathFetcher(assetManager, s, 0);
	}

	@Override
	public void onMenuDismissed(final MenuBuilder menu) {
		switch (kind) {
			// Kind 13 has nothing to forward on dismissal.
			case 13:
				break;
			default:
				MenuBuilderCallback callback = ((ActionMenuView) value).menuBuilderCallback;
				if (callback != null) {
					callback.onMenuDismissed(menu);
					break;
				}
				break;
		}
	}

	@Override
	public boolean onMenuOpened(final MenuBuilder menu) {
		final Window.Callback callback = ((BuildersKt) value).window.getCallback();
		if (callback != null) {
			callback.onMenuOpened(108, menu);
		}
		return true;
	}

	@Override
	public boolean onNavigationItemSelected(final MenuBuilder menu, final MenuItem item) {
		switch (kind) {
			// Bottom navigation: this branch always returns false, whether or not it navigates.
			case 13: {
				final ApplyChallengeContinuation applyChallengeContinuation = ((BottomNavigationView) value).itemSelectedListener;
				if (applyChallengeContinuation != null) {
					final MainActivity mainActivity = (MainActivity) ((app.account2.AccountActivity2) applyChallengeContinuation);
					// Throws NullPointerException on a null item before any navigation.
					item.getClass();
					if (!item.isChecked()) {
						final NavigationController navigationBinding = mainActivity.binding;
						if (navigationBinding != null) {
							final Destination currentDestination = navigationBinding.state.currentDestination();
							if (currentDestination != null) {
								// Reselecting the current destination stops here without
								// navigating.
								if (currentDestination.details.id == item.getItemId()) {
									return false;
								}
							}
						}
						if (item.getItemId() == R.id.webViewHomeFragment) {
							if (navigationBinding != null) {
								final NavigationState navController = navigationBinding.state;
								// Home returns to its existing back stack entry instead of pushing
								// a new copy; listeners are told only when the pop succeeded.
								if (navController.popBackStack(R.id.webViewHomeFragment, false, false)) {
									navController.dispatchDestinationChanged();
								}
							}
						} else {
							if (navigationBinding != null) {
								navigationBinding.navigate(item.getItemId(), null, null);
							}
						}
					}
				}
				return false;
			}
			default: {
				final ChallengeObserver clickListener = ((ActionMenuView) value).menuItemClickListener;
				boolean b = false;
				if ((Holder) clickListener != null) {
					final Toolbar toolbar = (Toolbar) ((Holder) clickListener).target;
					// The menu host gets the item first; the toolbar listener runs only if the
					// host did not handle it.
					b = (toolbar.menuHostHelper.onItemSelected() || (toolbar.onMenuItemClickListener != null && (((Internals) ((Holder) toolbar.onMenuItemClickListener).target).windowCallback).onMenuItemSelected(0, item)));
				}
				return b;
			}
		}
	}

	@Override
	public void onMenuClosed(final MenuBuilder menu, final boolean b) {
		((BuildersKt) value).closeActionMenu(menu);
	}

	private final void onMenuReset(final MenuBuilder menu) {
	}
	*/

	@Override
	public void onInserted(final int i, final int i1) {
		final RecyclerView.Adapter listUpdateCallback = (RecyclerView.Adapter) value;
		listUpdateCallback.notifyItemRangeInserted(i, i1);
	}

	@Override
	public void onRemoved(final int i, final int i1) {
		final RecyclerView.Adapter listUpdateCallback = (RecyclerView.Adapter) value;
		listUpdateCallback.notifyItemRangeRemoved(i, i1);
	}

	/* Left out: library-internal code (no public API offers these members), and nothing in the app constructs this kind.
	@Override
	public boolean onPreviousPage(final View view) {
		final ViewPager2 viewPager2 = (ViewPager2) view;
		final ComponentContainer tabHostPager = (ComponentContainer) value;
		// Moves the container's pager one page back with smooth scrolling, and only while user
		// input is enabled; the call reports handled regardless.
		final int n = viewPager2.getCurrentItem() - 1;
		final ViewPager2 viewPager3 = (ViewPager2) tabHostPager.pager;
		if (viewPager3.userInputEnabled) {
			viewPager3.setCurrentItemInternal(n, true);
		}
		return true;
	}

	@Override
	public void onRequestPermissionsResult(final Object value) {
		final Map result = (Map) value;
		final ServiceConfig fm = (ServiceConfig) this.value;
		// Keys and values come from the same map, so index i of both arrays refers to the same
		// permission.
		final String[] array = (String[]) result.keySet().toArray(new String[0]);
		final ArrayList list = new ArrayList<Boolean>(result.values());
		final int[] array2 = new int[list.size()];
		for (int i  = 0; i < list.size(); ++i) {
			// Granted maps to 0 and denied to -1, the platform's permission result codes.
			array2[i] = (((Boolean) list.get(i)).booleanValue() ? 0 : -1);
		}
		// Results are matched to requests first in, first out; an empty queue is logged and
		// ignored.
		final LaunchedFragmentInfo fragmentManagerState = (LaunchedFragmentInfo) fm.launchedFragments.pollFirst();
		if (fragmentManagerState == null) {
			Log.w("FragmentManager", "No permissions were requested for " + this);
			return;
		}
		final String w = fragmentManagerState.who;
		if (fm.fragmentStore.findActiveFragment(w) == null) {
			Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + w);
		}
	}

	@Override
	public Object rewindBuffer() {
		final ByteBuffer byteBuffer = (ByteBuffer) this.value;
		// Resets only the position, so the next reader sees the buffer from the start up to its
		// unchanged limit.
		byteBuffer.position(0);
		return byteBuffer;
	}

	public synchronized void removeListener(final Route route) {
			// Throws NullPointerException on a null route instead of silently removing nothing.
			route.getClass();
			((LinkedHashSet) value).remove(route);
	}

		@Override
		public Object collectFlow(final FlowCollector flowCollector, final Continuation continuation) {
			final Object l = ((FlowImpl) SettingsCheck.this.value).collectFlow(new CollectorAdapter(0,flowCollector), continuation);
			final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
			// The suspension marker must pass through unchanged so the caller suspends; any
			// finished result is reported as Unit.
			if (l == suspended) {
				return l;
			}
			return Unit.INSTANCE;
		}

		@Override
		public Object setFutureResult(final Completer completer) {
			final FutureChain settableFuture = (FutureChain) value;
			// A second call fails this check, so the completer is set at most once.
			android.support.v4.media.session.StateChecks.checkState("The result can only set once!", settableFuture.completer == null);
			settableFuture.completer = completer;
			final String s = "FutureChain[" + settableFuture + "]";
			return s;
		}

	@Override
	public ModelLoader createLoader(final MultiModelLoaderFactory multiFactory) {
		switch (kind) {
			case 14:
				// Kind 14 loads from assets; kind 15 resolves resources through the factory's Uri
				// to InputStream loader; other kinds expect a Holder.
				return new UriLoader(0,((AssetManager) this.value), this);
			case 15:
				final Resources resources = (Resources) this.value;
				final ModelLoader build = multiFactory.build(Uri.class, InputStream.class);
				return new UriLoader(resources, build);
			default:
				return new CachingLoader((Holder) this.value);
		}
	}
	@Override
	public Object createConfig() {
		final JobFactoryConfig config = (JobFactoryConfig) value;
		// Builds a fresh job from the configured executors, listeners and pool on every call.
		return new EngineJob((JobExecutor) config.diskExecutor, (JobExecutor) config.sourceExecutor, (JobExecutor) config.unlimitedExecutor, (JobExecutor) config.animationExecutor, (JobListener) config.jobListener, (JobListener) config.resourceListener, (JobPool) config.pool);
	}
	*/

	public void requestBluetoothEnable(final boolean b) {
		final ReceiptActivity receiptActivity = ((ReceiptActivity) this.value);
		// True asks the system to turn Bluetooth on; false shows a dialog asking the user to
		// enable GPS so nearby devices can be found.
		if (b) {
			receiptActivity.getResultLauncher().launch(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"));
		} else {
			receiptActivity.infoDialog = PaymentHelper.createErrorDialog(receiptActivity, "Aktifkan GPS", "Mohon aktifkan GPS untuk mencari perangkat bluetooth terdekat", new LocationCallback(receiptActivity, 0));
			final Dialog infoDialog = receiptActivity.infoDialog;
			// The dialog is shown only if the helper returned one.
			if (infoDialog != null) {
				infoDialog.show();
			}
		}
	}
}

/*
 * Runs a radio screen backed by a service and a view model. On create, it binds to
 * PrayerAlarmService through serviceConnection and registers one PrayerAlarmReceiver for the
 * play_radio, stop_radio and close_radio broadcasts. onDestroy unregisters that receiver.
 * onCreateView finds the widgets, shows the loading animation, launches a load coroutine in the
 * NotificationViewModel's scope and observes its stationState and radio LiveData through
 * RadioUiCallback objects that hold this fragment. Pull-to-refresh shows the animation again and
 * relaunches the same load, so onRefresh depends on onCreateView having already set
 * loadingAnimation.
 */
package id.lanmerio.whitelabel.view.islamic.radio;

import ads.ActionClickListener;
import ads.DelegatingObserver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.ProviderLambda;
import app.adapters.ViewModelFactoryLambda;
import app.adapters.ViewModelStoreLambda;
import app.auth.challenge.NotificationViewModel;
import app.blocks.FetchChallengeBlock;
import app.radio.RadioFragmentBase;
import app.radio.RadioServiceConnection;
import app.radio.RadioUiCallback;
import app.tasks.CoroutineTask;

import com.airbnb.lottie.LottieAnimationView;

import id.lanmerio.astipayagen.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import prayer.alarm.PrayerAlarmReceiver;
import prayer.alarm.PrayerAlarmService;

public final class RadioFragment extends RadioFragmentBase implements SwipeRefreshLayout.OnRefreshListener {
   public ImageView playStopImage;
   public RecyclerView recyclerView;
   public LottieAnimationView loadingAnimation;
   public SwipeRefreshLayout swipeRefresh;
   public TextView titleView;
   public TextView subtitleView;
   public PrayerAlarmReceiver receiver;
   /**
    * Built on first getValue by LazyKt.lazy in its default synchronized mode, unlike the NONE-mode
    * owner lazy in the constructor.
    */
   public final Lazy radioPlayer = LazyKt.lazy(new FetchChallengeBlock(4));
   public String streamTitle = "";
   public String streamSubtitle = "";
   /**
    * Resolved on first getValue; its store, extras and factory all come from producers over the
    * single owner lazy built in the constructor.
    */
   public final ViewModelLazy viewModel;
   public final RadioServiceConnection serviceConnection;

   public RadioFragment() {
      // ownerProducer is wrapped in a LazyThreadSafetyMode.NONE lazy, which does no locking, so
      // the owner is resolved once on first access and the store, extras and factory producers
      // below all share it.
      ProviderLambda ownerProducer = new ProviderLambda(2, this);
      Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProviderLambda(3, ownerProducer));
      KClass viewModelClass = Reflection.getOrCreateKotlinClass(NotificationViewModel.class);
      ViewModelStoreLambda storeProducer = new ViewModelStoreLambda(owner, 2);
      ViewModelStoreLambda extrasProducer = new ViewModelStoreLambda(owner, 3);
      ViewModelFactoryLambda factoryProducer = new ViewModelFactoryLambda(1, this, owner);
      // The ViewModelLazy argument order is class, store producer, factory producer, extras
      // producer, which is why factoryProducer comes before extrasProducer here.
      this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
      this.serviceConnection = new RadioServiceConnection();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Flag 1 is Context.BIND_AUTO_CREATE, which starts the service if needed; binding is skipped
      // when the fragment has no activity yet.
      Intent intent = new Intent(this.getActivity(), PrayerAlarmService.class);
      Context context = this.getActivity();
      if (context != null) {
         context.bindService(intent, this.serviceConnection, 1);
      }

      // The same receiver object serves all three actions, so the single unregisterReceiver call
      // in onDestroy removes every registration made here.
      this.receiver = new PrayerAlarmReceiver(this);
      // From API 26 the ContextCompat overload with an explicit export flag is used; older devices
      // take the plain registerReceiver branch. In both branches getActivity is read again before
      // each registration, and that registration is skipped if it returns null.
      if (Build.VERSION.SDK_INT >= 26) {
         FragmentActivity activity = this.getActivity();
         if (activity != null) {
            ContextCompat.registerReceiver(activity, this.receiver, new IntentFilter("play_radio"), ContextCompat.RECEIVER_EXPORTED);
         }

         activity = this.getActivity();
         if (activity != null) {
            ContextCompat.registerReceiver(activity, this.receiver, new IntentFilter("stop_radio"), ContextCompat.RECEIVER_EXPORTED);
         }

         activity = this.getActivity();
         if (activity != null) {
            ContextCompat.registerReceiver(activity, this.receiver, new IntentFilter("close_radio"), ContextCompat.RECEIVER_EXPORTED);
         }
      } else {
         Context registerContext = this.getActivity();
         if (registerContext != null) {
            registerContext.registerReceiver(this.receiver, new IntentFilter("play_radio"));
         }

         registerContext = this.getActivity();
         if (registerContext != null) {
            registerContext.registerReceiver(this.receiver, new IntentFilter("stop_radio"));
         }

         registerContext = this.getActivity();
         if (registerContext != null) {
            registerContext.registerReceiver(this.receiver, new IntentFilter("close_radio"));
         }
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToRoot is false because the fragment manager attaches the returned view itself.
      View view = inflater.inflate(R.layout.fragment_radio, container, false);
      this.playStopImage = (ImageView)view.findViewById(R.id.imageview_play_stop);
      TextView radioNameText = (TextView)view.findViewById(R.id.textview_radio_an_nashihah);
      this.recyclerView = (RecyclerView)view.findViewById(R.id.recyclerview_radio);
      this.swipeRefresh = (SwipeRefreshLayout)view.findViewById(R.id.swiperefresh_radio);
      this.titleView = (TextView)view.findViewById(R.id.textview_title_radio);
      this.subtitleView = (TextView)view.findViewById(R.id.textview_subtitle_radio);
      this.loadingAnimation = (LottieAnimationView)view.findViewById(R.id.loading);
      // 0 is View.VISIBLE, so the animation is on while the first load coroutine runs.
      this.loadingAnimation.setVisibility(0);
      NotificationViewModel radioViewModel = (NotificationViewModel)this.viewModel.getValue();
      // The load runs in the view model's scope, not the view's, so it survives view recreation
      // and is cancelled only when the view model is cleared.
      BuildersKt.launch(ViewModelKt.getViewModelScope(radioViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CoroutineTask(6, radioViewModel).run((kotlin.coroutines.Continuation) continuation));
      ((NotificationViewModel)this.viewModel.getValue()).stationState.observe(this.getViewLifecycleOwner(), new DelegatingObserver(new RadioUiCallback(this, 0), 6));
      // The stationState and radio observers are bound to getViewLifecycleOwner, so each
      // onCreateView adds fresh ones and the old ones stop when that view is destroyed.
      this.playStopImage.setOnClickListener(new ActionClickListener(5, this));
      ((NotificationViewModel)this.viewModel.getValue()).radio.observe(this.getViewLifecycleOwner(), new DelegatingObserver(new RadioUiCallback(this, 1), 6));
      // The fragment itself implements OnRefreshListener, so a swipe calls onRefresh below.
      this.swipeRefresh.setOnRefreshListener(this);
      return view;
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      Context context = this.getActivity();
      if (context != null) {
         // Pairs with the registrations in onCreate; if the activity is already gone, nothing is
         // unregistered.
         context.unregisterReceiver(this.receiver);
      }
   }

   @Override
   public final void onRefresh() {
      // Shows the animation again and launches the same coroutine as onCreateView;
      // loadingAnimation is non-null only after onCreateView has run.
      this.loadingAnimation.setVisibility(0);
      NotificationViewModel radioViewModel = (NotificationViewModel)this.viewModel.getValue();
      BuildersKt.launch(ViewModelKt.getViewModelScope(radioViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CoroutineTask(6, radioViewModel).run((kotlin.coroutines.Continuation) continuation));
   }
}

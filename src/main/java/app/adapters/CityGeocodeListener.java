/*
 * Handles the result of an asynchronous reverse-geocoding lookup for the prayer-schedule fragment.
 * It takes the first address's sub-admin area as the view model's city name, then starts the city
 * load in that view model's coroutine scope, so the load always sees the name just stored.
 */
package app.adapters;

import android.location.Address;
import android.location.Geocoder;

import androidx.lifecycle.ViewModelKt;

import app.auth.challenge.JadwalViewModel;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.tasks.ActionContinuation;

import id.lanmerio.whitelabel.view.islamic.jadwal_shalat.JadwalSholatFragment;

import java.util.List;

public final class CityGeocodeListener implements Geocoder.GeocodeListener {
   public final JadwalSholatFragment fragment;

   public CityGeocodeListener(JadwalSholatFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onGeocode(List addresses) {
      JadwalSholatFragment fragment = this.fragment;
      // An empty result leaves the stored city name unchanged and starts no city load.
      if (!addresses.isEmpty()) {
         JadwalViewModel viewModel = fragment.getViewModel();
         String subAdminArea = ((Address) addresses.get(0)).getSubAdminArea();
         // A missing sub-admin area is stored as an empty string, so cityName is never set to null
         // here.
         viewModel.cityName = subAdminArea == null ? "" : subAdminArea;
         JadwalViewModel cityViewModel = fragment.getViewModel();
         // Launching in viewModelScope ties the load to the view model's lifetime, so it is
         // cancelled when that view model is cleared.
         BuildersKt.launch(ViewModelKt.getViewModelScope(cityViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, cont) -> ActionContinuation.INSTANCE.loadCities(cityViewModel, (Continuation) cont));
      }

   }
}

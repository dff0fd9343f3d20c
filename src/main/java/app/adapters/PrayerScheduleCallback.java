/*
 * Routes values emitted for the prayer-schedule fragment to UI and view-model updates, using the
 * mode chosen at construction. Mode 0 turns a Location into a city name and starts the city load.
 * Mode 1 applies a one-shot alarm toggle. Mode 2 reacts to status event strings. Mode 3 syncs the
 * fragment's cached alarm list and refreshes the labels and list view. Mode 4 and higher go to the
 * typed overloads for schedule and city responses. All modes read and write state held by the
 * fragment and its JadwalViewModel, such as alarms, dialogs and cityName.
 */
package app.adapters;

import android.app.AlertDialog;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.challenge.JadwalViewModel;
import app.input.ValueHolder;
import app.compat.DialogUtils;
import app.dialog.BottomSheetDialogHelper;
import app.tasks.ActionContinuation;
/* Left out: first-commit lines of library internals under shrunk names that no public API offers; the lines around stand in for them.
import app.util.ListUtil;
*/

import id.lanmerio.whitelabel.data.entities.Alarm;
import id.lanmerio.whitelabel.data.entities.ResponseCity;
import id.lanmerio.whitelabel.data.entities.ResponsePrayerSchedule;
import id.lanmerio.whitelabel.view.islamic.jadwal_shalat.JadwalSholatFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PrayerScheduleCallback implements Function1 {
   public final JadwalSholatFragment fragment;
   /**
    * Fixed for the object's lifetime, so one instance always handles one kind of value.
    */
   public final int mode;

   public PrayerScheduleCallback(JadwalSholatFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      int mode = this.mode;
      JadwalSholatFragment fragment;
      if (mode != 0) {
         if (mode != 1) {
            if (mode != 2) {
               if (mode != 3) {
                  // Mode 4 treats the value as a prayer-schedule response. Every mode above 4
                  // treats it as a city response.
                  return mode != 4 ? this.invoke((ResponseCity) value) : this.invoke((ResponsePrayerSchedule) value);
               } else {
                  fragment = this.fragment;
                  List list = (List) value;
                  // The fragment's own list is edited in place, so the adapter later receives this
                  // same instance rather than a copy.
                  ArrayList alarms = fragment.alarms;
                  // Replace the cached alarms when they differ from the new list
                  if (alarms != null && !alarms.isEmpty()) {
                     // When the new list is contained in the cache, the cache is kept and only
                     // trimmed below. For example, a cache of [A,B,C,D] and new [A,B] keeps the
                     // cache, then the trim removes C and D.
                     boolean containsAll = alarms.containsAll(list);
                     if (!containsAll) {
                        if (alarms != null) {
                           alarms.clear();
                        }

                        if (alarms != null) {
                           alarms.addAll(list);
                        }
                     }
                  } else {
                     if (alarms != null) {
                        alarms.clear();
                     }

                     if (alarms != null) {
                        alarms.addAll(list);
                     }
                  }

                  // The size is read after any replacement, so it reflects the cache as it now
                  // stands.
                  Integer alarmCount = alarms != null ? alarms.size() : null;
                  // Trims a cache that outgrew the new list by removing the surplus entries from
                  // the end; with 5 cached and 3 new, 2 entries are removed, leaving 3.
                  if (alarmCount > list.size()) {
                     int count = alarmCount - list.size();

                     for (int i = 0; i < count; ++i) {
                        if (alarms != null) {
                           Alarm removed = (Alarm) alarms.remove(alarms.size() - 1);
                        }
                     }
                  }

                  // Alarms are rescheduled only after the cache has reached its final contents.
                  fragment.setSoundAlarm();
                  Alarm nextAlarm = fragment.getNextAlarm();
                  TextView jadwalText = fragment.textview_jadwal_sholat;
                  if (jadwalText == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("textview_jadwal_sholat");
                     throw null;
                  }

                  String name;
                  // With no next alarm, or one without a name, the label shows only its fixed
                  // prefix.
                  if (nextAlarm == null || (name = nextAlarm.getName()) == null) {
                     name = "";
                  }

                  jadwalText.setText("Selanjutnya, ".concat(name));
                  TextView timeText = fragment.textview_total_value_sedekah;
                  if (timeText == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("textview_total_value_sedekah");
                     throw null;
                  }

                  // With no next alarm, the time text is set to null.
                  timeText.setText(nextAlarm != null ? nextAlarm.getTime() : null);
                  TextView locationText = fragment.textview_jadwal_sholat_me;
                  if (locationText == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("textview_jadwal_sholat_me");
                     throw null;
                  }

                  Alarm alarm;
                  String location;
                  // The location label comes from the first cached alarm, or is null when the
                  // cache is empty.
                  if (alarms != null && (alarm = (Alarm) CollectionsKt.firstOrNull(alarms)) != null) {
                     location = alarm.getLocation();
                  } else {
                     location = null;
                  }

                  locationText.setText(location);
                  RecyclerView recyclerView = fragment.recyclerview_waktu_sholat;
                  if (recyclerView == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("recyclerview_waktu_sholat");
                     throw null;
                  }

                  recyclerView.setHasFixedSize(true);
                  // The adapter receives the cache, then is attached again, so the list view
                  // redraws from the updated alarms.
                  AlarmAdapter adapter = fragment.getSholatState();
                  adapter.setData(alarms);
                  recyclerView.setAdapter(adapter);
                  return Unit.INSTANCE;
               }
            } else {
               // Mode 2: a null event does nothing, and the status is not cleared.
               String event = (String) value;
               if (event != null) {
                  int hashCode = event.hashCode();
                  fragment = this.fragment;
                  // The hash selects a candidate case, and equals() confirms the exact event name,
                  // so a different string that shares a hash falls through without effect.
                  switch (hashCode) {
                  case -1599580169:
                     if (event.equals("cancelAlarm")) {
                        fragment.cancelSoundAlarm();
                     }
                     break;
                  case -963717762:
                     if (event.equals("getCityFailed")) {
                        // A failed city fetch disables the location layout, and a successful one
                        // re-enables it.
                        View layout = fragment.constraintlayout_jadwal_sholat;
                        if (layout == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("constraintlayout_jadwal_sholat");
                           throw null;
                        }

                        layout.setEnabled(false);
                     }
                     break;
                  case -591059230:
                     if (event.equals("getCitySuccess")) {
                        View layout = fragment.constraintlayout_jadwal_sholat;
                        if (layout == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("constraintlayout_jadwal_sholat");
                           throw null;
                        }

                        layout.setEnabled(true);
                     }
                     break;
                  case -175115597:
                     if (event.equals("getJadwalSholatSuccess")) {
                        View layout = fragment.constraintlayout_jadwal_sholat;
                        if (layout == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("constraintlayout_jadwal_sholat");
                           throw null;
                        }

                        layout.setEnabled(true);
                        DialogUtils dialogUtils = fragment.dialogUtils;
                        if (dialogUtils == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("dialogUtils");
                           throw null;
                        }

                        // The dialog is dismissed only while it is showing, so a repeated success
                        // or failure event does not dismiss it again.
                        if (((AlertDialog) dialogUtils.dialog).isShowing()) {
                           ((AlertDialog) dialogUtils.dialog).dismiss();
                        }
                     }
                     break;
                  case 690473714:
                     if (event.equals("dismissBottomSheetDialog")) {
                        BottomSheetDialogHelper bottomSheetDialog = fragment.bottomSheetDialog;
                        if (bottomSheetDialog == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                           throw null;
                        }

                        bottomSheetDialog.dismiss();
                     }
                     break;
                  case 1682099085:
                     if (event.equals("getJadwalSholatFailed")) {
                        DialogUtils dialogUtils = fragment.dialogUtils;
                        if (dialogUtils == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("dialogUtils");
                           throw null;
                        }

                        if (((AlertDialog) dialogUtils.dialog).isShowing()) {
                           ((AlertDialog) dialogUtils.dialog).dismiss();
                        }
                     }
                     break;
                  default:
                     break;
                  }

                  // Clears the view model's status after every non-null event, whether or not it
                  // matched a case.
                  fragment.getViewModel().status.setValue(null);
               }

               return Unit.INSTANCE;
            }
         } else {
            // Mode 1: the holder gives up its alarm only once. The first read sets the flag and
            // takes the value, and later reads get null and skip the update.
            ValueHolder holder = (ValueHolder) value;
            Object content;
            // Consume the held alarm only once
            if (holder.flag) {
               content = null;
            } else {
               holder.flag = true;
               content = holder.value;
            }

            Alarm alarm = (Alarm) content;
            if (alarm != null) {
               // An is_active of null counts as inactive, so the alarm sound is cancelled and the
               // adapter flag becomes false.
               boolean active = Intrinsics.areEqual(alarm.is_active(), Boolean.TRUE);
               fragment = this.fragment;
               if (active) {
                  fragment.setSoundAlarm();
                  AlarmAdapter adapter = fragment.getSholatState();
                  Boolean isActive = alarm.is_active();
                  // The adapter's flag copies the alarm's state before refresh(), so the list
                  // redraws with the new value.
                  adapter.alarmActive = isActive != null ? isActive.booleanValue() : false;
                  fragment.getSholatState().refresh();
               } else {
                  fragment.cancelSoundAlarm();
                  AlarmAdapter adapter = fragment.getSholatState();
                  Boolean isActive = alarm.is_active();
                  adapter.alarmActive = isActive != null ? isActive.booleanValue() : false;
                  fragment.getSholatState().refresh();
               }
            }

            return Unit.INSTANCE;
         }
      } else {
         // Mode 0: a null location does nothing.
         fragment = this.fragment;
         Location location = (Location) value;
         if (location != null) {
            try {
               Geocoder geocoder = new Geocoder(fragment.requireContext(), Locale.getDefault());
               // From API 33 the lookup runs asynchronously and CityGeocodeListener finishes the
               // work. Older levels block on the call here and repeat the same steps inline.
               if (Build.VERSION.SDK_INT >= 33) {
                  geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1, new CityGeocodeListener(fragment));
               } else {
                  List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                  JadwalViewModel viewModel = fragment.getViewModel();
                  Address address;
                  String subAdminArea;
                  // A null or empty result, a null first address, or a missing sub-admin area all
                  // fall back to an empty city name.
                  if (addresses == null || addresses.isEmpty() || (address = addresses.get(0)) == null
                        || (subAdminArea = address.getSubAdminArea()) == null) {
                     subAdminArea = "";
                  }

                  viewModel.cityName = subAdminArea;
                  JadwalViewModel cityViewModel = fragment.getViewModel();
                  BuildersKt.launch(ViewModelKt.getViewModelScope(cityViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, cont) -> ActionContinuation.INSTANCE.loadCities(cityViewModel, (Continuation) cont));
               }
            } catch (Exception e) {
               e.printStackTrace();
               BottomSheetDialogHelper bottomSheetDialog = fragment.bottomSheetDialog;
               if (bottomSheetDialog == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                  throw null;
               }

               bottomSheetDialog.showMessage(String.valueOf(e.getMessage()), new DismissClickListener(fragment, 1));
            }
         }

         return Unit.INSTANCE;
      }
   }

   /**
    * Enables the location layout when a city response is present and disables it when the response
    * is null. A layout that has not been initialized throws in either case.
    */
   public final Unit invoke(final ResponseCity city) {
      View layout = this.fragment.constraintlayout_jadwal_sholat;
      if (city != null) {
         if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("constraintlayout_jadwal_sholat");
            throw null;
         }

         layout.setEnabled(true);
      } else {
         if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("constraintlayout_jadwal_sholat");
            throw null;
         }

         layout.setEnabled(false);
      }

      return Unit.INSTANCE;
   }

   /**
    * Acts only when the fragment allows exact alarms. It stores the schedule data as locationInfo,
    * then saves its jadwal, lokasi and id in the current edit mode. A null schedule or a failing
    * save ends in the catch, and nothing happens.
    */
   public final Unit invoke(final ResponsePrayerSchedule schedule) {
      JadwalSholatFragment fragment = this.fragment;

      try {
         if (fragment.exactAlarmAllowed) {
            fragment.getViewModel().locationInfo = schedule.getData();
            fragment.getViewModel().saveAlarms(fragment.getViewModel().editMode, schedule.getData().getJadwal(), schedule.getData().getLokasi(), schedule.getData().getId());
         }
      } catch (Exception e) {
      }

      return Unit.INSTANCE;
   }
}

/*
 * Exercises the prayer-time screen, its alarms in Room, the alarm receiver, the sound service and
 * the radio page against a local AppServer, entering through MainActivity's NavController. Each
 * test registers an account, clears the database singleton and starts from the onboarding
 * activity, which must end on MainActivity. clockAt moves the device clock by changing the JVM's
 * default time zone, and stop restores it; the geocoder shadow decides which city any location fix
 * falls in. Alarms are checked through the shadow AlarmManager's next scheduled PendingIntent and
 * its prayer_name and prayer_time extras. Broadcasts are handed straight to a new
 * PrayerAlarmReceiver.
 */
package id.lanmerio.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.media.RingtoneManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Tasks;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.data.db.LanmerioDatabase;
import id.lanmerio.whitelabel.data.entities.Alarm;
import id.lanmerio.whitelabel.view.islamic.jadwal_shalat.JadwalSholatFragment;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.alarm.AlarmDao;
import app.alarm.AlarmUpsert;

import prayer.alarm.PrayerAlarmReceiver;
import prayer.alarm.PrayerAlarmService;
import prayer.alarm.PrayerSoundService;
import start.AppRunner;
import start.AppStart;
import stubs.AppServer;

/**
 * Prayer times, their alarms and the radio page, reached from the home screen through the main
 * graph's destinations (only the web home's link keywords open them in the app). The device's
 * location (Play services) and geocoder stand in for a phone in Bandung; the clock is set through the
 * time zone.
 */
@RunWith(AppRunner.class)
@Config(shadows = PrayerRadioTest.BandungGeocoder.class)
public class PrayerRadioTest {
    /**
     * Captured when the test instance is built, before any clockAt call, so stop can put the
     * JVM-wide default zone back for the tests that follow.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private AppServer server;
    private MainActivity main;

    /** The device's geocoder: every place is in Kota Bandung, or in the place a test sets. */
    @Implements(Geocoder.class)
    public static class BandungGeocoder {
        /**
         * Static, so a test can change it before opening the screen; stop resets it because the
         * shadow class outlives the test.
         */
        static String place = "Kota Bandung";

        /**
         * Replaces the listener form of getFromLocation. The coordinates and max are ignored, and
         * the listener always gets one address, synchronously, whose sub-admin area is place.
         */
        @Implementation
        protected void getFromLocation(double latitude, double longitude, int max, Geocoder.GeocodeListener listener) {
            Address address = new Address(Locale.getDefault());
            address.setSubAdminArea(place);
            listener.onGeocode(List.of(address));
        }
    }

    @Before
    public void startOnHome() throws Exception {
        server = AppServer.start(443);
        // A fresh install: the app's database singleton is built again in this test's data folder.
        LanmerioDatabase.instance = null;
        RuntimeEnvironment.getApplication().getSharedPreferences("account", Context.MODE_PRIVATE).edit()
                .putString("token", server.register("Budi", "081234567890", "rahasia1", "123456", 75000)).commit();
        // Lets the app schedule exact alarms; without it, canScheduleExactAlarms reports false on
        // Android versions that gate that permission.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // The cast fails unless the onboarding flow ends on MainActivity.
        main = (MainActivity) AppStart.follow(Robolectric.buildActivity(OnboardActivity.class).setup().get(), 6000);
    }

    @After
    public void stop() {
        TimeZone.setDefault(zone);
        BandungGeocoder.place = "Kota Bandung";
        server.stop();
    }

    /** Sets the time zone so that the device's clock reads hh:mm now. */
    static void clockAt(String time) throws InterruptedException {
        // Past second 57 the minute may roll over before the zone is applied, so the method waits
        // 3 s and reads a fresh minute.
        if (System.currentTimeMillis() % 60000 > 57000) {
            Thread.sleep(3000);
        }
        // Minutes since UTC midnight, from 0 to 1439.
        int minute = (int) (System.currentTimeMillis() / 60000 % 1440);
        // The wanted local minute (time must be "hh:mm") minus the UTC minute, folded into
        // -720..719 so that it is a valid zone offset. At 09:30 UTC (570) for "13:00" (780): 780 -
        // 570 + 720 = 930, floorMod leaves 930, and minus 720 gives +210. At 23:00 UTC (1380) for
        // "01:00": 60 - 1380 + 720 = -600, floorMod gives 840, and minus 720 gives +120.
        int offset = Math.floorMod(Integer.parseInt(time.substring(0, 2)) * 60 + Integer.parseInt(time.substring(3)) - minute + 720, 1440) - 720;
        // Built as GMT±hh:mm, which TimeZone.getTimeZone parses as a custom zone: +210 gives
        // GMT+03:30, and -90 gives GMT-01:30.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60)));
    }

    private NavController nav() {
        return ((NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main)).getNavController();
    }

    /** Opens the prayer screen; with a location, the device reports one in Bandung. */
    private JadwalSholatFragment openPrayer(boolean located) throws Exception {
        nav().navigate(R.id.jadwalSholatFragment);
        // Idling the main looper runs the navigation, so the fragment exists before its location
        // client is replaced.
        shadowOf(Looper.getMainLooper()).idle();
        JadwalSholatFragment fragment = (JadwalSholatFragment) HelpPagesTest.shown(main, R.id.nav_host_fragment_content_main);
        if (located) {
            Location here = new Location("fused");
            // A dynamic proxy answers every FusedLocationProviderClient call with a completed task
            // holding one fixed Location, so the fragment's location request returns at once. The
            // coordinates never matter, because the geocoder shadow names the city.
            fragment.fusedLocationClient = (FusedLocationProviderClient) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> Tasks.forResult(here));
        }
        // The app runs on only after the proxy is in place, so the fragment's location request
        // meets the proxy.
        AppStart.follow(main, 3000);
        return fragment;
    }

    private static List<Alarm> stored(JadwalSholatFragment fragment) {
        // Unchecked cast of the DAO's result; the list reflects what Room holds at the moment of
        // the call.
        return (List<Alarm>) fragment.getJadwalViewModel().alarmDao.getAlarms();
    }

    private static Alarm alarm(List<Alarm> alarms, String name) {
        // get throws NoSuchElementException when no alarm has that name, which fails the test.
        return alarms.stream().filter(a -> a.getName().equals(name)).findFirst().get();
    }

    /** The sound alarm the app has set: its intent, or null when none is set. */
    private Intent scheduled() {
        // peekNextScheduledAlarm leaves the alarm scheduled, so scheduled() can be called twice in
        // a row, as the tests do.
        ShadowAlarmManager.ScheduledAlarm next = shadowOf(main.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        return next == null ? null : shadowOf(next.operation).getSavedIntent();
    }

    /** Delivers a broadcast as the system does: to a receiver built from the manifest entry. */
    private void deliver(Intent intent) throws Exception {
        // onReceive is called on a new receiver instance for each broadcast; follow then lets the
        // work the receiver posts run before the next check.
        new PrayerAlarmReceiver().onReceive(RuntimeEnvironment.getApplication(), intent);
        AppStart.follow(main, 1000);
    }

    @Test
    public void prayerTimesForTwoCities() throws Exception {
        // At 10:00 the next prayer is Dzuhur, which the first scheduled alarm is checked against.
        clockAt("10:00");
        JadwalSholatFragment fragment = openPrayer(true);
        // Located in Bandung: its schedule is fetched and becomes the alarms.
        List<Alarm> bandung = stored(fragment);
        assertEquals(List.of("Subuh", "Terbit", "Dzuhur", "Ashar", "Magrib", "Isya"), bandung.stream().map(Alarm::getName).toList());
        assertTrue(bandung.stream().allMatch(a -> a.getLocation().equals("KOTA BANDUNG") && a.is_active()));
        // The times scrolled to the last, Isya.
        fragment.prayerTimeList.scrollToPosition(5);
        AppStart.follow(main, 200);
        List<String> shown = HelpPagesTest.texts(fragment.requireView());
        assertTrue(shown.containsAll(List.of("KOTA BANDUNG", "Selanjutnya, Dzuhur", alarm(bandung, "Isya").getTime())));
        assertEquals(List.of("Dzuhur", alarm(bandung, "Dzuhur").getTime()), List.of(scheduled().getStringExtra("prayer_name"), scheduled().getStringExtra("prayer_time")));

        AppStart.tap(fragment.jadwalSholatLayout);
        AppStart.follow(main, 300);
        View sheet = ((Dialog) fragment.bottomSheetDialog.dialog).getWindow().getDecorView();
        // A search for a city the list lacks shows no rows; "jakarta" finds it.
        EditText search = sheet.findViewById(R.id.edittext_search);
        search.setText("Surabaya");
        AppStart.follow(main, 300);
        assertEquals(0, HelpPagesTest.texts(sheet).stream().filter(t -> t.startsWith("KOTA")).count());
        search.setText("jakarta");
        AppStart.follow(main, 300);
        AppStart.tap(SharedGapsTest.row(sheet, "KOTA JAKARTA"));
        AppStart.follow(main, 2000);
        List<Alarm> jakarta = stored(fragment);
        assertEquals(6, jakarta.size());
        assertTrue(jakarta.stream().allMatch(a -> a.getLocation().equals("KOTA JAKARTA") && a.getId_location().equals("1301")));
        assertNotEquals(alarm(bandung, "Dzuhur").getTime(), alarm(jakarta, "Dzuhur").getTime());
        assertEquals(alarm(jakarta, "Dzuhur").getTime(), scheduled().getStringExtra("prayer_time"));
        // The schedule path ends with today's date, formatted in the default zone that clockAt
        // set, so it matches the date the device sees.
        assertTrue(server.log().containsAll(List.of("GET api.myquran.com/v2/sholat/kota/semua",
                "GET api.myquran.com/v2/sholat/jadwal/1219/" + new java.text.SimpleDateFormat("yyyy/MM/dd").format(new java.util.Date()))));

        // Reopened (no location this time), the screen shows the alarms Room holds.
        nav().popBackStack();
        // The reopened fragment gets no proxy, so only what is already stored can fill the screen.
        assertTrue(HelpPagesTest.texts(openPrayer(false).requireView()).containsAll(List.of("KOTA JAKARTA", alarm(jakarta, "Subuh").getTime())));
    }

    @Test
    public void alarmSwitchedOffThenBootAndPrayerTimeStartTheSound() throws Exception {
        clockAt("10:00");
        JadwalSholatFragment fragment = openPrayer(true);
        assertEquals("Dzuhur", scheduled().getStringExtra("prayer_name"));
        // Dzuhur's switch opens its sound sheet; "Bisukan" switches it off in Room, and the next
        // active prayer's alarm (Ashar) is set.
        AppStart.tap(SharedGapsTest.row(fragment.prayerTimeList, "Dzuhur").findViewById(R.id.checkbox_alarm));
        AppStart.follow(main, 300);
        View sheet = ((Dialog) fragment.bottomSheetDialog.dialog).getWindow().getDecorView();
        AppStart.tap(SharedGapsTest.row(sheet, "Bisukan"));
        AppStart.tap(sheet.findViewById(R.id.button_general_dialog));
        AppStart.follow(main, 2000);
        List<Alarm> alarms = stored(fragment);
        // The sound is stored as the label chosen on the sheet, next to the switched-off flag.
        assertEquals(List.of(false, "Bisukan"), List.of(alarm(alarms, "Dzuhur").is_active(), alarm(alarms, "Dzuhur").getSound()));
        assertEquals("Ashar", scheduled().getStringExtra("prayer_name"));

        // A boot clears the alarms; after one at 13:00 the manifest's receiver sets Ashar's again.
        clockAt("13:00");
        // cancelAlarm leaves nothing scheduled, so the alarm checked next can only come from the
        // receiver handling the boot broadcast.
        PrayerAlarmReceiver.cancelAlarm(main);
        deliver(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals("Ashar", scheduled().getStringExtra("prayer_name"));

        // At Ashar's time its alarm starts the sound service and sets Magrib's; Magrib's, come
        // three minutes late, plays nothing but sets Isya's.
        clockAt(alarm(alarms, "Ashar").getTime());
        // clockAt parses "hh:mm", so the stored times must be in that form. The alarm then fires
        // through its own saved intent.
        deliver(scheduled());
        // getNextStartedService removes the intent it returns, so the later null check only sees
        // services started after this one.
        Intent sound = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(List.of(PrayerSoundService.class.getName(), "PLAY_SOUND", "Ashar"),
                List.of(sound.getComponent().getClassName(), sound.getAction(), sound.getStringExtra("prayer_name")));
        assertEquals("Magrib", scheduled().getStringExtra("prayer_name"));
        // LocalTime.toString prints hh:mm when the seconds are zero, the form clockAt parses; for
        // example, 17:58 plus three minutes gives "18:01".
        clockAt(java.time.LocalTime.parse(alarm(alarms, "Magrib").getTime()).plusMinutes(3).toString());
        deliver(scheduled());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertEquals("Isya", scheduled().getStringExtra("prayer_name"));

        // The service plays the device's alarm sound in the foreground under the prayer's name.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(main, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The ringtone registered just above, with a 60000 ms duration and no preparation delay,
        // lets the shadow MediaPlayer prepare and play the default alarm sound. The service is
        // built from the very intent the receiver started, then given one start command (flags 0,
        // start id 1).
        PrayerSoundService service = Robolectric.buildService(PrayerSoundService.class, sound).create().startCommand(0, 1).get();
        assertEquals("Waktu Ashar", shadowOf(shadowOf(service).getLastForegroundNotification()).getContentTitle());
        assertTrue(service.player.isPlaying());
    }

    @Test
    public void receiverSetsTheNextActiveStoredAlarmOnEachSystemAction() throws Exception {
        clockAt("10:00");
        // Alarms are written straight to the app's database without opening the prayer screen, so
        // the receiver alone decides what gets scheduled.
        AlarmDao dao = LanmerioDatabase.lock.getDatabase(main).alarmDao();
        Alarm dzuhur = new Alarm(null, "Dzuhur", "11:55", true, null, "KOTA JAKARTA", "1301", "2026-01-01");
        for (Alarm stored : List.of(dzuhur, new Alarm(null, "Ashar", "15:15", true, null, "KOTA JAKARTA", "1301", "2026-01-01"))) {
            // Each alarm is upserted on the DAO's writable database with a null id.
            new AlarmUpsert(dao, stored, 0).invoke(dao.__db.getOpenHelper().getWritableDatabase());
        }
        String[] actions = {Intent.ACTION_BOOT_COMPLETED, "android.intent.action.QUICKBOOT_POWERON", "com.htc.intent.action.QUICKBOOT_POWERON",
                Intent.ACTION_TIME_CHANGED, Intent.ACTION_TIMEZONE_CHANGED, Intent.ACTION_MY_PACKAGE_REPLACED};
        for (String action : actions) {
            // The manifest must route each action to PrayerAlarmReceiver within this package;
            // get(0) is the first matching receiver.
            assertEquals(PrayerAlarmReceiver.class.getName(), main.getPackageManager().queryBroadcastReceivers(
                    new Intent(action).setPackage(main.getPackageName()), 0).get(0).activityInfo.name);
            PrayerAlarmReceiver.cancelAlarm(main);
            // Nothing is scheduled before the delivery, so a scheduled alarm afterwards proves the
            // receiver set it.
            assertNull(scheduled());
            deliver(new Intent(action));
            // The action is passed as the assertion message, so a failure names the broadcast it
            // failed on.
            assertEquals(action, "Dzuhur", scheduled().getStringExtra("prayer_name"));
        }
        // With the next alarm switched off, a time change sets the next active one: Ashar's today
        // at 10:00, tomorrow's at 16:00.
        dzuhur = alarm((List<Alarm>) dao.getAlarms(), "Dzuhur");
        // Only the active flag changes; update writes the loaded row back.
        dzuhur.set_active(false);
        dao.update(dzuhur);
        // At 10:00 Dzuhur (11:55) is next but switched off, so Ashar at 15:15 today is set. At
        // 16:00 both have passed, so Ashar's is set again, for the next day.
        for (String time : new String[]{"10:00", "16:00"}) {
            clockAt(time);
            PrayerAlarmReceiver.cancelAlarm(main);
            deliver(new Intent(Intent.ACTION_TIME_CHANGED));
            assertEquals(time, "Ashar", scheduled().getStringExtra("prayer_name"));
        }
    }

    @Test
    public void radioPageListsThePlayedSongs() throws Exception {
        // The radio screen binds PrayerAlarmService; the system hands its binder over.
        Intent bind = new Intent(main, PrayerAlarmService.class);
        // bindService calls with this component are answered with the binder of a service built
        // and created here. The intent names its class, so the component is explicit.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(bind.getComponent(),
                Robolectric.buildService(PrayerAlarmService.class, bind).create().get().onBind(bind));
        nav().navigate(R.id.radioFragment);
        AppStart.follow(main, 3000);
        // The newest song heads the page, the others are listed.
        List<String> shown = HelpPagesTest.texts(main.getWindow().getDecorView());
        assertTrue(shown.containsAll(List.of("Murottal Al-Mulk", "Kajian Subuh", "Murottal Ar-Rahman")));
        // The song list is fetched through the local server, which logs each request it answers.
        assertTrue(server.log().contains("GET api.provider.example/radio-annashihah"));
        // The play button reads its word; tapped, it reads the pause word, which is tapped in turn.
        View root = main.getWindow().getDecorView();
        AppStart.tap(AppStart.byWord(root, "Putar"));
        AppStart.follow(main, 300);
        AppStart.tap(AppStart.byWord(root, "Jeda"));
        AppStart.follow(main, 300);
        // After the pause word is tapped, no view reads the play word.
        assertNull(AppStart.byWord(root, "Putar"));
    }

    @Test
    public void cityChooserReadsItsWordWhenTheFixMatchesNoCity() throws Exception {
        // No city in the list matches this name, so no schedule is fetched and no alarm is stored.
        BandungGeocoder.place = "Kota Atlantis";
        JadwalSholatFragment fragment = openPrayer(true);
        // No city matches the fix, so no schedule: the chooser reads its word, and a tap on it
        // (its box takes the tap) opens the city list; the picked city then stands in its place.
        assertTrue(stored(fragment).isEmpty());
        AppStart.tap(AppStart.byWord(fragment.requireView(), "Pilih kota"));
        AppStart.follow(main, 300);
        View sheet = ((Dialog) fragment.bottomSheetDialog.dialog).getWindow().getDecorView();
        ((EditText) sheet.findViewById(R.id.edittext_search)).setText("jakarta");
        AppStart.follow(main, 300);
        AppStart.tap(SharedGapsTest.row(sheet, "KOTA JAKARTA"));
        AppStart.follow(main, 2000);
        assertTrue(stored(fragment).size() == 6 && stored(fragment).stream().allMatch(a -> a.getLocation().equals("KOTA JAKARTA")));
        assertNull(AppStart.byWord(fragment.requireView(), "Pilih kota"));
        assertTrue(AppStart.byWord(fragment.requireView(), "KOTA JAKARTA") != null);
    }
}

/*
 * Runs two background jobs in sequence on the IO dispatcher, first AlarmScheduler with the
 * schedule data and then CityJadwalFetcher, and publishes the list the fetcher returns to
 * jadwalViewModel.jadwalList.
 */
package app.auth.challenge

import id.lanmerio.whitelabel.data.entities.Detail
import id.lanmerio.whitelabel.data.entities.Jadwal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScheduleSaver(
    private val jadwalViewModel: JadwalViewModel,
    private val isPd: Boolean,
    private val centerId: ArrayList<Detail>,
    private val now: String,
    private val tomorrow: String,
    private val data: Jadwal
) {

    suspend fun save() {
        withContext(Dispatchers.IO) {
            AlarmScheduler(
                    data, now, tomorrow, centerId, jadwalViewModel, null, isPd
            ).invokeSuspend(Unit)
        }

        val arrayList = withContext(Dispatchers.IO) {
            CityJadwalFetcher(
                    jadwalViewModel, null, 4
            ).invokeSuspend(Unit)
        }

        // This runs back in the caller's coroutine context, and only after both IO jobs have
        // completed.
        jadwalViewModel.jadwalList.setValue(arrayList)
    }
}

/*
 * Suspend block over JadwalViewModel's data sources: classId 3 executes the schedule API's city
 * request through ApiClient.execute, and every other id returns what the AlarmDao's getAlarms
 * gives. create rebuilds the block for a new continuation, and invoke runs that copy at once and
 * returns the body's value to the caller. Instances share nothing but the view model they point
 * to.
 */
package app.auth.challenge;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class CityJadwalFetcher extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    /**
     * Supplies both alarmDao and scheduleApi; the block keeps no other state.
     */
    public final JadwalViewModel viewModel;

    public CityJadwalFetcher(JadwalViewModel jadwalViewModel, kotlin.coroutines.Continuation continuation, int i10) {
        super(2, continuation);
        this.classId = i10;
        this.viewModel = jadwalViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Ids 0 to 3 are copied as is; any other id, negative ones too, becomes 4, which reads the
        // alarms just like 0 to 2.
        switch (this.classId) {
            case 0:
                return new CityJadwalFetcher(this.viewModel, continuation, 0);
            case 1:
                return new CityJadwalFetcher(this.viewModel, continuation, 1);
            case 2:
                return new CityJadwalFetcher(this.viewModel, continuation, 2);
            case 3:
                return new CityJadwalFetcher(this.viewModel, continuation, 3);
            default:
                return new CityJadwalFetcher(this.viewModel, continuation, 4);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i10 = this.classId;
        // The scope is cast but the copy does not use it.
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        switch (i10) {
            case 0:
                return ((CityJadwalFetcher) create(coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 1:
                return ((CityJadwalFetcher) create(coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 2:
                return ((CityJadwalFetcher) create(coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 3:
                return ((CityJadwalFetcher) create(coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                return ((CityJadwalFetcher) create(coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Each case first rethrows a failed resumption, then does a single read and returns it
        // without suspending.
        switch (this.classId) {
            case 0:
                ResultKt.throwOnFailure(obj);
                return this.viewModel.alarmDao.getAlarms();
            case 1:
                ResultKt.throwOnFailure(obj);
                return this.viewModel.alarmDao.getAlarms();
            case 2:
                ResultKt.throwOnFailure(obj);
                return this.viewModel.alarmDao.getAlarms();
            case 3:
                ResultKt.throwOnFailure(obj);
                // This is the only network case; the result of ApiClient.execute is returned as
                // is.
                return network.ApiClient.execute(this.viewModel.scheduleApi.getCities());
            default:
                ResultKt.throwOnFailure(obj);
                return this.viewModel.alarmDao.getAlarms();
        }
    }
}

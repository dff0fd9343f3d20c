/*
 * View model holding a RadioApi and LiveData for radio data: stationError is the same object as
 * mutableStationError, while radio and stationState are separate holders. The AlarmDao argument is
 * taken but not kept.
 */
package app.auth.challenge;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import api.RadioApi;

import app.alarm.AlarmDao;

public final class NotificationViewModel extends ViewModel {
    public final RadioApi radioApi;
    public final MutableLiveData mutableStationError;
    public final MutableLiveData stationError;
    public final MutableLiveData stationState;
    public final MutableLiveData radio;

    public NotificationViewModel(RadioApi radioApi, AlarmDao alarmDao) {
        super();
        this.radioApi = radioApi;
        this.radio = new MutableLiveData();
        this.mutableStationError = new MutableLiveData();
        this.stationError = this.mutableStationError;
        new MutableLiveData();
        this.stationState = new MutableLiveData();
    }
}

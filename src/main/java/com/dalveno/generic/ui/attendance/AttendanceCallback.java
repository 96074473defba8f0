package com.dalveno.generic.ui.attendance;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dalveno.generic.dto.UserAttendanceDTO;

import java.util.List;

/**
 * Holds the attendances one AttendanceListFragment shows, for the list type it was built with.
 * Each list fragment gets its own instance through AttendanceListViewModelFactory, and a parent
 * screen can observe the same instance by asking the list fragment's provider.
 */
public class AttendanceCallback extends ViewModel {
    private final int type;
    private final MutableLiveData<List<UserAttendanceDTO>> attendanceList = new MutableLiveData<>();

    public AttendanceCallback(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public LiveData<List<UserAttendanceDTO>> getAttendanceList() {
        return attendanceList;
    }

    public void setAttendanceList(List<UserAttendanceDTO> list) {
        attendanceList.setValue(list);
    }

    /**
     * Drops the attendances of the previous request, so a new request starts from an empty list.
     */
    public void reset() {
        attendanceList.setValue(null);
    }

    /**
     * Builds the view model with the list type of its fragment.
     */
    public static class AttendanceListViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        private final int type;

        public AttendanceListViewModelFactory(int type) {
            this.type = type;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new AttendanceCallback(type);
        }
    }
}

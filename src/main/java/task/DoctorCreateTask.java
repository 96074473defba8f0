/*
 * Sends a new doctor to doctor/add. Everything but the call is DoctorAddManager's: the id the
 * server assigns, or an error result, reaches the listener under TYPE.
 */
package task;

import android.content.Context;

import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.response.BaseAddResponse;

import retrofit2.Call;

import api.DoctorAddManager;
import app.api.DoctorApi;
import app.network.ResultListener;

public class DoctorCreateTask extends DoctorAddManager {

    public DoctorCreateTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    @Override
    protected Call<BaseAddResponse> send(DoctorApi api, DoctorDTO doctor) {
        return api.add(doctor);
    }
}

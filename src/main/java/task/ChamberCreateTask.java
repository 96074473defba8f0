/*
 * Sends a new chamber to the server through addChamber. Everything but the call is
 * ChamberAddTask's: the chamber id from the reply, or an error result, reaches the listener under
 * taskId.
 */
package task;

import android.content.Context;

import com.dalveno.generic.dto.ChamberDTO;
import com.dalveno.generic.response.BaseAddResponse;

import retrofit2.Call;

import app.api.DoctorApi;
import app.doctor.task.ChamberAddTask;
import app.network.ResultListener;

public class ChamberCreateTask extends ChamberAddTask {

    public ChamberCreateTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    @Override
    protected Call<BaseAddResponse> send(DoctorApi api, ChamberDTO dto) {
        return api.addChamber(dto);
    }

    public void createChamber(ChamberDTO dto) {
        addChamber(dto);
    }
}

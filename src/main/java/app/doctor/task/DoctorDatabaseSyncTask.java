/*
 * Downloads the full doctor list on a background thread and stores it in the local database in
 * batches, then records how many lines were read. The body is read as one JSON object per line,
 * parsed with Gson into DoctorInfoDto and saved through DoctorRepository3 500 at a time. Results
 * reach the callback on the main thread through the handler: true on completion, or an ErrorResult
 * carrying a message. startSync is the entry point, and the other private methods run on the
 * worker thread it starts.
 */
package app.doctor.task;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.distribution.LabelEntry;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.DoctorInfoDto;
import com.dalveno.generic.response.BaseResponse;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.network.AuthHelper;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.repository.ConfigRepository;
import app.repository.DoctorRepository3;
import app.util.ApiClient;
import app.util2.CollectionUtils;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class DoctorDatabaseSyncTask {

    private Context context;
    private ResultListener callback;
    /**
     * Bound to the main looper, so postSuccess and postError run on the UI thread even though
     * syncDoctors runs on an executor thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    public static Integer taskId = DoctorDatabaseSyncTask.class.getName().hashCode();

    public DoctorDatabaseSyncTask(Context context, ResultListener callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Adds a newline after every element, including the last: ["a", "b"] gives "a\nb\n". A null
     * list and an empty list both give an empty string.
     */
    public static String joinLines(List<String> lines) {
        if (lines == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String line : lines) {
            sb.append(line).append("\n");
        }
        return sb.toString();
    }

    /**
     * Turns a failed response into one reported message. When response.code() returns 401, the
     * token is refreshed and the refresh string is reported without reading the body. When
     * response.isSuccessful() is true, nothing is reported. Otherwise the message is chosen in this
     * order: the body's statusMessage, then its errorMessages joined by joinLines, then the
     * internal server error string. Exceptions inside are printed and reported, so they never reach
     * syncDoctors.
     */
    private void handleApiError(Response response) {
        try {
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                AuthHelper.refreshToken(context);
                String refreshError = context.getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.common_refresh_token_updated);
                Throwable throwable = new Throwable(refreshError);
                reportError(throwable);
                return;
            }
            if (response.isSuccessful()) {
                return;
            }
            String errorBody;
            ResponseBody errorBodyObj = response.body();
            if (errorBodyObj != null) {
                errorBody = errorBodyObj.string();
                String message = "API request failed: " + response.code() + " - " + errorBody;
                android.util.Log.e("DoctorListSync", message);
            } else {
                errorBody = null;
                String message = "API request failed with status: " + response.code() + " - No error body";
                android.util.Log.e("DoctorListSync", message);
            }
            String statusMessage = null;
            List<String> errorMessages = null;
            ObjectMapper mapper = new ObjectMapper();
            BaseResponse baseResponse = null;
            if (errorBodyObj != null) {
                try {
                    // Parses the error body with Jackson. Malformed JSON is only printed;
                    // baseResponse stays null and the fallbacks below apply.
                    baseResponse = mapper.readValue(errorBody, BaseResponse.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (baseResponse != null) {
                    statusMessage = baseResponse.getStatusMessage();
                    errorMessages = baseResponse.getErrorMessages();
                }
            }
            // If statusMessage is null or empty per CollectionUtils.isNullOrEmpty and a list is
            // present, the list is joined. For example, ["Name required", "Code taken"] becomes
            // "Name required\nCode taken\n". An empty list yields an empty message rather than the
            // internal server error string.
            if (CollectionUtils.isNullOrEmpty(statusMessage) && errorMessages != null) {
                statusMessage = joinLines(errorMessages);
            } else if (CollectionUtils.isNullOrEmpty(statusMessage)) {
                statusMessage = context.getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.common_internal_server_error);
            }
            Throwable throwable = new Throwable(statusMessage);
            reportError(throwable);
        } catch (Exception e) {
            e.printStackTrace();
            reportError(e);
        }
    }

    private void postError(Throwable throwable) {
        if (callback != null) {
            callback.onResult(new Result<>(new ErrorResult(throwable.getMessage()), taskId));
        }
    }

    private void postSuccess() {
        if (callback != null) {
            callback.onResult(new Result<>(true, taskId));
        }
    }

    /**
     * Streams the body line by line instead of loading it whole. The count rises once for every
     * line read, whether it parsed, parsed to null or threw. That count is what gets saved under
     * SHARED_PREF_TOTAL_DOCTORS_KEY.
     */
    private void syncDoctors(long startTime, DoctorRepository3 repository, ConfigRepository configRepository) {
        int count = 0;
        // try-with-resources closes the response whatever happens inside.
        try (Response response = ApiClient.executeRequest(context, "doctor/list/full-sync")) {
            handleApiError(response);
            if (!response.isSuccessful()) {
                return;
            }
            // The body is read only when a body exists; otherwise count stays 0 for the saved
            // total.
            if (response.body() != null) {
                try (InputStream inputStream = response.body().byteStream();
                     BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
                    String line;
                    Gson gson = new Gson();
                    logElapsed(startTime, "API call took: ");
                    long per500StartTime = 0;
                    List<DoctorInfoDto> batch = new ArrayList<>();
                    while ((line = reader.readLine()) != null) {
                        // A line that fails to parse is logged and skipped without ending the
                        // stream, and the batch keeps what it already holds.
                        try {
                            DoctorInfoDto dto = gson.fromJson(line, DoctorInfoDto.class);
                            if (dto != null) {
                                batch.add(dto);
                            }
                            // Each batch of exactly 500 is saved and cleared. For example, 1,234
                            // valid lines give saves of 500 and 500 here, then 234 after the loop.
                            if (batch.size() == 500) {
                                repository.saveDoctorInfos(batch);
                                per500StartTime = logElapsed(per500StartTime, "Per 500 time: ");
                                batch.clear();
                            }
                        } catch (Exception e) {
                            android.util.Log.e("DoctorListSync", "Failed to parse doctor JSON - ", e);
                        }
                        count++;
                    }

                    // Saves the final partial batch, if any.
                    if (!batch.isEmpty()) {
                        logElapsed(per500StartTime, "Per 500 time: ");
                        repository.saveDoctorInfos(batch);
                        batch.clear();
                    }

                    logElapsed(startTime, "After loop break: ");

                }
            }

            logElapsed(startTime, "After database operation: ");
            configRepository.save(new LabelEntry("SHARED_PREF_TOTAL_DOCTORS_KEY", String.valueOf(count)));
            // Notify completion on main thread
            handler.post(this::postSuccess);
        } catch (IOException e) {
            // Read or connection failures arrive here as IOException and are reported through
            // reportError instead of escaping the worker thread.
            android.util.Log.e("DoctorListSync", "Failed to sync doctors", e);
            String errorMessage = context.getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.sync_download_failed);
            Throwable throwable = new Throwable(errorMessage);
            reportError(throwable);
        }
    }

    // Timing is disabled; always returns 0.
    private long logElapsed(long startTime, String message) {
        return 0L;
    }


    /**
     * Can be called from the worker thread; the error reaches the callback on the main thread.
     */
    public void reportError(Throwable throwable) {
        handler.post(() -> postError(throwable));
    }

    /**
     * Each call creates a new single-thread executor and returns at once. Both repositories are
     * obtained on the calling thread before the worker starts.
     */
    public void startSync(AppDatabase db) {
        ConfigRepository configRepository = ConfigRepository.getInstance(db);
        DoctorRepository3 repository = DoctorRepository3.getInstance(db);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> syncDoctors(0L, repository, configRepository));
        executor.shutdown();
    }
}

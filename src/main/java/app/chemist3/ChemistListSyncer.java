/*
 * Downloads the full chemist list from the chemist/list/full-sync endpoint on a background thread
 * and stores it through ChemistRepository in batches. startSync hands syncChemists to a
 * single-thread executor. handleSyncError turns an unsuccessful or unauthorized reply into an
 * error. A successful body is read line by line, one JSON object per line, and the number of lines
 * read is then saved through ConfigRepository. Every Result is posted through mainHandler, so the
 * listener runs on the main thread.
 */
package app.chemist3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.distribution.LabelEntry;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.dto.ChemistFullSyncDTO;
import com.dalveno.generic.response.BaseResponse;
import com.dalveno.seliconPlus.bizPharma.R;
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

import app.repository.ChemistRepository;
import app.repository.ConfigRepository;

import app.network.AuthHelper;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.util.ApiClient;

import app.util2.CollectionUtils;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class ChemistListSyncer {
    private Context context;
    private ResultListener listener;
    public static Integer taskId = ChemistListSyncer.class.getName().hashCode();
    /**
     * Bound to the main looper. Both reportError and the success path post through it, because
     * syncChemists runs on the executor thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    public ChemistListSyncer(Context context, ResultListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Each item is followed by a newline, so ["A", "B"] gives "A\nB\n". A null list and an empty
     * list both give the empty string.
     */
    public static String joinLines(List<String> items) {
        if (items == null) {
            return "";
        }

        StringBuilder result = new StringBuilder();
        for (String item : items) {
            result.append(item).append("\n");
        }
        return result.toString();
    }

    /**
     * Must run before the body is read: for a successful reply it returns without touching the
     * body, which leaves the stream for syncChemists. For a 401 it refreshes the token and reports
     * a refresh notice instead of the server's error.
     */
    private void handleSyncError(Response corsSafeResponse) {
        try {
            if (corsSafeResponse.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                AuthHelper.refreshToken(context);
                reportError(new Throwable(context.getResources().getString(R.string.common_refresh_token_updated)));
                return;
            }
            // handle success response
            if (corsSafeResponse.isSuccessful()) return;
            // Log the error response
            ResponseBody errorBody = corsSafeResponse.body();
            // The body is read into a string once, because ResponseBody.string() consumes the
            // stream; the same text is then used for both logging and parsing.
            String errorString = errorBody != null ? errorBody.string() : null;
            if (errorBody != null) {
                Log.e("ChemistListSync", "API request failed: " + corsSafeResponse.code() + " - " + errorString);
            } else {
                Log.e("ChemistListSync", "API request failed with status: " + corsSafeResponse.code() + " - No error body");
            }
            String errorMessage = null;
            List<String> errorMessages = null;
            if (errorBody != null) {
                ObjectMapper objectMapper = new ObjectMapper();
                BaseResponse response = null;
                try {
                    // A parse failure is printed and ignored, which leaves both messages null so
                    // that the generic fallback below applies.
                    response = objectMapper.readValue(errorString, BaseResponse.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (response != null) {
                    errorMessage = response.getStatusMessage();
                    errorMessages = response.getErrorMessages();
                }
            }
            // The message is chosen in this order: statusMessage, then the joined errorMessages,
            // then the internal server error string. For example, with no statusMessage and
            // errorMessages ["Code taken"], the report is "Code taken\n".
            if (CollectionUtils.isEmpty(errorMessage) && errorMessages != null) errorMessage = joinLines(errorMessages);
            else if (CollectionUtils.isEmpty(errorMessage))
                errorMessage = context.getResources().getString(R.string.common_internal_server_error);
            reportError(new Throwable(errorMessage));
        } catch (Exception ex) {
            // An exception while reading the error is printed and reported as the error Result.
            ex.printStackTrace();
            reportError(ex);
        }
    }

    /**
     * Public, so callers can send an error through the same main-thread path. The ErrorResult
     * carries only the throwable's message.
     */
    public void reportError(Throwable ex) {
        mainHandler.post(() -> notifyFailure(ex));
    }

    private void notifyFailure(Throwable ex) {
        if (listener != null) listener.onResult(new Result(new ErrorResult(ex.getMessage()), taskId));
    }

    private void notifySuccess() {
        if (listener != null) listener.onResult(new Result(true, taskId));
    }

    // Timing is disabled; always returns 0.
    private long logElapsed(long previous, String prefix) {
        return 0L;
    }

    private void syncChemists(long startTime,
                              ChemistRepository chemistRepository,
                              ConfigRepository configRepository) {
        int totalChemistCount = 0;
        // try-with-resources closes the OkHttp Response on every exit, including the early return
        // below.
        try (Response corsSafeResponse = ApiClient.executeRequest(context, "chemist/list/full-sync")) {
            handleSyncError(corsSafeResponse);
            // handleSyncError has already reported any failure, so an unsuccessful reply stops
            // here without saving a count or posting success.
            if (!corsSafeResponse.isSuccessful()) return;
            // A successful reply without a body still saves a total of 0 and posts success.
            if (corsSafeResponse.body() != null) {
                try (InputStream inputStream = corsSafeResponse.body().byteStream();
                     BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
                    Gson gson = new Gson();
                    logElapsed(startTime, "API call took: ");
                    final List<ChemistFullSyncDTO> batch = new ArrayList<>();
                    String line;
                    long previousTime = 0;
                    // The loop ends at the end of the stream, after saving any non-empty partial
                    // batch. For example, 1,234 lines are saved as 500, 500 and then 234.
                    while (true) {
                        line = reader.readLine();
                        if (line == null) {
                            if (!batch.isEmpty()) {
                                logElapsed(previousTime, "Per 500 time: ");
                                // save remaining items
                                chemistRepository.saveFullSync(batch);
                                batch.clear();
                            }
                            logElapsed(startTime, "After loop break: ");
                            break;
                        }
                        // Each line = one chemist object as JSON
                        try {
                            ChemistFullSyncDTO model = gson.fromJson(line, ChemistFullSyncDTO.class);
                            if (model != null) {
                                batch.add(model);
                            }
                            // Batch insert every 500
                            if (batch.size() == 500) {
                                // The batch list is cleared and refilled after saveFullSync
                                // returns, so the repository receives the same list instance each
                                // time.
                                chemistRepository.saveFullSync(batch);
                                previousTime = logElapsed(previousTime, "Per 500 time: ");
                                batch.clear();
                            }
                        } catch (Exception e) {
                            Log.e("DoctorListSync", "Failed to parse doctor JSON - ", e);
                        }
                        // Every line is counted, including lines that failed to parse or parsed to
                        // null, so the saved total can exceed the number of rows stored.
                        totalChemistCount++;
                    }
                }
            }
            logElapsed(startTime, "After database operation: ");
            // Save total chemist count
            configRepository.save(new LabelEntry(
                    "SHARED_PREF_TOTAL_CHEMIST_KEY",
                    String.valueOf(totalChemistCount)
            ));
            // Sync completed
            mainHandler.post(this::notifySuccess);
        } catch (IOException e) {
            Log.e("ChemistListSync", "Failed to sync doctors", e);
            // Any IOException, whether from the request or while reading the stream, is reported
            // with the generic download-failed message. No count is written and no success is
            // posted.
            reportError(new Throwable(context.getResources().getString(R.string.sync_download_failed)));
        }
    }

    public void startSync(AppDatabase db) {
        ConfigRepository configRepository = ConfigRepository.getInstance(db);
        ChemistRepository chemistRepository = ChemistRepository.getInstance(db);
        // A new executor is created for each call. Calling shutdown right after execute lets the
        // queued sync run to completion and then ends the thread. The start time passed is 0,
        // since logElapsed ignores it.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> syncChemists(0, chemistRepository, configRepository));
        executor.shutdown();
    }
}

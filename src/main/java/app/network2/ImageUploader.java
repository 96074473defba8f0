/*
 * Uploads one file as a multipart request and reports the id the server returns for it. uploadFile
 * sends the file as a part named "file": it uses uploadNamedFile when a part name was set through
 * withPartName, and uploadFile otherwise. handleUploadResponse accepts only data with a non-null
 * id. withProgress and withPartName return the uploader so they can be chained before the upload.
 * showProgress is overridden to show the upload_m_of_n_tv string with the two counts when both are
 * set.
 */
package app.network2;

import android.app.ProgressDialog;
import android.content.Context;

import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseAddResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.UtilityApi;
import app.error.ValidationException;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.io.File;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

/** 上传文件 */
public class ImageUploader extends BaseListPresenter {
  // 请求代码
  public static Integer requestCode = ImageUploader.class.getName().hashCode();
  /**
   * When null or blank, the unnamed uploadFile endpoint is used; the check runs on every
   * uploadFile call.
   */
  private String partName;
  // 上传文件计数
  private Integer uploadedCount;
  /**
   * Read only by showProgress, together with uploadedCount; both must be non-null for the counted
   * message.
   */
  private Integer totalCount2;

  public ImageUploader(Context context, ResultListener listener) {
    super(context, listener);
  }

  /** 上传文件 */
  public void uploadFile(File file) {
    // A null file returns before any request or dialog, so the listener gets no Result.
    if (file == null) {
      return;
    }
    Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
    RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
    MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
    UtilityApi api = apiClient.create(UtilityApi.class);
    Call<BaseAddResponse> call;
    // For example, after withPartName("receipt") the call becomes uploadNamedFile("receipt",
    // part); without a name, the same part goes to uploadFile.
    if (CollectionUtils.isNotBlank(partName)) {
      call = api.uploadNamedFile(partName, part);
    } else {
      call = api.uploadFile(part);
    }
    showProgress();
    trackCall(call);
    if (call != null) {
      call.enqueue(
          new ApiCallback<BaseAddResponse>(context) {
            @Override
            public void onError(Throwable e) {
              dismissProgress();
              if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), ImageUploader.requestCode));
              }
            }

            @Override
            public void onSuccess(Response<BaseAddResponse> response) {
              dismissProgress();
              handleUploadResponse(response.body());
            }
          });
    }
  }

  /** 处理上传响应 */
  private void handleUploadResponse(BaseAddResponse response) {
    try {
      checkResponse(response);
      // 获取返回数据
      BaseAddResponseData data = response.getData();
      if (data == null) {
        throw new ValidationException(errorMessage, "Data");
      }
      Long id = data.getId();
      if (id == null) {
        throw new ValidationException(errorMessage, "Details");
      }
      if (listener != null) {
        listener.onResult(new Result(id, ImageUploader.requestCode));
      }
    } catch (Exception e) {
      DialogUtils.showMessageDialog(context, R.string.dialog_title_error, e.getMessage());
      if (listener != null) {
        listener.onResult(new Result(new ErrorResult(), ImageUploader.requestCode));
      }
    }
  }

  /** 上传文件路径 */
  public void uploadFilePath(String filePath) {
    // Delegates to uploadFile with a File built from the given path.
    uploadFile(new File(filePath));
  }

  /** 设置计数 */
  public ImageUploader withProgress(Integer uploadedCount, Integer totalCount2) {
    // For example, withProgress(2, 5) before uploadFile makes the dialog show upload_m_of_n_tv
    // formatted with 2 and 5.
    this.uploadedCount = uploadedCount;
    this.totalCount2 = totalCount2;
    return this;
  }

  @Override
  protected void showProgress() {
    // isShowProgress gates both variants, so when it is false no dialog appears at all.
    if (isShowProgress()) {
      if (uploadedCount != null && totalCount2 != null) {
        // Stored in the inherited progressDialog field and shown with an empty title, as
        // indeterminate and not cancelable.
        progressDialog =
            ProgressDialog.show(
                context,
                "",
                context.getResources()
                    .getString(R.string.upload_m_of_n_tv, uploadedCount, totalCount2),
                true,
                false);
      } else {
        // With either count missing, the base class's progress display is used instead.
        super.showProgress();
      }
    }
  }

  public ImageUploader withPartName(String partName) {
    this.partName = partName;
    return this;
  }
}

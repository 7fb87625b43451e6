package unnamed;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.app.apackage.utils.MyLog;

/**
 * Holds the settings for one upload of a local file to an OSS bucket. The caller sets any
 * listeners, then starts the upload through uploadPlainText or uploadWithStsToken; both build a
 * client and hand it to upload.
 */
public class OssUploader {

    public Context context;
    public String accessKey;
    public String secretKey;
    public String bucket;
    public String endpoint;
    public String objectKey;
    public String filePath;


    public ResultListener resultListener;
    public ProgressListener progressListener;
    /**
     * Set by upload to the task returned by asyncPutObject. It stays null until an upload starts,
     * which is why cancel checks it first.
     */
    public OSSAsyncTask uploadTask;

    public OssUploader(Context context, String bucket, String accessKey, String secretKey, String endpoint, String objectKey, String filePath) {
        this.context = context;
        this.bucket = bucket;
        this.accessKey = accessKey;
        this.secretKey = secretKey;
        this.endpoint = endpoint;
        this.objectKey = objectKey;
        this.filePath = filePath;
    }

    /**
     * Cancels only a task that exists and is neither cancelled nor completed. Before any upload,
     * or after one ends, the call does nothing.
     */
    public void cancel() {
        if (uploadTask != null && !uploadTask.isCanceled() && !uploadTask.isCompleted()) {
            uploadTask.cancel();
        }
    }

    /**
     * Runs on each progress report from the SDK, logs the byte counts and passes them on to the
     * progress listener if one is set. For example, 512 of 2048 bytes is logged as "currentSize =
     * 512---totalSize = 2048".
     */
    public final void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        MyLog.a("currentSize = " + currentSize + "---" + "totalSize = " + totalSize);
        if (progressListener != null) {
            progressListener.onProgress(request, currentSize, totalSize);
        }
    }

    /**
     * Builds the put request from bucket, objectKey and filePath and starts it asynchronously. The
     * method returns before the upload finishes, and results arrive through the callbacks below.
     */
    public final void upload(OSS oss) {
        PutObjectRequest put = new PutObjectRequest(bucket, objectKey, filePath);
        // Progress is routed through onProgress so that it is logged even when no progress
        // listener is set.
        put.setProgressCallback((request, currentSize, totalSize) -> OssUploader.this.onProgress(request, currentSize, totalSize));
        // Stores the task so a later cancel can reach it. A second upload call overwrites it, and
        // cancel then only affects the newest task.
        uploadTask = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                MyLog.a("PutObject---UploadSuccess");
                MyLog.a("ETag---" + result.getETag());
                MyLog.a("RequestId---" + result.getRequestId());

                if (OssUploader.this.resultListener != null) {
                    OssUploader.this.resultListener.onSuccess2(request, result);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Either exception may be null, so each is logged only when present. The listener
                // receives both exactly as given, nulls included.
                if (clientException != null) {
                    // 本地异常如网络异常等
                    MyLog.c(clientException.getMessage());
                }
                if (serviceException != null) {
                    // 服务异常
                    MyLog.c("ErrorCode---" + serviceException.getErrorCode());
                    MyLog.c("RequestId---" + serviceException.getRequestId());
                    MyLog.c("HostId---" + serviceException.getHostId());
                    MyLog.c("RawMessage---" + serviceException.getRawMessage());
                }
                // The listener field is read when the callback fires, not when upload began, so a
                // listener set after the upload starts still gets the result.
                if (OssUploader.this.resultListener != null) {
                    OssUploader.this.resultListener.onFailure2(request, clientException, serviceException);
                }
            }
        });
    }

    /**
     * Builds a client from the access and secret keys given at construction and uploads with it. A
     * new client is created on every call.
     */
    public void uploadPlainText() {
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKey, secretKey);
        // The application context is passed to the client, not the context the uploader was given.
        OSS oss = new OSSClient(context.getApplicationContext(), endpoint, credentialProvider);
        upload(oss);
    }

    /**
     * Uses the temporary credentials passed in here instead of the stored keys. If any of the
     * three is null, nothing is uploaded and no listener is called.
     */
    public void uploadWithStsToken(String accessKeyId, String accessKeySecret, String securityToken) {
        //使用安全token去访问oss
        if (accessKeyId != null && accessKeySecret != null && securityToken != null) {
            OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
            OSS oss = new OSSClient(context.getApplicationContext(), endpoint, credentialProvider);
            upload(oss);
        }
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * Collects the same seven values as the constructor through chained setters. Any value left
     * unset reaches the constructor as null through build.
     */
    public static class Builder {

        public Context mContext;
        public String accessKey;
        public String secretKey;
        public String bucket;
        public String endpoint;
        public String objectKey;
        public String filePath;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setAccessKey(String accessKey) {
            this.accessKey = accessKey;
            return this;
        }

        public Builder setSecretKey(String secretKey) {
            this.secretKey = secretKey;
            return this;
        }

        public Builder setBucket(String bucket) {
            this.bucket = bucket;
            return this;
        }

        public Builder setEndpoint(String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public Builder setObjectKey(String objectKey) {
            this.objectKey = objectKey;
            return this;
        }

        public Builder setFilePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        /**
         * Each call creates a new uploader from the builder's current values, so one builder can
         * produce several uploaders.
         */
        public OssUploader build() {
            return new OssUploader(mContext, bucket, accessKey, secretKey, endpoint, objectKey, filePath);
        }
    }

    public interface ProgressListener {
        /**
         * 文件上传进度
         */
        void onProgress(PutObjectRequest request, long currentSize, long totalSize);
    }

    /**
     * Both methods are called from the completion callback that upload registers, and only when a
     * result listener is set.
     */
    public interface ResultListener {
        /**
         * 上传失败
         */
        void onFailure2(PutObjectRequest request, ClientException clientException, ServiceException serviceException);

        /**
         * 上传成功
         */
        void onSuccess2(PutObjectRequest request, PutObjectResult result);
    }
}

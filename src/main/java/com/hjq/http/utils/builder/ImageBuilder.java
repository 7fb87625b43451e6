/*
 * Singleton multipart upload builder. url() resets the request, params() adds text fields,
 * params_file and params_String add files, setKey names the file field and Kind() picks the files'
 * media type. build() assembles a multipart form POST held for BaseCall, with file parts added
 * before text fields, and every file shares the same field name and media type.
 */
package com.hjq.http.utils.builder;

import com.hjq.http.utils.BaesOkHttp;
import com.hjq.http.utils.Static_url;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import unnamed.DeviceInfo;

public class ImageBuilder extends BaseBuilder {
    private static ImageBuilder instance;
    /**
     * Default media type for file parts, restored by every url() call.
     */
    private String MEDIA_TYPE = "multipart/form-data";
    private List<File> mfile;
    /**
     * Field name for every file part. url() does not reset it, so it carries over to later
     * requests.
     */
    private String key;

    //getInstance() 是获取单例方法
    public static final ImageBuilder getInstance() {
        if (instance == null)
            synchronized (ImageBuilder.class) {
                if (instance == null)
                    instance = new ImageBuilder();
            }
        return instance;
    }

    private MultipartBody.Builder appenParams(MultipartBody.Builder builder) {
        if (params != null) {
            for (String K : params.keySet()) {
                builder.addFormDataPart(K, params.get(K));
            }
        }
        return builder;
    }

    private MultipartBody.Builder appenParams_file(MultipartBody.Builder builder) {
        if (mfile != null) {
            for (File f : mfile) {
                // Each file becomes a part named key, with the file's own name as filename and
                // MEDIA_TYPE as its content type.
                builder.addFormDataPart(key, f.getName(), RequestBody.create(MediaType.parse(MEDIA_TYPE), f));
            }
        }
        return builder;
    }

    @Override
    public ImageBuilder url(String mUrl) {
        this.mUrl = mUrl;
        if (!Static_url.getInstance().Judge(this.mUrl)) {
            this.mUrl = switchServer(this.mUrl);
        }
        build=null;
        tag = "";
        connect = read = write = 0;
        // Because the media type is reset here, Kind() must be called after url() to take effect.
        MEDIA_TYPE = "multipart/form-data";
        if (params != null)
            params.clear();
        if (mfile != null) {
            mfile.clear();
        }
        return this;
    }

    @Override
    public ImageBuilder connectTimeout(int connect) {
        this.connect = connect;
        return this;
    }

    @Override
    public ImageBuilder readTimeout(int read) {
        this.read = read;
        return this;
    }

    @Override
    public ImageBuilder writeTimeout(int write) {
        this.write = write;
        return this;
    }

    @Override
    public ImageBuilder params(String K, String V) {
        if (params == null) {
            params = new LinkedHashMap<>();
        }
        params.put(K, V);
        return this;
    }

    public ImageBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    /**
     * Creates the list on first use, so files accumulate until url() clears them.
     */
    public ImageBuilder params_file(File file) {
        if (mfile == null) {
            mfile = new ArrayList<>();
        }
        mfile.add(file);
        return this;
    }

    /**
     * Keeps the caller's list itself, so a later url() call clears that same list.
     */
    public ImageBuilder params_file(List<File> mfile) {
        this.mfile = mfile;
        return this;
    }

    /**
     * Turns each path into a File and appends it to any files already added.
     */
    public ImageBuilder params_String(List<String> mfile) {
        if (this.mfile == null) {
            this.mfile = new ArrayList<>();
        }
        for (String file : mfile) {
            File mfile_ = new File(file);
            this.mfile.add(mfile_);
        }
        return this;
    }

    @Override
    public ImageBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public ImageBuilder setKey(String key) {
        this.key = key;
        return this;
    }

    /**
     * Any other kind leaves MEDIA_TYPE as it was, by default multipart/form-data.
     */
    public ImageBuilder Kind(int kind) {
        /*
         *  1：图片
         *  2：视频
         *  3：音频
         */
        switch (kind) {
            case 1:
                MEDIA_TYPE = "application/x-jpg";
                break;
            case 2:
                MEDIA_TYPE = "video/mp4";
                break;
            case 3:
                MEDIA_TYPE = "video/mp3";
                break;
        }
        return this;
    }

    /*创建请求的参数*/
    @Override
    public BaseCall build() {
        // The FORM type sends the body as multipart/form-data.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);// 设置类型
        appenParams_file(builder);
        appenParams(builder);

        // The headers match GetBuilder.build() plus Content-Encoding gzip. There is no try/catch
        // here, so a bad URL or a null header value throws out of build().
        build = new Request.Builder()
                .addHeader("Content-Encoding", "gzip")
                .addHeader("token", DeviceInfo.token)
                .addHeader("phone", DeviceInfo.phone)
                .addHeader("timeStamp", System.currentTimeMillis() + "")
                .addHeader("user-agent", "Android")
                .addHeader("Kind", BaesOkHttp.http_url)
                .url(mUrl)
                .post(builder.build())
                .build();
        return new BaseCall();
    }

}

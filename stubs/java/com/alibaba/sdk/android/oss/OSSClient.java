// Stands in for the Aliyun OSS SDK (com.alibaba.sdk.android.oss), which is not served. It stores
// each object on the stand-in server: an HTTP PUT of the file's bytes to
// <fansclub.server>/oss/<bucket>/<key>, signed with the STS credentials the OSS way (v1 header
// signature). The cloud endpoint the app passes is not contacted.
package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.util.Base64;

import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSource;
import okio.Okio;

public class OSSClient implements OSS {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final OSSStsTokenCredentialProvider credentials;
    private final ClientConfiguration conf;
    private final OkHttpClient http;
    private final Semaphore slots;

    public OSSClient(Context context, String endpoint, OSSStsTokenCredentialProvider credentials,
                     ClientConfiguration conf) {
        this.credentials = credentials;
        this.conf = conf;
        this.http = new OkHttpClient.Builder()
                .connectTimeout(conf.connectionTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(conf.socketTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(conf.socketTimeout, TimeUnit.MILLISECONDS)
                .build();
        this.slots = new Semaphore(Math.max(1, conf.maxConcurrentRequest));
    }

    @Override
    public PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        byte[] bytes;
        try (BufferedSource file = Okio.buffer(Okio.source(new File(request.getUploadFilePath())))) {
            bytes = file.readByteArray();
        } catch (IOException e) {
            throw new ClientException("cannot read " + request.getUploadFilePath(), e);
        }
        String key = request.getObjectKey();
        String contentType = URLConnection.guessContentTypeFromName(key);
        if (contentType == null) {
            contentType = "application/octet-stream";
        }
        String base = System.getProperty("fansclub.server", "http://127.0.0.1:8765");
        String url = base + "/oss/" + request.getBucketName() + "/" + key;

        IOException lastFailure = null;
        for (int attempt = 0; attempt <= conf.maxErrorRetry; attempt++) {
            String date = httpDate();
            String token = credentials.getSecurityToken();
            String toSign = "PUT\n\n" + contentType + "\n" + date + "\n"
                    + (token == null ? "" : "x-oss-security-token:" + token + "\n")
                    + "/" + request.getBucketName() + "/" + key;
            Request.Builder builder = new Request.Builder()
                    .url(url)
                    .header("Date", date)
                    .header("Authorization", "OSS " + credentials.getAccessKeyId() + ":" + sign(toSign))
                    .put(RequestBody.create(MediaType.parse(contentType), bytes));
            if (token != null) {
                builder.header("x-oss-security-token", token);
            }
            Request put = builder.build();
            try {
                slots.acquireUninterruptibly();
                try (Response response = http.newCall(put).execute()) {
                    return readAnswer(response, bytes);
                } finally {
                    slots.release();
                }
            } catch (IOException e) {
                lastFailure = e;
            }
        }
        throw new ClientException("upload to " + url + " failed", lastFailure);
    }

    /** A refusal is a non-2xx status, or the server's JSON envelope with a non-zero errcode. */
    private PutObjectResult readAnswer(Response response, byte[] sent) throws IOException, ServiceException {
        String body = response.body() == null ? "" : response.body().string();
        String requestId = response.header("x-oss-request-id", "");
        String errorCode = response.isSuccessful() ? envelopeError(body) : String.valueOf(response.code());
        if (errorCode != null) {
            throw new ServiceException(response.code(), errorCode, requestId,
                    response.request().url().host(), body);
        }
        String eTag = response.header("ETag");
        // When the answer has no ETag header, this stub falls back to the uppercase hex MD5 of the
        // sent bytes. The SDK does not do this; it reports the ETag that the server returns.
        if (eTag == null) {
            eTag = md5Hex(sent);
        }
        return new PutObjectResult(eTag, requestId);
    }

    private static String envelopeError(String body) {
        try {
            JsonElement json = new JsonParser().parse(body);
            if (json.isJsonObject() && json.getAsJsonObject().has("errcode")) {
                String errcode = json.getAsJsonObject().get("errcode").getAsString();
                return "0".equals(errcode) ? null : errcode;
            }
        } catch (RuntimeException notJson) {
            // A plain (non-JSON) answer with a 2xx status is a stored object.
        }
        return null;
    }

    private String sign(String toSign) throws ClientException {
        if (credentials.getAccessKeySecret() == null) {
            throw new ClientException("no access key secret to sign with", null);
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(credentials.getAccessKeySecret().getBytes(UTF8), "HmacSHA1"));
            return Base64.encodeToString(mac.doFinal(toSign.getBytes(UTF8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("HmacSHA1 unavailable", e);
        }
    }

    private static String httpDate() {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date());
    }

    private static String md5Hex(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format(Locale.US, "%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException("MD5 unavailable", e);
        }
    }
}

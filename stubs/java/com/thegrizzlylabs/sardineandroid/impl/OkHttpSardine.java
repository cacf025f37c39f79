package com.thegrizzlylabs.sardineandroid.impl;

import com.thegrizzlylabs.sardineandroid.Sardine;

import java.io.File;
import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Replacement for sardine-android's OkHttpSardine (not served): a WebDAV client that sends its
 * requests over OkHttp with basic authentication.
 */
public class OkHttpSardine implements Sardine {

    private final OkHttpClient client;
    private String credentials;

    public OkHttpSardine() {
        this(new OkHttpClient());
    }

    public OkHttpSardine(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public void setCredentials(String username, String password) {
        this.credentials = Credentials.basic(username, password);
    }

    @Override
    public boolean exists(String url) throws IOException {
        RequestBody body = RequestBody.create("<?xml version=\"1.0\"?><propfind xmlns=\"DAV:\"><prop><resourcetype/></prop></propfind>", MediaType.get("text/xml; charset=utf-8"));
        try (Response response = execute(request(url).method("PROPFIND", body).header("Depth", "0"))) {
            if (response.isSuccessful()) return true;
            if (response.code() == 404) return false;
            throw new IOException("PROPFIND " + url + " failed: " + response.code());
        }
    }

    @Override
    public void createDirectory(String url) throws IOException {
        check(request(url).method("MKCOL", null), url);
    }

    @Override
    public void delete(String url) throws IOException {
        check(request(url).delete(), url);
    }

    @Override
    public void put(String url, File localFile, String contentType) throws IOException {
        check(request(url).put(RequestBody.create(localFile, MediaType.parse(contentType))), url);
    }

    private Request.Builder request(String url) {
        Request.Builder builder = new Request.Builder().url(url);
        // Basic credentials go on every request up front, whereas sardine-android's two-argument
        // setCredentials sends them only after the server's challenge.
        if (credentials != null) builder.header("Authorization", credentials);
        return builder;
    }

    private Response execute(Request.Builder builder) throws IOException {
        return client.newCall(builder.build()).execute();
    }

    private void check(Request.Builder builder, String url) throws IOException {
        try (Response response = execute(builder)) {
            if (!response.isSuccessful()) {
                throw new IOException(response.request().method() + " " + url + " failed: " + response.code());
            }
        }
    }
}

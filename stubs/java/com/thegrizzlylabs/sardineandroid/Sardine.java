package com.thegrizzlylabs.sardineandroid;

import java.io.File;
import java.io.IOException;

/**
 * Replacement for sardine-android's Sardine (not served): the WebDAV calls the app makes.
 */
public interface Sardine {

    void setCredentials(String username, String password);

    boolean exists(String url) throws IOException;

    void createDirectory(String url) throws IOException;

    void delete(String url) throws IOException;

    void put(String url, File localFile, String contentType) throws IOException;
}

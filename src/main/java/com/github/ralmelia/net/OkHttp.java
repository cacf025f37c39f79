/*
 * Builds and caches one OkHttpClient with 15-second timeouts, an optional HTTP or SOCKS proxy and
 * an optional DNS-over-HTTPS resolver. setDoh and setProxy store the new setting and drop the
 * cached client, so the next client() call rebuilds it with both current settings. Those three
 * methods lock on the class, so a rebuild reads the two settings together.
 */
package com.github.ralmelia.net;

import android.net.Uri;
import android.text.TextUtils;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.dnsoverhttps.DnsOverHttps;

/**
 * The app's shared HTTP client, built with the chosen DoH server and proxy.
 */
public class OkHttp {

    private static String doh = "";
    private static String proxy = "";
    private static OkHttpClient client;

    public static void setDoh(Doh doh) {
        setDoh(doh.getUrl());
    }

    public static synchronized void setDoh(String url) {
        doh = url == null ? "" : url;
        client = null;
    }

    /**
     * A proxy address such as http://host:port or socks5://host:port; empty for none.
     */
    public static synchronized void setProxy(String url) {
        proxy = url == null ? "" : url;
        client = null;
    }

    public static synchronized OkHttpClient client() {
        if (client != null) return client;
        OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).writeTimeout(15, TimeUnit.SECONDS);
        if (!TextUtils.isEmpty(proxy)) {
            Uri uri = Uri.parse(proxy);
            // A scheme starting with socks, such as socks5, picks a SOCKS proxy; any other scheme,
            // or none, is treated as HTTP.
            Proxy.Type type = uri.getScheme() != null && uri.getScheme().startsWith("socks") ? Proxy.Type.SOCKS : Proxy.Type.HTTP;
            builder.proxy(new Proxy(type, InetSocketAddress.createUnresolved(uri.getHost(), uri.getPort())));
        }
        OkHttpClient base = builder.build();
        // The resolver sends its queries through the base client, so lookups use the same proxy
        // and timeouts; HttpUrl.get throws on a malformed DoH URL.
        if (!TextUtils.isEmpty(doh)) base = base.newBuilder().dns(new DnsOverHttps.Builder().client(base).url(HttpUrl.get(doh)).build()).build();
        return client = base;
    }
}

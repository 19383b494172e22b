package vn.com.cyretro.c.amisrecuitment.service;

import android.annotation.SuppressLint;
import android.os.Build;
import android.provider.Settings;
import android.util.Pair;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import vn.com.cyretro.c.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.c.amisrecuitment.common.ExtraCache;
import vn.com.cyretro.c.amisrecuitment.common.MISACache;
import vn.com.cyretro.c.amisrecuitment.common.MISACommon;

public class ServiceRetrofit {
    private static APIService apiService;



    /**
     * Installs an SSL socket factory on the given builder whose trust manager is the platform
     * default one, so certificate checks use the system store.
     */
    public static void addTrustCertificateOkHttpClient(OkHttpClient.Builder okHttpClient) {

        X509TrustManager trustManager = getX509TrustManager();
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("SSL");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        try {
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        okHttpClient.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
    }

    public static Pair<String, String> getHeader() {
        // Produces the same session header the interceptor adds, read and decrypted from the cache
        // on each call.
        return new Pair<>("x-sessionid", MISACache.getInstance().getStringDecrypt("COOKIE"));
    }

    private static X509TrustManager getX509TrustManager() {
        try {
            // Initialising with a null KeyStore makes the factory use the default system trust
            // store; the first X509 manager found is returned, and if there is none or the factory
            // fails, the method ends in IllegalStateException.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            e.printStackTrace();
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    public static APIService newInstance() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.readTimeout(30, TimeUnit.SECONDS).connectTimeout(30, TimeUnit.SECONDS);
        // Logging is added before the header interceptor, so the request it logs is the one before
        // those headers are added.
        httpClient.addInterceptor(logging);
        httpClient.addInterceptor(interceptor);
        apiService = new Retrofit.Builder().baseUrl("https://" + ExtraCache.getInstance().getEnvironment())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(MISACommon.createGsonISODate()))
                .client(httpClient.build()).build()
                .create(APIService.class);
        return apiService;
    }

    /**
     * Rebuilds the client and replaces apiService; the return value is ignored here because the
     * new instance is kept in that field.
     */
    public static void resetInstance() {
        apiService = null;
        newInstance();
    }

    /**
     * Created when the class loads, before any newInstance call, and shared by every client built
     * here.
     */
    private static Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            @SuppressLint("HardwareIds") String android_id = Settings.Secure.getString(AmisApplication.getInstance().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            Request request = chain.request();
            // header() replaces an existing value while addHeader() appends, so x-sessionid and
            // Permission can appear twice if the request already has them; the Android ID and
            // session value are read fresh on each request.
            Request newRequest = request.newBuilder()
                    .addHeader("x-sessionid", MISACache.getInstance().getStringDecrypt("COOKIE"))
                    .header("Content-Type", "DEFAULT_CONTENT_TYPE").header("DeviceOS", "Android")
                    .header("DeviceName", Build.MODEL).header("AppVersion", "4.5").header("AppCode", "Recruitment")
                    .header("DeviceId", MISACommon.getStringData(android_id))
                    .addHeader("Permission",MISACache.getInstance().getPermissionToken())
                    .method(request.method(), request.body()).build();
            return chain.proceed(newRequest);

        }
    };


}

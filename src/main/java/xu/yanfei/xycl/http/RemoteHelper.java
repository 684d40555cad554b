/*
 * Keeps one shared RemoteHelper that caches a Retrofit instance per base URL. Each instance is
 * built with Gson conversion and RxJava 2 call adapters, so every call to a host reuses the same
 * instance.
 */
package xu.yanfei.xycl.http;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit per host, answering through Gson and RxJava 2.
 */
public class RemoteHelper {

    private static RemoteHelper sInstance;

    private final Map<String, Retrofit> mRetrofits = new HashMap<>();

    /**
     * Synchronized so two threads calling for the first time get a single instance.
     */
    public static synchronized RemoteHelper getInstance() {
        if (sInstance == null) {
            sInstance = new RemoteHelper();
        }
        return sInstance;
    }

    /**
     * Synchronized because the HashMap is shared; the host string is the cache key exactly as
     * passed, so two spellings of one URL build two instances.
     */
    public synchronized Retrofit getRetrofit(String host) {
        Retrofit retrofit = mRetrofits.get(host);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(host)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            mRetrofits.put(host, retrofit);
        }
        return retrofit;
    }
}

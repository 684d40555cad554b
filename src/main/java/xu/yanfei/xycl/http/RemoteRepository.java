/*
 * Gives the app one shared entry point for its HTTP calls. Each public request method takes the
 * form parameters and a host, gets a BookApi proxy for that host from getBookApi, and returns that
 * proxy's Observable unchanged. The request is not sent here; it is sent when the caller
 * subscribes. The Retrofit instance for each host comes from RemoteHelper.
 */
package xu.yanfei.xycl.http;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.Retrofit;

import xu.yanfei.xycl.entity.Almanac;
import xu.yanfei.xycl.entity.CitySet;
import xu.yanfei.xycl.entity.Joke;
import xu.yanfei.xycl.entity.News;
import xu.yanfei.xycl.entity.OFF;
import xu.yanfei.xycl.entity.RandomJoke;
import xu.yanfei.xycl.entity.Weather;
import xu.yanfei.xycl.entity.WeatherCategory;
import xu.yanfei.xycl.entity.db.http.Astro;

public class RemoteRepository {

    /**
     * Created lazily by getInstance and then reused for the rest of the process.
     */
    private static RemoteRepository sInstance = null;

    private BookApi mBookApi;

    private Retrofit mRetrofit;

    /**
     * Checks for null twice: the outer check skips locking once the instance exists, and the inner
     * check, made while holding the lock on RemoteHelper.class, stops two threads that both saw
     * null from each creating an instance.
     */
    public static RemoteRepository getInstance() {
        if (sInstance == null) {
            synchronized (RemoteHelper.class) {
                if (sInstance == null) {
                    sInstance = new RemoteRepository();
                }
            }
        }
        return sInstance;
    }

    /**
     * A later call may pass a different host, since getBookApi builds the proxy again on every
     * call, and params are sent as form fields unchanged.
     */
    public Observable<Weather> getWeather(HashMap<String, String> params, String host) {
        return getBookApi(host).getWeather(params);
    }

    public Observable<WeatherCategory> getWeatherCategory(HashMap<String, String> params, String host) {
        return getBookApi(host).getWeatherCategory(params);
    }

    public Observable<CitySet> getCityList(HashMap<String, String> params, String host) {
        return getBookApi(host).getCityList(params);
    }

    public Observable<Astro> getConstellation(HashMap<String, String> params, String host) {
        return getBookApi(host).getConstellation(params);
    }

    /**
     * Builds a fresh BookApi proxy on every call, taking the Retrofit instance RemoteHelper gives
     * for this host. The shared fields are overwritten each time, so callers take turns, and each
     * gets the proxy built for its own host.
     */
    public synchronized BookApi getBookApi(String host) {
        mRetrofit = RemoteHelper.getInstance().getRetrofit(host);
        mBookApi = mRetrofit.create(BookApi.class);

        return mBookApi;
    }

    public Observable<Almanac> getAlmanac(HashMap<String, String> params, String host) {
        return getBookApi(host).getAlmanac(params);
    }

    public Observable<News> getNews(HashMap<String, String> params, String host) {
        return getBookApi(host).getNews(params);
    }

    public Observable<OFF> requestOFF(HashMap<String, Object> params, String host) {
        return getBookApi(host).requestOFF(params);
    }

    public Observable<Joke> requestKaixinJoke(HashMap<String, Object> params, String host) {
        return getBookApi(host).getKaixinJoke(params);
    }

    public Observable<Joke> requestZuixinJoke(HashMap<String, Object> params, String host) {
        return getBookApi(host).getZuixinJoke(params);
    }

    public Observable<RandomJoke> requestRandomJoke(HashMap<String, String> params, String host) {
        return getBookApi(host).getRandomJoke(params);
    }
}

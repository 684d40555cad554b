/*
 * Builds each API call's parameters, picks its host and passes the call to request. request
 * subscribes on the io scheduler and delivers on the Android main thread. A bean with error_code 0
 * goes to the success consumer, which may unwrap part of the bean for the listener. Any other code
 * goes to the fail callback with that code and the reason. A thrown error also goes to fail, with
 * code -1 and its message. A system property can redirect each host by name.
 */
package xu.yanfei.xycl.http;

import java.text.ParseException;
import java.util.HashMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import xu.yanfei.xycl.ad.util.Constants;
import xu.yanfei.xycl.ad.util.Tool;
import xu.yanfei.xycl.entity.BaseBean;
import xu.yanfei.xycl.listener.OnAlmanacListener;
import xu.yanfei.xycl.listener.OnAstroListener;
import xu.yanfei.xycl.listener.OnCitySetListener;
import xu.yanfei.xycl.listener.OnJingDianJokeListener;
import xu.yanfei.xycl.listener.OnJokeListener;
import xu.yanfei.xycl.listener.OnNewsListener;
import xu.yanfei.xycl.listener.OnOFFListener;
import xu.yanfei.xycl.listener.OnWeatherCategoryListener;
import xu.yanfei.xycl.listener.OnWeatherListener;

/**
 * Every request of the app: it runs off the main thread and answers the listener on it, with
 * success when error_code is 0 and fail (error_code, reason) otherwise or when the call fails.
 */
public class RequestManager {

    /** The data API's key. */
    private static final String KEY = "YOUR_JUHE_KEY";
    /** The size of one page of jokes. */
    private static final int PAGE_SIZE = 10;

    private static RequestManager sInstance;

    /**
     * Synchronized so concurrent first calls create only one manager.
     */
    public static synchronized RequestManager getInstance() {
        if (sInstance == null) {
            sInstance = new RequestManager();
        }
        return sInstance;
    }

    /**
     * A host, read from the setting xycl.host.NAME, else the real one.
     */
    private static String host(String name, String real) {
        return System.getProperty("xycl.host." + name, real);
    }

    private static String weatherHost() {
        return host("weather", "http://apis.juhe.cn");
    }

    private static String juheHost() {
        return host("juhe", "http://v.juhe.cn");
    }

    /**
     * pairs are read as key, value, key, value, e.g. params("city", "x") gives {key=KEY, city=x}.
     * An odd count throws ArrayIndexOutOfBoundsException on the last key. "key" goes in first, so
     * a pair named "key" would replace it.
     */
    private static HashMap<String, String> params(String... pairs) {
        HashMap<String, String> params = new HashMap<>();
        params.put("key", KEY);
        for (int i = 0; i < pairs.length; i += 2) {
            params.put(pairs[i], pairs[i + 1]);
        }
        return params;
    }

    /**
     * Has the same shape as every listener's fail method, so those can be passed as method
     * references.
     */
    private interface Fail {
        void onFail(int errCode, String err);
    }

    private <T extends BaseBean> void request(Observable<T> observable, Consumer<T> success, Fail fail) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // A zero code is the only success case; the whole bean goes to the success
                    // consumer.
                    if (bean.getError_code() == 0) {
                        success.accept(bean);
                    } else {
                        fail.onFail(bean.getError_code(), bean.getReason());
                    }
                }, e -> fail.onFail(-1, String.valueOf(e.getMessage())));
    }

    public void requestOFF(OnOFFListener listener) {
        // Uses Object values to suit requestOFF's parameter map, and omits the data API key,
        // unlike the other requests.
        HashMap<String, Object> params = new HashMap<>();
        params.put("appId", Constants.APPID);
        params.put("channelId", Constants.ChannelId);
        request(RemoteRepository.getInstance().requestOFF(params, host("ad", "http://ad.example")),
                off -> listener.onOffSuccess(off.getResult()), listener::onOffFail);
    }

    public void requestWeatherCategory(OnWeatherCategoryListener listener) {
        request(RemoteRepository.getInstance().getWeatherCategory(params(), weatherHost()),
                listener::onWeatherCategorySuccess, listener::onWeatherCategoryFail);
    }

    public void requestCityList(OnCitySetListener listener) {
        request(RemoteRepository.getInstance().getCityList(params(), weatherHost()),
                listener::onCitySetSuccess, listener::onCitySetFail);
    }

    public void requestWeatherForPointCity(String city, OnWeatherListener listener) {
        request(RemoteRepository.getInstance().getWeather(params("city", city), weatherHost()),
                listener::onWeatherSuccess, listener::onWeatherFail);
    }

    public void requestConstellationList(String consName, OnAstroListener listener) {
        // type is fixed to "today", so only the day's reading is asked for.
        request(RemoteRepository.getInstance().getConstellation(params("consName", consName, "type", "today"),
                host("constellation", "http://web.juhe.cn:8080")),
                listener::onAstroSuccess, listener::onAstroFail);
    }

    public void requestAlmanac(String date, OnAlmanacListener listener) {
        request(RemoteRepository.getInstance().getAlmanac(params("date", date), juheHost()),
                listener::onAlmanacSuccess, listener::onAlmanacFail);
    }

    public void requestNews(String type, OnNewsListener listener) {
        // The listener gets only result.data, not the whole bean.
        request(RemoteRepository.getInstance().getNews(params("type", type), juheHost()),
                news -> listener.onNewsSuccess(news.getResult().getData()), listener::onNewsFail);
    }

    /**
     * 开心一刻: the jokes before now, newest first, one page.
     */
    public void requestKaixinJoke(int page, OnJokeListener listener) throws ParseException {
        // Copies the String map into an Object map so the integer page and page size can join it
        // next to the key.
        HashMap<String, Object> params = new HashMap<>(params());
        params.put("sort", "desc");
        params.put("page", page);
        params.put("pagesize", PAGE_SIZE);
        // The time bound is taken when the method is called, and with sort "desc" a page runs
        // newest first before that moment.
        params.put("time", Tool.getCurrenTime());
        request(RemoteRepository.getInstance().requestKaixinJoke(params, juheHost()),
                joke -> listener.onKaixinSuccess(joke.getResult().getData()), listener::onKaixinFail);
    }

    /**
     * 最新笑话: the newest jokes, one page.
     */
    public void requestZuixinJoke(int page, OnJokeListener listener) {
        // No sort or time is sent here, unlike requestKaixinJoke, and the same listener success
        // and fail methods are used.
        HashMap<String, Object> params = new HashMap<>(params());
        params.put("page", page);
        params.put("pagesize", PAGE_SIZE);
        request(RemoteRepository.getInstance().requestZuixinJoke(params, juheHost()),
                joke -> listener.onKaixinSuccess(joke.getResult().getData()), listener::onKaixinFail);
    }

    /**
     * 经典笑话: a set of random jokes.
     */
    public void requestJingDianJoke(OnJingDianJokeListener listener) {
        // Takes no page; the listener receives the whole result object.
        request(RemoteRepository.getInstance().requestRandomJoke(params(), juheHost()),
                joke -> listener.onJingDianSuccess(joke.getResult()), listener::onJingDianFail);
    }
}

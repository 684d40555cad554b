/*
 * Declares the app's remote endpoints as a Retrofit interface. Each method sends a form-encoded
 * POST to a fixed path and returns an RxJava Observable of the parsed response type. The host is
 * not set here; RemoteRepository builds a proxy of this interface for a given host and forwards
 * its calls to it.
 */
package xu.yanfei.xycl.http;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import xu.yanfei.xycl.entity.Almanac;
import xu.yanfei.xycl.entity.CitySet;
import xu.yanfei.xycl.entity.Joke;
import xu.yanfei.xycl.entity.News;
import xu.yanfei.xycl.entity.OFF;
import xu.yanfei.xycl.entity.RandomJoke;
import xu.yanfei.xycl.entity.Weather;
import xu.yanfei.xycl.entity.WeatherCategory;
import xu.yanfei.xycl.entity.db.http.Astro;

public interface BookApi {

    @FormUrlEncoded
    @POST("/simpleWeather/query")
    Observable<Weather> getWeather(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("/simpleWeather/wids")
    Observable<WeatherCategory> getWeatherCategory(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("/simpleWeather/cityList")
    Observable<CitySet> getCityList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("/constellation/getAll")
    Observable<Astro> getConstellation(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("/laohuangli/d")
    Observable<Almanac> getAlmanac(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("/toutiao/index")
    Observable<News> getNews(@FieldMap HashMap<String, String> params);

    /**
     * Like the two joke list calls below, this one takes Object values, which Retrofit converts to
     * strings for the form fields.
     */
    @FormUrlEncoded
    @POST("/zy/v1/app/ad/status")
    Observable<OFF> requestOFF(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("/joke/content/list.php")
    Observable<Joke> getKaixinJoke(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("/joke/content/text.php")
    Observable<Joke> getZuixinJoke(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("/joke/randJoke.php")
    Observable<RandomJoke> getRandomJoke(@FieldMap HashMap<String, String> params);
}

/*
 * Calls RequestManager.requestWeatherForPointCity and records the callback it gets in Answer. A
 * known city parses into five forecast days, an unknown city reports the server's error code and
 * message, and an unreachable host reports code -1. ask waits until either callback has filled its
 * fields.
 */
package xu.yanfei.xycl;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import xu.yanfei.xycl.entity.Weather;
import xu.yanfei.xycl.http.RequestManager;
import xu.yanfei.xycl.listener.OnWeatherListener;

public class RequestManagerTest extends AppTestBase {

    /** What a weather request answered: the weather, or the fail's code and reason. */
    private static class Answer implements OnWeatherListener {
        Weather weather;
        /**
         * A boxed Integer, so that null means no failure has arrived yet; ask stops waiting once
         * weather or code is set.
         */
        Integer code;
        String reason;

        @Override
        public void onWeatherSuccess(Weather weather) {
            this.weather = weather;
        }

        @Override
        public void onWeatherFail(int errCode, String err) {
            code = errCode;
            reason = err;
        }
    }

    private static Answer ask(String city) {
        Answer answer = new Answer();
        RequestManager.getInstance().requestWeatherForPointCity(city, answer);
        waitFor(() -> answer.weather != null || answer.code != null);
        return answer;
    }

    @Test
    public void successParsesAndTheServersErrorCodeFails() {
        Answer shanghai = ask("上海");
        assertEquals(5, shanghai.weather.getResult().getFuture().size());

        Answer unknown = ask("火星");
        assertEquals(null, unknown.weather);
        assertEquals(207301, (int) unknown.code);
        assertEquals("错误的查询城市名", unknown.reason);
    }

    @Test
    public void aFailedCallFails() {
        String host = System.getProperty("xycl.host.weather");
        // Points the weather host at port 9 on the loopback, so the request fails on the network
        // instead of getting an answer.
        System.setProperty("xycl.host.weather", "http://127.0.0.1:9");
        try {
            Answer answer = ask("上海");
            assertEquals(null, answer.weather);
            assertEquals(-1, (int) answer.code);
        } finally {
            System.setProperty("xycl.host.weather", host);
        }
    }
}

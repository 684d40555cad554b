/*
 * Checks Utils.parseAqi at both ends of each band: 50 is still 优 and 51 is 良, and 301 and 500 both
 * give 严重污染.
 */
package xu.yanfei.xycl;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import xu.yanfei.xycl.util.Utils;

public class AirQualityTest {

    @Test
    public void aqiBands() {
        int[] edges = {0, 50, 51, 100, 101, 150, 151, 200, 201, 300, 301, 500};
        String[] levels = {"优", "优", "良", "良", "轻度污染", "轻度污染", "中度污染", "中度污染", "重度污染", "重度污染", "严重污染", "严重污染"};
        for (int i = 0; i < edges.length; i++) {
            assertEquals(levels[i], Utils.parseAqi(edges[i]));
        }
    }
}

/*
 * Builds a sort key for Chinese names by looking up each char on its own in the pinyin library, in
 * upper case with no tone marks, and joining the results with no separator, e.g. 北京 gives BEIJING.
 */
package xu.yanfei.xycl.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinYinUtils {

    /**
     * The upper-case pinyin of a name, without tones; other characters stay as they are.
     */
    public static String getPinyin(String name) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder sb = new StringBuilder();
        // A char with no pinyin, such as a digit or a Latin letter, gives null and is appended
        // unchanged.
        for (char c : name.toCharArray()) {
            try {
                String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
                // Only the first of several readings is used; the add-city list sorts 重庆 under Z,
                // so 重 comes out as ZHONG here.
                sb.append(pinyins == null ? String.valueOf(c) : pinyins[0]);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}

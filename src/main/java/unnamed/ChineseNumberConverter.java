/*
 * Turns a decimal string from 0 to 99 into Chinese numerals, with a lazily created shared instance
 * available from getInstance.
 */
package unnamed;

public class ChineseNumberConverter {

    public static ChineseNumberConverter instance = null;

    public ChineseNumberConverter() {
    }

    public static final ChineseNumberConverter getInstance() {
        if (instance == null) {
            synchronized (ChineseNumberConverter.class) {
                if (instance == null) {
                    instance = new ChineseNumberConverter();
                }
            }
        }
        return instance;
    }

    public String convertToChinese(String num){
        String result="";
        // A string that is not an integer makes Integer.valueOf throw NumberFormatException.
        int number = Integer.valueOf(num);
        // 个位直接转换为中文，十位则“十”在第一位单独输出，
        // 余下的个位应该是0~9，经digitToChinese转换即可，三位数及以上返回空串
        if (number < 11) {
            result= number == 0 ? "零" : digitToChinese(num);
        }else {
            for (int i = 0; i < num.length(); i++) {
                // For example "35": i=0 adds 三 then 十, i=1 adds 五, giving 三十五; for "20" the 0 maps
                // to an empty string, giving 二十.
                if (number > 19&&number<100) {
                    if(i==0){
                        result+=digitToChinese(""+num.charAt(i));
                        result+="十";
                    }else{
                        result+=digitToChinese(""+num.charAt(i));
                    }
                }else if(number<20){
                    // For 11 to 19 the leading 1 is dropped, so "15" becomes 十五 rather than 一十五.
                    if(i==0){
                        result+="十";
                    }else{
                        result+=digitToChinese(""+num.charAt(i));
                    }
                }
            }

        }
        return result;
    }

    /**
     * Only "1" to "9" and "10" have a mapping; "0" and every other input give an empty string,
     * which is how a zero units digit disappears.
     */
    public String digitToChinese(String digit) {
        switch (digit) {
            case "1":
                return "一";
            case "2":
                return "二";
            case "3":
                return "三";
            case "4":
                return "四";
            case "5":
                return "五";
            case "6":
                return "六";
            case "7":
                return "七";
            case "8":
                return "八";
            case "9":
                return "九";
            case "10":
                return "十";
        }
        return "";
    }
}

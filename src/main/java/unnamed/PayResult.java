/*
 * Reads three keys, resultStatus, result and memo, from a raw result map once at construction and
 * exposes them read-only.
 */
package unnamed;

import java.util.Map;

/** The answer of an Alipay payment: its status code ("9000" paid, "6001" cancelled) and text. */
public class PayResult {
    private final String resultStatus;
    private final String result;
    private final String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null, and so does any key the map lacks.
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
        memo = rawResult == null ? null : rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}

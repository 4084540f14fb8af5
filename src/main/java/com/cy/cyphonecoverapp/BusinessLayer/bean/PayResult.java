package com.cy.cyphonecoverapp.BusinessLayer.bean;

import java.util.Map;

/**
 * The answer of PayTask.payV2: resultStatus 9000 is paid, result is what the server must verify.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}

package com.hr.laonianshejiao.utils.easyLogin;

/**
 * Stand-in for the carrier's number lookup of the one-key login, which can't be had here: no
 * carrier token can be exchanged, so no number is known.
 */
public class MockRequest {

    /**
     * The token is not read. The same value is returned for every input.
     */
    public static String getPhoneNumber(String token) {
        return "";
    }
}

/*
 * Holds one public static, non-final action string, DISPLAY_MESSAGE_ACTION.
 */
package com.sydabex.sanskar.careereducationinstitute;

public class CommonUtilities {

    public static String DISPLAY_MESSAGE_ACTION =
            "com.sydabex.sanskar.careereducationinstitute.DISPLAY_MESSAGE";
}

/* Stand-in for the Pollfish survey SDK (an ad service, not rebuilt): no survey ever arrives. */
package com.pollfish.interfaces;

public interface PollfishSurveyReceivedListener {
    void onPollfishSurveyReceived(boolean playfulSurvey, int surveyPrice);
}

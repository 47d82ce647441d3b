/*
 * Acts as both request callback and show listener, appending one string per call to events. Tests
 * then compare the whole list, so the order and count of callbacks are checked together.
 */
package ir.tapsell.plus;

import ir.tapsell.plus.imp.AdRequestCallback;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.AdTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the app's part: records each request and show callback it gets, in order.
 */
public class Recorder implements AdRequestCallback, AdShowListener {

    public final List<String> events = new ArrayList<>();

    @Override
    public void onSuccess(AdNetworkEnum network) {
        events.add("success " + network);
    }

    @Override
    public void onFailure(String error) {
        events.add("failure " + error);
    }

    @Override
    public void onOpened() {
        events.add("opened");
    }

    @Override
    public void onClosed() {
        events.add("closed");
    }

    @Override
    public void onRewarded() {
        events.add("rewarded");
    }

    @Override
    public void onError(String error) {
        events.add("error " + error);
    }

    /**
     * Builds a request of the given type with the fixed zone "zone".
     */
    public static AdRequest request(AdTypeEnum adType) {
        AdRequest request = new AdRequest();
        request.adType = adType;
        request.zoneId = "zone";
        return request;
    }

    /**
     * Puts this recorder in as the show listener, so request and show events land in one list.
     */
    public AdShowRequest showRequest() {
        AdShowRequest request = new AdShowRequest();
        request.listener = this;
        return request;
    }
}

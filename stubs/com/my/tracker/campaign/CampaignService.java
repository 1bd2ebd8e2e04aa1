// Stand-in for the myTracker SDK (not served): CampaignService.
package com.my.tracker.campaign;

public class CampaignService {
    public static void a(CampaignService service, String referrer, Runnable done) {
        done.run();
    }
}

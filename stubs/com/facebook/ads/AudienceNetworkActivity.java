// Stand-in for the Facebook Audience Network ad activity: an ad service, not rebuilt; shows no ads.
package com.facebook.ads;

import android.app.Activity;

public class AudienceNetworkActivity extends Activity {
}

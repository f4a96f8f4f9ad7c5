// Stand-in for Kuaishou's ad activity (com.kwad.sdk.api.proxy.app.FeedDownloadActivity), used here only in an
// instanceof check; no Kuaishou ad is ever shown.
package com.kwad.sdk.api.proxy.app;

import android.app.Activity;

public class FeedDownloadActivity extends Activity {
}

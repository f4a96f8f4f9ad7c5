// Stand-in for Pangle's ad activity (com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity),
// used here only in an instanceof check; no Pangle ad is ever shown.
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;

public class Stub_Standard_Portrait_Activity extends Activity {
}

// Stand-in for the ad layer's ad view base (com.valmelor.android.ad_api.adbase.MAdBase), outside code not
// available here; callers use it as a type only.
package com.valmelor.android.ad_api.adbase;

public class MAdBase {
}

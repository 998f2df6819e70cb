// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not on the project's registries:
// why an ad did not load.
package com.google.android.gms.ads

class LoadAdError(val message: String)

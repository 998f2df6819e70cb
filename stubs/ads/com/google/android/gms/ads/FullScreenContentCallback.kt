// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not on the project's registries:
// the types the app names, no ad service behind them. The app's rewarded ads never load under it.
package com.google.android.gms.ads

abstract class FullScreenContentCallback

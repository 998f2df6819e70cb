// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not on the project's registries:
// an ad request, which carries nothing here.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}

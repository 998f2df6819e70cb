package com.selriren.nivbible.audiobible.view.image

internal object FavouriteTextQuoteNoOpClick : Function0<Unit> {
    override fun invoke() {

    }

}

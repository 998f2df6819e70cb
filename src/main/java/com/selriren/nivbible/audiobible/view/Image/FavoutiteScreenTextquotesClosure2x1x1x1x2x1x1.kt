package com.selriren.nivbible.audiobible.view.image

internal object FavoutiteScreenTextquotesClosure2x1x1x1x2x1x1 : Function0<Unit> {
    override fun invoke() {

    }

}

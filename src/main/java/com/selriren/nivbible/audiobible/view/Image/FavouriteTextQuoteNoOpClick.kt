/*
 * A stateless singleton click handler whose invocation does nothing.
 */
package com.selriren.nivbible.audiobible.view.image

internal object FavouriteTextQuoteNoOpClick : () -> Unit {
    override fun invoke() {

    }

}

/*
 * Toggles the shared expand index: tapping the open item sets it to -1 so nothing is open, and
 * tapping any other item opens that item.
 */
package com.selriren.nivbible.audiobible.view

internal class SideMenuExpandClick(private val index: Int) : () -> Unit {
    override fun invoke() {
        if (expand.value == -1) {
            expand.value = index
        } else if (expand.value == index) {
            expand.value = -1
        } else {
            expand.value = index
        }
    }
}

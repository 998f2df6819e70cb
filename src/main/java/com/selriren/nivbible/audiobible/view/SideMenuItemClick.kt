/*
 * Handles a tap on a side menu entry by mapping its position to an action, with two index layouts
 * chosen by utils.APPTYPE. Each action is a suspend block launched on scopelogin and gets the
 * themed lazy row state plus whatever navigation, sheet or flag state it needs. Positions with no
 * action toggle the shared expand index instead, in the same way as SideMenuExpandClick.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.R

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.launch

/**
 * The opt-in is required because ModalBottomSheetState is an experimental Material API.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class SideMenuItemClick(
    private val index: Int,
    private val mainActivity: MainActivity,
    private val themefiveLazyRowstate: AtomicReference<LazyListState?>,
    private val navController: NavController,
    private val rate_us: AtomicReference<MutableState<Boolean>?>,
    private val booknames: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        // In the APPTYPE 1 layout there is no books sheet entry and Search sits at 3. The later
        // entries, from Videos through About us, are each one position higher than in the other
        // layout.
        if (utils.APPTYPE == 1) {
            if (index == 0) {
                scopelogin.launch(block = SideMenuToReading(themefiveLazyRowstate))
            } else if (index == 3) {
                scopelogin.launch(block = SideMenuToSearch(themefiveLazyRowstate, navController))
            } else if (index == 4) {
                // utils.setRes(false) runs synchronously before the videos block is launched, so
                // it has already taken effect when navigation starts.
                utils.setRes(false)
                scopelogin.launch(block = SideMenuToVideos(themefiveLazyRowstate, navController))
            } else if (index == 5) {
                scopelogin.launch(block = SideMenuToDailyVerse(themefiveLazyRowstate, navController))
            } else if (index == 6) {
                scopelogin.launch(block = SideMenuToMyLibrary(themefiveLazyRowstate, navController))
            } else if (index == 7) {
                scopelogin.launch(block = SideMenuToCalendar(themefiveLazyRowstate, navController))
            } else if (index == 9) {
                scopelogin.launch(
                    block = SideMenuToSubscription(themefiveLazyRowstate, mainActivity, navController)
                )
            } else if (index == 10) {
                // Rate us receives the rate_us state reference instead of the navigation
                // controller.
                scopelogin.launch(block = SideMenuRateUs(themefiveLazyRowstate, rate_us))
            } else if (index == 11) {
                // The share text joins the about-us string, the store link and the second about-us
                // string with no separator. The spaces around the link keep it apart from the text
                // on either side.
                val contentTextdescription: String = mainActivity.getResources()
                    .getString(R.string.about_us_content)
                val contentTexturl: String =
                    " https://play.google.com/store/apps/details?id=com.selriren.nivbible.audiobible "
                val contentTexttwo: String = mainActivity.getResources()
                    .getString(R.string.about_us_content_two)
                scopelogin.launch(
                    block = SideMenuShareApp(
                        themefiveLazyRowstate, mainActivity,
                        contentTextdescription + contentTexturl + contentTexttwo
                    )
                )
            } else if (index == 12) {
                scopelogin.launch(block = SideMenuToAboutUs(themefiveLazyRowstate, navController))
            } else if (expand.value == -1) {
                // Items without an action expand or collapse their submenu
                expand.value = index
            } else if (expand.value == index) {
                // Tapping the item that is already open collapses it. In this layout, positions 1,
                // 2, 8 and any position above 12 reach this toggle.
                expand.value = -1
            } else {
                expand.value = index
            }
        } else {
            // Outside APPTYPE 1, position 1 opens the books bottom sheet through
            // SideMenuBooksSheet instead of moving to a screen.
            if (index == 0) {
                scopelogin.launch(block = SideMenuToReading(themefiveLazyRowstate))
            } else if (index == 1) {
                scopelogin.launch(block = SideMenuBooksSheet(themefiveLazyRowstate, booknames))
            } else if (index == 3) {
                utils.setRes(false)
                scopelogin.launch(block = SideMenuToVideos(themefiveLazyRowstate, navController))
            } else if (index == 4) {
                scopelogin.launch(block = SideMenuToDailyVerse(themefiveLazyRowstate, navController))
            } else if (index == 5) {
                scopelogin.launch(block = SideMenuToMyLibrary(themefiveLazyRowstate, navController))
            } else if (index == 6) {
                scopelogin.launch(block = SideMenuToCalendar(themefiveLazyRowstate, navController))
            } else if (index == 8) {
                scopelogin.launch(
                    block = SideMenuToSubscription(themefiveLazyRowstate, mainActivity, navController)
                )
            } else if (index == 9) {
                scopelogin.launch(block = SideMenuRateUs(themefiveLazyRowstate, rate_us))
            } else if (index == 10) {
                val contentTextdescription: String = mainActivity.getResources()
                    .getString(R.string.about_us_content)
                val contentTexturl: String = " https://play.google.com/store/apps/details?id=com.selriren.nivbible.audiobible "
                val contentTexttwo: String = mainActivity.getResources()
                    .getString(R.string.about_us_content_two)
                scopelogin.launch(
                    block = SideMenuShareApp(
                        themefiveLazyRowstate, mainActivity,
                        contentTextdescription + contentTexturl + contentTexttwo
                    )
                )
            } else if (index == 11) {
                scopelogin.launch(block = SideMenuToAboutUs(themefiveLazyRowstate, navController))
            } else if (expand.value == -1) {
                // In this layout, positions 2, 7 and any position above 11 have no action and
                // reach this toggle. Example: with expand at 2, tapping 7 opens 7, and tapping 7
                // again sets expand to -1.
                expand.value = index
            } else if (expand.value == index) {
                expand.value = -1
            } else {
                expand.value = index
            }
        }
    }
}

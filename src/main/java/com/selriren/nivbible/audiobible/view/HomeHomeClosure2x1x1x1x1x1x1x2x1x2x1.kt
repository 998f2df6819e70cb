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

@OptIn(ExperimentalMaterialApi::class)
internal class HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1(
    private val index: Int,
    private val mainActivity: MainActivity,
    private val themefiveLazyRowstate: AtomicReference<LazyListState?>,
    private val navController: NavController,
    private val rate_us: AtomicReference<MutableState<Boolean>?>,
    private val booknames: ModalBottomSheetState
) : Function0<Unit> {
    override fun invoke() {
        if (utils.APPTYPE == 1) {
            if (index == 0) {
                scopelogin.launch(block = HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x1(themefiveLazyRowstate))
            } else if (index == 3) {
                scopelogin.launch(block = HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x2(themefiveLazyRowstate, navController))
            } else if (index == 4) {
                utils.setRes(false)
                scopelogin.launch(block = HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x3(themefiveLazyRowstate, navController))
            } else if (index == 5) {
                scopelogin.launch(block = HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x4(themefiveLazyRowstate, navController))
            } else if (index == 6) {
                scopelogin.launch(block = HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x5(themefiveLazyRowstate, navController))
            } else if (index == 7) {
                scopelogin.launch(block = HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x6(themefiveLazyRowstate, navController))
            } else if (index == 9) {
                scopelogin.launch(
                    block = HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x7(themefiveLazyRowstate, mainActivity, navController)
                )
            } else if (index == 10) {
                scopelogin.launch(block = HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x8(themefiveLazyRowstate, rate_us))
            } else if (index == 11) {
                val contentTextdescription: String = mainActivity.getResources()
                    .getString(R.string.about_us_content)
                val contentTexturl: String =
                    " https://play.google.com/store/apps/details?id=com.selriren.nivbible.audiobible "
                val contentTexttwo: String = mainActivity.getResources()
                    .getString(R.string.about_us_content_two)
                scopelogin.launch(
                    block = HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x9(
                        themefiveLazyRowstate, mainActivity,
                        contentTextdescription + contentTexturl + contentTexttwo
                    )
                )
            } else if (index == 12) {
                scopelogin.launch(block = HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x10(themefiveLazyRowstate, navController))
            } else if ((expand.value as Int) == -1) {
                // Items without an action expand or collapse their submenu
                expand.value = index
            } else if ((expand.value as Int) == index) {
                expand.value = -1
            } else {
                expand.value = index
            }
        } else {
            if (index == 0) {
                scopelogin.launch(block = HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x11(themefiveLazyRowstate))
            } else if (index == 1) {
                scopelogin.launch(block = HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x12(themefiveLazyRowstate, booknames))
            } else if (index == 3) {
                utils.setRes(false)
                scopelogin.launch(block = HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x13(themefiveLazyRowstate, navController))
            } else if (index == 4) {
                scopelogin.launch(block = HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x14(themefiveLazyRowstate, navController))
            } else if (index == 5) {
                scopelogin.launch(block = HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x15(themefiveLazyRowstate, navController))
            } else if (index == 6) {
                scopelogin.launch(block = HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x16(themefiveLazyRowstate, navController))
            } else if (index == 8) {
                scopelogin.launch(
                    block = HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x17(themefiveLazyRowstate, mainActivity, navController)
                )
            } else if (index == 9) {
                scopelogin.launch(block = HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x18(themefiveLazyRowstate, rate_us))
            } else if (index == 10) {
                val contentTextdescription: String = mainActivity.getResources()
                    .getString(R.string.about_us_content)
                val contentTexturl: String = " https://play.google.com/store/apps/details?id=com.selriren.nivbible.audiobible "
                val contentTexttwo: String = mainActivity.getResources()
                    .getString(R.string.about_us_content_two)
                scopelogin.launch(
                    block = HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x19(
                        themefiveLazyRowstate, mainActivity,
                        contentTextdescription + contentTexturl + contentTexttwo
                    )
                )
            } else if (index == 11) {
                scopelogin.launch(block = HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x20(themefiveLazyRowstate, navController))
            } else if ((expand.value as Int) == -1) {
                expand.value = index
            } else if ((expand.value as Int) == index) {
                expand.value = -1
            } else {
                expand.value = index
            }
        }
    }
}

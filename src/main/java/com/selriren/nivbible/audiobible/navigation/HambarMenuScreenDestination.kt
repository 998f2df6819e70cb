/*
 * Route content for the home menu: on each composition it resets some shared values in order and
 * then composes menuscreenHome with a remembered text state.
 */
package com.selriren.nivbible.audiobible.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.view.menuscreenHome
import com.selriren.nivbible.audiobible.view.setDemourl
import com.selriren.nivbible.audiobible.view.setOneTimeCall
import com.selriren.nivbible.audiobible.view.utils

class HambarMenuScreenDestination(
    private val navController: NavHostController,
    private val mainActivity: MainActivity
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        // This route sets the back handler, which the plain menu route does not.
        utils.setScreenBackHandler("Menu")
        // setOneTimeCall(false) and setDemourl("") run on every composition of this entry, before
        // menuscreenHome composes.
        setOneTimeCall(false)
        utils.setScreenBackCondition("menuscreenHome")
        // Starts empty and is remembered for this entry, so the state handed to menuscreenHome
        // keeps its value across recompositions.
        val playvalue = remember {
            mutableStateOf("")
        }
        setDemourl("")
        println("playvalue ${playvalue.value}")
        menuscreenHome(
            navController,
            mainActivity,
            playvalue
        )
    }
}

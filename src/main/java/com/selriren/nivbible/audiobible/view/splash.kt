/*
 * Shows the app name centred, waits 1.5 seconds, then moves on to the reading screen or to
 * onboarding, depending on the stored onboardingSeen flag.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.navigation.NavHostController

import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.R
import com.selriren.nivbible.audiobible.navigation.Screen
import com.selriren.nivbible.audiobible.nonScaledSp

import kotlinx.coroutines.delay

// The reading screen with the book and chapter stored in the settings
val homeRoute = Screen.home.route + "/null /null /null /null"

// The start: the app's name, then onboarding on the first start and the reading screen after it
@Composable
fun splash(navController: NavHostController, mainActivity: MainActivity) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(
            text = stringResource(R.string.app_name),
            fontSize = utils.fontsizefortoppar.nonScaledSp,
            fontFamily = FontFamily(Font(R.font.regular))
        )
    }
    // Keyed on Unit, so the wait and the navigation run once when the splash enters composition
    // and are not restarted by recomposition.
    LaunchedEffect(Unit) {
        delay(1500)
        // A stored true sends the user to homeRoute; false opens onboarding.
        val next = if (utils.sharedHelper.getBoolean(mainActivity, onboardingSeen)) homeRoute else Screen.onboard.route
        navController.navigate(next) {
            // Removing the splash itself from the back stack keeps Back from returning to it.
            popUpTo(Screen.splash.route) { inclusive = true }
        }
    }
}

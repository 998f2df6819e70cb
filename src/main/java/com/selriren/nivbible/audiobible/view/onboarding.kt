/*
 * Lays out the app name and about text centred on the page with one button. Continue writes true
 * under onboardingSeen through utils.sharedHelper, then navigates to homeRoute, dropping the
 * onboarding entry from the back stack.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.R
import com.selriren.nivbible.audiobible.navigation.Screen
import com.selriren.nivbible.audiobible.nonScaledSp

// the key that records that onboarding was seen
const val onboardingSeen = "onboarding_seen"

// Shown on the first start; continue records that it was seen and opens the reading screen
@Composable
fun onboarding(navController: NavHostController, mainActivity: MainActivity) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.app_name),
            fontSize = utils.fontsizefortoppar.nonScaledSp,
            fontFamily = FontFamily(Font(R.font.regular))
        )
        Text(
            text = stringResource(R.string.about_us_content),
            modifier = Modifier.padding(vertical = 16.dp),
            fontSize = utils.default_fontSize.nonScaledSp,
            textAlign = TextAlign.Center
        )
        // The flag is written before navigate is called, so it is already stored when the next
        // screen appears.
        Button(onClick = {
            utils.sharedHelper.putBoolean(mainActivity, onboardingSeen, true)
            navController.navigate(homeRoute) {
                // inclusive = true removes the Screen.onboard entry itself, not just the entries
                // above it, so Back from the next screen leaves instead of returning here.
                popUpTo(Screen.onboard.route) { inclusive = true }
            }
        }) {
            Text(stringResource(R.string.label_continue))
        }
    }
}

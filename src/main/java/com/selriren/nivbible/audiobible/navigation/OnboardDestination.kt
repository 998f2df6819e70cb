/*
 * Route content for onboarding: it sets the back condition to "SplashScreen" and composes
 * onboarding with the controller and activity.
 */
package com.selriren.nivbible.audiobible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.view.onboarding
import com.selriren.nivbible.audiobible.view.utils

class OnboardDestination(
    private val navController: NavHostController,
    private val mainActivity: MainActivity
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        // The value is "SplashScreen", not a name matching this route.
        utils.setScreenBackCondition("SplashScreen")
        onboarding(
            navController,
            mainActivity
        )
    }
}

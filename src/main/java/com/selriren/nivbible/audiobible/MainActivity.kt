/*
 * Hosts the app's Compose UI: on creation it sets the Api's server address from resources,
 * registers itself with utils, and passes a remembered nav controller and the activity-scoped
 * EditImageViewModel to SetUpNavigation.
 */
package com.selriren.nivbible.audiobible

import android.os.Bundle
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.navigation.compose.rememberNavController

import com.selriren.nivbible.audiobible.apiServices.Api
import com.selriren.nivbible.audiobible.navigation.SetUpNavigation
import com.selriren.nivbible.audiobible.view.EditImageViewModel
import com.selriren.nivbible.audiobible.view.utils

class MainActivity : ComponentActivity() {
    private val editImageViewModel: EditImageViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any screen builds a request, since Api.getolybible returns null while
        // baseUrl is unset.
        Api.baseUrl = getString(R.string.api_base_url)
        utils.mainActivity = this
        setContent {
            val navController = rememberNavController()
            utils.navControllerrs = navController
            SetUpNavigation(navController, this, editImageViewModel)
        }
    }

    fun showToastWithCheck(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}

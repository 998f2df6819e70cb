package com.selriren.nivbible.audiobible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.view.Image.images
import com.selriren.nivbible.audiobible.view.Image.quotes
import com.selriren.nivbible.audiobible.view.MiraclePrayers
import com.selriren.nivbible.audiobible.view.EditImageViewModel
import com.selriren.nivbible.audiobible.view.utils

@Composable
fun SetUpNavigation(
    navController: NavHostController,
    mainActivity: MainActivity,
    viewmodel: EditImageViewModel
) {
    NavHost(
        navController = navController,
        startDestination = Screen.splash.route
    )
    {
        composable(Screen.miracelHome.route) {
            utils.setScreenBackCondition("miracleprayerhome")
            MiraclePrayers(mainActivity, navController)
        }

        composable(Screen.description.route + "/{index}") { SetUpNavgitionSetUpNavigationClosure1x2(mainActivity, navController, 0)(it) }
        composable(Screen.menu.route) { SetUpNavgitionSetUpNavigationClosure1x3(navController, mainActivity)(it) }
        composable(Screen.onboard.route) { SetUpNavgitionSetUpNavigationClosure1x4(navController, mainActivity, 0)(it) }

        composable(Screen.hambarMenuScreen.route) { SetUpNavgitionSetUpNavigationClosure1x5(navController, mainActivity, 0)(it) }

        composable(Screen.home.route + "/{counter} /{chap} /{bookname} /{versecount}") { SetUpNavgitionSetUpNavigationClosure1x6(mainActivity, navController, 0)(it) }
        composable(Screen.search.route) { SetUpNavgitionSetUpNavigationClosure1x7(mainActivity, navController, 0)(it) }
        composable(Screen.mylib.route) { SetUpNavgitionSetUpNavigationClosure1x8(mainActivity, navController)(it) }
        composable(Screen.daily_verse.route) { SetUpNavgitionSetUpNavigationClosure1x9(mainActivity, navController)(it) }

        // For Quotes
        composable(Screen.quotes.route) {
            utils.setScreenBackCondition("QuotesScreen")
            quotes(mainActivity, navController)
        }
        composable(Screen.imageshow.route + " /{imagecategoryid} /{imagecategoryname}") {
            utils.setScreenBackCondition("ImageScreen")
            val imageid = it.arguments?.getString("imagecategoryid").toString()
            val imagename =
                it.arguments?.getString("imagecategoryname").toString()
            images(mainActivity, navController, imageid, imagename)
        }

        composable(Screen.singleimage.route + " /{index} /{value} /{id}") { SetUpNavgitionSetUpNavigationClosure1x12(mainActivity, navController, 0)(it) }
        composable(Screen.subscription.route) { SetUpNavgitionSetUpNavigationClosure1x13(mainActivity, 0)(it) }

        //For FAvOURITER SCREEN
        composable(Screen.favouriter.route + " /{position}") { SetUpNavgitionSetUpNavigationClosure1x14(navController, mainActivity, 0)(it) }

        composable(Screen.wallpapercat.route) { SetUpNavgitionSetUpNavigationClosure1x15(navController, mainActivity, 0)(it) }

        composable(Screen.wallpapers.route + " /{imagecategoryid} /{imagecategoryname}") { SetUpNavgitionSetUpNavigationClosure1x16(mainActivity, navController, 0)(it) }

        // For Video Categorory Screen
        composable(Screen.videocategory.route) { SetUpNavgitionSetUpNavigationClosure1x17(navController, mainActivity, 0)(it) }

        // For video Show Screen
        composable(Screen.videoshow.route + " /{category_id} /{category_name}") { SetUpNavgitionSetUpNavigationClosure1x18(navController, mainActivity, 0)(it) }
        composable(Screen.videoplay.route + " /{index} /{video_id} /{category_name1}") { SetUpNavgitionSetUpNavigationClosure1x19(navController, mainActivity, 0)(it) }
        composable(Screen.favvideo.route + " /{videoimage} /{id}") { SetUpNavgitionSetUpNavigationClosure1x20(navController, mainActivity, 0)(it) }

        composable(Screen.feedback.route + "/{screenName}") { SetUpNavgitionSetUpNavigationClosure1x21(navController, mainActivity)(it) }
        composable(Screen.AboutUs.route) { SetUpNavgitionSetUpNavigationClosure1x22(navController, mainActivity)(it) }
        composable(Screen.fav.route + " /{index}") { SetUpNavgitionSetUpNavigationClosure1x23(navController, mainActivity)(it) }

        composable(Screen.wallapaperfav.route + " /{index}") { SetUpNavgitionSetUpNavigationClosure1x24(navController, mainActivity)(it) }

        composable(Screen.splash.route) { SetUpNavgitionSetUpNavigationClosure1x25(navController, mainActivity)(it) }
        composable(Screen.videofav.route + " /{videoimage} /{id}") { SetUpNavgitionSetUpNavigationClosure1x26(navController, mainActivity)(it) }

        composable(Screen.wallpapersdownload.route + " /{index} /{value}") { SetUpNavgitionSetUpNavigationClosure1x27(mainActivity, navController)(it) }
        composable(Screen.termsandCondition.route) { SetUpNavgitionSetUpNavigationClosure1x28(navController, mainActivity)(it) }
        composable(Screen.privacy.route) { SetUpNavgitionSetUpNavigationClosure1x29(navController, mainActivity)(it) }
        composable(Screen.CalendarScreen.route) { SetUpNavgitionSetUpNavigationClosure1x30(mainActivity, navController)(it) }
        composable(Screen.quotesImagecategory.route + " /{index} /{booknum} /{chapternum} /{BibleViewModels}") { SetUpNavgitionSetUpNavigationClosure1x31(mainActivity, navController, 0)(it) }
        composable(Screen.quotesImage.route + " /{imagecategoryid} /{imagecategoryname} /{index} /{indextext} /{booknum} /{chapternum} /{BibleViewModels}") { SetUpNavgitionSetUpNavigationClosure1x32(mainActivity, navController, 0)(it) }
        composable(Screen.Imageeditor.route + " /{index} /{indextext} /{booknum} /{chapternum} /{BibleViewModels}") { SetUpNavgitionSetUpNavigationClosure1x33(navController, mainActivity, viewmodel, 0)(it) }

        composable(Screen.texteditor.route) { SetUpNavgitionSetUpNavigationClosure1x34(mainActivity, navController, 0)(it) }

        composable(Screen.textquoteseditor.route + " /{imagecategoryid} /{imagecategoryname} /{index}") { SetUpNavgitionSetUpNavigationClosure1x35(mainActivity, navController, 0)(it) }
    }

}

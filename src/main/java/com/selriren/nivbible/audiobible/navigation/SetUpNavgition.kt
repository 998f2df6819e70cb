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

        composable(Screen.description.route + "/{index}", content = SetUpNavgitionSetUpNavigationClosure1x2(mainActivity, navController))
        composable(Screen.menu.route, content = SetUpNavgitionSetUpNavigationClosure1x3(navController, mainActivity))
        composable(Screen.onboard.route, content = SetUpNavgitionSetUpNavigationClosure1x4(navController, mainActivity))

        composable(Screen.hambarMenuScreen.route, content = SetUpNavgitionSetUpNavigationClosure1x5(navController, mainActivity))

        composable(Screen.home.route + "/{counter} /{chap} /{bookname} /{versecount}", content = SetUpNavgitionSetUpNavigationClosure1x6(mainActivity, navController))
        composable(Screen.search.route, content = SetUpNavgitionSetUpNavigationClosure1x7(mainActivity, navController))
        composable(Screen.mylib.route, content = SetUpNavgitionSetUpNavigationClosure1x8(mainActivity, navController))
        composable(Screen.daily_verse.route, content = SetUpNavgitionSetUpNavigationClosure1x9(mainActivity, navController))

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

        composable(Screen.singleimage.route + " /{index} /{value} /{id}", content = SetUpNavgitionSetUpNavigationClosure1x12(mainActivity, navController))
        composable(Screen.subscription.route, content = SetUpNavgitionSetUpNavigationClosure1x13(mainActivity))

        //For FAvOURITER SCREEN
        composable(Screen.favouriter.route + " /{position}", content = SetUpNavgitionSetUpNavigationClosure1x14(navController, mainActivity))

        composable(Screen.wallpapercat.route, content = SetUpNavgitionSetUpNavigationClosure1x15(navController, mainActivity))

        composable(Screen.wallpapers.route + " /{imagecategoryid} /{imagecategoryname}", content = SetUpNavgitionSetUpNavigationClosure1x16(mainActivity, navController))

        // For Video Categorory Screen
        composable(Screen.videocategory.route, content = SetUpNavgitionSetUpNavigationClosure1x17(navController, mainActivity))

        // For video Show Screen
        composable(Screen.videoshow.route + " /{category_id} /{category_name}", content = SetUpNavgitionSetUpNavigationClosure1x18(navController, mainActivity))
        composable(Screen.videoplay.route + " /{index} /{video_id} /{category_name1}", content = SetUpNavgitionSetUpNavigationClosure1x19(navController, mainActivity))
        composable(Screen.favvideo.route + " /{videoimage} /{id}", content = SetUpNavgitionSetUpNavigationClosure1x20(navController, mainActivity))

        composable(Screen.feedback.route + "/{screenName}", content = SetUpNavgitionSetUpNavigationClosure1x21(navController, mainActivity))
        composable(Screen.AboutUs.route, content = SetUpNavgitionSetUpNavigationClosure1x22(navController, mainActivity))
        composable(Screen.fav.route + " /{index}", content = SetUpNavgitionSetUpNavigationClosure1x23(navController, mainActivity))

        composable(Screen.wallapaperfav.route + " /{index}", content = SetUpNavgitionSetUpNavigationClosure1x24(navController, mainActivity))

        composable(Screen.splash.route, content = SetUpNavgitionSetUpNavigationClosure1x25(navController, mainActivity))
        composable(Screen.videofav.route + " /{videoimage} /{id}", content = SetUpNavgitionSetUpNavigationClosure1x26(navController, mainActivity))

        composable(Screen.wallpapersdownload.route + " /{index} /{value}", content = SetUpNavgitionSetUpNavigationClosure1x27(mainActivity, navController))
        composable(Screen.termsandCondition.route, content = SetUpNavgitionSetUpNavigationClosure1x28(navController, mainActivity))
        composable(Screen.privacy.route, content = SetUpNavgitionSetUpNavigationClosure1x29(navController, mainActivity))
        composable(Screen.CalendarScreen.route, content = SetUpNavgitionSetUpNavigationClosure1x30(mainActivity, navController))
        composable(Screen.quotesImagecategory.route + " /{index} /{booknum} /{chapternum} /{BibleViewModels}", content = SetUpNavgitionSetUpNavigationClosure1x31(mainActivity, navController))
        composable(Screen.quotesImage.route + " /{imagecategoryid} /{imagecategoryname} /{index} /{indextext} /{booknum} /{chapternum} /{BibleViewModels}", content = SetUpNavgitionSetUpNavigationClosure1x32(mainActivity, navController))
        composable(Screen.Imageeditor.route + " /{index} /{indextext} /{booknum} /{chapternum} /{BibleViewModels}", content = SetUpNavgitionSetUpNavigationClosure1x33(navController, mainActivity, viewmodel))

        composable(Screen.texteditor.route, content = SetUpNavgitionSetUpNavigationClosure1x34(mainActivity, navController))

        composable(Screen.textquoteseditor.route + " /{imagecategoryid} /{imagecategoryname} /{index}", content = SetUpNavgitionSetUpNavigationClosure1x35(mainActivity, navController))
    }

}

/*
 * Builds the app's navigation graph: a NavHost that starts at the splash route and binds each
 * route pattern to a screen. Most routes hand the current back stack entry to a destination object
 * built from the activity and nav controller, so argument reading happens inside that object. The
 * miracle home, quotes and image-category routes render inline after passing a label to
 * utils.setScreenBackCondition. The shared EditImageViewModel reaches only the image editor route.
 */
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
    // Destinations are matched by string pattern, so a navigate call must spell a route exactly as
    // registered here. That includes the space before each slash where one appears: the
    // description route takes "/{index}", while the fav route takes " /{index}".
    NavHost(
        navController = navController,
        startDestination = Screen.splash.route
    )
    {
        composable(Screen.miracelHome.route) {
            // Runs on every composition of this destination, before the screen draws, so the
            // back-condition label always matches the visible screen.
            utils.setScreenBackCondition("miracleprayerhome")
            MiraclePrayers(mainActivity, navController)
        }

        // Each destination object receives its arguments in the order shown, and that order
        // differs from route to route: some take the activity first, others the nav controller
        // first.
        composable(Screen.description.route + "/{index}") { DescriptionDestination(mainActivity, navController)(it) }
        composable(Screen.menu.route) { MenuDestination(navController, mainActivity)(it) }
        composable(Screen.onboard.route) { OnboardDestination(navController, mainActivity)(it) }

        composable(Screen.hambarMenuScreen.route) { HambarMenuScreenDestination(navController, mainActivity)(it) }

        // Only the first argument has no leading space. A matching path looks like the home route
        // followed by "/3 /5 /Genesis /31".
        composable(Screen.home.route + "/{counter} /{chap} /{bookname} /{versecount}") { HomeDestination(mainActivity, navController)(it) }
        composable(Screen.search.route) { SearchDestination(mainActivity, navController)(it) }
        composable(Screen.mylib.route) { MyLibraryDestination(mainActivity, navController)(it) }
        composable(Screen.daily_verse.route) { DailyVerseDestination(mainActivity, navController)(it) }

        // For Quotes
        composable(Screen.quotes.route) {
            utils.setScreenBackCondition("QuotesScreen")
            quotes(mainActivity, navController)
        }
        // Reached with both the category id and the category name filled in. These are read here
        // rather than inside a destination object.
        composable(Screen.imageshow.route + " /{imagecategoryid} /{imagecategoryname}") {
            utils.setScreenBackCondition("ImageScreen")
            // The arguments are untyped, so they arrive as strings. If the key is absent, toString
            // on the null result yields the text "null" rather than throwing, so images then
            // receives "null" as the id.
            val imageid = it.arguments?.getString("imagecategoryid").toString()
            val imagename =
                it.arguments?.getString("imagecategoryname").toString()
            images(mainActivity, navController, imageid, imagename)
        }

        composable(Screen.singleimage.route + " /{index} /{value} /{id}") { SingleImageDestination(mainActivity, navController)(it) }
        // This is the only destination built without the nav controller.
        composable(Screen.subscription.route) { SubscriptionDestination(mainActivity)(it) }

        //For FAvOURITER SCREEN
        composable(Screen.favouriter.route + " /{position}") { FavouriteScreenDestination(navController, mainActivity)(it) }

        composable(Screen.wallpapercat.route) { WallpaperCategoryDestination(navController, mainActivity)(it) }

        composable(Screen.wallpapers.route + " /{imagecategoryid} /{imagecategoryname}") { WallpapersDestination(mainActivity, navController)(it) }

        // For Video Categorory Screen
        composable(Screen.videocategory.route) { VideoCategoryDestination(navController, mainActivity)(it) }

        // For video Show Screen
        composable(Screen.videoshow.route + " /{category_id} /{category_name}") { VideoShowDestination(navController, mainActivity)(it) }
        composable(Screen.videoplay.route + " /{index} /{video_id} /{category_name1}") { VideoPlayDestination(navController, mainActivity)(it) }
        composable(Screen.favvideo.route + " /{videoimage} /{id}") { FavVideoDestination(navController, mainActivity)(it) }

        composable(Screen.feedback.route + "/{screenName}") { FeedbackDestination(navController, mainActivity)(it) }
        composable(Screen.AboutUs.route) { AboutUsDestination(navController, mainActivity)(it) }
        composable(Screen.fav.route + " /{index}") { FavDestination(navController, mainActivity)(it) }

        composable(Screen.wallapaperfav.route + " /{index}") { WallpaperFavDestination(navController, mainActivity)(it) }

        // This must be registered because it is the startDestination. Without it, the NavHost
        // would have no start screen to show.
        composable(Screen.splash.route) { SplashDestination(navController, mainActivity)(it) }
        composable(Screen.videofav.route + " /{videoimage} /{id}") { VideoFavDestination(navController, mainActivity)(it) }

        composable(Screen.wallpapersdownload.route + " /{index} /{value}") { WallpapersDownloadDestination(mainActivity, navController)(it) }
        composable(Screen.termsandCondition.route) { TermsAndConditionDestination(navController, mainActivity)(it) }
        composable(Screen.privacy.route) { PrivacyDestination(navController, mainActivity)(it) }
        composable(Screen.CalendarScreen.route) { CalendarDestination(mainActivity, navController)(it) }
        // BibleViewModels is carried as a path string like the other arguments, so whatever the
        // caller places in that slot must survive being put into a route.
        composable(Screen.quotesImagecategory.route + " /{index} /{booknum} /{chapternum} /{BibleViewModels}") { QuotesImageCategoryDestination(mainActivity, navController)(it) }
        composable(Screen.quotesImage.route + " /{imagecategoryid} /{imagecategoryname} /{index} /{indextext} /{booknum} /{chapternum} /{BibleViewModels}") { QuotesImageDestination(mainActivity, navController)(it) }
        // This is the only route that passes the shared EditImageViewModel. State kept in that
        // model outlives a single visit to this screen.
        composable(Screen.Imageeditor.route + " /{index} /{indextext} /{booknum} /{chapternum} /{BibleViewModels}") { ImageEditorDestination(navController, mainActivity, viewmodel)(it) }

        composable(Screen.texteditor.route) { TextEditorDestination(mainActivity, navController)(it) }

        // Its arguments follow the same image-category id and name order as the imageshow and
        // wallpapers routes, with an index added after them.
        composable(Screen.textquoteseditor.route + " /{imagecategoryid} /{imagecategoryname} /{index}") { TextQuotesEditorDestination(mainActivity, navController)(it) }
    }

}

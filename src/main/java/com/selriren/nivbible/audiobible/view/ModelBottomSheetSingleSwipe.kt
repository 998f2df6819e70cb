/*
 * Builds a modal bottom-sheet menu with a header row holding Books and Profile actions and a
 * horizontal strip of round tiles below it. The tile list is rebuilt on every composition from
 * SettingEntity records, chosen by utils.APPTYPE. Quotes, videos and wallpaper tiles are added
 * only when their category ids in shared preferences are non-empty. A tile click hides this sheet,
 * waits, and then dispatches on the tile's id to a navigation route or to the booknames sheet on a
 * chosen pager page. The Profile action and the trailing Login call share loginpageBottom,
 * scopelogin and the top-level modalBottomSheetStates, which must be assigned before this function
 * runs.
 */
package com.selriren.nivbible.audiobible.view

import android.annotation.SuppressLint
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.selriren.nivbible.audiobible.Entity.roomEntity.SettingEntity
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.R
import com.selriren.nivbible.audiobible.extensions.expandHalfSheet
import com.selriren.nivbible.audiobible.extensions.expandSheet
import com.selriren.nivbible.audiobible.navigation.Screen
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Draws the menu sheet bound to modalBottomSheetState and reacts to its clicks. booknames is a
 * second sheet that the Books action and the testament tiles open. pagerState picks which
 * testament page that sheet shows. darkmode switches the card background, icon tint and header
 * text colour.
 */
@SuppressLint("UnrememberedMutableInteractionSource")
@OptIn(
    ExperimentalMaterialApi::class, ExperimentalMaterialApi::class,
    ExperimentalMaterialApi::class, ExperimentalPagerApi::class
)
@Composable

fun ModalBottomSheetSingleSwipe(
    modalBottomSheetState: ModalBottomSheetState,
    navController: NavController,
    fonterFamily: MutableState<FontFamily>,
    darkmode: MutableState<Boolean>,
    theme: MutableState<String>,
    booknames: ModalBottomSheetState,
    pagerState: PagerState,
    activity: MainActivity,

    ) {

    // Each category id is read from shared preferences and logged. Calling toString() on a null
    // result gives the text "null", so these logged values are never null. The tile decisions
    // below read the same keys again without toString(), so they can test for null and for
    // emptiness.
    val catidvdeo = utils.sharedHelper.getString(activity, "videocatid").toString()
    println("APPIDsCheck Video $catidvdeo")

    val catidimage = utils.sharedHelper.getString(activity, "imagecatid").toString()
    println("APPIDsCheck Image $catidimage")

    val quoteCatId = utils.sharedHelper.getString(activity, "textcatid").toString()
    println("APPIDsCheck TextQuotes $quoteCatId")

    val wallpaperCatId = utils.sharedHelper.getString(activity, "wallcatid").toString()
    println("APPIDsCheck Wallpaper $wallpaperCatId")

    // context is not read anywhere below; activity is used wherever a Context is needed.
    val context = LocalContext.current


    // A single interaction source is passed to the Books row, the Profile row and every tile.
    // Because it is created without remember, each recomposition makes a new one.
    val interactionSource = MutableInteractionSource()
    // These four tiles (ids 6 to 9) are appended after the optional category tiles in both app
    // types, so they always appear in the strip.
    val arrList = listOf(
        SettingEntity(6, painterResource(R.drawable.ic_search_1), stringResource(R.string.label_search)),
        SettingEntity(7,
            painterResource(R.drawable.ic_verse_of_the_day),
            stringResource(R.string.label_dailyverse)),
        SettingEntity(8,
            painterResource(R.drawable.ic_my_library),
            stringResource(R.string.label_mylibrary)),
        SettingEntity(9, painterResource(R.drawable.ic_calender), stringResource(R.string.festival_cal))
    )

    // The final tile order is built here. For APPTYPE 1 it is ids 1 and 2, then the optional
    // quotes, videos and wallpaper tiles, then ids 6 to 9, then 12 and 10. For any other APPTYPE
    // it is id 11, then the optional tiles, then ids 6 to 9, then 10.
    val iconsSetting = ArrayList<SettingEntity?>()
    // Any APPTYPE other than 1 takes the else branch, which uses id 11 in place of the two
    // testament tiles and has no miracle tile.
    if (utils.APPTYPE == 1) {

        // Id 1 carries the old testament drawable and label despite the variable name; the click
        // handler dispatches on the id, not on the variable name.
        val newTestmentnew = SettingEntity(
            1,
            painterResource(R.drawable.oldtestaments),
            activity.getString(R.string.label_oldtestment).toString()
        )

        val oldTestmentnew = SettingEntity(
            2,
            painterResource(R.drawable.newtestament),
            activity.getString(R.string.label_newtestment).toString()
        )

        val quotes = SettingEntity(
            3,
            painterResource(R.drawable.ic_quotes),
            activity.getString(R.string.label_Quotes).toString()
        )
        val videos = SettingEntity(
            4,
            painterResource(R.drawable.ic_videos),
            activity.getString(R.string.label_Videos).toString()
        )

        val wallpaper = SettingEntity(
            5,
            painterResource(R.drawable.ic_wallpapers),
            stringResource(R.string.label_wallpapers).toString()
        )

        val miracle = SettingEntity(
            12, painterResource(R.drawable.ic_miracle_prayers),
            stringResource(R.string.label_miracle_prayers).toString()
        )
        val dollar = SettingEntity(
            10, painterResource(R.drawable.dollar),
            stringResource(R.string.subscription).toString()
        )
        // The list is still empty here, so both contains checks pass. The id 1 tile goes to index
        // 0 and the id 2 tile to index 1.
        if (!iconsSetting.contains(newTestmentnew)) {
            iconsSetting.add(0, newTestmentnew)
        }
        if (!iconsSetting.contains(oldTestmentnew)) {
            iconsSetting.add(1, oldTestmentnew)
        }

        // This catidimage shadows the outer string value. Here the raw nullable value is used so
        // that a missing key and an empty value both skip the tile.
        val catidimage = utils.sharedHelper.getString(activity, "imagecatid")

        // images
        if (catidimage != null && catidimage.length != 0) {
            // A non-empty image id is enough to show the quotes tile. The text-quote id is checked
            // only as a fallback, so the quotes tile is added at most once.
            iconsSetting.add(quotes)
        } else {
            val quoteCatId = utils.sharedHelper.getString(activity, "textcatid")

            if (quoteCatId != null && quoteCatId.length != 0) {
                iconsSetting.add(quotes)
            }
        }

        // The videos tile appears only when a video category id is stored and is non-empty.
        val catidvid = utils.sharedHelper.getString(activity, "videocatid")
        // videos
        if (catidvid != null && catidvid.length != 0) {
            iconsSetting.add(videos)
        }

        // The wallpaper tile likewise depends on a stored, non-empty wallpaper category id.
        val catidwall = utils.sharedHelper.getString(activity, "wallcatid")
        // Wallpapers
        if (catidwall != null && catidwall.length != 0) {
            iconsSetting.add(wallpaper)
        }

        // The four shared tiles follow whatever optional tiles were added. Their positions
        // therefore shift by up to three places depending on the stored ids.
        iconsSetting.addAll(arrList)

        // The miracle and subscription tiles always end the APPTYPE 1 list, with the subscription
        // tile (id 10) last.
        if (!iconsSetting.contains(miracle)) {
            iconsSetting.add(miracle)
        }
        if (!iconsSetting.contains(dollar)) {
            iconsSetting.add(dollar)
        }
    } else {

        //  quran

        val bible = SettingEntity(11,
            painterResource(R.drawable.new_new_testment), "Quran Books")

        val quotes = SettingEntity(3,
            painterResource(R.drawable.ic_quotes),
            activity.getString(R.string.label_Quotes).toString()
        )
        val videos = SettingEntity(4,
            painterResource(R.drawable.ic_videos),
            activity.getString(R.string.label_Videos).toString()
        )
        val wallpaper = SettingEntity(5,
            painterResource(R.drawable.ic_wallpapers),
            stringResource(R.string.label_wallpapers).toString()
        )
        val dollar = SettingEntity(
            10, painterResource(R.drawable.dollar),
            stringResource(R.string.subscription).toString()
        )


        // The list is empty at this point, so the id 11 tile becomes the first tile.
        if (!iconsSetting.contains(bible)) {
            iconsSetting.add(0, bible)
        }


        // This applies the same optional-tile rules as the APPTYPE 1 branch: quotes from the image
        // id with the text id as a fallback, then videos, then wallpapers.
        val catidimage = utils.sharedHelper.getString(activity, "imagecatid")

        // images
        if (catidimage != null && catidimage.length != 0) {
            iconsSetting.add(quotes)
        } else {
            val quoteCatId = utils.sharedHelper.getString(activity, "textcatid")

            if (quoteCatId != null && quoteCatId.length != 0) {
                iconsSetting.add(quotes)
            }
        }

        val catidvid = utils.sharedHelper.getString(activity, "videocatid")
        // videos
        if (catidvid != null && catidvid.length != 0) {
            iconsSetting.add(videos)
        }


        val catidwall = utils.sharedHelper.getString(activity, "wallcatid")
        // Wallpapers
        if (catidwall != null && catidwall.length != 0) {
            iconsSetting.add(wallpaper)
        }


        // The shared tiles follow, and the subscription tile (id 10) is appended last.
        iconsSetting.addAll(arrList)
        if (!iconsSetting.contains(dollar)) {
            iconsSetting.add(dollar)
        }
    }

    // One coroutine scope, tied to this composable, runs the sheet hiding and showing, the delays
    // and the navigation calls.
    val scope = rememberCoroutineScope()

    // AfterSbuscrption receives the top-level modalBottomSheetStates. That lateinit property
    // throws if it is read before something assigns it.
    AfterSbuscrption(navController, activity, modalBottomSheetStates, scope)
    // The flag is read as text from resources. Only the exact string "false" changes size below.
    val id = stringResource(R.string.label_Subscription_enable)


    // the subscription entry is not counted when subscriptions are disabled
    val size = if (id == "false") iconsSetting.size - 1 else iconsSetting.size


    // The effect restarts each time the sheet settles into a new current value. It then calls
    // expandHalfSheet only if the target at that moment is HalfExpanded.
    LaunchedEffect(modalBottomSheetState.currentValue) {
        if (modalBottomSheetState.targetValue == ModalBottomSheetValue.HalfExpanded) {


            scope.launch {
                expandHalfSheet(modalBottomSheetState)
            }
        }
    }

    // The layout's main content is empty, so this composable contributes only the sheet. The
    // sheet's visibility is driven entirely by modalBottomSheetState.
    ModalBottomSheetLayout(
        sheetContent = {
            Card(
                modifier = Modifier.wrapContentSize(),
                shape = RoundedCornerShape(
                    topStart = 15.dp,
                    topEnd = 15.dp,
                ),
                backgroundColor = if (darkmode.value) {
                    Color.Black
                } else {
                    Color.White
                },
                content = {

                    val smallFontSize = MaterialTheme.typography.body2.fontSize

                    ConstraintLayout {
                        // Only the refs k and l are linked below. k is the header row, stretched
                        // between the parent's start and end; l is the tile strip, placed 40 dp
                        // from the top.
                        val w = Dimension.fillToConstraints
                        val (k, s, l, h) = createRefs()

                        Row(
                            modifier = Modifier.constrainAs(k) {
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                width = w

                            },
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            Row(
                                modifier = Modifier
                                    .padding(top = 10.dp, end = 0.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // This hides the menu sheet, waits 100 ms and then shows the
                                // booknames sheet. The log line prints the menu sheet's value once
                                // booknames.show() has returned.
                                Row(Modifier.clickableWithoutRipple(interactionSource = interactionSource) {
                                            scope.launch {
                                                modalBottomSheetState.hide()
                                                delay(100)
                                                booknames.show()
                                                println("halfexpected ${modalBottomSheetState.currentValue}")
                                            }
                                        }, verticalAlignment = Alignment.CenterVertically) {
                                    Icon(painter = painterResource(id = R.drawable.down_icon),
                                        tint = if (darkmode.value) Color.White.copy(0.8f) else Color.Black.copy(
                                            0.8f),
                                        modifier = Modifier
                                            .width(30.dp)
                                            .height(30.dp),
                                        contentDescription = null)
                                    Text(stringResource(R.string.label_books), color = if (darkmode.value) Color.White else Color.Black)
                                }


                                // When already logged in, the click calls logout() directly.
                                // Otherwise it clears loginpageBottom and starts a coroutine that
                                // checks the login state again.
                                Row(Modifier
                                        .padding(top = 0.dp, bottom = 0.dp, start = 5.dp)
                                        .clickable(interactionSource = interactionSource,
                                            indication = null) {
                                            if (utils.checkLoginFromSharedPref(activity)) {
                                                logout()
                                            } else {
                                                loginpageBottom.value = false

                                                scopelogin.launch {
                                                    // The second check covers a login that was recorded
                                                    // between the click and the coroutine starting. In
                                                    // that case the user is logged out and told so by a
                                                    // toast.
                                                    if (utils.checkLoginFromSharedPref(activity)) {
                                                        logout()
                                                        scopelogin.launch {
                                                            activity.showToastWithCheck("Logout Successfully"
                                                                + "\nYou have logged out and your data has been reset.")
                                                        }

                                                    } else {
                                                        // loginpageBottom is set and held for 600 ms. The
                                                        // sheet is shown only if nothing cleared the flag in
                                                        // that window, so a later change to loginpageBottom
                                                        // within the delay stops the sheet from opening.
                                                        loginpageBottom.value = true
                                                        delay(600)
                                                        if (loginpageBottom.value) {
                                                            scopelogin.launch {
                                                                // The sheet in modalBottomSheetStates is shown
                                                                // first, and expandSheet is then applied to it.
                                                                modalBottomSheetStates.show()
                                                                expandSheet(
                                                                    modalBottomSheetStates)
                                                            }


                                                        }
                                                    }
                                                }


                                            }
                                        }, verticalAlignment = Alignment.CenterVertically) {
                                    Icon(painter = painterResource(id = R.drawable.ic_profile_icon),
                                        tint = if (darkmode.value) Color.White.copy(0.8f) else Color.Black.copy(
                                            0.8f),
                                        modifier = Modifier
                                            .width(40.dp)
                                            .height(40.dp),
                                        contentDescription = null)
                                    Text(stringResource(R.string.label_profile), color = if (darkmode.value) Color.White else Color.Black)
                                }

                            }

                        }



                        // The tile strip sits 40 dp below the top of the card, under the header,
                        // starting 12 dp in from the left edge because of the spacer.
                        Row(
                            modifier = Modifier.constrainAs(l) {
                                top.linkTo(parent.top, margin = 40.dp)
                                start.linkTo(parent.start)
                            },
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        )
                        {


                            Spacer(modifier = Modifier.padding(start = 12.dp))


                            // Tiles are laid out in list order. That order decides both the
                            // on-screen sequence and which index meets the size - 1 spacer test.
                            LazyRow(
                                horizontalArrangement = Arrangement.Start,
                                content = {

                                    itemsIndexed(iconsSetting) { index, mList ->

                                        var bool by mutableStateOf(false)
                                        // bool is plain state that is not remembered. It is set on
                                        // each composition from whether audio.value is non-null,
                                        // and only chooses the spacer height below.
                                        bool = audio.value != null


                                        // Only the item at index size - 1 gets this spacer. Its
                                        // height is 85 dp while audio.value is non-null and 35 dp
                                        // otherwise.
                                        if (index == size - 1) {
                                            if (bool) {
                                                Spacer(modifier = Modifier.padding(top = 85.dp))
                                            } else {
                                                Spacer(modifier = Modifier.padding(top = 35.dp))
                                            }
                                        }
                                        Column(
                                            modifier = Modifier
                                                .clickable(interactionSource = interactionSource,
                                                    indication = null) {
                                                    // Every tile first hides this sheet and waits 300 ms
                                                    // before acting. When mList is null, or its id
                                                    // matches no branch, nothing further happens after
                                                    // the sheet hides.
                                                    scope.launch {
                                                        modalBottomSheetState.hide()
                                                        delay(300)
                                                        println("simple check !! ${mList?.id} $All.AUDIO_PLAYER ")

                                                        // Dispatch compares the tile id with the All
                                                        // constants. Which entries reach which branch
                                                        // therefore depends on the ids given to
                                                        // SettingEntity above.
                                                        when (mList?.id) {
                                                            // This branch waits another 400 ms and clears
                                                            // isfromName. If oltest reports no items, it
                                                            // navigates to "Categories" and calls
                                                            // CategoryPageAPI. Otherwise it moves the pager to
                                                            // page 0 and shows booknames.
                                                            All.BIBLE_OLD_TESTMENT -> {

                                                                delay(400)
                                                                isfromName = false


                                                                // int only holds the count inside the coroutine that
                                                                // reads it, and it is not remembered across
                                                                // recompositions.
                                                                var int by mutableStateOf(0)

                                                                scope.launch {
                                                                    int = oltest.getTotalCount()
                                                                    if (int == 0) {
                                                                        navController?.navigate("Categories")
                                                                        CategoryPageAPI(navController, activity)
                                                                    } else {
                                                                        pagerState.scrollToPage(0)
                                                                        booknames.show()
                                                                    }

                                                                }


                                                            }

                                                            // The remaining branches each navigate to one route
                                                            // inside a launched coroutine. navController is a
                                                            // non-null parameter, so the safe call always
                                                            // proceeds.
                                                            All.BIBLE_VIDEOS -> {
                                                                scope.launch {
                                                                    navController?.navigate(Screen.videocategory.route)
                                                                }


                                                            }

                                                            All.BIBLE_EVENT -> {
                                                                scope.launch {
                                                                    navController?.navigate(Screen.CalendarScreen.route)
                                                                }
                                                            }
                                                            All.BIBLE_QUOTES -> {
                                                                scope.launch {
                                                                    navController?.navigate(Screen.quotes.route)
                                                                }

                                                            }
                                                            // This branch navigates by the literal route
                                                            // "QuranCat" rather than a Screen constant.
                                                            All.BIBLE_QURAN -> {

                                                                scope.launch {
                                                                    navController?.navigate("QuranCat")
                                                                }

                                                            }

                                                            All.BIBLE_MIRACLES -> {
                                                                scope.launch {
                                                                    navController?.navigate(Screen.miracelHome.route)

                                                                }
                                                            }


                                                            All.BIBLE_WALLPAPERS -> {
                                                                scope.launch {
                                                                    navController?.navigate(Screen.wallpapercat.route)
                                                                }
                                                            }

                                                            All.BIBLE_DOLLAR -> {
                                                                scope.launch {
                                                                    navController?.navigate(Screen.subscription.route)
                                                                }
                                                            }

                                                            // This branch mirrors the one above, using newtest's
                                                            // count and pager page 1, but without the extra 400
                                                            // ms delay or the isfromName reset.
                                                            All.BIBLE_NEW_TESTMENT -> {
                                                                var int by mutableStateOf(0)
                                                                scope.launch {
                                                                    int = newtest.getTotalCount()
                                                                    if (int == 0) {
                                                                        navController?.navigate("Categories")
                                                                        CategoryPageAPI(navController, activity)
                                                                    } else {
                                                                        pagerState.scrollToPage(1)
                                                                        booknames.show()
                                                                    }


                                                                }
                                                            }
                                                            All.BIBLE_BOOKMARKS -> {
                                                                scope.launch {
                                                                    navController?.navigate(Screen.mylib.route)
                                                                }
                                                            }

                                                            // The AUDIO_PLAYER id opens the daily_verse route.
                                                            All.AUDIO_PLAYER -> {
                                                                scope.launch {
                                                                    navController?.navigate(Screen.daily_verse.route)
                                                                    println("simple check !!")
                                                                }
                                                            }
                                                            All.BIBLE_SEARCH -> {
                                                                scope.launch {
                                                                    navController?.navigate(Screen.search.route)
                                                                }
                                                            }
                                                        }

                                                    }
                                                },
                                            verticalArrangement = Arrangement.Center,
                                            horizontalAlignment = Alignment.CenterHorizontally
                                        ) {

                                            // The circle scales with the theme's body2 size rather
                                            // than a fixed dp. With a 14.sp body2 at font scale 1,
                                            // the circle is 70 dp and the icon inside it is 35 dp.
                                            Box(
                                                modifier = Modifier
                                                    .background(shape = CircleShape, color = Color.White)
                                                    .height(with(LocalDensity.current) { smallFontSize.times(5).toDp() })
                                                    .width(with(LocalDensity.current) { smallFontSize.times(5).toDp() })
                                                    .clip(CircleShape)
                                                    .clipToBounds()
                                                    .padding(top = 5.dp)
                                            ) {
                                                // Tint is Unspecified, so the drawable keeps its own
                                                // colours. The !! means a null entry or a null icon
                                                // throws here, so every list entry must be non-null
                                                // and carry an icon.
                                                Icon(mList?.icon!!,
                                                    tint = Color.Unspecified,
                                                    modifier = Modifier
                                                        .border(BorderStroke(0.dp, Color.Transparent),
                                                            shape = CircleShape)
                                                        .align(Alignment.Center)
                                                        .height(with(LocalDensity.current) { smallFontSize.times(2.5f).toDp() })
                                                        .width(with(LocalDensity.current) { smallFontSize.times(2.5f).toDp() }),
                                                    contentDescription = null)


                                            }

                                            // The label is one line, 60 dp wide and ellipsised.
                                            // Its size is 0.35 em, a fraction of the inherited
                                            // text size, so long labels get cut rather than
                                            // widening the tile.
                                            Text(text = mList!!.key,
                                                maxLines = 1,
                                                style = LocalTextStyle.current.copy(
                                                    fontSize = 0.35.em,
                                                    fontWeight = FontWeight.Normal
                                                ),
                                                textAlign = TextAlign.Center,
                                                overflow = TextOverflow.Ellipsis,
                                                modifier = Modifier
                                                    .width(60.dp)
                                                    .fillMaxHeight()
                                                    .wrapContentHeight()

                                            )
                                        }

                                    }
                                })
                        }

                    }
                })
        },
        sheetState = modalBottomSheetState,
        sheetShape = RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp)

    ) {


    }

    // Login


    Login(activity,
        utils.navControllerrs,
        loginpageBottom,
        scopelogin)




}


/**
 * Holds the sheet state shared by this file's Profile action and AfterSbuscrption. It has to be
 * assigned before ModalBottomSheetSingleSwipe composes, because reading a lateinit property before
 * assignment throws.
 */
@OptIn(ExperimentalMaterialApi::class)
lateinit var modalBottomSheetStates: ModalBottomSheetState

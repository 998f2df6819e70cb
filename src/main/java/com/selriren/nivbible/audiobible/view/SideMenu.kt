package com.selriren.nivbible.audiobible.view

import androidx.compose.runtime.mutableStateOf

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

// The entry of the side menu whose sub-menu is open, -1 for none
val expand = mutableStateOf(-1)

// Where the side menu and the sign-in run their work: the reading screen's scope while it shows
var scopelogin: CoroutineScope = MainScope()

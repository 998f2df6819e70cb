package com.selriren.nivbible.audiobible.view

// An entry of the reading screen's side menu
data class bottompopup(
    val icon: Int,
    val title: String
)

package com.selriren.nivbible.audiobible.Entity.roomEntity

import androidx.compose.ui.graphics.painter.Painter

// An entry of the feature and settings sheets: its id, icon and title
data class SettingEntity(
    val id: Int,
    val icon: Painter,
    val key: String
)

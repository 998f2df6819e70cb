package com.selriren.nivbible.audiobible.model

// A list of categories the Api answers (image, text quote, wallpaper and video categories)
data class CategoryList(
    val result: String,
    val data: List<Category>
)

data class Category(
    val category_id: String,
    val category_name: String
)

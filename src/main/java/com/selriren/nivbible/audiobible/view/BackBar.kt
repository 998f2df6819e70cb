/*
 * Shared header and category list for the screens. BackBar's arrow pops the navigation back stack.
 * CategoryCards lays out a possibly null CategoryList from the Api as a lazy column of cards and
 * hands the tapped Category to the caller.
 */
package com.selriren.nivbible.audiobible.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.selriren.nivbible.audiobible.R
import com.selriren.nivbible.audiobible.model.Category
import com.selriren.nivbible.audiobible.model.CategoryList

// A screen's title, with back to where the user came from
@Composable
fun BackBar(navController: NavController, title: String) {
    Row {
        // popBackStack returns to the previous destination, and only returns false when the back
        // stack has no entry to pop.
        IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.Default.ArrowBack, stringResource(R.string.label_back)) }
        Text(title, Modifier.padding(12.dp), fontWeight = FontWeight.Bold)
    }
}

// The categories the Api answered, a card each; a tap opens one
@Composable
fun CategoryCards(categories: CategoryList?, open: (Category) -> Unit) {
    LazyColumn {
        // A null list or null data gives zero items, so the !! below runs only when categories is
        // non-null.
        items(categories?.data?.size ?: 0) { index ->
            val category = categories!!.data[index]
            Card(Modifier.fillMaxWidth().padding(8.dp).clickable { open(category) }) {
                Text(category.category_name, Modifier.padding(16.dp), fontWeight = FontWeight.Bold)
            }
        }
    }
}

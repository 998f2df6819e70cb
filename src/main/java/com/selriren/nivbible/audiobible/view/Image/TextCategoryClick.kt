package com.selriren.nivbible.audiobible.view.Image

import androidx.navigation.NavHostController
import com.selriren.nivbible.audiobible.navigation.Screen
import com.selriren.nivbible.audiobible.view.TextQuotes.setText

class TextCategoryClick(
    private val navController: NavHostController,
    private val index:Int
) : () -> Unit {
    override fun invoke() {

        // setText(false) runs before navigating. The route carries id, name and index, so id 7,
        // name "Hope", index 2 gives " /7 /Hope /2". A name containing "/" adds a path segment.
        setText(false)



        // route carries the category id, category name and list position of the tapped item
        navController.navigate(route = Screen.textquoteseditor.route +" /"+textresponse!!.data[index].category_id+" /"+
                textresponse!!.data[index].category_name+" /"+index )


    }
}

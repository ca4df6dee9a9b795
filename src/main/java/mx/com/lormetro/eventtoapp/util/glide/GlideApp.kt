package mx.com.lormetro.eventtoapp.util.glide

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * Entry point for image loads. The app adds no options of its own, so it hands over to Glide.
 */
object GlideApp {

    fun with(context: Context): RequestManager = Glide.with(context)

    fun with(view: View): RequestManager = Glide.with(view)
}

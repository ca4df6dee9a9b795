/*
 * Finishes the fragment's activity and the ones below it with the same affinity, then starts
 * LoginActivity from that activity.
 */
package mx.com.lormetro.eventtoapp.ui.fragment

import android.content.Intent
import mx.com.lormetro.eventtoapp.ui.activity.LoginActivity

internal class LoginRedirect(private val fragment: ProfileFragment) : () -> Unit {
    override fun invoke() {
        val activity = fragment.requireActivity()
        val intent = Intent(activity, LoginActivity::class.java)
        activity.finishAffinity()
        activity.startActivity(intent)
    }
}

/*
 * Handles FCM traffic for the app. A new registration token is written straight to prefs, and a
 * data message with a non-blank body becomes a local notification. onMessageReceived parses four
 * numeric ids from the data map. sendNotification packs them, plus a from-notification flag, into
 * EventsActivity extras and builds the notification. sendPush then creates the channel on Oreo and
 * later and posts it. Every post uses notification id 0, so each new notification replaces the
 * previous one in the tray.
 */
package mx.com.lormetro.eventtoapp.data.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.Constants
import mx.com.lormetro.eventtoapp.ui.activity.EventsActivity
import mx.com.lormetro.eventtoapp.util.isNotBlankOrEmpty
import mx.com.lormetro.eventtoapp.util.prefs

/**
 *  Servicio de Firebase
 *  <p>
 *  Guarda el token de FCM y convierte los data payload recibidos en notificaciones.
 * */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * This writes the same prefs field as the Application's startup token request, and whichever
     * write runs last wins.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        prefs().firebaseToken = token
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Definir si se recibe Data
        if (remoteMessage.data.isNotEmpty()) {
            with(remoteMessage.data) {
                // A missing, empty or non-numeric id gives 0L, as the splash screen reads them.
                val surveyId = this["surveyID"]?.toLongOrNull() ?: 0L
                val eventId = this["eventID"]?.toLongOrNull() ?: 0L
                val sessionId = this["sessionID"]?.toLongOrNull() ?: 0L
                val alertId = this["alertID"]?.toLongOrNull() ?: 0L

                // Only the "body" key is read. A message whose data lacks a usable body is
                // dropped, even if it carries ids.
                val message = this["body"]// custom_notification
                if (message != null && message.isNotBlankOrEmpty()) {
                    // The title argument is always null here, so the notification shows only its
                    // body text.
                    sendNotification(null, message, eventId, sessionId, alertId, surveyId)
                }
            }
        }
    }

    /**
     * Creación de push para Firebase
     *
     * @param messageTitle '[null]' El titulo del mensaje
     * @param messageBody  El cuerpo del mensaje
     */
    private fun sendNotification(messageTitle: String?, messageBody: String, eventId: Long, sessionId: Long, alertId: Long, surveyId: Long) {


        // The ids go in as Long extras, so a reader must fetch them with getLong. A missing id
        // arrives as 0L, not absent.
        val bundle = bundleOf(
            Constants.ARG_EVENT_ID to eventId,
            Constants.ARG_SESSION_ID to sessionId,
            Constants.KEY_ALERT_ID to alertId,
            Constants.ARG_SURVEY_ID to surveyId,
            Constants.ARG_FROM_NOTIFICATION to true,
        )


        with(this) {
            val intent = Intent(this, EventsActivity::class.java).apply {
                putExtras(bundle)
                // NEW_TASK lets a service context start an activity. Combined with CLEAR_TASK, it
                // removes any existing task so EventsActivity starts fresh.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }

            // FLAG_IMMUTABLE exists only from API 23, hence the version split. Request code 0 plus
            // UPDATE_CURRENT means all notifications share one PendingIntent, whose extras are
            // overwritten by the newest message.
            val pendingIntent = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                    PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                }
                else -> {
                    PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                }
            }

            // This channel id is passed on to sendPush, which creates the channel under the same
            // id. Poster and channel therefore always match.
            val channelId = this.getString(R.string.default_notification_channel_id)
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_push)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_push))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentText(messageBody)
                .setContentIntent(pendingIntent)
                .setColor(ContextCompat.getColor(this, R.color.colorAccent))

            // The title is set only when it is non-null and non-blank. Otherwise the builder
            // leaves the title empty.
            if (messageTitle != null && messageTitle.isNotBlankOrEmpty()) {
                notificationBuilder.setContentTitle(messageTitle)
            }

            this@MyFirebaseMessagingService.sendPush(channelId, notificationBuilder)
        }
    }

    private fun sendPush(channelId: String, notificationBuilder: NotificationCompat.Builder) {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Desde versión android Oreo en adelante se especifica la configuración.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This runs on every push. Creating a channel whose id already exists does not reset
            // its settings, so the importance given here applies only the first time.
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    "Eventto Channel",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }
        notificationManager.notify(0/* ID of notification */, notificationBuilder.build())
    }
}

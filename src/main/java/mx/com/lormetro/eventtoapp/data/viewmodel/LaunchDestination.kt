/*
 * Lists the screens the app can open at launch.
 */
package mx.com.lormetro.eventtoapp.data.viewmodel

enum class LaunchDestination {
    ONBOARDING,
    MAIN_ACTIVITY,
    EVENTS_ACTIVITY
    }

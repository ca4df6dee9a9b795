/*
 * Lets viewModels supply the AppPreferences that RegionalScoresViewModel needs; any class the
 * model cannot satisfy is rejected.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import mx.com.lormetro.eventtoapp.data.persistence.AppPreferences
import mx.com.lormetro.eventtoapp.data.viewmodel.RegionalScoresViewModel

/**
 * Builds RegionalScoresViewModel, whose only constructor takes the scores preferences.
 */
class RegionalScoresViewModelFactory(
    private val appPreferences: AppPreferences
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel itself; an unrelated class
        // throws IllegalArgumentException with its name.
        require(modelClass.isAssignableFrom(RegionalScoresViewModel::class.java)) {
            "Unknown ViewModel class: ${modelClass.name}"
        }
        return RegionalScoresViewModel(appPreferences) as T
    }
}

/*
 * Holds a favorites flag that screens sharing this ViewModel can post and observe.
 */
package mx.com.lormetro.eventtoapp.data.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SharedViewModel : ViewModel() {
    val userFavoritesObservable = MutableLiveData<Boolean>()
}

/*
 * Supplies sessions, session categories and a category count for one event from the application's
 * ObjectBox store, each limited to records with status 1. Each getter builds its query on its
 * first call and caches the result in a field, so that call's eventId fixes what later calls
 * return. The two lists are live; the count is a number read once.
 */
package mx.com.lormetro.eventtoapp.data.viewmodel

import android.content.Context

import io.objectbox.android.ObjectBoxLiveData

import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.data.model.Session
import mx.com.lormetro.eventtoapp.data.model.SessionCategory
import mx.com.lormetro.eventtoapp.data.model.SessionCategory_
import mx.com.lormetro.eventtoapp.data.model.Session_

class FilterViewModel : BaseViewModel() {

    // Sessions
    private var sessionsLiveData: ObjectBoxLiveData<Session>? = null

    fun getSessions(context: Context, eventId:Long): ObjectBoxLiveData<Session> {
        if (sessionsLiveData == null) {
            // The application context must be an EventtoApplication, or the cast throws
            // ClassCastException.
            val box = (context.applicationContext as EventtoApplication).boxStore.boxFor(Session::class.java)
            val query = box
                .query()
                .equal(Session_.eventId, eventId)
                .equal(Session_.status, 1L)
                .order(Session_.dateFrom)
                .build()
            // ObjectBoxLiveData runs the query when observed and reruns it whenever the Session
            // box changes.
            sessionsLiveData = ObjectBoxLiveData(query)
        }
        return sessionsLiveData!!
    }

    // Session Categories
    private var categoriesLiveData: ObjectBoxLiveData<SessionCategory>? = null

    fun getCategories(context: Context, eventId:Long): ObjectBoxLiveData<SessionCategory> {
        if (categoriesLiveData == null) {
            val box = (context.applicationContext as EventtoApplication).boxStore.boxFor(SessionCategory::class.java)
            val query = box
                .query()
                .equal(SessionCategory_.eventId, eventId)
                .equal(SessionCategory_.status, 1L)
                .order(SessionCategory_.internalId)
                .build()
            categoriesLiveData = ObjectBoxLiveData(query)
        }
        return categoriesLiveData!!
    }

    // Number of active categories, counted once and cached
    private var counterLiveData: Long? = null

    fun getCategoriesSize(context: Context, eventId:Long): Long {
        if (counterLiveData == null) {
            val box = (context.applicationContext as EventtoApplication).boxStore.boxFor(SessionCategory::class.java)
            // Same filter as getCategories, but count() runs once here, so later store changes
            // leave the cached number stale.
            counterLiveData = box
                .query()
                .equal(SessionCategory_.eventId, eventId)
                .equal(SessionCategory_.status, 1L)
                .build()
                .count()
        }
        return counterLiveData!!
    }

}

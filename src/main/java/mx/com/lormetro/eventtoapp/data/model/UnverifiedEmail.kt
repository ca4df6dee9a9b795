package mx.com.lormetro.eventtoapp.data.model

import io.objectbox.BoxStore
import io.objectbox.relation.ToOne

/**
 * An email address of the user that is still waiting for verification.
 */
class UnverifiedEmail {
    var id: Long = 0
    var unverifiedEmail: String = ""

    @JvmField
    var user: ToOne<User> = ToOne(this, UnverifiedEmail_.user)

    /**
     * Transient keeps this field out of both the Gson and the ObjectBox properties.
     */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null
}

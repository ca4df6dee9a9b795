/*
 * Groups three integer status codes as compile-time constants.
 */
package mx.com.lormetro.eventtoapp.data.network

object OperationStatus {
    const val SUCCESS = 0
    const val FAIL = 2
    const val SERVER_ERROR = 6
}

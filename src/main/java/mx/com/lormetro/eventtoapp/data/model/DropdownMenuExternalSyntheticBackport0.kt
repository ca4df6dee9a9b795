/*
 * Declares an empty class with no members, constructor parameters or behaviour.
 */
package mx.com.lormetro.eventtoapp.data.model

class DropdownMenuExternalSyntheticBackport0

/*
 * Wraps the list of gallery photos found under a response's photos key.
 */
package mx.com.lormetro.eventtoapp.data.model

data class GalleryPhotoResponse(val photos: List<GalleryPhoto>)

/*
 * Displays each page of a PDF as a bitmap in a RecyclerView item and lets the user zoom with a
 * pinch or a double tap and pan by dragging. Each PageViewHolder has its own Matrix and a
 * scaleFactor that tracks that matrix's scale. bind resets this state, loads the page and, after
 * layout, fits and centers it, which also sets baseScale and minScale. Touch events go first to
 * the scale and gesture detectors and then to the listener's own drag handling. Each zoom or pan
 * ends with fixTranslationBounds.
 */
package mx.com.lormetro.eventtoapp.ui.adapter

import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mx.com.lormetro.eventtoapp.databinding.ItemPdfPageBinding
import mx.com.lormetro.eventtoapp.util.PdfPageProvider
import kotlin.math.min

/**
 * recyclerWidth is passed to the provider for every page render, and the item count comes from
 * provider.pageCount.
 */
class PdfPageAdapter(
    private val provider: PdfPageProvider,
    private val recyclerWidth: Int // ancho del RecyclerView
) : RecyclerView.Adapter<PdfPageAdapter.PageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val binding = ItemPdfPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PageViewHolder(binding)
    }

    /**
     * scaleFactor is the current scale relative to the bitmap's pixels, and baseScale is the fit
     * scale found by centerImage. scaleFactor, baseScale and minScale all stay at 1 until the view
     * has a measured size.
     */
    inner class PageViewHolder(val binding: ItemPdfPageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val matrix = Matrix()
        var scaleFactor = 1f
        val maxScale = 3f

        private var lastX = 0f
        private var lastY = 0f
        private var isDragging = false
        var minScale = 1f
        private var baseScale = 1f

        /**
         * Holders are recycled, so each bind starts from an identity matrix and scale 1 and clears
         * the old drawable before the new page is set.
         */
        fun bind(position: Int) {
            scaleFactor = 1f
            baseScale = 1f
            minScale = 1f

            matrix.reset()
            binding.imagePage.imageMatrix = matrix
            binding.imagePage.setImageDrawable(null)

            val bitmap = provider.getPage(position, recyclerWidth)
            binding.imagePage.setImageBitmap(bitmap)

            // This is posted so it runs after layout. If the width or height is still zero,
            // centerImage changes nothing.
            binding.imagePage.post {
                centerImage(bitmap)
            }
        }

        private fun centerImage(bitmap: Bitmap) {
            val viewWidth = binding.imagePage.width.toFloat()
            val viewHeight = binding.imagePage.height.toFloat()
            val imageWidth = bitmap.width.toFloat()
            val imageHeight = bitmap.height.toFloat()

            if (viewWidth == 0f || viewHeight == 0f) return

            // The fit scale keeps the whole page visible. For a 1080x1920 view and a 1080x1400
            // bitmap, scale = min(1.0, 1.37) = 1.0, dx = 0 and dy = (1920 - 1400) / 2 = 260.
            val scale = min(viewWidth / imageWidth, viewHeight / imageHeight)
            baseScale = scale
            minScale = scale
            scaleFactor = scale

            matrix.reset()
            matrix.setScale(scale, scale)
            val dx = (viewWidth - imageWidth * scale) / 2
            val dy = (viewHeight - imageHeight * scale) / 2
            matrix.postTranslate(dx, dy)
            binding.imagePage.imageMatrix = matrix
        }

        private val scaleDetector = ScaleGestureDetector(
            binding.root.context,
            object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                // detector.scaleFactor is the change since the last handled event. A step that
                // would leave minScale..maxScale is dropped rather than clamped. Returning true
                // anyway stops the detector from building up the rejected change.
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    val scale = detector.scaleFactor
                    val newScale = scaleFactor * scale
                    if (newScale in minScale..maxScale) {
                        scaleFactor = newScale
                        matrix.postScale(scale, scale, detector.focusX, detector.focusY)
                        binding.imagePage.imageMatrix = matrix
                        fixTranslationBounds()
                    }
                    return true
                }
            })

        init {
            binding.imagePage.parent?.requestDisallowInterceptTouchEvent(true)


            // The listener returns true for every action, so the ImageView consumes the whole
            // gesture.
            binding.imagePage.setOnTouchListener { _, event ->
                scaleDetector.onTouchEvent(event)
                gestureDetector.onTouchEvent(event)

                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        lastX = event.x
                        lastY = event.y
                        isDragging = false
                        true
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // Panning happens only when zoomed past the fit scale and no pinch is in
                        // progress. Blocking interception keeps the RecyclerView from scrolling
                        // during the drag.
                        if (scaleFactor > baseScale && !scaleDetector.isInProgress) {
                            binding.imagePage.parent?.requestDisallowInterceptTouchEvent(true)
                            val dx = event.x - lastX
                            val dy = event.y - lastY
                            applyTranslation(dx, dy)
                            lastX = event.x
                            lastY = event.y
                            isDragging = true
                        }
                        true
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        binding.imagePage.parent?.requestDisallowInterceptTouchEvent(false) // Liberar
                        isDragging = false
                        true
                    }

                    MotionEvent.ACTION_POINTER_UP -> {
                        // When a finger lifts, the anchor moves to another pointer, so the next
                        // MOVE delta does not jump by the distance between the fingers.
                        val remaining = if (event.actionIndex == 0) 1 else 0
                        lastX = event.getX(remaining)
                        lastY = event.getY(remaining)
                        true
                    }

                    else -> true
                }
            }
        }


        /**
         * The drag delta is added to the matrix translation and then clamped, so dragging past an
         * edge stops at that edge.
         */
        private fun applyTranslation(dx: Float, dy: Float) {
            val values = FloatArray(9)
            matrix.getValues(values)
            values[Matrix.MTRANS_X] += dx
            values[Matrix.MTRANS_Y] += dy
            matrix.setValues(values)
            fixTranslationBounds()
        }

        private val gestureDetector = GestureDetector(
            binding.root.context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    handleDoubleTap(e.x, e.y)
                    return true
                }
            })

        fun handleDoubleTap(x: Float, y: Float) {
            // This toggles between the fit scale and twice the fit scale. With baseScale 0.5 and
            // scaleFactor 0.5, the target is 1.0 and the factor is 2. A second tap gives a target
            // of 0.5 and a factor of 0.5. The factor is relative because postScale multiplies the
            // existing matrix.
            val targetScale = if (scaleFactor > baseScale) baseScale else baseScale * 2f
            val factor = targetScale / scaleFactor
            scaleFactor = targetScale
            matrix.postScale(factor, factor, x, y)
            binding.imagePage.imageMatrix = matrix
            fixTranslationBounds()
        }


        fun fixTranslationBounds() {
            val drawable = binding.imagePage.drawable ?: return

            val values = FloatArray(9)
            matrix.getValues(values)

            val scaleX = values[Matrix.MSCALE_X]
            val scaleY = values[Matrix.MSCALE_Y]

            val viewWidth = binding.imagePage.width.toFloat()
            val viewHeight = binding.imagePage.height.toFloat()

            // The on-screen page size is the drawable's intrinsic size times the matrix's actual
            // scale.
            val drawableWidth = drawable.intrinsicWidth * scaleX
            val drawableHeight = drawable.intrinsicHeight * scaleY

            val currentTransX = values[Matrix.MTRANS_X]
            val currentTransY = values[Matrix.MTRANS_Y]

            // With a view width of 1000 and a page width of 2000, the translation is kept within
            // -1000..0. So 50 becomes 0 and -1200 becomes -1000, and no empty gap appears at
            // either edge.
            val finalX = if (drawableWidth <= viewWidth) {
                (viewWidth - drawableWidth) / 2f // centrado horizontal
            } else {
                currentTransX.coerceIn(viewWidth - drawableWidth, 0f)
            }

            val finalY = if (drawableHeight <= viewHeight) {
                (viewHeight - drawableHeight) / 2f // centrado vertical
            } else {
                currentTransY.coerceIn(viewHeight - drawableHeight, 0f)
            }

            values[Matrix.MTRANS_X] = finalX
            values[Matrix.MTRANS_Y] = finalY
            matrix.setValues(values)

            binding.imagePage.imageMatrix = matrix
        }

    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = provider.pageCount
}

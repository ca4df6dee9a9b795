/*
 * Shows trivia with unanswered items first and marks the first row of each group as a heading.
 * submitList rebuilds categoryHeadings and reorders the list before handing it to ListAdapter.
 * onBindViewHolder then tells each holder its position, the item count and whether that position
 * is a heading.
 */
package mx.com.lormetro.eventtoapp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import mx.com.lormetro.eventtoapp.data.model.Trivia
import mx.com.lormetro.eventtoapp.databinding.ItemTriviaBinding

class TriviaAdapter(private val onClick: (trivia: Trivia) -> Unit) :
    ListAdapter<Trivia, TriviaViewHolder>(DiffCallback) {
    private val categoryHeadings: MutableList<Int> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TriviaViewHolder {
        val binding =
            ItemTriviaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TriviaViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: TriviaViewHolder, position: Int) {
        holder.bind(
            getItem(position),
            position,
            itemCount,
            categoryHeadings.contains(position)
        )
    }

    override fun submitList(list: MutableList<Trivia>?) {
        categoryHeadings.clear()

        val unanswered: MutableList<Trivia> = mutableListOf()
        val answered: MutableList<Trivia> = mutableListOf()
        // Items keep their order inside each group. Any finished value other than 0 goes to the
        // second group, and a null list yields an empty one.
        val categoryList = list?.groupBy { it.finished == 0 } ?: mapOf()
        categoryList.forEach {
            if (it.key) // isUnanswered
                unanswered.addAll(it.value)
            else
                answered.addAll(it.value)
        }
        val listToSubmit = mutableListOf<Trivia>().apply {
            addAll(unanswered)
            addAll(answered)
        }
        // The first item of each group is shown with a heading
        categoryHeadings.add(listToSubmit.indexOfFirst { it.finished == 0 })
        // indexOfFirst gives -1 for an empty group, which matches no row. For example, finished
        // values [1, 0, 1] are reordered to [0, 1, 1], with headings at 0 and 1.
        categoryHeadings.add(listToSubmit.indexOfFirst { it.finished == 1 })
        super.submitList(listToSubmit)
    }
}

/*
 * Shows a list of word cards, each with a capitalized title and a meaning that stays hidden until
 * the card is tapped. Expansion state lives only in each model's isExpanded flag. A tap flips that
 * flag, asks the adapter to rebind the row and animates the arrow. bindItems then reads the flag
 * again to set the meaning's visibility and the arrow's resting rotation.
 */
package `in`.steptest.step.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import `in`.steptest.step.R
import `in`.steptest.step.model.WordCardModel

import java.util.Locale

class WordCardsAdapter(private val wordCardList: List<WordCardModel>) :
    RecyclerView.Adapter<WordCardsAdapter.WordCardsViewHolder>() {
    override fun getItemCount(): Int {
        return wordCardList.size
    }

    override fun onBindViewHolder(holder: WordCardsViewHolder, position: Int) {
        holder.bindItems(wordCardList[position])

        // The toggle writes to the shared model object, so the expanded state survives view
        // recycling. isExpanded must be non-null or the !! throws.
        holder.itemView.setOnClickListener {
            (wordCardList[position]).isExpanded = !(wordCardList[position]).isExpanded!!
            // Rebinding reapplies the meaning's visibility from the flag that was just flipped.
            notifyItemChanged(position);

            if ((wordCardList[position]).isExpanded!!){
                // A 600 ms turn to 180 degrees flips the arrow for an expanded card, and the else
                // branch turns it back to 0.
                holder.arrow.animate().rotation(180f).setDuration(600L).start();
            }else{
                holder.arrow.animate().rotation(0F).setDuration(600L).start();
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordCardsViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.word_card_layout, parent, false)
        return WordCardsViewHolder(v)

    }


    class WordCardsViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private lateinit var title: TextView
        private lateinit var meaning: TextView

        lateinit var arrow: TextView

        /**
         * Views are looked up again on every bind instead of once per holder.
         */
        fun bindItems(wordCardModel: WordCardModel) {
            ButterKnife.bind(this, itemView)
            meaning = itemView.findViewById(R.id.meaning)
            title = itemView.findViewById(R.id.title)
            arrow = itemView.findViewById(R.id.arrow)
            val isExpanded = wordCardModel.isExpanded
            // The flag must be non-null here. After this check the compiler treats it as non-null
            // on the next line.
            meaning.visibility = if (isExpanded!!) View.VISIBLE else View.GONE;
            arrow.rotation = if (isExpanded) 180f else 0f
            // The key must be non-empty, or substring(0, 1) throws. For example, "apple" gives "A"
            // plus "pple", which is "Apple". Locale.ROOT keeps the uppercasing the same on every
            // device locale.
            val firstLetterOfKey =
                wordCardModel.key.substring(
                    0,
                    1
                )
            val remainedDefinition = firstLetterOfKey.uppercase(
                Locale.ROOT
            ) + wordCardModel.key.substring(
                1
            )
            title.text = remainedDefinition
            // Double breaks collapse first, so "a\n\nb" becomes "a\nb" and then "a. b", with one
            // separator per break.
            meaning.text =
                wordCardModel.value.replace("\n\n", "\n").replace("\n", ". ")
        }

    }


}

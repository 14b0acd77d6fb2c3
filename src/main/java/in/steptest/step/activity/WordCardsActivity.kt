/*
 * Lists the word cards stored in the session, or shows a not-available message when the map is
 * empty. Each map entry becomes a WordCardModel, with the key as the English word, the value as
 * the Hungarian word and false as the third argument. Entries whose value is null are skipped, so
 * the list can be shorter than the map.
 */
package `in`.steptest.step.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import butterknife.BindView
import butterknife.ButterKnife

import `in`.steptest.step.R
import `in`.steptest.step.adapter.WordCardsAdapter
import `in`.steptest.step.model.WordCardModel
import `in`.steptest.step.utility.sharedpreference.Session

import java.util.ArrayList

class WordCardsActivity : BaseActivity() {

    lateinit var wordCardsList: Map<String, String>
    @JvmField
    @BindView(R.id.wordcard_recyclerview)
    var wordCardRecyclerview: RecyclerView? = null
    @JvmField
    @BindView(R.id.notAvailable)
    var notAvailable: TextView? = null
    companion object {
        const val TAG = "WordCardsActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_word_cards)
        ButterKnife.bind(this)
        wordCardsList = Session.getInstance(this, TAG).wordCards
        if (wordCardsList.size > 0) {
            wordCardRecyclerview?.visibility=View.VISIBLE
            notAvailable?.visibility=View.GONE
            val wordCardList=ArrayList<WordCardModel>()
            for(key in wordCardsList.keys){
                var hungarian = wordCardsList[key]
                var english = key
                if (hungarian != null)
                    wordCardList.add(WordCardModel(english, hungarian,false))
            }
            // Turning off change animations stops the fade when a card is rebound in place. The
            // cast requires the view's item animator to be a SimpleItemAnimator.
            wordCardRecyclerview?.let{
                (it.itemAnimator as SimpleItemAnimator).supportsChangeAnimations=false
                it.layoutManager = LinearLayoutManager(this)
                // A fixed size tells the RecyclerView that adapter content changes won't alter its
                // own dimensions, which spares it a relayout.
                it.setHasFixedSize(true)
                it.adapter = WordCardsAdapter(wordCardList)
            }

        }else{
            wordCardRecyclerview?.visibility=View.GONE
            notAvailable?.visibility=View.VISIBLE
        }
    }
}

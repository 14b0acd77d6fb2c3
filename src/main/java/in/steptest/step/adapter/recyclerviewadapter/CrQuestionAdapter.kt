/*
 * Lists questions, each with a spinner of answer options, and reports every choice to the caller
 * along with a key picked by the row's position. The adapter wraps the caller's OnItemSelected in
 * its own listener. That listener first records the chosen option index for the row in
 * selectedOptions, then forwards the choice. On rebind the recorded index is selected again, so a
 * recycled spinner shows the earlier answer.
 */
package `in`.steptest.step.adapter.recyclerviewadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView

import `in`.steptest.step.R
import `in`.steptest.step.adapter.mcqadapter.SelectableItem
import `in`.steptest.step.adapter.mcqadapter.SelectableViewHolder
import `in`.steptest.step.model.CrQuestionModel

class CrQuestionAdapter(
    private val crQuestionList: List<CrQuestionModel>,
    val context: Context,
    val onItemSelectedInt : OnItemSelected
) :
    RecyclerView.Adapter<CrQuestionAdapter.CrQuestionViewHolder>() {

    override fun getItemCount(): Int {
        return crQuestionList.size
    }

    /**
     * Maps a row position to the index of its chosen option. Entries appear only after a reported
     * selection, so untouched rows have none.
     */
    private val selectedOptions = HashMap<Int, Int>()

    override fun onBindViewHolder(holder: CrQuestionViewHolder, position: Int) {

        // The wrapper records the choice before forwarding it, so the map is already updated when
        // the caller reacts.
        holder.bindItems(crQuestionList[position],context,position,object : OnItemSelected {
            override fun onItemSelected(position: Int, value: String, key: String, listPosition: Int) {
                selectedOptions[position] = listPosition
                onItemSelectedInt.onItemSelected(position, value, key, listPosition)
            }
        })
        // Show the option already chosen for this row again when the row is rebound
        selectedOptions[position]?.let {
            val spinner = holder.itemView.findViewById<AppCompatSpinner>(R.id.spinner)
            // A stored index at or past the option count is skipped. For example, index 3 with
            // three options leaves the spinner as bound.
            if (it < spinner.adapter.count) spinner.setSelection(it)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CrQuestionViewHolder {
        val v =
            LayoutInflater.from(context).inflate(R.layout.adapter_currentaffairs_ques, parent, false)
        return CrQuestionViewHolder(v)

    }


    class CrQuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private lateinit var ques_txt: TextView
        private lateinit var ques_no: TextView
        private lateinit var spinner: AppCompatSpinner

        /**
         * Each call replaces the spinner's adapter and listener with new ones built for this
         * question and row.
         */
        fun bindItems(crQuestionModel: CrQuestionModel, context: Context,position: Int,onItemSelectedInt: OnItemSelected) {

            ques_no = itemView.findViewById(R.id.ques_no)
            ques_txt = itemView.findViewById(R.id.ques_txt)
            spinner = itemView.findViewById(R.id.spinner)

            // Rows are numbered from one, so row 0 shows "1. ".
            ques_no.setText("${position + 1}. ")
            ques_txt.setText(crQuestionModel.question)

            val aa =
                ArrayAdapter(context, android.R.layout.simple_spinner_item, crQuestionModel.options);
            // The closed spinner and its drop-down list use different platform layouts.
            aa.setDropDownViewResource(android.R.layout.simple_expandable_list_item_1)
            spinner.adapter = aa;
            // The object implements two listener types. The spinner calls only the AdapterView
            // methods, so the SelectableItem overload stays empty.
            spinner.setOnItemSelectedListener(object :
                SelectableViewHolder.OnItemSelectedListener,
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    ite: SelectableItem?,
                    isMultiSelectionEnabled: Boolean
                ) {

                }

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position2: Int,
                    id: Long
                ) {
                    // The selected option's text comes from toString on the adapter item.
                    val item = parent?.getItemAtPosition(position2)
                    // The question's row decides which profile key the answer is stored under
                    when (position) {
                        // Only rows 0, 1 and 2 have keys. A selection on any later row is neither
                        // forwarded nor recorded.
                        0 -> {
                            onItemSelectedInt.onItemSelected(position, item.toString(),"user_background", position2)
                        }
                        1 -> {
                            onItemSelectedInt.onItemSelected(position, item.toString(),"user_role", position2)
                        }
                        2 -> {
                            onItemSelectedInt.onItemSelected(position, item.toString(),"user_skill", position2)
                        }

                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }
            })

        }
    }
    /**
     * position is the question row, value is the option text, key is the profile key, and
     * listPosition is the option's index in the spinner.
     */
    interface OnItemSelected {
        fun onItemSelected(position: Int, value: String, key : String, listPosition: Int)
    }
}
